/*
 * Holds the reply of one prescription type's reminder records. Readers go from getRetValue to
 * getRemindRecords to each record. Only a record's index and state can be changed.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Reminder records of one prescription type.
 */
public class RemindModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /**
         * Null when the key is missing. The getter returns this list itself, so a record changed
         * through it is changed for every holder of this reply.
         */
        private List<RemindRecordsBean> remindRecords;

        public List<RemindRecordsBean> getRemindRecords() {
            return remindRecords;
        }

        /**
         * One reminder record, with an id, drug name, measured index, state and dose.
         */
        public static class RemindRecordsBean {

            private int id;
            private String drugName;
            /** Measured value typed by the user. */
            private String index;
            /** 2 done. */
            private int state;
            private String drugDose;

            public int getId() {
                return id;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getIndex() {
                return index;
            }

            /**
             * Replaces the measured value on this object only; nothing here sends it anywhere.
             */
            public void setIndex(String index) {
                this.index = index;
            }

            public int getState() {
                return state;
            }

            /**
             * Sets the record state in place; for example, setState(2) marks it done.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getDrugDose() {
                return drugDose;
            }
        }
    }
}
