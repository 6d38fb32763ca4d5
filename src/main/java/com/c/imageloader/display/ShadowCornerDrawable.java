/*
 * Once bounds are known, overlays a dark radial gradient on the centre-cropped bitmap by composing
 * the parent's bitmap shader with it on the paint.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

/***  阴影图片绘制。*/
public final class ShadowCornerDrawable extends RoundedCornerDrawable {

	ShadowCornerDrawable(Bitmap bitmap, int radius, int margin) {
		super(bitmap, radius, margin);
	}

	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		float cx = this.bounds.centerX();// 圆心横坐标
		// Divided by 0.7 because the matrix below scales y by 0.7, which brings the centre back to
		// the middle. For 100 x 100 bounds: cx 50, cy about 71.4, r 65, giving an ellipse centred
		// at (50, 50).
		float cy = (this.bounds.centerY() * 1.0f)/0.7f;// 圆心纵坐标
		float r = this.bounds.centerX() * 1.3f;// 处理后的半径。
		

		RadialGradient shader = new RadialGradient(cx, cy, r, new int[] { 0x00000000, 0x00000000,0x7f000000 },
				new float[] { 0.0f, 0.7f, 1.0f }, Shader.TileMode.CLAMP);// 径向渐变
		Matrix matrix = new Matrix();// 矩阵处理
		matrix.setScale(1, 0.7f);//纵向缩放渐变
		shader.setLocalMatrix(matrix);	
		
		this.paint.setShader(new ComposeShader(this.shader, shader,
				PorterDuff.Mode.SRC_OVER));
	}
}
