package com.norridex.NorriDexPatient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norridex.lib.commom.base.BaseMainApplication;

public class NetworkUtils {
    /**
     * True when the device reports an active, connected network.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseMainApplication.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
