/*
 * Describes one drug reminder entry: drug name, patient name, per-dose amount, prescription type
 * and reminder template ids. It implements Serializable, so an instance can be put whole into a
 * Bundle or Intent extra, and Gson's @SerializedName binds the JSON keys id, remindTemplateCycleId
 * and remindTemplateId to the int fields ending in X.
 */
package com.norridex.NorriDexPatient.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Drug implements Serializable {
    /**
     * These String fields have package access, so code in the model package can read them without
     * the getters.
     */
    String id;
    String drugName;
    String patientName;
    /**
     * The dose is text, so a value such as 1.5 is kept exactly as given, with no unit attached.
     */
    String eachTimeDose;
    String remindTemplateCycleId;
    String remindTemplateId;
    int prescriptionType;
    /**
     * The X fields hold the int form of the same three keys, read through getIdX,
     * getRemindTemplateCycleIdX and getRemindTemplateIdX, and stay 0 when never set.
     */
    @SerializedName("id")
    private int idX;
    @SerializedName("remindTemplateCycleId")
    private int remindTemplateCycleIdX;
    @SerializedName("remindTemplateId")
    private int remindTemplateIdX;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getEachTimeDose() {
        return eachTimeDose;
    }

    public void setEachTimeDose(String eachTimeDose) {
        this.eachTimeDose = eachTimeDose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemindTemplateCycleId() {
        return remindTemplateCycleId;
    }

    public void setRemindTemplateCycleId(String remindTemplateCycleId) {
        this.remindTemplateCycleId = remindTemplateCycleId;
    }

    public String getRemindTemplateId() {
        return remindTemplateId;
    }

    public void setRemindTemplateId(String remindTemplateId) {
        this.remindTemplateId = remindTemplateId;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public int getRemindTemplateCycleIdX() {
        return remindTemplateCycleIdX;
    }

    public void setRemindTemplateCycleIdX(int remindTemplateCycleIdX) {
        this.remindTemplateCycleIdX = remindTemplateCycleIdX;
    }

    public int getRemindTemplateIdX() {
        return remindTemplateIdX;
    }

    public void setRemindTemplateIdX(int remindTemplateIdX) {
        this.remindTemplateIdX = remindTemplateIdX;
    }
}
