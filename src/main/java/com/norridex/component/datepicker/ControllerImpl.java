package com.norridex.component.datepicker;

import com.norridex.component.datepicker.config.PickerConfig;
import com.norridex.component.datepicker.data.WheelCalendar;
import com.norridex.component.datepicker.utils.Utils;

import java.util.Calendar;

/**
 * 控制器实现
 */
public class ControllerImpl implements IController {

    // 时间选择器配置
    PickerConfig mPickerConfig;
    // 最小时间日历
    WheelCalendar mCalendarMin;

    /**
     * mMinCalendar must not be null, because every range check calls isNoRange on it.
     */
    public ControllerImpl(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        // 获取最小时间范围
        mCalendarMin = pickerConfig.mMinCalendar;
    }

    /**
     * 获取最小年份
     * @return
     */
    @Override
    public int getMinYear() {
        // Without a minimum the years run 1970 to 2070, since getMaxYear is always this plus 100.
        if (isNoRange()) {
            // 默认:1970年
            return 1970;
        }
        // 开发者指定最小年份
        return mCalendarMin.year;
    }

    /**
     * 获取最大年份
     * @return
     */
    @Override
    public int getMaxYear() {
        // 从最小年份至最小年份后+100年
        return getMinYear() + 100;
    }

    /**
     * 获取最小月份
     * @param selectedYear 当前选中的年份
     * @return
     */
    @Override
    public int getMinMonth(int selectedYear) {
        // Months are 1-based; only the minimum year raises the first month above 1.
        if (isNoRange()) {
            // 返回1
            return 1;
        }
        // 开发者指定最小月份
        return Utils.isTimeEquals(mCalendarMin, selectedYear) ? mCalendarMin.month : 1;
    }

    /**
     * 获取最大月份
     * @return
     */
    @Override
    public int getMaxMonth() {
        // 12
        return 12;
    }

    /**
     * 获取最小天
     * @param selectedYear 当前选中年份
     * @param selectedMonth 当前选中月份
     * @return
     */
    @Override
    public int getMinDay(int selectedYear, int selectedMonth) {
        // Only when both year and month match the minimum does the first day move up.
        if (isNoRange()) {
            // 返回1
            return 1;
        }

        // 开发者指定最小日期
        return Utils.isTimeEquals(mCalendarMin, selectedYear, selectedMonth) ? mCalendarMin.day : 1;
    }

    /**
     * 获取最大天
     * @param selectedYear 当前选中年份
     * @param selectedMonth 当前选中月份
     * @return
     */
    @Override
    public int getMaxDay(int selectedYear, int selectedMonth) {
        // 获取日历
        Calendar calendar = Calendar.getInstance();
        // 设置日历年份
        calendar.set(Calendar.YEAR, selectedYear);
        // 设置日为1
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 因后续设置的月份是从0开始，这里做下调整
        calendar.set(Calendar.MONTH, selectedMonth - 1);
        // Day is set to 1 before the month so a current 31st cannot roll February into March; for
        // 2024 and month 2 this returns 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取最小小时
     * @param selectedYear 当前选中年份
     * @param selectedMonth 当前选中月份
     * @param selectedDay 当前选中日期
     * @return
     */
    @Override
    public int getMinHour(int selectedYear, int selectedMonth, int selectedDay) {
        // On the minimum day the first hour is the one after the minimum's, e.g. minimum hour 9
        // gives 10.
        if (isNoRange()) {
            // 返回0点
            return 0;
        }

        // 开发者指定最小小时
        return Utils.isTimeEquals(mCalendarMin, selectedYear, selectedMonth, selectedDay) ? mCalendarMin.hour + 1 : 0;
    }

    /**
     * 获取最大小时
     * @return
     */
    @Override
    public int getMaxHour() {
        // 23点
        return 23;
    }

    /**
     * 获取最小分钟
     */
    @Override
    public int getMinMinute() {
        // Minutes are never narrowed by the minimum time.
        return 0;
    }

    /**
     * 获取最大分钟
     * @return
     */
    @Override
    public int getMaxMinute() {
        return 59;
    }

    /**
     * 当前年份是否最小年份
     * @param selectedYear
     * @return
     */
    @Override
    public boolean isMinYear(int selectedYear) {
        // These checks do not consult isNoRange and compare against mMinCalendar directly.
        return Utils.isTimeEquals(mCalendarMin, selectedYear);
    }

    /**
     * 当前月份是否最小月份
     * @param selectedYear
     * @param selectedMonth
     * @return
     */
    @Override
    public boolean isMinMonth(int selectedYear, int selectedMonth) {
        return Utils.isTimeEquals(mCalendarMin, selectedYear, selectedMonth);
    }

    /**
     * 当前年月日是否最小时间
     * @param selectedYear
     * @param selectedMonth
     * @param selectedDay
     * @return
     */
    @Override
    public boolean isMinDay(int selectedYear, int selectedMonth, int selectedDay) {
        return Utils.isTimeEquals(mCalendarMin, selectedYear, selectedMonth, selectedDay);
    }

    /**
     * 是否未设置最小时间
     * @return
     */
    @Override
    public boolean isNoRange() {
        return mCalendarMin.isNoRange();
    }

    /**
     * 获取默认日历
     * @return
     */
    @Override
    public WheelCalendar getDefaultCalendar() {
        // Returned as configured, without being clamped to the minimum.
        return mPickerConfig.mCurrentCalendar;
    }
}
