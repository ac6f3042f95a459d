package com.norridex.lib.commom.view.SwipeBackLayout;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

public class Utils {

    /**
     * Makes the activity's window translucent, so the screen below shows while it is swiped away.
     * Before Android 11 this is only reachable through the hidden convertToTranslucent.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
            return;
        }
        try {
            Class<?> listener = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    listener = c;
                }
            }
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listener, android.app.ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(activity, null, null);
        } catch (Throwable t) {
            // Not reachable on this system: the swipe still works over an opaque window
        }
    }
}
