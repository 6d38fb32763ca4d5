/*
 * Clips a bitmap to a circle: a clamped BitmapShader on the paint supplies the pixels,
 * onBoundsChange fits the shader to the bounds with a centre-crop matrix, and draw fills a circle
 * with that paint. CircleDrawable reuses bounds and paint to add a ring.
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

/***  圆形绘制。*/
public class RoundedDrawable extends Drawable {

	protected final RectF bounds = new RectF();
	protected final BitmapShader shader;
	protected final Paint paint;// 画笔
	protected final Rect bitmapRect;// 图片矩阵框

	public RoundedDrawable(Bitmap bitmap) {
		this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		this.bitmapRect = new Rect(
									0,
									0,
									bitmap.getWidth(),
									bitmap.getHeight()
									);
		
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setShader(shader);
	}

	/**
	 * The circle is centred in the bounds with a radius of half the width; for 100 x 100 bounds it
	 * sits at (50, 50) with radius 50.
	 */
	@Override
	public void draw(Canvas canvas) {
		// 画圆形
		canvas.drawCircle(this.bounds.width() / 2, this.bounds.height() / 2,
							this.bounds.width() / 2, this.paint);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		
		this.bounds.set(0, 0, bounds.width(), bounds.height());
		Matrix matrix = new Matrix();
		int dwidth = bitmapRect.width();
		int dheight = bitmapRect.height();
		int vwidth = bounds.width();
		int vheight = bounds.height();
		// 缩放并平移图片Bitmap	
		float scale;
		float dx = 0.0f;
		float dy = 0.0f;
		
		// Bitmaps wider than the target scale to the target height and shift left; others scale to
		// the width and shift up. For a 100 x 300 bitmap in 100 x 100 bounds, 100*100 < 100*300,
		// so scale = 1 and dy = (100 - 300) * 0.5 = -100.
		if (dwidth * vheight > vwidth * dheight) {
			scale = (float) vheight / (float) dheight;
			dx = (vwidth - dwidth * scale) * 0.5f;
		} else {
			scale = (float) vwidth / (float) dwidth;
			dy = (vheight - dheight * scale) * 0.5f;
		}
		matrix.setScale(scale, scale);
		matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));// 平移
		this.shader.setLocalMatrix(matrix);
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
