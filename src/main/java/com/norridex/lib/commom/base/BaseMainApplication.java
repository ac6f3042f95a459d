/*
 * Application class that records itself statically, turns on JPush debug logging only for debug
 * builds, and configures the global image loader at startup. A separate static Context is set
 * through setInstance and is not set by onCreate. The loader gets a two-thread pool and defaults
 * that decode compactly and fade images in.
 */
package com.norridex.lib.commom.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jpush.android.api.JPushInterface;

import com.norridex.lib.commom.util.AppUtils;
import com.nostra13.dcloudimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.dcloudimageloader.core.DisplayImageOptions;
import com.nostra13.dcloudimageloader.core.ImageLoaderConfiguration;
import com.nostra13.dcloudimageloader.core.ImageLoaderL;
import com.nostra13.dcloudimageloader.core.assist.ImageScaleType;
import com.nostra13.dcloudimageloader.core.assist.QueueProcessingType;
import com.nostra13.dcloudimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 程序应用全局基类
 */
public class BaseMainApplication extends Application{

    private static final int THREAD_COUNT = 2;
    private static final int PRIORITY = 2;

    private static Context context;

    private static BaseMainApplication baseMainApplication;

    /**
     * Returns null until setInstance has been called.
     */
    public static Context getInstance() {
        return context;
    }

    public static void setInstance(Context ctx) {
        // Once a non-null context is stored, later calls leave it unchanged.
        if (context == null) {
            context = ctx;
        }
    }

    public static BaseMainApplication self() {
        return baseMainApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the loader is configured, so self() is non-null by the
        // time initImageloader runs.
        baseMainApplication = this;
        JPushInterface.setDebugMode(AppUtils.isApkInDebug(getApplicationContext()));

        initImageloader();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void initImageloader() {

        // Thread priority is NORM_PRIORITY minus 2, which is 5 − 2 = 3. LIFO ordering serves the
        // most recently queued request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPoolSize(THREAD_COUNT)
                .threadPriority(Thread.NORM_PRIORITY - PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(getDefaultOptions())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoaderL.getInstance().init(config);
    }

    private DisplayImageOptions getDefaultOptions(){
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory for opaque
        // images. The fade-in lasts 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        return options;
    }
}
