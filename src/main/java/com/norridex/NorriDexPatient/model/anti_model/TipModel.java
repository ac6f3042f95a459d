/*
 * Holds a status and the label choices. retValue starts as an empty list, so getRetValue() gives
 * an empty list rather than null unless something replaces it.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.ArrayList;
import java.util.List;

/**
 * The log labels to choose from; select is local state of the label picker.
 */
public class TipModel {

    private int status;
    private List<RetValueBean> retValue = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private String logLabelName;
        /**
         * Starts false and changes only through setSelect.
         */
        private boolean select;

        public String getLogLabelName() {
            return logLabelName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
