package com.norridex.NorriDexPatient;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText needs a text; the app's own toast (lib Toast) passes none and sets
 * a view, as a device allows. Registered for all tests in robolectric.properties.
 */
@Implements(Toast.class)
public class ToastWithoutText extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
