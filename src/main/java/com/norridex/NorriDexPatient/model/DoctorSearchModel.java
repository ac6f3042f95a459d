/*
 * Holds a doctor search result. Doctors sit one level deeper than in DoctorRecommendModel:
 * retValue is an object whose doctor key holds the list. Readers go from getRetValue to getDoctor
 * to each row. Either level is null when its key is missing.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Doctor search result.
 */
public class DoctorSearchModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    /**
     * Wrapper object around the doctor list; it has no fields of its own besides that list.
     */
    public static class RetValueBean {

        private List<DoctorBean> doctor;

        public List<DoctorBean> getDoctor() {
            return doctor;
        }

        /**
         * Search row with the same fields as the recommend row, but of its own type.
         */
        public static class DoctorBean {

            private int id;
            private String userIcon;
            private String userName;
            private String userTitle;
            private String hospitalName;
            private String hospitalDepartment;
            /**
             * Int count that reads 0 when missing.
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
}
