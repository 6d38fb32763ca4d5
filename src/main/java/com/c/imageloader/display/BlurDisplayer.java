package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.c.a;
import com.lib.imageloader.core.view.display.blur.BlurHelper;

/***  模糊化显示类。*/
public class BlurDisplayer implements a {
	
	private final int radius;// 模糊化半径

	public BlurDisplayer(int blurRadius) {
		this.radius = blurRadius;// 模糊化半径
	}

	@Override
	public void a(Bitmap bitmap,
						com.a.a.b.e.a imageAware,
						g loadedFrom) {

		// If blurring yields null or a recycled bitmap, nothing is set and the view keeps its
		// current content.
		BlurHelper blur = new BlurHelper();
		bitmap = blur.blur(bitmap, radius);
		if (bitmap != null && !bitmap.isRecycled()) {
			imageAware.a(bitmap);
		}
	}
}
