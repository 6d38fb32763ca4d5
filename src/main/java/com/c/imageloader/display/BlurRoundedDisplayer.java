/*
 * Blurs the bitmap and shows the result as a circular RoundedDrawable; a null or recycled blur
 * result leaves the view untouched.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.lib.imageloader.core.view.display.blur.BlurHelper;

/***  模糊化圆形绘制。*/
public final class BlurRoundedDisplayer extends RoundedDisplayer {

	/**
	 * Holds the blur radius; the parent has no radius of its own, so this is not a circle size.
	 */
	private final int radius;// 图像模糊半径。
	
	public BlurRoundedDisplayer(int blurRadius) {
		this.radius = blurRadius;// 模糊半径赋值
	}

	@Override
	public final void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		BlurHelper blur = new BlurHelper();		
		bitmap = blur.blur(bitmap, radius);
		// 以圆形显示模糊后的图片
		if (bitmap != null && !bitmap.isRecycled()) {
			imageAware.setImageDrawable(new RoundedDrawable(bitmap));
		}
	}
}
