// Stand-in for ImageSelector's com.donkingliang.imageselector.utils.ImageSelector: builder that starts
// ImageSelectorActivity (system image picker); the caller's onActivityResult gets the picked files'
// paths as ArrayList<String> under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int maxSelectCount;

        /** Accepted; the system picker decides whether it offers a camera. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many paths come back (0 = no limit). */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Accepted; previewing is left to the system picker. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(EXTRA_SINGLE, single);
            intent.putExtra(EXTRA_MAX_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
