/*
 * Rounded-corner displayer that sets the RoundedCornerDrawable through the parent and then fades
 * the wrapped view from alpha 0 to 1 over fadeDuration ms with deceleration. Only the private
 * constructor takes the per-source flags, and the public one passes true for each, so network,
 * disk and memory loads all fade.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  渐变圆角显示。*/
public final class FadeRoundedCornerDisplayer extends RoundedCornerDisplayer {

	private final int fadeDuration;// 文件的渐变显示持续时间
	private final boolean fromNetwork;// 是否开启网络类型动画效果
	private final boolean fromDisc;// 磁盘缓存圆角渐变处理
	private final boolean fromMemory;// 内存渐变处理

	public FadeRoundedCornerDisplayer(int radius, int duration) {
		this(radius, duration, true, true, true);
	}

	private FadeRoundedCornerDisplayer(int radius, int duration,
			boolean fromNetwork, boolean fromDisc, boolean fromMemory) {

		super(radius);// 圆角半径设置
		this.fadeDuration = duration;// 显示时间
		this.fromNetwork = fromNetwork;// 从网络加载时是否进行渐变显示
		this.fromDisc = fromDisc;// 从磁盘缓存中读取，是否圆角渐变
		this.fromMemory = fromMemory;
	}

	@Override
	public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {

		super.display(bitmap, imageAware, loadedFrom);
		// Each flag is paired with its own LoadedFrom value because && binds before ||.
		if (fromNetwork && loadedFrom == LoadedFrom.NETWORK || fromDisc
				&& loadedFrom == LoadedFrom.DISC_CACHE || fromMemory
				&& loadedFrom == LoadedFrom.MEMORY_CACHE) {
			final View view = imageAware.getWrappedView();
			// Skips the animation when the adapter has no view to return.
			if (view != null) {
				final AlphaAnimation anim = new AlphaAnimation(0, 1);
				anim.setDuration(fadeDuration);
				anim.setInterpolator(new DecelerateInterpolator());
				view.startAnimation(anim);
			}
		}
	}
}
