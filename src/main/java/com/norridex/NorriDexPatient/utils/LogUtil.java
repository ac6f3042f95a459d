package com.norridex.NorriDexPatient.utils;

import android.util.Log;

/**
 * Each method logs only when LOG_LEVEL is at or below its number: v 1, d 2, i 3, w 4, e 5. A lower
 * LOG_LEVEL means more output, and the default 6 logs nothing.
 */
public class LogUtil {

    private static int LOG_LEVEL = 6;

    private LogUtil() {}


    public static void e(String tag, String msg) {
        if (LOG_LEVEL <= 5) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= 5) {
            Log.e(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_LEVEL <= 4) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= 4) {
            Log.w(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_LEVEL <= 3) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= 3) {
            Log.i(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_LEVEL <= 2) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= 2) {
            Log.d(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_LEVEL <= 1) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= 1) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * Logs the given level and those above it: VERBOSE all five, DEBUG d through e, INFO i, w and e,
     * WARN w and e, ERROR only e, and NOLOG none. A null level throws NullPointerException at the
     * switch.
     */
    public static void changeLogLevel(LogLevel level) {

        switch (level) {
            case NOLOG:
                LOG_LEVEL = 6;
                break;
            case VERBOSE:
                LOG_LEVEL = 1;
                break;
            case DEBUG:
                LOG_LEVEL = 2;
                break;
            case INFO:
                LOG_LEVEL = 3;
                break;
            case WARN:
                LOG_LEVEL = 4;
                break;
            case ERROR:
                LOG_LEVEL = 5;
                break;

            default:
                LOG_LEVEL = 0;
                break;
        }
    }

    public static enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, NOLOG
    }

}
