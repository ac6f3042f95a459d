package com.norridex.NorriDexPatient.model;

/**
 * Reply of the latest-diagnosis lookup; retValue is the diagnosis name.
 */
public class DiagonModel {

    private int status;
    private String retValue;

    public int getStatus() {
        return status;
    }

    public String getRetValue() {
        return retValue;
    }
}
