/*
 * Holds one page of likes: a status, a page count and entries that each carry the interaction
 * time, a brief of the liked log and a brief of the user who liked it. SysCommModel reuses the
 * nested LogInfoBean and PatientInfoBean, and SysCollModel inherits this whole class, so these
 * nested types set the shape of all three pages.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * One page of likes: who liked which log.
 */
public class SysLikeModel {

    private int status;
    private int totalPage;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String interactionTime;
        private LogInfoBean logInfo;
        private PatientInfoBean patientInfo;

        public String getInteractionTime() {
            return interactionTime;
        }

        public LogInfoBean getLogInfo() {
            return logInfo;
        }

        public PatientInfoBean getPatientInfo() {
            return patientInfo;
        }

        /**
         * The log brief: id, title, preview text and cover picture key. The id is the only
         * identifier it carries for the log.
         */
        public static class LogInfoBean {

            private int id;
            private String logName;
            private String logContentAbbreviation;
            private String logPicture;

            public int getId() {
                return id;
            }

            public String getLogName() {
                return logName;
            }

            public String getLogContentAbbreviation() {
                return logContentAbbreviation;
            }

            public String getLogPicture() {
                return logPicture;
            }
        }

        /**
         * The user brief has no id, so the user who liked the log can be shown but not identified
         * from this object.
         */
        public static class PatientInfoBean {

            private String nickName;
            private String hospitalName;
            private String departmentName;
            private String inpatientArea;

            public String getNickName() {
                return nickName;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getInpatientArea() {
                return inpatientArea;
            }
        }
    }
}
