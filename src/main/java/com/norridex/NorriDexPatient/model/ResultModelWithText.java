package com.norridex.NorriDexPatient.model;

/**
 * Reply carrying a text retValue, e.g. "设置成功" after a password reset.
 */
public class ResultModelWithText {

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
