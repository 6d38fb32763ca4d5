/*
 * Collects display settings for one image URI and turns them into library DisplayImageOptions when
 * display is called. Instances come from ImageLoaderFacade.createRequest because the constructor
 * is package-private. display fills unset placeholders, picks a BitmapDisplayer from displayType,
 * and passes the URI, view, options and listeners to ImageLoaderFacade.display. The loader must
 * already be initialized through ImageLoaderFacade for that last step to show anything.
 */
package com.c.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.c.imageloader.display.BlurDisplayer;
import com.c.imageloader.display.BlurRoundedCornerDisplayer;
import com.c.imageloader.display.BlurRoundedDisplayer;
import com.c.imageloader.display.BlurShadowCornerDisplayer;
import com.c.imageloader.display.CircleDisplayer;
import com.c.imageloader.display.FadeBlurDisplayer;
import com.c.imageloader.display.FadeRoundedCornerDisplayer;
import com.c.imageloader.display.FadeRoundedDisplayer;
import com.c.imageloader.display.FadeShadowCornerDisplayer;
import com.c.imageloader.display.RoundedCornerDisplayer;
import com.c.imageloader.display.RoundedDisplayer;
import com.c.imageloader.display.ShadowCornerDisplayer;

/***  自定义加载类。*/
public final class ImageDisplayBuilder {

	/*** 加载中显示的图片*/
	private Drawable loadingDrawable;
	private Drawable failDrawable;
	private int stubImage;
	private ImageLoadingListener listener;
	private ImageLoadingProgressListener progressListener;
	/**
	 * Selects the displayer in display(); the default 1 matches no case and gives a plain
	 * SimpleBitmapDisplayer.
	 */
	private int displayType = 1;// 显示处理类型。
	private String imageUri;
	private int failImage;
	private int emptyUriImage;
	private ImageScaleType scaleType = ImageScaleType.EXACTLY;// 加载图片的缩放方式。
	private BitmapFactory.Options options = null;//处理图片的选项。
	private int roundness = 5;// 加载圆角半径半径数值。
	private int blurRadius = 10;// 加载模糊化半径数值
	private Drawable stubDrawable;
	private int fadeDuration = 300;// 默认的加载动画渐变时间，ms为单位。

	/*** 构造函数，初始化*/
	ImageDisplayBuilder(String imageUri) {
		
		this.imageUri = imageUri;
		this.options = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory
		// but dropping alpha; inSampleSize 1 decodes at full resolution.
		this.options.inPreferredConfig = Bitmap.Config.RGB_565;// 默认RGB_565
		this.options.inSampleSize = 1;
		
	}
	
	/*** 使用默认的图片资源.*/
	public final ImageDisplayBuilder useDefaultStub() {

		// Sets the shared fallback resource id that display copies into any unset fail or
		// empty-URI image.
		this.stubImage = com.ixnonia.handsgo.R.drawable.ic_launcher;// 默认的drawable资源
		
		return this;
	}

	/*** 显示。@param imageView 操作视图(ImageView)*/
	public final void display(final View imageView) {
		
		// Non-positive drawable ids become stubImage, which is 0 unless useDefaultStub() was
		// called.
		if (failImage <= 0) {
			// These fallbacks overwrite the builder's own fields, so a second display() call on
			// the same builder keeps them instead of re-reading stubImage.
			failImage = stubImage;// 未设置时使用默认图片资源
		}
		if (emptyUriImage <= 0) {
			emptyUriImage =  stubImage;// 未设置时使用默认图片资源
		}
		if (loadingDrawable == null) {
			loadingDrawable = stubDrawable;// 默认的加载提示图片				
		}
		if (failDrawable == null) {
			failDrawable = stubDrawable;// 加载失败的默认提示图片
		}
		// Memory and disk caching are always enabled, decoding uses the RGB_565 options from the
		// constructor, and resetViewBeforeLoading clears the view before the new image arrives.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		//构造出相对应的显示选项配置信息
		builder = builder.showImageOnFail(loadingDrawable)
			   .showImageForEmptyUri(failDrawable)
			   .showImageOnLoading(stubDrawable)
			   .showImageOnFail(failImage)
			   .showImageForEmptyUri(emptyUriImage)
			   .showImageOnLoading(stubImage)
			   .imageScaleType(scaleType)
			   .resetViewBeforeLoading()
			   .cacheInMemory()
			   .decodingOptions(options)
			   .cacheOnDisc();
			   
		// Every branch of the switch assigns opts, so it is never null when passed on.
		DisplayImageOptions opts = null;//创建DisplayImageOptions实例
		
		// Cases match exact values, not bit flags, though the numbers combine that way: 2 adds a
		// fade, so 6 = 4 + 2 is a faded rounded corner and 66 = 64 + 2 a faded blur. A value such
		// as 12 or 1 matches nothing and falls to the default.
		switch(displayType) {
		
			case 2 :			
			case 3 :			
				opts = builder.displayer(new com.image.loader.core.display.FadeInBitmapDisplayer(fadeDuration)).build();// 渐变
				break;
				
			case 4 :				
				opts = builder.displayer(new RoundedCornerDisplayer(roundness)).build();// 将图片以圆角形式显示
				break;
				
			case 6 :				
				opts = builder.displayer(new FadeRoundedCornerDisplayer(roundness, fadeDuration)).build();// 渐变圆角
				break;
				
			case 8 :				
				opts = builder.displayer(new ShadowCornerDisplayer(roundness)).build();// 圆角阴影
				break;
				
			case 10 :				
				opts = builder.displayer(new FadeShadowCornerDisplayer(roundness, fadeDuration)).build();// 渐变圆角阴影
				break;
				
			case 16 :				
				opts = builder.displayer(new RoundedDisplayer()).build();// 将图片以圆形显示
				break;
				
			case 18 :				
				opts = builder.displayer(new FadeRoundedDisplayer(fadeDuration)).build();// 渐变圆形
				break;
				
			case 32 :				
				// Unlike case 16, this drawable also strokes a white ring around the circle.
				opts = builder.displayer(new CircleDisplayer()).build();// 带白色边框的圆形显示
				break;
				
			case 64 :				
				opts = builder.displayer(new BlurDisplayer(blurRadius)).build();// 模糊
				break;
				
			case 66 :				
				opts = builder.displayer(new FadeBlurDisplayer(blurRadius, fadeDuration)).build();// 渐变模糊
				break;
				
			case 68 :				
				opts = builder.displayer(new BlurRoundedCornerDisplayer(roundness, blurRadius)).build();// 模糊圆角
				break;

			case 72 :				
				opts = builder.displayer(new BlurShadowCornerDisplayer(roundness, blurRadius)).build();// 模糊圆角阴影
				break;
				
			case 80 :				
				opts = builder.displayer(new BlurRoundedDisplayer(blurRadius)).build();// 模糊圆形
				break;
				
			default :
				opts = builder.displayer(new SimpleBitmapDisplayer())// 显示
				  .build();
				break;
		}

		// 获取图片并显示到View中
		ImageLoaderFacade.display(imageUri,
						   imageView,
						   opts,
						   listener,
						   progressListener);
	}
}
