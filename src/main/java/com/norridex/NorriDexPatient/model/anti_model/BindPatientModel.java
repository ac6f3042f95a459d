/*
 * Holds the community profile reply: a status and one nested value with the nickname, the
 * follow-up person, the hospital and department (each as a name and an int id), the ward, the main
 * disease and the other diseases. Every field is read-only, so the profile cannot be changed
 * through this object.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * The user's community profile.
 */
public class BindPatientModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String nickName;
        private String followupPersonName;
        private String hospitalName;
        /**
         * Hospital and department each carry both a name and an int id; an id that is never set
         * reads as 0.
         */
        private int hospitalId;
        private String departmentName;
        private int departmentId;
        private String inpatientArea;
        private String mainDisease;
        /** Comma separated. */
        private String otherDisease;

        public String getNickName() {
            return nickName;
        }

        public String getFollowupPersonName() {
            return followupPersonName;
        }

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

        public String getInpatientArea() {
            return inpatientArea;
        }

        public String getMainDisease() {
            return mainDisease;
        }

        public String getOtherDisease() {
            return otherDisease;
        }
    }
}
