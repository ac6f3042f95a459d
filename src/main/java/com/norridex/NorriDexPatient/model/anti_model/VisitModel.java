/*
 * Holds a status and one visit's hospital and department, each as a name and an int id, all
 * read-only; the shape matches the hospital and department fields of BindPatientModel.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * Hospital and department of a patient's latest visit.
 */
public class VisitModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String hospitalName;
        /**
         * The ids are plain ints; an id that is never set reads as 0.
         */
        private int hospitalId;
        private String departmentName;
        private int departmentId;

        public String getHospitalName() {
            return hospitalName;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getDepartmentId() {
            return departmentId;
        }
    }
}
