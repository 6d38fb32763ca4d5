package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.c.a;

/***  圆角显示。*/
public class RoundedCornerDisplayer implements a {

	protected final int margin;// 边缘空隙。
	protected final int radius;// 圆角半径值。

	public RoundedCornerDisplayer(int radius) {
		// margin is 0 from either constructor, so the drawable fills the whole bounds.
		this(radius, (byte) 0);
	}

	public RoundedCornerDisplayer(int radius, byte marker) {
		this.radius = radius;// 圆角半径
		this.margin = 0;// 边缘空隙固定为0
	}

	@Override
	public void a(Bitmap bitmap,
									 com.a.a.b.e.a imageAware,
									 g loadedFrom) {
		
		// A new drawable is made for each display, with the same radius and margin.
		imageAware.a(new RoundedCornerDrawable(bitmap, radius, margin));
	}
}
