package com.norridex.NorriDexPatient.model;

/**
 * Reply of a new question. retValue is the order object handed on as JSON text to
 * PayActivity (orderId, orderTopic ...).
 */
public class SubmitAskModel {

    private int status;
    private String desc;
    private Object retValue;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public Object getRetValue() {
        return retValue;
    }
}
