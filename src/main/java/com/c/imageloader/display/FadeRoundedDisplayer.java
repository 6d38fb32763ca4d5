/*
 * Circular displayer that lets the parent set a RoundedDrawable, then animates the wrapped view's
 * alpha from 0 to 1 over fadeDuration ms. The public constructor enables the fade for network,
 * disk-cache and memory-cache loads, and the private constructor is reachable only from it.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  渐变圆形显示。*/
public final class FadeRoundedDisplayer extends RoundedDisplayer {

	private final int fadeDuration;// 渐变显示动画效果的持续时间
	private final boolean fromNetwork;// 网络展示动画效果
	private final boolean fromDisc;// 磁盘缓存展示动画效果
	private final boolean fromMemory;// 内存缓存展示动画效果

	public FadeRoundedDisplayer(int duration) {
		this(duration, true, true, true);
	}

	private FadeRoundedDisplayer(int duration, boolean fromNetwork, boolean fromDisc, boolean fromMemory) {
		this.fadeDuration = duration;// 显示动画效果的时间
		this.fromNetwork = fromNetwork;
		this.fromDisc = fromDisc;
		this.fromMemory = fromMemory;
	}

	@Override
	public final void display(Bitmap bitmap,
									 ImageAware imageAware,
									 LoadedFrom loadedFrom) {
		
		// The image is set before the animation starts, so the fade reveals the final circle.
		super.display(bitmap, imageAware, loadedFrom);		
		
		if (fromNetwork && loadedFrom == LoadedFrom.NETWORK
				|| fromDisc
				&& loadedFrom == LoadedFrom.DISC_CACHE
				|| fromMemory
				&& loadedFrom == LoadedFrom.MEMORY_CACHE) {
			// A null view means there is nothing to animate.
			final View view = imageAware.getWrappedView();
			if (view != null) {
				final AlphaAnimation anim = new AlphaAnimation(0, 1);
				anim.setDuration(fadeDuration);
				anim.setInterpolator(new DecelerateInterpolator());// 设置减速插值器
				view.startAnimation(anim);// 显示渐变
			}
		}
	}
}
