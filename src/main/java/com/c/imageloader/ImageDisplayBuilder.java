package com.c.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.a.a.b.a.e;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.b.f.a;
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
	private a listener;
	private com.a.a.b.f.b progressListener;
	/**
	 * The value 1 matches no case in display(), so the default displayer is used.
	 */
	private int displayType = 1;// 显示处理类型。
	private String imageUri;
	private int reqWidth;
	private int reqHeight;
	private com.a.a.b.a.e scaleType = e.EXACTLY;// 加载图片的缩放方式。
	private BitmapFactory.Options options = null;//处理图片的选项。
	/**
	 * In pixels, the corner radius passed to the rounded-corner and shadow displayers.
	 */
	private int roundness = 5;// 加载圆角半径半径数值。
	/**
	 * Passed to BlurHelper by every blur displayer.
	 */
	private int blurRadius = 10;// 加载模糊化半径数值
	private Drawable stubDrawable;
	private int fadeDuration = 300;// 默认的加载动画渐变时间，ms为单位。

	/*** 构造函数，初始化*/
	ImageDisplayBuilder(String imageUri) {
		
		this.imageUri = imageUri;
		// Each builder has its own options instance with the same defaults as the loader: RGB_565
		// and no downscaling.
		this.options = new BitmapFactory.Options();
		this.options.inPreferredConfig = Bitmap.Config.RGB_565;// 默认RGB_565
		this.options.inSampleSize = 1;
		
	}
	
	/*** 使用默认的图片资源.*/
	public final ImageDisplayBuilder useDefaultStub() {

		this.stubImage = 2130837683;// 默认的drawable资源
		
		return this;
	}

	/*** 显示。@param imageView 操作视图(ImageView)*/
	public final void display(final View imageView) {
		
		String url = imageUri;// 图片的下载URL
		// Non-positive sizes are replaced by stubImage, which is 0 unless useDefaultStub() was
		// called.
		if (reqWidth <= 0) {
			reqWidth = stubImage;// 未设置时使用默认图片资源
		}
		if (reqHeight <= 0) {
			reqHeight =  stubImage;// 未设置时使用默认图片资源
		}
		// stubDrawable may itself be null, in which case both drawables stay null.
		if (loadingDrawable == null) {
			loadingDrawable = stubDrawable;// 默认的加载提示图片				
		}
		if (failDrawable == null) {
			failDrawable = stubDrawable;// 加载失败的默认提示图片
		}
		// The shared settings are applied once; the switch below only adds the displayer and
		// builds.
		e_2 builder = new e_2();
		//构造出相对应的显示选项配置信息
		builder = builder.c(loadingDrawable)
			   .b(failDrawable)
			   .a(stubDrawable)
			   .c(reqWidth)
			   .b(reqHeight)
			   .a(stubImage)
			   .a(scaleType)
			   .a()
			   .b()
			   .a(options)
			   .c();
			   
		d_2 opts = null;//创建DisplayImageOptions实例
		
		// The values act as bit flags: 2 is fade, 4 rounded corner, 8 shadow, 16 circle, 64 blur.
		// For example, 6 = 4|2 gives a fading rounded corner and 72 = 64|8 gives a blurred shadow.
		// Combinations not listed, such as 70, fall to the default.
		switch(displayType) {
		
			case 2 :			
			case 3 :			
				opts = builder.a(new com.a.a.b.c.b(fadeDuration)).d();// 渐变
				break;
				
			case 4 :				
				opts = builder.a(new RoundedCornerDisplayer(roundness)).d();// 将图片以圆角形式显示
				break;
				
			case 6 :				
				opts = builder.a(new FadeRoundedCornerDisplayer(roundness, fadeDuration)).d();// 渐变圆角
				break;
				
			case 8 :				
				opts = builder.a(new ShadowCornerDisplayer(roundness)).d();// 圆角阴影
				break;
				
			case 10 :				
				opts = builder.a(new FadeShadowCornerDisplayer(roundness, fadeDuration)).d();// 渐变圆角阴影
				break;
				
			case 16 :				
				opts = builder.a(new RoundedDisplayer()).d();// 将图片以圆形显示
				break;
				
			case 18 :				
				opts = builder.a(new FadeRoundedDisplayer(fadeDuration)).d();// 渐变圆形
				break;
				
			case 32 :				
				opts = builder.a(new CircleDisplayer()).d();// 带白色边框的圆形显示
				break;
				
			case 64 :				
				opts = builder.a(new BlurDisplayer(blurRadius)).d();// 模糊
				break;
				
			case 66 :				
				opts = builder.a(new FadeBlurDisplayer(blurRadius, fadeDuration)).d();// 渐变模糊
				break;
				
			case 68 :				
				opts = builder.a(new BlurRoundedCornerDisplayer(roundness, blurRadius)).d();// 模糊圆角
				break;

			case 72 :				
				opts = builder.a(new BlurShadowCornerDisplayer(roundness, blurRadius)).d();// 模糊圆角阴影
				break;
				
			case 80 :				
				opts = builder.a(new BlurRoundedDisplayer(blurRadius)).d();// 模糊圆形
				break;
				
			// Also covers the default value 1.
			default :
				opts = builder.a(new com.a.a.b.c.c())// 显示
				  .d();
				break;
		}

		// 获取图片并显示到View中
		ImageLoaderFacade.display(url,
						   imageView,
						   opts,
						   listener,
						   progressListener);
	}
}
