/*
 * Holds the reply of the question detail call. It has status and desc and one retValue object.
 * That object carries the question id, the asking patient's name, hospital, department, ward and
 * disease label, the question text, and the doctor's name and title. No field has a setter.
 */
package com.norridex.NorriDexPatient.model;

/**
 * Reply of the question detail call: the question, its patient and the answering doctor.
 */
public class QuestionDetailModel {

    private int status;
    private String desc;
    /**
     * A single object, not a list; it is null when the reply has no retValue key.
     */
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    /**
     * Like the ask list rows, but it has no title, reply state or read count.
     */
    public static class RetValueBean {

        private int id;
        private String userName;
        private String hospitalName;
        private String userDepartmentName;
        private String userWardName;
        private String diseaseLabel;
        private String problemContent;
        /**
         * The doctor fields read as null when the reply does not include them.
         */
        private String doctorName;
        private String doctorTitle;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getUserDepartmentName() {
            return userDepartmentName;
        }

        public String getUserWardName() {
            return userWardName;
        }

        public String getDiseaseLabel() {
            return diseaseLabel;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }
    }
}
