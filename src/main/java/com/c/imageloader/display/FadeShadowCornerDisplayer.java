/*
 * Shadow-corner displayer that first sets the ShadowCornerDrawable through the parent and then
 * fades the wrapped view in over fadeDuration ms with a DecelerateInterpolator. The public
 * constructor passes true for all three source flags, so each loaded image fades, whatever its
 * source.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  圆角渐变及阴影处理。*/
public final class FadeShadowCornerDisplayer extends ShadowCornerDisplayer {

	private final int fadeDuration;// 渐变显示持续时间
	private final boolean fromNetwork;// 网络
	private final boolean fromDisc;
	private final boolean fromMemory;

	/*** @param fadeDuration*/
	public FadeShadowCornerDisplayer(int radius, int fadeDuration) {
		// radius goes to the parent as the corner radius; fadeDuration is in milliseconds, e.g.
		// 300 gives a 0.3 s fade.
		this(radius, fadeDuration, true, true, true);
	}

	/*** @param fadeDuration*/
	private FadeShadowCornerDisplayer(int radius, int fadeDuration, boolean fromNetwork, boolean fromDisc,
			boolean fromMemory) {
		
		super(radius);
		this.fadeDuration = fadeDuration;// 渐变持续
		this.fromNetwork = fromNetwork;// 网络显示
		this.fromDisc = fromDisc;// 磁盘缓存
		this.fromMemory = fromMemory;// 内存
	}

	@Override
	public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		
		super.display(bitmap, imageAware, loadedFrom);
		// The && pairs bind first, so the test reads as three separate source checks joined by ||.
		if (fromNetwork && loadedFrom == LoadedFrom.NETWORK || fromDisc
				&& loadedFrom == LoadedFrom.DISC_CACHE || fromMemory
				&& loadedFrom == LoadedFrom.MEMORY_CACHE) {
			final View view = imageAware.getWrappedView();
			if (view != null) {
				final AlphaAnimation anim = new AlphaAnimation(0, 1);
				anim.setDuration(fadeDuration);
				anim.setInterpolator(new DecelerateInterpolator());
				view.startAnimation(anim);
			}
		}
	}
}
