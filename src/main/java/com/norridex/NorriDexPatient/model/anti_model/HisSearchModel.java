/*
 * Holds a status and the list of earlier search strings, each wrapped in its own object with a
 * single read-only field.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * The user's search history.
 */
public class HisSearchModel {

    private int status;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String searchContent;

        public String getSearchContent() {
            return searchContent;
        }
    }
}
