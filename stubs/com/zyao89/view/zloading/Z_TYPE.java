// Stand-in for zloading's com.zyao89.view.zloading.Z_TYPE: the loading animation kinds the app names.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE,
    STAR_LOADING
}
