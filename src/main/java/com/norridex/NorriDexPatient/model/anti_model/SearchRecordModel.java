/*
 * Holds a status, a page count and two lists of ArticleModel rows, the matching logs and the
 * recommended logs. A caller must check searchLogs for null before using it.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * Log search result; searchLogs is null when nothing matches.
 */
public class SearchRecordModel {

    private int status;
    private int totalPage;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private List<ArticleModel> searchLogs;
        private List<ArticleModel> recommendLogs;

        public List<ArticleModel> getSearchLogs() {
            return searchLogs;
        }

        public List<ArticleModel> getRecommendLogs() {
            return recommendLogs;
        }
    }
}
