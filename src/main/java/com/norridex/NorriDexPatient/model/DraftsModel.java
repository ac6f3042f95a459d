/*
 * Holds the reply that lists report drafts, each with an examination date and a report picture
 * key.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Report drafts (pictures of examination reports).
 */
public class DraftsModel {

    /**
     * Status code as an int; it has no setter here.
     */
    private int status;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /**
         * Date kept as the reply's text, not parsed.
         */
        private String examineDate;
        /** OSS key of the report picture. */
        private String reportImgs;

        public String getExamineDate() {
            return examineDate;
        }

        public String getReportImgs() {
            return reportImgs;
        }
    }
}
