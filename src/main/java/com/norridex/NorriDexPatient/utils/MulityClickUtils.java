/*
 * Throttles clicks process-wide: isFastClick returns true, and records the time, only when at
 * least 1000 ms have passed since the last accepted call.
 */
package com.norridex.NorriDexPatient.utils;

public class MulityClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // With the last accepted call at 5000 ms, a call at 5400 returns false without moving
        // lastClickTime, and a call at 6000 returns true.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
