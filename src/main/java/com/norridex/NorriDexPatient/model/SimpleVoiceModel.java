package com.norridex.NorriDexPatient.model;

/**
 * Reply carrying a text retValue (voice code request, presigned image URL).
 */
public class SimpleVoiceModel {

    private int status;
    private String desc;
    private String retValue;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getRetValue() {
        return retValue;
    }
}
