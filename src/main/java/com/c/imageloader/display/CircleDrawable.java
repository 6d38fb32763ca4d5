/*
 * Circular drawable that strokes a 2-pixel white ring just inside the bounds and paints the image
 * circle 2 pixels smaller, inside the ring.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/***  圆形图片处理类。*/
public final class CircleDrawable extends RoundedDrawable {

	public CircleDrawable(Bitmap bitmap) {
		super(bitmap);
	}

	@Override
	public final void draw(Canvas canvas) {
		// 绘制白色圆形边框
		RectF ringRect = new RectF(bounds.left + 1, bounds.top + 1,
				bounds.right - 1, bounds.bottom - 1);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		canvas.drawOval(ringRect, paint);
		// For 100 x 100 bounds: ring oval from 1 to 99, image circle at (50, 50) with radius 48.
		canvas.drawCircle(bounds.width() / 2, bounds.height() / 2,
				bounds.width() / 2 - 2, this.paint);
	}
}
