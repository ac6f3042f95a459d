package com.norridex.NorriDexPatient.model;

/**
 * Reply of the pay call: retValue is the Alipay order string, the WeChat pay JSON text or
 * anything for account payment.
 */
public class PayOrderKeyModel {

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
