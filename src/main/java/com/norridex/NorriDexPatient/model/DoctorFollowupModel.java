/*
 * Holds the reply that lists the doctors who follow the patient up. retValue is a list of entries,
 * and each entry wraps a consultDoctor list of Doctor rows with id, icon, name, hospital and
 * department. Only status and desc have setters.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Doctors who follow the patient up (only the first entry's consultDoctor list is shown).
 */
public class DoctorFollowupModel {

    private int status;
    private String desc;
    /**
     * Null when the key is missing. When it is empty there is no first entry to read, so reading
     * the first entry's doctors needs a size check first.
     */
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    /**
     * Entry that holds only a doctor list. Its consultDoctor list can itself be null or empty.
     */
    public static class RetValueBean {

        private List<Doctor> consultDoctor;

        public List<Doctor> getConsultDoctor() {
            return consultDoctor;
        }

        /**
         * A following doctor. Unlike the recommend and search rows, it has no title or count
         * field.
         */
        public static class Doctor {

            private int id;
            private String userIcon;
            private String userName;
            private String hospitalName;
            private String hospitalDepartment;

            public int getId() {
                return id;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserName() {
                return userName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getHospitalDepartment() {
                return hospitalDepartment;
            }
        }
    }
}
