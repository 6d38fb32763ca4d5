/*
 * Library displayer that wraps each loaded bitmap in a RoundedDrawable, so the image is
 * centre-cropped and clipped to a circle; the circle displayers build on it.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  圆形显示。*/
public class RoundedDisplayer implements BitmapDisplayer {

	/*** Bitamp下载成功后的显示入口	*/
	@Override
	public void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		imageAware.setImageDrawable(new RoundedDrawable(bitmap));// 以圆形图片显示
	}
}
