package com.norridex.NorriDexPatient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norridex.lib.commom.base.BaseMainApplication;

/**
 * The app's account store (Constants.SharedAccountConfig.SP_NAME). Values are typed by the
 * default given to getData and by the value given to putData: String, Integer, Long, Boolean or
 * Float.
 */
public class SharedPreferenciesUtil {

    private static SharedPreferences preferences() {
        return BaseMainApplication.self().getSharedPreferences(Constants.SharedAccountConfig.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = preferences();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
