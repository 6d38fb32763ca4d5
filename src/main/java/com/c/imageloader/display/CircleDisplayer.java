/*
 * Circular displayer that replaces the parent's drawable with a CircleDrawable, which adds a white
 * ring around the clipped image.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  圆形显示。	*/
public final class CircleDisplayer extends RoundedDisplayer {

	@Override
	public final void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		imageAware.setImageDrawable(new CircleDrawable(bitmap));
	}
}
