/*
 * Static entry point that owns one configured ImageLoader and routes display requests to it.
 * initialize must run first: it stores the context, builds the disk cache, memory cache and
 * default options, and initializes the library singleton once. createRequest hands out
 * ImageDisplayBuilder objects whose display call ends in this class's display, which wraps the
 * target view in an adapter matching its type.
 */
package com.c.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.c.imageloader.naming.FileNameGenerator;
import com.lib.imageloader.core.view.aware.ImageSwitcherAware;
import com.lib.imageloader.core.view.aware.ViewImageAware;

import java.io.File;
import java.io.IOException;

/*** 图片加载基本类。*/
public final class ImageLoaderFacade {
	
	/**
	 * Null until initialize runs; a display call before that throws a NullPointerException inside
	 * display's try, which is printed, and no image is shown.
	 */
	private static ImageLoader imageLoader;// 默认的ImageLoader。
	private static Context appContext;

	/*** 创建ImageDisplayBuilder实例。
         @param imageUri 图片地址(url)
         @return ImageDisplayBuilder
	*/
	public static ImageDisplayBuilder createRequest(String imageUri) {
		
		return new ImageDisplayBuilder(imageUri);
		
	}

	/*** 初始化默认的ImageLoader配置。
         @param context   上下文(Context)
         @param dstPath 缓存磁盘目录(绝对路径)(String)
	*/
	public static synchronized void initialize(Context context, String dstPath) {
		
		initLoader(context, dstPath);
		
	}

	/*** 创建磁盘缓存。
         @param context 上下文(Context)
         @param dstPath 缓存磁盘目录(绝对路径)(String)
         @param fileNameGenerator 缓存文件名生成器
	*/
	private static DiskCache createDiskCache(
						Context context,
						String dstPath,
						com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator fileNameGenerator) {
								
		// It is also passed to both caches as the second directory argument, alongside the chosen
		// one.
		File cacheDir = StorageUtils.getCacheDirectory(context);//这里获取默认缓存目录。
		File editedCacheDir;// 指定的缓存目录。
		DiskCache diskFileCache = null;// 磁盘缓存。
		
		if (!TextUtils.isEmpty(dstPath)) {
			editedCacheDir = new File(dstPath);
		} else {
			editedCacheDir = cacheDir;
		}
				
		// The sized cache's constructor may throw IOException; diskFileCache then stays null and
		// the fallback below is used.
		try {
			// 优先创建带大小参数(128MB)的磁盘缓存。
			diskFileCache = new LruDiskCache(editedCacheDir, 
								  cacheDir,
								  fileNameGenerator,
								  128 * 1024 * 1024,
								  0);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The sized cache is capped at 128 * 1024 * 1024 = 134,217,728 bytes with a file-count
		// argument of 0; this fallback has no size cap.
		if (diskFileCache == null) {
			// 创建失败时使用备用的磁盘缓存。
			diskFileCache = new UnlimitedDiskCache(editedCacheDir, 
								  cacheDir,
								  fileNameGenerator); 
		}		
		return diskFileCache;
	}

	/*** 初始化图片加载器。
         @param mContext 上下文
         @param dstPath 指定目标磁盘目录
	*/
	private static synchronized void initLoader(Context mContext, String dstPath) {
		// Overwritten on every call, even when the loader below is already initialized.
		appContext = mContext;
		
        //获取ImageLoader实例。
        imageLoader = ImageLoader.getInstance();
		//如果没有被初始化过，则进行初始化过程。
        if (!imageLoader.isInited()) {
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inPreferredConfig = Bitmap.Config.RGB_565;
        	options.inSampleSize = 1;
			// The pool gets one thread more than the core count, e.g. 5 on a 4-core device; LIFO
			// serves the newest request first.
			ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(appContext);
			//根据CPU核数进行配置，使用LIFO队列和自定义的磁盘缓存。
			configBuilder = configBuilder .denyCacheImageMultipleSizesInMemory()
						  .threadPoolSize(Runtime.getRuntime().availableProcessors() + 1)
						  .tasksProcessingOrder(QueueProcessingType.LIFO)
						  .diskCache(createDiskCache(mContext, dstPath, new FileNameGenerator()));

									
			long maxMemory = Runtime.getRuntime().maxMemory();
			float percent = 0.25f;// 内存缓存占最大内存的比例
			// A quarter of the heap limit: a 256 MB maxMemory gives 67,108,864 bytes of memory
			// cache.
			int cacheSize =  (int) (maxMemory * percent);			
			// The library falls back to these default options when a request passes null options.
			ImageLoaderConfiguration config = configBuilder.memoryCache(new LruMemoryCache(cacheSize))
									  .defaultDisplayImageOptions(new DisplayImageOptions.Builder().resetViewBeforeLoading().cacheInMemory().imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().decodingOptions(options).build())
									  .build();
				
			// Runs only on the first initialization; later calls with a different dstPath leave
			// the existing caches in place.
			imageLoader.init(config);
		}
	}
	
	public static void display(final String imageUri, 
							   final View imageView, 
							   final DisplayImageOptions options, 
							   final ImageLoadingListener listener, 
							   final ImageLoadingProgressListener progressListener) {//回调实体封装类
		try {
			// ImageSwitcher does not extend ImageView, so the two type checks cannot overlap; any
			// other view takes the generic adapter.
			if(imageView instanceof ImageView) {
				imageLoader.displayImage(imageUri, new ImageViewAware((ImageView) imageView), options, listener, progressListener);
			} else if (imageView instanceof ImageSwitcher) {
				imageLoader.displayImage(imageUri, new ImageSwitcherAware(imageView), options, listener, progressListener);
			} else {
				imageLoader.displayImage(imageUri, new ViewImageAware(imageView), options, listener, progressListener);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
