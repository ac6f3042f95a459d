/*
 * Holds the reply that lists articles for the patient's diagnosis. Readers go from getRetValue to
 * getDiagnosisArticle to each article's id, title and content. Only status has a setter.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Articles matching the patient's diagnosis; the follow-up page shows the first.
 */
public class FollowupArticleModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /**
         * Null when the key is missing. An empty list has no first article, so reading the first
         * entry needs a size check.
         */
        private List<DiagnosisArticleBean> diagnosisArticle;

        public List<DiagnosisArticleBean> getDiagnosisArticle() {
            return diagnosisArticle;
        }

        public static class DiagnosisArticleBean {

            /**
             * Article id, 0 when absent.
             */
            private int id;
            /**
             * Plain title text. Only the content field holds HTML.
             */
            private String articleTitle;
            /** HTML text. */
            private String articleContent;

            public int getId() {
                return id;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
