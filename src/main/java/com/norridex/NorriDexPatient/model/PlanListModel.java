package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * The latest follow-up plans of a patient.
 */
public class PlanListModel {

    private int status;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /** 1 outpatient, 2 examination, 3 treatment. */
        private int planeType;
        private String planeName;
        /** yyyy-MM-dd */
        private String nextVisitingDate;
        /** Days until the visit, negative when overdue. */
        private int days;

        public int getPlaneType() {
            return planeType;
        }

        public String getPlaneName() {
            return planeName;
        }

        public String getNextVisitingDate() {
            return nextVisitingDate;
        }

        public int getDays() {
            return days;
        }
    }
}
