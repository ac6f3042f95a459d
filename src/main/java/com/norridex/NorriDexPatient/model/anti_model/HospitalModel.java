/*
 * Holds a status and the list of hospitals, each an int id paired with its name; nothing can be
 * changed after creation.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * Cooperating hospitals.
 */
public class HospitalModel {

    private int status;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private int id;
        private String hospitalName;

        public int getId() {
            return id;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
