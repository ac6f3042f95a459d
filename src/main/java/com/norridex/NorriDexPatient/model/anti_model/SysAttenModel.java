/*
 * Holds one page of follow relations: a status, a page count and entries with the other user's
 * cid, nickname, time, hospital, department, main disease and whether the viewer follows them.
 * Only that follow flag can be changed, so a row can show a follow or unfollow without reloading
 * the page.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * One page of follow relations (whom I follow, or my fans).
 */
public class SysAttenModel {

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

        /** cid of the other user. */
        private int id;
        private String nickName;
        /**
         * Kept as the text it arrived as; nothing here parses it.
         */
        private String createTime;
        private String hospitalName;
        private String departmentName;
        private String mainDisease;
        /** Whether the viewer follows this user. */
        private boolean attention;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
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

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }
    }
}
