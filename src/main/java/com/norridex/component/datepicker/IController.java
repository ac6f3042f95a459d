/*
 * Defines the bounds a date-time wheel picker queries: each lower bound depends on the higher
 * fields already chosen (year, month, day), and the isMin methods report whether a selection sits
 * on the lower limit.
 */
package com.norridex.component.datepicker;

import com.norridex.component.datepicker.data.WheelCalendar;

/**
 * 控制器接口
 */
public interface IController {

    int getMinYear();

    int getMaxYear();

    int getMinMonth(int selectedYear);

    int getMaxMonth();

    int getMinDay(int selectedYear, int selectedMonth);

    int getMaxDay(int selectedYear, int selectedMonth);

    int getMinHour(int selectedYear, int selectedMonth, int selectedDay);

    int getMaxHour();

    int getMinMinute();

    int getMaxMinute();

    boolean isMinYear(int year);

    boolean isMinMonth(int year, int month);

    boolean isMinDay(int year, int month, int day);

    boolean isNoRange();

    WheelCalendar getDefaultCalendar();
}
