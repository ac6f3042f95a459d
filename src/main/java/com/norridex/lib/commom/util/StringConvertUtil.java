/*
 * Formats money, durations, relative ages and weekday sets as display strings through independent
 * static helpers. fromToday and fromToday2 measure against the shared DATE_NOW field, not the live
 * clock, so their results depend on what that field holds when they are called.
 */
package com.norridex.lib.commom.util;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳转换
 */
public class StringConvertUtil {

    /**
     * 获取同步时的时间
     */
    public static Date DATE_NOW = new Date();

    private static final long ONE_MINUTE = 60;

    private static final long ONE_HOUR = 3600;

    private static final long ONE_DAY = 86400;

    /**
     * Months are counted as a flat 30 days and years as 12 such months (360 days), so the month
     * and year buckets drift from calendar lengths.
     */
    private static final long ONE_MONTH = 2592000;

    private static final long ONE_YEAR = 31104000;

    /**
     * 分转元
     *
     * @parameters c 金额（分）
     * @return 金额（元）
     */
    public static String convertFen2Yuan(int c) {
        // Dividing by 100 always terminates, so no rounding mode is needed, and the scale grows
        // only as far as required: 150 gives "1.5", 100 gives "1" and 1 gives "0.01".
        return BigDecimal.valueOf(c).divide(new BigDecimal(100)).toString();
    }

    /**
     * 秒转时
     *
     * @parameters 总秒
     * @return xx:xx:xx
     */
    public static String convertSec2Time(long secondes) {
        // The modulo discards whole days, and fields are not zero-padded: 90125 seconds is 1 day
        // plus 3725 seconds, giving "1:2:5".
        final long hour = (secondes % ONE_DAY) / ONE_HOUR;
        final long minute = (secondes % ONE_HOUR) / ONE_MINUTE;
        final long scond = (secondes % ONE_MINUTE);
        if (hour > 0) {
            return hour + ":" + minute + ":" + scond;
        } else if (minute > 0) {
            return "0:" + minute + ":" + scond;
        } else {
            return "0:0:" + scond;
        }
    }

    /**
     * 以今天开始算起
     *
     * @parameters date 起始时间
     */
    public static String fromToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long startTime = (long) date.getTime() / 1000;
        long endtime = (long) DATE_NOW.getTime() / 1000;
        // This is positive when date lies before DATE_NOW; a later date gives a negative count,
        // which falls into the seconds branch.
        long elapsedSeconds = endtime - startTime;
        if (elapsedSeconds < ONE_MINUTE) { // 1分钟内
            return elapsedSeconds + "秒前";
        } else if (elapsedSeconds <= ONE_HOUR) {// 1——60分钟内
            long minute = elapsedSeconds / ONE_MINUTE;
            return minute + "分钟前";
        } else if (elapsedSeconds <= ONE_DAY) { // 1小时-24小时内
            long hour = elapsedSeconds / ONE_HOUR;
            return hour + "小时前";
        } else if (elapsedSeconds <= ONE_DAY * 2) { // 24-48小时内
            return "昨天";
        } else if (elapsedSeconds <= ONE_MONTH) { // 2天-30天内
            long days = elapsedSeconds / ONE_DAY;
            return days + "天前";
        } else if (elapsedSeconds <= ONE_YEAR) { // 1个月至12个月
            long months = elapsedSeconds / ONE_MONTH;
            return months + "个月前";
        } else { // 1年以上
            long year = elapsedSeconds / ONE_YEAR;
            return year + "年前";
        }
    }

    /**
     * 以今天开始算起
     *
     * @parameters date 起始时间
     */
    public static String fromToday2(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long startTime = (long) date.getTime() / 1000;
        long endtime = (long) DATE_NOW.getTime() / 1000;
        long elapsedSeconds = endtime - startTime;
        // Buckets run from largest to smallest with strict lower bounds, except for the year, so a
        // boundary value lands in the smaller unit: exactly 3600 seconds gives ">60分钟" and 100000
        // gives ">1天".
        if (elapsedSeconds >= ONE_YEAR) { // 1年以上
            long year = elapsedSeconds / ONE_YEAR;
            return ">" + year + "年";
        } else if (elapsedSeconds > ONE_MONTH) { // 1个月至12个月
            long month = elapsedSeconds / ONE_MONTH;
            return ">" + month + "个月";
        } else if (elapsedSeconds > ONE_DAY) { // 1天-30天内
            long day = elapsedSeconds / ONE_DAY;
            return ">" + day + "天";
        } else if (elapsedSeconds > ONE_HOUR) { // 1小时-24小时内
            long hour = elapsedSeconds / ONE_HOUR;
            return ">" + hour + "小时";

        } else if (elapsedSeconds > ONE_MINUTE) { // 1——60分钟内
            long minute = elapsedSeconds / ONE_MINUTE;
            return ">" + minute + "分钟";
        } else {
            return "<1分钟";
        }
    }

    /**
     * 秒转时:分:秒
     *
     * @parameters 秒
     * @return 秒 分：秒 时：分：秒
     */
    public static String sec2Time(int sec) {
        long hour;
        long minutes;
        long secends;

        // Only the units from the largest non-zero one downward are shown: 59 gives "59秒", 125
        // gives "2分5秒" and 3725 gives "1时2分5秒"; negative input takes this first branch.
        if (sec < 60) {
            // 秒
            return sec + "秒";
        } else if (sec < 3600) {
            // 分：秒
            minutes = sec / 60;
            secends = sec % 60;
            return minutes + "分" + secends + "秒";
        } else {
            // 时：分：秒
            hour = (int) (sec / 3600);
            minutes = (int) (sec - hour * 3600) / 60;
            secends = (int) (sec - hour * 3600) % 60;
            return hour + "时" + minutes + "分" + secends + "秒";
        }
    }

    /**
     * 星期
     */
    public static String convertWeek(String[] daysOfWeek) {
        // Any seven entries count as every day; this is checked before parsing, so their contents
        // are never examined.
        if (daysOfWeek.length == 7) {
            return "每天";
        }
        StringBuilder sb = new StringBuilder();
        int weekendDays = 0;

        for (String time : daysOfWeek) {
            // Codes follow Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday.
            // Other numbers append nothing but still count toward the length checks below, and a
            // non-numeric entry makes parseInt throw NumberFormatException.
            switch (Integer.parseInt(time)) {
                case 1:
                    sb.append("星期日");
                    sb.append(" ");
                    weekendDays++;
                    break;
                case 2:
                    sb.append("星期一");
                    sb.append(" ");
                    break;
                case 3:
                    sb.append("星期二");
                    sb.append(" ");
                    break;
                case 4:
                    sb.append("星期三");
                    sb.append(" ");
                    break;
                case 5:
                    sb.append("星期四");
                    sb.append(" ");
                    break;
                case 6:
                    sb.append("星期五");
                    sb.append(" ");
                    break;
                case 7:
                    sb.append("星期六");
                    sb.append(" ");
                    weekendDays++;
                    break;
                default:
                    break;
            }
        }

        // Entries are not de-duplicated, so {"1","1"} also reads as weekend. Five entries without
        // Sunday or Saturday, such as "2" to "6", read as workdays; any other set returns the
        // joined names with a trailing space.
        if (weekendDays == 2 && daysOfWeek.length == 2) {
            return "周末";
        } else if (weekendDays == 0 && daysOfWeek.length == 5) {
            return "工作日";
        } else {
            return sb.toString();
        }
    }

}
