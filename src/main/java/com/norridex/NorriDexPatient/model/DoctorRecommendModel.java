/*
 * Holds the reply that lists doctors recommended to the patient. retValue is a flat list of doctor
 * rows. Each row has an id, icon, name, title, hospital, department and fabulousCount. Only status
 * and desc have setters; the rows are read-only.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Doctors recommended to the patient.
 */
public class DoctorRecommendModel {

    private int status;
    private String desc;
    /**
     * Null when the reply has no retValue key. The getter returns this list object itself.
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
     * Its fields match DoctorSearchModel.DoctorBean, but the two are separate types, so a list of
     * one cannot be passed where the other is expected.
     */
    public static class RetValueBean {

        private int id;
        private String userIcon;
        private String userName;
        private String userTitle;
        private String hospitalName;
        private String hospitalDepartment;
        /**
         * Int count, 0 when the key is absent.
         */
        private int fabulousCount;

        public int getId() {
            return id;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalDepartment() {
            return hospitalDepartment;
        }

        public int getFabulousCount() {
            return fabulousCount;
        }
    }
}
