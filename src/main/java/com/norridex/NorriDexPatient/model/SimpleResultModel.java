package com.norridex.NorriDexPatient.model;

/**
 * Reply of the health-side calls whose payload is ignored (reminder check, article
 * collection).
 */
public class SimpleResultModel {

    private int status;

    public int getStatus() {
        return status;
    }
}
