// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.DisplayImageOptions: display options
// built by its Builder (only stored; nothing in the app displays through the loader).
package com.nostra13.dcloudimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.dcloudimageloader.core.assist.ImageScaleType;
import com.nostra13.dcloudimageloader.core.display.FadeInBitmapDisplayer;

public class DisplayImageOptions {
    final boolean cacheInMemory;
    final boolean considerExifParams;
    final ImageScaleType imageScaleType;
    final Bitmap.Config bitmapConfig;
    final BitmapFactory.Options decodingOptions;
    final boolean resetViewBeforeLoading;
    final FadeInBitmapDisplayer displayer;

    private DisplayImageOptions(Builder b) {
        cacheInMemory = b.cacheInMemory;
        considerExifParams = b.considerExifParams;
        imageScaleType = b.imageScaleType;
        bitmapConfig = b.bitmapConfig;
        decodingOptions = b.decodingOptions;
        resetViewBeforeLoading = b.resetViewBeforeLoading;
        displayer = b.displayer;
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean considerExifParams;
        /**
         * Null unless set in this stub; Universal Image Loader's builder starts it at
         * IN_SAMPLE_POWER_OF_2.
         */
        private ImageScaleType imageScaleType;
        private Bitmap.Config bitmapConfig;
        private BitmapFactory.Options decodingOptions;
        private boolean resetViewBeforeLoading;
        /**
         * Null unless set in this stub; the library falls back to its plain, non-fading displayer.
         */
        private FadeInBitmapDisplayer displayer;

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder decodingOptions(BitmapFactory.Options decodingOptions) {
            this.decodingOptions = decodingOptions;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            this.resetViewBeforeLoading = resetViewBeforeLoading;
            return this;
        }

        public Builder displayer(FadeInBitmapDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
