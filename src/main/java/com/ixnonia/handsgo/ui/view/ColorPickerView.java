/*
 * Draws a colour picker with a hue ring painted by a sweep gradient, a filled centre disc in the
 * current colour and a horizontal shade bar below the ring, whose middle stop follows the disc
 * colour while enabled. All sizes come from the dialog's display, set once in the constructor.
 * Drawing and touch handling share one origin: the view's centre shifted 50 px up. Each touch is
 * tested against the ring, the disc and the bar. The results go to the base class's setFlags,
 * updateColor and finish, in that order over one gesture.
 */
package com.ixnonia.handsgo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.Display;
import android.view.MotionEvent;

final class ColorPickerView extends ColorPickerBase {

	final PickerDialog owner;
	/** Radius of the hue ring's middle line and of the centre disc */
	private float ringRadius, centerRadius;

	public ColorPickerView(PickerDialog dialog, Context context,
			OnColorSelectedListener listener) {
		super(dialog, context, listener);
		owner = dialog;

		Display display = dialog.getWindow().getWindowManager()
				.getDefaultDisplay();
		// Half the display height minus 36 and 70% of its width; for example, a 720x1280 display
		// gives height 604 and width 504.
		int height = (int) (0.5F * display.getHeight()) - 36;
		int width = (int) (0.7F * display.getWidth());
		viewHeight = height;
		viewWidth = width;
		setMinimumHeight(height);
		setMinimumWidth(width);

		// 圆环
		SweepGradient localSweepGradient = new SweepGradient(0.0F, 0.0F,
				hueColors, null);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setShader(localSweepGradient);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(50.0F);
		// width / 2 is integer division before the 0.7 scale; for width 504 this is 252 * 0.7 - 25
		// = 151.4, so the 50 px stroke spans radii 126.4 to 176.4.
		ringRadius = width / 2 * 0.7F - 0.5F * ringPaint.getStrokeWidth();

		// 中心区域
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(dialog.initialColor);
		centerPaint.setStrokeWidth(5.0F);
		// Derived from the ring's inner edge, so the disc leaves a gap inside the ring: (151.4 -
		// 25) * 0.7 = 88.48 in the example.
		centerRadius = ((ringRadius - ringPaint.getStrokeWidth() / 2.0F) * 0.7F);

		// 滑动条边框线
		crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		crossPaint.setColor(Color.parseColor("#72A1D1"));
		crossPaint.setStrokeWidth(4.0F);

		// 渐变色块
		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gradientPaint.setStrokeWidth(5.0F);

		// The bar spans the ring's outer diameter, -176.4 to 176.4 in the example, so gradientLeft
		// is always -gradientRight.
		gradientLeft = (-ringRadius - 0.5F * ringPaint.getStrokeWidth());
		// The top sits below the ring's outer edge by half the cross paint's stroke miter plus 15
		// px, and the bar is 50 px tall.
		gradientTop = (ringRadius + 0.5F * ringPaint.getStrokeWidth()
				+ 0.5F * crossPaint.getStrokeMiter() + 15.0F);

		gradientRight = (ringRadius + 0.5F * ringPaint.getStrokeWidth());
		gradientBottom = (50.0F + gradientTop);
	}

	/**
	 * Relies on the bar being centred at 0. Left of centre, (x + gradientRight) / gradientRight
	 * maps -gradientRight..0 to 0..1 between colours 0 and 1; right of centre, x / gradientRight
	 * runs between colours 1 and 2. With gradientRight 176.4, x = -88.2 gives fraction 0.5.
	 */
	@Override
	protected final int colorAt(int[] colorsArray, float x) {
		int from;
		int to;
		float fraction;
		if (x < 0.0F) {
			from = colorsArray[0];
			to = colorsArray[1];
			fraction = (x + gradientRight) / gradientRight;
		} else {
			from = colorsArray[1];
			to = colorsArray[2];
			fraction = x / gradientRight;
		}
		int j = lerp(Color.alpha(from), Color.alpha(to), fraction);
		int k = lerp(Color.red(from), Color.red(to), fraction);
		int l = lerp(Color.green(from), Color.green(to), fraction);
		return Color.argb(j, k, l, lerp(Color.blue(from), Color.blue(to), fraction));
	}

