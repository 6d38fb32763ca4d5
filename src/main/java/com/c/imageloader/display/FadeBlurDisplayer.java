/*
 * Blurred displayer that, after the parent blurs and sets the image, fades the wrapped view in
 * from transparent over fadeDuration milliseconds. The public constructor turns on all three
 * source flags, so network, disk-cache and memory-cache loads are animated alike.
 */
package com.c.imageloader.display;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/***  渐变模糊显示类。*/
public final class FadeBlurDisplayer extends BlurDisplayer {

	private final int fadeDuration;// 渐变显示动画时间
	private final boolean fromNetwork;// 网络动画开关
	private final boolean fromDisc;// 磁盘缓存显示展示动画开关
	private final boolean fromMemory;// 内存展示动画开关

	public FadeBlurDisplayer(int blurRadius, int duration) {
		
		this(blurRadius,
			 duration,
			 true,
			 true,
			 true);
		
	}

	private FadeBlurDisplayer(int blurRadius,
							  int duration,
							  boolean fromNetwork,
							  boolean fromDisc,
							  boolean fromMemory) {
								  
		super(blurRadius);
		this.fadeDuration = duration;
		this.fromNetwork = fromNetwork;
		this.fromDisc = fromDisc;
		this.fromMemory = fromMemory;
	}

	@Override
	public final void display(Bitmap bitmap,
							   ImageAware imageAware,
							   LoadedFrom loadedFrom) {
		// 首先是图片的模糊化
		
		super.display(bitmap, imageAware, loadedFrom);		
		// && binds before ||, so each flag is tested only together with its own LoadedFrom value.
		if (fromNetwork && loadedFrom == LoadedFrom.NETWORK
				|| fromDisc
				&& loadedFrom == LoadedFrom.DISC_CACHE
				|| fromMemory
				&& loadedFrom == LoadedFrom.MEMORY_CACHE) {
			final View view = imageAware.getWrappedView();
			// getWrappedView can return null, so the guard skips the animation rather than
			// failing.
			if (view != null) {
				final AlphaAnimation anim = new AlphaAnimation(0, 1);
				anim.setDuration(fadeDuration);
				// Decelerate makes the fade quick at first and slow near full opacity, e.g. over
				// 300 ms with ImageDisplayBuilder's default.
				anim.setInterpolator(new DecelerateInterpolator());// 减速
				view.startAnimation(anim);// 设置动画并进行展示
			}
		}
	}
}
