// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.ImageLoaderConfiguration: the settings
// built by its Builder and handed to ImageLoaderL.init.
package com.nostra13.dcloudimageloader.core;

import android.content.Context;

import com.nostra13.dcloudimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.dcloudimageloader.core.assist.QueueProcessingType;

public class ImageLoaderConfiguration {
    final Context context;
    final int threadPoolSize;
    final int threadPriority;
    final boolean denyCacheImageMultipleSizesInMemory;
    final WeakMemoryCache memoryCache;
    final DisplayImageOptions defaultDisplayImageOptions;
    final QueueProcessingType tasksProcessingOrder;

    private ImageLoaderConfiguration(Builder b) {
        context = b.context;
        threadPoolSize = b.threadPoolSize;
        threadPriority = b.threadPriority;
        denyCacheImageMultipleSizesInMemory = b.denyCacheImageMultipleSizesInMemory;
        memoryCache = b.memoryCache;
        defaultDisplayImageOptions = b.defaultDisplayImageOptions;
        tasksProcessingOrder = b.tasksProcessingOrder;
    }

    public static class Builder {
        private final Context context;
        private int threadPoolSize = 3;
        /**
         * This stub defaults to NORM_PRIORITY - 1; Universal Image Loader defaults to
         * NORM_PRIORITY - 2.
         */
        private int threadPriority = Thread.NORM_PRIORITY - 1;
        private boolean denyCacheImageMultipleSizesInMemory;
        private WeakMemoryCache memoryCache;
        private DisplayImageOptions defaultDisplayImageOptions;
        /**
         * This stub defaults to LIFO; the library's default order is FIFO.
         */
        private QueueProcessingType tasksProcessingOrder = QueueProcessingType.LIFO;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        /**
         * Stored as given here; the library clamps it to the range Thread.MIN_PRIORITY to
         * Thread.MAX_PRIORITY.
         */
        public Builder threadPriority(int threadPriority) {
            this.threadPriority = threadPriority;
            return this;
        }

        public Builder denyCacheImageMultipleSizesInMemory() {
            denyCacheImageMultipleSizesInMemory = true;
            return this;
        }

        /**
         * A null cache stays null here; the library builds a default memory cache when none is
         * set.
         */
        public Builder memoryCache(WeakMemoryCache memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            defaultDisplayImageOptions = options;
            return this;
        }

        public Builder tasksProcessingOrder(QueueProcessingType type) {
            tasksProcessingOrder = type;
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
