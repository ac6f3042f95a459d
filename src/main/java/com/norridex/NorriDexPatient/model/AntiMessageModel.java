/*
 * Holds one local message record that pairs a patient's department, hospital, ward and nickname
 * with a science-popularisation item's id, title, label, summary and picture, plus alert,
 * examine-state and time strings. Extending LitePal's LitePalSupport lets an instance be written
 * to and read from the app's local SQLite database through the inherited save, update and delete
 * methods, with each field below mapped to a column. The class only stores values: every accessor
 * reads or writes its field directly, with no checks or conversions.
 */
package com.norridex.NorriDexPatient.model;

import org.litepal.crud.LitePalSupport;

public class AntiMessageModel extends LitePalSupport {

    /**
     * 选检
     */
    private String examineState;
    /**
     * 提醒
     */
    private String alert;
    /**
     * 时间
     */
    private String time;
    /**
     * 患者所在科室
     */
    private String patientDepartmentName;

    /**
     * 患者所在的医院
     */
    private String patientHospitalName;

    /**
     * 患者id
     */
    private int patientId;
    /**
     * 患者所在的病区
     */
    private String patientInpatientArea;
    /**
     * 患者昵称
     */
    private String patientNickName;
    /**
     * 创建id
     */
    private int logCreateId;
    /**
     * 科普的id
     */
    private int logId;
    /**
     * 科普的内容
     */
    private String logContentAbbreviation;
    /**
     * 科普的标签
     */
    private String logLabel;
    /**
     * 科普的标题
     */
    private String logName;
    /**
     * 科普的图片
     */
    private String logPicture;

    public String getExamineState() {
        return examineState;
    }

    public void setExamineState(String examineState) {
        this.examineState = examineState;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * The time is kept as whatever text was assigned; nothing here parses or formats it, so any
     * sorting or comparing of times works on plain strings.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPatientDepartmentName() {
        return patientDepartmentName;
    }

    public void setPatientDepartmentName(String patientDepartmentName) {
        this.patientDepartmentName = patientDepartmentName;
    }

    public String getPatientHospitalName() {
        return patientHospitalName;
    }

    public void setPatientHospitalName(String patientHospitalName) {
        this.patientHospitalName = patientHospitalName;
    }

    /**
     * An int rather than a String, so a record whose patient id was never set reads back as 0, not
     * null.
     */
    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getPatientInpatientArea() {
        return patientInpatientArea;
    }

    public void setPatientInpatientArea(String patientInpatientArea) {
        this.patientInpatientArea = patientInpatientArea;
    }

    public String getPatientNickName() {
        return patientNickName;
    }

    public void setPatientNickName(String patientNickName) {
        this.patientNickName = patientNickName;
    }

    /**
     * logCreateId and logId are separate int fields; both read 0 when unset, and setting one
     * leaves the other unchanged.
     */
    public int getLogCreateId() {
        return logCreateId;
    }

    public void setLogCreateId(int logCreateId) {
        this.logCreateId = logCreateId;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getLogContentAbbreviation() {
        return logContentAbbreviation;
    }

    public void setLogContentAbbreviation(String logContentAbbreviation) {
        this.logContentAbbreviation = logContentAbbreviation;
    }

    public String getLogLabel() {
        return logLabel;
    }

    public void setLogLabel(String logLabel) {
        this.logLabel = logLabel;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    /**
     * The picture is held as a string exactly as assigned; no loading or validation happens in
     * this class.
     */
    public String getLogPicture() {
        return logPicture;
    }

    public void setLogPicture(String logPicture) {
        this.logPicture = logPicture;
    }
}
