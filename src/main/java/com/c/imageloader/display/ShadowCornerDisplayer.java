/*
 * Rounded-corner displayer that swaps in a ShadowCornerDrawable, adding a darkened edge over the
 * image; margin stays 0 from the parent, and the blur and fade shadow displayers extend it.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  圆角阴影处理显示。*/
public class ShadowCornerDisplayer extends RoundedCornerDisplayer {

	public ShadowCornerDisplayer(int radius) {
		super(radius);
	}

	public ShadowCornerDisplayer(int radius, byte marker) {
		super(radius, (byte) 0);
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware,
			LoadedFrom loadedFrom) {
		
		imageAware.setImageDrawable(new ShadowCornerDrawable(bitmap, radius, margin));
	}
}
