/*
 * Stores one consultation history entry for the home screen: the order, consultation picture and
 * text, doctor and patient names, icons and hospitals, a read flag and a type. Extending
 * LitePalSupport lets each entry be saved to and queried from the local database through LitePal,
 * and the unique id column keeps at most one row per id value. Accessors read and write fields
 * directly, and toString turns the record into a JSON-shaped string.
 */
package com.norridex.NorriDexPatient.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Describe:首页-问诊历史记录
 */
public class ConsultRecordModel extends LitePalSupport {

    /**
     * The unique constraint means the database refuses a second row carrying an id that is already
     * present, so an entry meant to replace an old one has to be updated rather than saved anew.
     */
    @Column(unique = true)
    private int id;


    /** 以下是订单的详细信息 */
    private String orderId;
    private String consultPic;
    private String consultContent;
    /**
     * consultId, doctorId and patientId are kept as Strings, unlike the int row id, so matching
     * them against numbers needs an explicit conversion.
     */
    private String consultId;
    private String userType;
    private String doctorUserName;
    private String doctorUserIcon;
    private String doctorHospital;
    private String doctorHospitalDepartment;
    private String doctorId;
    /**
     * Patient fields mirror the doctor fields except that there is no patient department.
     */
    private String patientUserName;
    private String patientUserIcon;
    private String patientId;
    private String patientHospital;
    /**
     * 用来判断是否已读 1 代表已读 0 代表未读
     */
    private int readFlag;
    private String type;

    /**
     * A freshly built record has readFlag 0, which by the field's rule counts as unread until 1 is
     * set.
     */
    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getConsultPic() {
        return consultPic;
    }

    public void setConsultPic(String consultPic) {
        this.consultPic = consultPic;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDoctorUserName() {
        return doctorUserName;
    }

    public void setDoctorUserName(String doctorUserName) {
        this.doctorUserName = doctorUserName;
    }

    public String getDoctorUserIcon() {
        return doctorUserIcon;
    }

    public void setDoctorUserIcon(String doctorUserIcon) {
        this.doctorUserIcon = doctorUserIcon;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorHospitalDepartment() {
        return doctorHospitalDepartment;
    }

    public void setDoctorHospitalDepartment(String doctorHospitalDepartment) {
        this.doctorHospitalDepartment = doctorHospitalDepartment;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPatientUserName() {
        return patientUserName;
    }

    public void setPatientUserName(String patientUserName) {
        this.patientUserName = patientUserName;
    }

    public String getPatientUserIcon() {
        return patientUserIcon;
    }

    public void setPatientUserIcon(String patientUserIcon) {
        this.patientUserIcon = patientUserIcon;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientHospital() {
        return patientHospital;
    }

    public void setPatientHospital(String patientHospital) {
        this.patientHospital = patientHospital;
    }

    /**
     * Builds a JSON-shaped string by concatenation: every value except readFlag is wrapped in
     * double quotes, including the numeric id, so id 7 with readFlag 1 gives "id":"7" at the start
     * and "readFlag":1 at the end. A null field prints as the text null inside quotes, and type is
     * not part of the output.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + "\"" + id + "\"" +
                ",\"orderId\":\"" + orderId + '\"' +
                ",\"consultPic\":\"" + consultPic + '\"' +
                ",\"consultContent\":\"" + consultContent + '\"' +
                ",\"consultId\":\"" + consultId + '\"' +
                ",\"userType\":\"" + userType + '\"' +
                ",\"doctorUserName\":\"" + doctorUserName + '\"' +
                ",\"doctorUserIcon\":\"" + doctorUserIcon + '\"' +
                ",\"doctorHospital\":\"" + doctorHospital + '\"' +
                ",\"doctorHospitalDepartment\":\"" + doctorHospitalDepartment + '\"' +
                ",\"doctorId\":\"" + doctorId + '\"' +
                ",\"patientUserName\":\"" + patientUserName + '\"' +
                ",\"patientUserIcon\":\"" + patientUserIcon + '\"' +
                ",\"patientId\":\"" + patientId + '\"' +
                ",\"patientHospital\":\"" + patientHospital + '\"' +
                ",\"readFlag\":" + readFlag +
                '}';
    }
}
