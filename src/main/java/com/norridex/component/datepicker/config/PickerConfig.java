package com.norridex.component.datepicker.config;

import com.norridex.component.datepicker.data.Type;
import com.norridex.component.datepicker.data.WheelCalendar;
import com.norridex.component.datepicker.listener.OnDateSetListener;

/**
 * What the Builder collected for one picker.
 */
public class PickerConfig {

    public Type mType = Type.YEAR_MONTH_DAY;
    public int mThemeColor = 0xFF1A7FE9;
    public int mWheelTVSelectorColor = 0xFF333333;
    public OnDateSetListener mCallBack;

    // No minimum unless one is set
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
}
