package com.norridex.component.datepicker.utils;

import com.norridex.component.datepicker.data.WheelCalendar;

public class Utils {

    /**
     * Whether the calendar's leading fields equal the values given, in the order year, month, day,
     * hour: isTimeEquals(c, 2020, 5) compares year and month only.
     */
    public static boolean isTimeEquals(WheelCalendar calendar, int... params) {
        int[] fields = {calendar.year, calendar.month, calendar.day, calendar.hour};
        for (int i = 0; i < params.length; i++) {
            if (fields[i] != params[i]) {
                return false;
            }
        }
        return true;
    }
}
