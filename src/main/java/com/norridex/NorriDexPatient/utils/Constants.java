/*
 * Holds the app's shared string keys and values: push notification kinds, account setting names,
 * intent extra keys, consult field keys, refresh and routing names, and date patterns. It also has
 * a helper that formats the current time and a process-wide click timestamp. The nested classes
 * are inner classes, but their members are compile-time constants, so callers read them as
 * Constants.ExtraName.URL without any instance.
 */
package com.norridex.NorriDexPatient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Constants {
    /**
     * Values are exact, case-sensitive strings, so any comparison must match "DrugRemind" with its
     * capitals.
     */
    public class NotificationType {
        public static final String CONSULT = "consult";
        public static final String DRUG_REMIND = "DrugRemind";
        public static final String ORDERINFO = "order";
        //系统通知
        public static final String SYSMSG = "systemMessage";
    }

    public class SharedAccountConfig {
        public static final String SP_NAME = "accountConfig";
        public static final String USER_PATIENT_INFO = "userPtientInfo";
        public static final String JWT = "jwt";
        public static final String IS_LOGIN = "isLogin";
        public static final String IS_FIRST = "isFirst";
        public static final String ID = "id";
    }

    public class ExtraName {
        /**
         * 推送url
         */
        public final static String URL = "url";
        /**
         * 推送内容
         */
        public final static String CONTENT = "content";
        /**
         * 推送订单id
         */
        public final static String ORDER_ID = "orderId";
        /**
         * 订单状态
         */
        public final static String ORDER_STATUS = "orderStatus";
        /**
         * 订单状态
         */
        public final static String ORDER_STATUS_ACTION = "orderStatusAction";
        /**
         * 推送消息闹钟列表
         */
        public final static String ALARM_LIST = "alarmList";
        /**
         * 提醒时间
         */
        public final static String REMIND_TIME = "remindTime";
        /**
         * 完整药品使用信息
         */
        public final static String DRUG_USES = "drugUses";
    }
    /**
     * Key names for a consult's fields, with separate keys for the doctor's and the patient's id,
     * user name, icon and hospital.
     */
    public class ConsultExtral{
        public static final String CONSULTID="consultId";
        public static final String ORDERID="orderId";
        public static final String DOCTORID="doctorId";
        public static final String PATIENTID="patientId";
        public static final String USERTYPE="userType";
        public static final String DOCTORUSERNAME="doctorUserName";
        public static final String PATIENTUSERNAME="patientUserName";
        public static final String DOCTORUSERICON="doctorUserIcon";
        public static final String PATIENTUSERICON="patientUserIcon";
        public static final String CONSULTCONTENT="consultContent";
        public static final String CONSULTPIC="consultPic";
        public static final String DOCTORHOSPITAL="doctorHospital";
        public static final String PATIENTHOSPITAL="patientHospital";
        public static final String DOCTORHOSPITALDEPARTMENT="doctorHospitalDepartment";
    }
    //系统消息
    public static final String SYS_MSG = "NoticeMainViewController";
    //问诊刷新
    public static final String REFRESH_CONSULT="REFRESH_CONSULT";
    //物流刷新
    public static final String REFRESH_LOGISTIC="REFRESH_LOGISTIC";
    public static final String REFRESH_SYS_MSG="REFRESH_SYS_MSG";
    //反馈套件
    public static final String FEED_BACK_KIT="feedbackKit";
    //通知路由跳转model
    public static final String NOTICE_REDIRECT="noticeRedirect";
    //推送类型
    public static final String TYPE = "type";
    /**
     * HH is the 24-hour clock, so nine in the evening prints as 21:00:00; fullDateFormat is
     * halfBDateFormat, a space, then halfADateFormat.
     */
    public static final String halfADateFormat = "HH:mm:ss";
    public static final String halfBDateFormat = "yyyy-MM-dd";
    public static final String fullDateFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Creates a new SimpleDateFormat on each call, with the default locale and time zone, so no
     * formatter instance is shared between threads; a pattern SimpleDateFormat cannot parse throws
     * IllegalArgumentException.
     */
    public static String getSystemTime(String format) {
        SimpleDateFormat sdr = new SimpleDateFormat(format);
        return sdr.format(new Date());
    }
    /**
     * Static and mutable, so every caller in the process reads and writes the same timestamp;
     * nothing in this class sets it.
     */
    public  static  long lastclicktime;
}
