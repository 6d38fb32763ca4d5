/*
 * Blurs the bitmap by blurRadius and shows it as a ShadowCornerDrawable with the inherited corner
 * radius and margin, so the blurred image gets rounded corners and a darkened edge. Nothing is set
 * when blurring yields null or a recycled bitmap.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.lib.imageloader.core.view.display.blur.BlurHelper;

/***  圆角阴影添加模糊效果处理。*/
public final class BlurShadowCornerDisplayer extends ShadowCornerDisplayer {

	private final int blurRadius;// 模糊化半径

	public BlurShadowCornerDisplayer(int radius, int blurRadius) {
		
		super(radius);
		this.blurRadius = blurRadius;
	}

	@Override
	public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		
		BlurHelper blur = new BlurHelper();		
		bitmap = blur.blur(bitmap, blurRadius);// 进行模糊		
		// 以圆角阴影显示模糊后的图片
		if (bitmap != null && !bitmap.isRecycled()) {
			imageAware.setImageDrawable(new ShadowCornerDrawable(bitmap, radius, margin));
		}
	}
}
