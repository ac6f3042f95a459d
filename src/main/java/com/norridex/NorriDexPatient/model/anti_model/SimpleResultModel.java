package com.norridex.NorriDexPatient.model.anti_model;

/**
 * Community reply whose retValue is a number (0 failure; else a count, a new id or the cid).
 */
public class SimpleResultModel {

    private int status;
    private int retValue;

    public int getStatus() {
        return status;
    }

    public int getRetValue() {
        return retValue;
    }
}
