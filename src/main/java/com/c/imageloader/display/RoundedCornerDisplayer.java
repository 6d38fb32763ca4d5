/*
 * Library displayer that wraps each bitmap in a RoundedCornerDrawable with the configured corner
 * radius; both constructors leave margin at 0, so the drawable fills its bounds. The blur, fade
 * and shadow corner displayers inherit radius and margin from it.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  圆角显示。*/
public class RoundedCornerDisplayer implements BitmapDisplayer {

	protected final int margin;// 边缘空隙。
	protected final int radius;// 圆角半径值。

	public RoundedCornerDisplayer(int radius) {
		this(radius, (byte) 0);
	}

	public RoundedCornerDisplayer(int radius, byte marker) {
		this.radius = radius;// 圆角半径
		this.margin = 0;// 边缘空隙固定为0
	}

	@Override
	public void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		imageAware.setImageDrawable(new RoundedCornerDrawable(bitmap, radius, margin));
	}
}
