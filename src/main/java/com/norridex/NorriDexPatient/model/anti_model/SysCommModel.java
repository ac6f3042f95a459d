/*
 * Holds one page of received comments, each with its time and text plus the log and the commenter.
 * It reuses SysLikeModel's nested LogInfoBean and PatientInfoBean, so likes and comments carry the
 * same log and user shapes.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * One page of comments received: who commented on which of my logs, and what they wrote.
 */
public class SysCommModel {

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
        private String commentContent;
        /**
         * Typed with SysLikeModel's nested classes, so any change to those classes changes the
         * shape here too.
         */
        private SysLikeModel.RetValueBean.LogInfoBean logInfo;
        private SysLikeModel.RetValueBean.PatientInfoBean patientInfo;

        public String getInteractionTime() {
            return interactionTime;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public SysLikeModel.RetValueBean.LogInfoBean getLogInfo() {
            return logInfo;
        }

        public SysLikeModel.RetValueBean.PatientInfoBean getPatientInfo() {
            return patientInfo;
        }
    }
}
