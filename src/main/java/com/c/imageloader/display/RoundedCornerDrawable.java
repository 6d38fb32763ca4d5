/*
 * Paints a bitmap inside a rounded rectangle by filling it with a clamped BitmapShader.
 * onBoundsChange sizes the target rectangle and gives the shader a centre-crop matrix, and draw
 * fills that rectangle with the paint. Until bounds are set, the rectangle is empty and nothing
 * shows.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/***  圆角矩形绘制图片处理。*/
public class RoundedCornerDrawable extends Drawable {

	protected final RectF bounds = new RectF();
	protected final Paint paint;
	protected final BitmapShader shader;	
	protected final Rect bitmapRect;
	protected final float radius;// 半径为float。
	protected final int margin;// 图片裁剪边距

	public RoundedCornerDrawable(Bitmap bitmap, int radius, int margin) {
		this.radius = radius;
		this.margin = margin;
		this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		
		//创建新的Rect,这里构造是按照左上右下的顺序
		this.bitmapRect = new Rect(
									margin,
									margin,
									bitmap.getWidth() - margin,
									bitmap.getHeight() - margin
								   );
								   
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setShader(shader);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
	}

	@Override
	public int getOpacity() {
		// Corners outside the rounded rectangle stay transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		this.bounds.set(
						margin,
						margin,
						bounds.width() - margin,
						bounds.height() - margin
						);
		Matrix matrix = new Matrix();

		int dwidth = bitmapRect.width();
		int dheight = bitmapRect.height();
		int vwidth = bounds.width() - margin;
		int vheight = bounds.height() - margin;

		float scale;
		float dx = 0.0f;
		float dy = 0.0f;

		// Cross-multiplication compares aspect ratios without dividing. For a 200 x 100 bitmap in
		// 100 x 100 bounds, 200*100 > 100*100, so scale = 100/100 = 1 and dx = (100 - 200) * 0.5 =
		// -50, shifting the image left to trim equal amounts from both sides. The offset in either
		// branch is never positive, so the image covers the rectangle.
		if (dwidth * vheight > vwidth * dheight) {
			scale = (float) vheight / (float) dheight;
			dx = (vwidth - dwidth * scale) * 0.5f;
		} else {
			scale = (float) vwidth / (float) dwidth;
			dy = (vheight - dheight * scale) * 0.5f;
		}
		matrix.setScale(scale, scale);// 设置缩放
		matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));// 平移
		this.shader.setLocalMatrix(matrix);// 设置着色器矩阵
	}

	@Override
	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		this.paint.setColorFilter(cf);
	}
}
