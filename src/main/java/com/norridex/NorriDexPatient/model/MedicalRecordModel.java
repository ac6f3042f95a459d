/*
 * Holds the reply that lists a patient's medical visits. Each visit has a date, visit type, source
 * type, hospital, physician, department and diagnosis. None of the fields have setters.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Medical records (visits) of a patient.
 */
public class MedicalRecordModel {

    private int status;
    /**
     * Null when the reply has no retValue key. The getter returns this list itself.
     */
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /**
         * Visit date as text, not parsed.
         */
        private String visitingDate;
        /** 0 outpatient, 1 inpatient, 2 checkup. */
        private int visitingType;
        /** 0 synced from the hospital. */
        private int sourceType;
        /**
         * The names below read as null when the reply leaves them out.
         */
        private String hospitalName;
        private String primaryPhysicianName;
        private String departmentName;
        private String diagnosisName;

        public String getVisitingDate() {
            return visitingDate;
        }

        public int getVisitingType() {
            return visitingType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPrimaryPhysicianName() {
            return primaryPhysicianName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDiagnosisName() {
            return diagnosisName;
        }
    }
}
