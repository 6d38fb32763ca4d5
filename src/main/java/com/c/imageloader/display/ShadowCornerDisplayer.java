package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.e.a;

/***  圆角阴影处理显示。*/
public class ShadowCornerDisplayer extends RoundedCornerDisplayer {

	public ShadowCornerDisplayer(int radius) {
		super(radius);
	}

	/**
	 * Passes 0 whatever the marker is, so this behaves like the one-argument constructor.
	 */
	public ShadowCornerDisplayer(int radius, byte marker) {
		super(radius, (byte) 0);
	}

	@Override
	public void a(Bitmap bitmap, a imageAware,
			g loadedFrom) {
		
		// The drawable's constructor is package-private, so it is created only within this
		// package.
		imageAware.a(new ShadowCornerDrawable(bitmap, radius, margin));
	}
}
