package com.norridex.NorriDexPatient.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * Helpers of the sign-in screens: the device's IP address for code requests (equipmentIp) and
 * the IM account of a newly signed-in user.
 */
public class UtilWithLogin {
    private static final String TAG = "UtilWithLogin";

    /** The Wi-Fi address when on Wi-Fi, else the first IPv4 address of a network interface; "" if none. */
    public static String getIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo info = wifiManager.getConnectionInfo();
                int ip = info == null ? 0 : info.getIpAddress();
                if (ip != 0) {
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
                }
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Registers the user's IM account (user name = user id) and logs it in; an account that
     * exists already is logged in straight away.
     */
    public static void registerAndLogin(final String id, final String imPassword, String userInfo) {
        JMessageClient.register(id, imPassword, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Log.e(TAG, "register " + responseCode + " " + responseMessage);
                JMessageClient.login(id, imPassword, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        Log.e(TAG, "login " + responseCode + " " + responseMessage);
                    }
                });
            }
        });
    }
}
