/*
 * Library displayer that blurs the decoded bitmap with a new BlurHelper by the radius given at
 * construction and sets the result on the target, skipping a null or recycled result.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.lib.imageloader.core.view.display.blur.BlurHelper;

/***  模糊化显示类。*/
public class BlurDisplayer implements BitmapDisplayer {
	
	private final int radius;// 模糊化半径

	public BlurDisplayer(int blurRadius) {
		this.radius = blurRadius;// 模糊化半径
	}

	@Override
	public void display(Bitmap bitmap,
						ImageAware imageAware,
						LoadedFrom loadedFrom) {

		BlurHelper blur = new BlurHelper();
		bitmap = blur.blur(bitmap, radius);
		if (bitmap != null && !bitmap.isRecycled()) {
			imageAware.setImageBitmap(bitmap);
		}
	}
}
