package com.norridex.NorriDexPatient.model;

/**
 * Reply of the pay-to-view order creation; retValue is the order object handed on as JSON text
 * to PayActivity.
 */
public class CreateOrderReplyModel {

    private int status;
    private Object retValue;

    public int getStatus() {
        return status;
    }

    public Object getRetValue() {
        return retValue;
    }
}
