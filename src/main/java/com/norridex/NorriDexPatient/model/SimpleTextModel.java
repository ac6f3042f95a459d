package com.norridex.NorriDexPatient.model;

/**
 * Reply of the SMS code request; retValue is today's request count.
 */
public class SimpleTextModel {

    private int status;
    private String desc;
    private int retValue;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public int getRetValue() {
        return retValue;
    }
}
