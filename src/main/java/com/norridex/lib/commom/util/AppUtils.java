package com.norridex.lib.commom.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {
    /**
     * True when the installed APK is a debuggable build.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
