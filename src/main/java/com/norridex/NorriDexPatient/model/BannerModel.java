package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Home page banner pictures.
 */
public class BannerModel {

    private int status;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private int id;
        /** Picture URL or OSS key. */
        private String pngPath;
        /** Page opened on a tap, may be empty. */
        private String url;

        public int getId() {
            return id;
        }

        public String getPngPath() {
            return pngPath;
        }

        public String getUrl() {
            return url;
        }
    }
}