	protected final void onDraw(Canvas canvas) {
		// onTouchEvent subtracts the same offset, so the hit tests and the drawn shapes line up.
		canvas.translate(viewWidth / 2, viewHeight / 2 - 50);
		// 中心区域
		canvas.drawCircle(0.0F, 0.0F, centerRadius, centerPaint);

		// 如果焦点状态
		if ((selected) || (highlighted)) {
			// setAlpha changes the paint's colour, so the colour is saved here and restored after
			// the outline so the next fill keeps full opacity.
			int i = centerPaint.getColor();
			centerPaint.setStyle(Paint.Style.STROKE);
			if (selected) {
				centerPaint.setAlpha(255);
			} else if (highlighted) {
				centerPaint.setAlpha(144);
			}
			// The outline is drawn one stroke width outside the disc, opaque when selected and at
			// alpha 144 when only highlighted.
			canvas.drawCircle(0.0F, 0.0F,
					centerRadius + centerPaint.getStrokeWidth(), centerPaint);
			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setColor(i);
		}

		// 圆环
		canvas.drawOval(new RectF(-ringRadius, -ringRadius, ringRadius,
				ringRadius), ringPaint);

		// 使用中心颜色作为渐变中间色
		if (enabled) {
			// The bar then shades outward from the current centre colour toward shadeColors 0 and
			// 2.
			shadeColors[1] = (centerPaint.getColor());
		}

		// 横向滑动条
		this.shader = new LinearGradient(gradientLeft, 0.0F, gradientRight,
				0.0F, shadeColors, null, Shader.TileMode.MIRROR);

		gradientPaint.setShader(shader);

		canvas.drawRect(gradientLeft, gradientTop, gradientRight,
				gradientBottom, gradientPaint);

		// hint 矩线, 展示横向滑动条所选择的区域
		float f = 0.5F * crossPaint.getStrokeWidth();
		canvas.drawLine(gradientLeft - f, gradientTop - 2.0F * f, gradientLeft
				- f, 2.0F * f + gradientBottom, crossPaint);
		canvas.drawLine(gradientLeft - 2.0F * f, gradientTop - f, 2.0F * f
				+ gradientRight, gradientTop - f, crossPaint);
		canvas.drawLine(gradientRight + f, gradientTop - 2.0F * f,
				gradientRight + f, 2.0F * f + gradientBottom, crossPaint);
		canvas.drawLine(gradientLeft - 2.0F * f, gradientBottom + f,
				2.0F * f + gradientRight, gradientBottom + f, crossPaint);

		super.onDraw(canvas);

	}

	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - viewWidth / 2;
		float y = event.getY() - viewHeight / 2 + 50.0F;

		float outerRadius = ringRadius + ringPaint.getStrokeWidth() / 2.0F; // 最外圆环
		float innerRadius = ringRadius - ringPaint.getStrokeWidth() / 2.0F; // 最内圆环

		// 判断是否触摸到圆环
		boolean inRing;
		// Squared distances avoid a square root; a hit must lie strictly between the ring's inner
		// and outer edges.
		if ((x * x + y * y < outerRadius * outerRadius)
				&& (x * x + y * y > innerRadius * innerRadius)) {
			inRing = true;
		} else {
			inRing = false;
		}

		// 判断是否触摸到中心
		boolean inDisc;
		if (x * x + y * y < centerRadius * centerRadius) {
			inDisc = true;
		} else {
			inDisc = false;
		}

		// 判断是否触摸到滑动条
		boolean inBar = contains(x, y);

		System.out.println(x + "..." + y);
		System.out.println(gradientLeft + "..." + gradientRight + "..."
				+ gradientTop + "..." + gradientBottom);

		switch (event.getAction()) {

		// ACTION_DOWN falls through on purpose, so the press also updates the colour right after
		// setFlags records which region it started in.
		case MotionEvent.ACTION_DOWN:
			setFlags(inRing, inDisc, inBar);
		case MotionEvent.ACTION_MOVE: // 滑动要进行的工作
			updateColor(x, y, inRing, inDisc, inBar);
			break;

		case MotionEvent.ACTION_UP:
			// Whether the release lands on the centre disc is passed on.
			finish(inDisc);
			break;
		}

		// Returning true for every event keeps this view receiving the rest of the gesture.
		return true;
	}

}
