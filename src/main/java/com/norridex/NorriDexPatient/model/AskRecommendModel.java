/*
 * Holds one page of recommended or searched questions. It has the same shape as
 * AskMyReplyListModel, but each row also carries the asker's department and ward names. status and
 * desc describe the call, totalPage gives the number of pages, and retValue lists this page's
 * questions. Only status and desc have setters.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * One page of recommended or searched questions.
 */
public class AskRecommendModel {

    private int status;
    private String desc;
    /**
     * Page count as an int; it reads 0 when the key is absent.
     */
    private int totalPage;
    /**
     * Null when the reply has no retValue key. The getter hands out this list itself, not a copy.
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

    public int getTotalPage() {
        return totalPage;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    /**
     * One question row. Its type is separate from AskMyReplyListModel.RetValueBean, so rows of the
     * two lists cannot be passed for each other even where their fields match.
     */
    public static class RetValueBean {

        private int id;
        private String userName;
        private String hospitalName;
        /**
         * Department and ward of the asking user; each reads as null when the reply leaves it out.
         */
        private String userDepartmentName;
        private String userWardName;
        private String diseaseLabel;
        private String problemTitle;
        private String problemContent;
        /** 0 unpaid, 1/4 waiting for an answer, 2/3 answered. */
        private int replyState;
        private String doctorName;
        private String doctorTitle;
        /**
         * Read count as an int, 0 when missing.
         */
        private int readingQuantity;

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

        public String getProblemTitle() {
            return problemTitle;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public int getReplyState() {
            return replyState;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public int getReadingQuantity() {
            return readingQuantity;
        }
    }
}
