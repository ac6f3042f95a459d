// Stand-in for the image loader's com.nostra13.dcloudimageloader.core.assist.QueueProcessingType.
package com.nostra13.dcloudimageloader.core.assist;

public enum QueueProcessingType {
    LIFO
}
