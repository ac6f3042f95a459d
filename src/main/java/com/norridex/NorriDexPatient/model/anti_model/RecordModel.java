/*
 * Holds a status, a log's title and its content as JSON text; a caller must parse that text into
 * RecordContentModel items itself before editing.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * Content of one log, for editing.
 */
public class RecordModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String logName;
        /** JSON array text of RecordContentModel. */
        private String logContent;

        public String getLogName() {
            return logName;
        }

        public String getLogContent() {
            return logContent;
        }
    }
}
