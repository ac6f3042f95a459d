/*
 * Holds a status and the list of departments, each an int id with its display name hdName;
 * everything is read-only.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * Departments of a hospital.
 */
public class DepartModel {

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
        private String hdName;

        public int getId() {
            return id;
        }

        public String getHdName() {
            return hdName;
        }
    }
}
