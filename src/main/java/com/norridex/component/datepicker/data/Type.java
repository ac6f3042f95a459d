package com.norridex.component.datepicker.data;

/**
 * Which wheels the picker shows.
 */
public enum Type {
    // 年月日
    YEAR_MONTH_DAY
}
