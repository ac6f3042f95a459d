// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.ImageLoaderL: the singleton that keeps
// the configuration given to init (the app only initialises it).
package com.nostra13.dcloudimageloader.core;

public class ImageLoaderL {
    private static final ImageLoaderL INSTANCE = new ImageLoaderL();
    private ImageLoaderConfiguration configuration;

    public static ImageLoaderL getInstance() {
        return INSTANCE;
    }

    /** Keeps the first configuration; later calls are ignored. */
    public synchronized void init(ImageLoaderConfiguration configuration) {
        if (this.configuration == null) {
            this.configuration = configuration;
        }
    }

    public boolean isInited() {
        return configuration != null;
    }
}
