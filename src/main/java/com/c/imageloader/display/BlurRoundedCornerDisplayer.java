/*
 * Blurs the bitmap by blurRadius, then shows it as a RoundedCornerDrawable using the inherited
 * corner radius and margin, which the parent constructor fixes at 0. The parent's display is
 * replaced, not called, so the image is set once, and only when the blurred bitmap is usable.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.lib.imageloader.core.view.display.blur.BlurHelper;

/***  模糊化圆角显示。*/
public final class BlurRoundedCornerDisplayer extends RoundedCornerDisplayer {

	private final int blurRadius;// 文件的模糊化半径

	public BlurRoundedCornerDisplayer(int radius, int blurRadius) {
		super(radius);// 圆角半径
		this.blurRadius = blurRadius;// 文件的模糊化半径
	}

	@Override
	public final void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		BlurHelper blur = new BlurHelper();
		bitmap = blur.blur(bitmap, blurRadius);
		// 以圆角显示模糊后的图片
		if (bitmap != null && !bitmap.isRecycled()) {
			imageAware.setImageDrawable(new RoundedCornerDrawable(bitmap, radius, margin));
		}
	}
}
