package com.norridex.NorriDexPatient.model.anti_model;

/**
 * One log for its detail screen: the feed row's fields and the whole content.
 */
public class RecordDetailModel {

    private int status;
    private String desc;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean extends ArticleModel {

        /** JSON array text of RecordContentModel. */
        private String logContent;

        public String getLogContent() {
            return logContent;
        }
    }
}
