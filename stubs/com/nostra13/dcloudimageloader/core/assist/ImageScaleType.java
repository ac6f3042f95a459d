// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.assist.ImageScaleType.
package com.nostra13.dcloudimageloader.core.assist;

public enum ImageScaleType {
    IN_SAMPLE_INT
}
