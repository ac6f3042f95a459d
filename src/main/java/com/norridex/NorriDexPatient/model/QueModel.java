/*
 * Holds the reply that lists answered questions, with a status code and a list of rows. Each row
 * has an id, the doctor and hospital, a read count, the question text and the department. Only
 * status has a setter.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Answered questions shown on the home page (the first two).
 */
public class QueModel {

    private int status;
    /**
     * Null when the key is missing. A list with fewer than two rows means the first two cannot
     * both be read without a size check.
     */
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    /**
     * Shorter row than the ask list rows: no user, label, title, reply state or doctor title.
     */
    public static class RetValueBean {

        private int id;
        private String doctorName;
        private String hospitalName;
        /**
         * Int read count, 0 when absent.
         */
        private int readingQuantity;
        private String problemContent;
        private String userDepartmentName;

        public int getId() {
            return id;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public int getReadingQuantity() {
            return readingQuantity;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public String getUserDepartmentName() {
            return userDepartmentName;
        }
    }
}
