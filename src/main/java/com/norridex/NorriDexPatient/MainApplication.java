package com.norridex.NorriDexPatient;

import android.content.Context;

import com.norridex.lib.commom.base.BaseMainApplication;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: the lib base (image loader, push log level) plus what the code uses
 * statically: the application context, the LitePal store and the push service.
 */
public class MainApplication extends BaseMainApplication {
    private static MainApplication mainApplication;

    public static Context getMainApplication() {
        return mainApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainApplication = this;
        setInstance(this);
        LitePal.initialize(this);
        JPushInterface.init(this);
    }
}
