// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.display.FadeInBitmapDisplayer: a fade-in
// display option (duration in ms).
package com.nostra13.dcloudimageloader.core.display;

public class FadeInBitmapDisplayer {
    private final int durationMillis;

    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
