package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.e.a;

/***  圆形显示。	*/
public final class CircleDisplayer extends RoundedDisplayer {

	@Override
	public final void a(Bitmap bitmap,
									 a imageAware,
									 g loadedFrom) {
		
		// Same as the parent except that the drawable also paints a white ring.
		imageAware.a(new CircleDrawable(bitmap));
	}
}
