/*
 * Holds a home page header: a status, the nickname, hospital, department and main disease, five
 * counters (fans, follows, likes, collections, logs) and whether the viewer follows the owner.
 * Only that follow flag has a setter; fansNumber has none, so after a toggle the fan count stays
 * as loaded unless the caller adjusts what it shows.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * Header of a community home page.
 */
public class UserHomeInfoModel {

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
        private String hospitalName;
        private String departmentName;
        private String mainDisease;
        /**
         * The counters are plain ints with no check; one that is never set reads as 0.
         */
        private int fansNumber;
        private int attentionNumber;
        private int likesNumber;
        private int collectionNumber;
        private int logNumber;
        /** Whether the viewer follows the page owner. */
        private boolean attention;

        public String getNickName() {
            return nickName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getMainDisease() {
            return mainDisease;
        }

        public int getFansNumber() {
            return fansNumber;
        }

        public int getAttentionNumber() {
            return attentionNumber;
        }

        public int getLikesNumber() {
            return likesNumber;
        }

        public int getCollectionNumber() {
            return collectionNumber;
        }

        public int getLogNumber() {
            return logNumber;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }
    }
}
