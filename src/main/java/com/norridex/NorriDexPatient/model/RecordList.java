/*
 * Holds the reply that lists the user's next drug or measurement reminders.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Next drug / measurement reminders of the user.
 */
public class RecordList {

    private int status;
    /**
     * Null when the key is missing; the getter returns this list itself.
     */
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /** 1 drug, anything else measurement. */
        private int prescriptionType;
        /**
         * Drug name of the reminder row; null when the reply leaves it out.
         */
        private String drugName;
        /** Seconds until the reminder. */
        private long seconds;

        public int getPrescriptionType() {
            return prescriptionType;
        }

        public String getDrugName() {
            return drugName;
        }

        public long getSeconds() {
            return seconds;
        }
    }
}
