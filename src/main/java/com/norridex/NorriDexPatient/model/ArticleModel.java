/*
 * Holds the reply that lists recommended health articles. It has a status code and a retValue
 * object that wraps the article list. Readers go from getRetValue to getRecommendInfos to each
 * entry's getters. Either level reads as null when its key is missing from the reply.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Health articles recommended on the home page (not the community logs of
 * anti_model.ArticleModel).
 */
public class ArticleModel {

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

    /**
     * Wrapper object, so the list sits under retValue.recommendInfos and not directly under
     * retValue.
     */
    public static class RetValueBean {

        private List<RecommendInfosBean> recommendInfos;

        public List<RecommendInfosBean> getRecommendInfos() {
            return recommendInfos;
        }

        public static class RecommendInfosBean {

            /**
             * Article id as an int; it reads 0 when the reply leaves it out.
             */
            private int id;
            /** OSS key of the cover image. */
            private String summaryPng;
            private String articleTitle;
            private String articleAuthor;

            public int getId() {
                return id;
            }

            public String getSummaryPng() {
                return summaryPng;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleAuthor() {
                return articleAuthor;
            }
        }
    }
}
