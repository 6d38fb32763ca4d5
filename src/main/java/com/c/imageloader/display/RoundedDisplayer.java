package com.c.imageloader.display;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.c.a;

/***  圆形显示。*/
public class RoundedDisplayer implements a {

	/*** Bitamp下载成功后的显示入口	*/
	@Override
	public void a(Bitmap bitmap,
									 com.a.a.b.e.a imageAware,
									 g loadedFrom) {
		
		// The bitmap is not modified; the drawable clips it to a circle when drawn.
		imageAware.a(new RoundedDrawable(bitmap));// 以圆形图片显示
	}
}
