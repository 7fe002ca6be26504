/*
 * Sets up the global Universal Image Loader once when the app process starts, so screens using
 * ImageLoader.getInstance() get a configured loader. It lowers the worker thread priority, keeps a
 * 2 * 1024 * 1024 = 2,097,152-byte LRU memory cache holding one size per image, puts an unbounded
 * disc cache under FileManager's save path, and runs tasks last in, first out so the newest
 * requests load first.
 */
package com.calritra.imageloader;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.calritra.util.FileManager;

import java.io.File;

public class UILApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	// 初始化全局的ImageLoader：内存缓存，以及应用文件目录下的磁盘缓存
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.discCache(new UnlimitedDiscCache(new File(FileManager.getSaveFilePath())))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}
}
