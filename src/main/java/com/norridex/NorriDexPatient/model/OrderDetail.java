package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Content of ConsultOrderInfo's orderDetails text: the patient's request and its pictures
 * (OSS keys).
 */
public class OrderDetail {

    private String needHelp;
    private List<String> pics;

    public String getNeedHelp() {
        return needHelp;
    }

    public List<String> getPics() {
        return pics;
    }
}
