package com.norridex.lib.commom.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks a set of permissions, asks for the missing ones, sorts the answer
 * (granted, denied, denied for good) and opens the app's settings page.
 */
public class PermissionUtil {

    public interface PermissionCheckCallBack {
        /** Every permission is granted. */
        void onHasPermission();

        /** Denied before; the user may be asked again (an explanation helps). */
        void onUserHasAlreadyTurnedDown(String... permission);

        /** Not asked yet, or denied with "don't ask again" (then only the settings page helps). */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        sort(activity, permissions, callBack);
    }

    /** Asks for the permissions of the set that are not granted. */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = denied(activity, permissions);
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** Sorts the state after the permission dialog answered. */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        sort(activity, permissions, callBack);
    }

    public static void toAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static void sort(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        List<String> askAgain = new ArrayList<>();
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                askAgain.add(permission);
            }
        }
        if (!askAgain.isEmpty()) {
            callBack.onUserHasAlreadyTurnedDown(askAgain.toArray(new String[0]));
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied.toArray(new String[0]));
        }
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
