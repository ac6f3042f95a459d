// Stand-in for the image loader's com.nostra13.dcloudimageloader.cache.memory.impl.WeakMemoryCache: names the
// weak-reference memory cache in an ImageLoaderConfiguration.
package com.nostra13.dcloudimageloader.cache.memory.impl;

public class WeakMemoryCache {
}
