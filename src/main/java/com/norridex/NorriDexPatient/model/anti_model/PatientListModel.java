/*
 * Holds a status and the list of family members, each with an id, name, icon, relationship to the
 * user and a flag for the default patient; all of it is read-only.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * The family members the user can follow up.
 */
public class PatientListModel {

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
        private String userName;
        private String userIcon;
        private String bindUserRelationship;
        /** The default patient. */
        private boolean isNormal;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getBindUserRelationship() {
            return bindUserRelationship;
        }

        /**
         * The getter doubles the is prefix because the field is isNormal; nothing here keeps more
         * than one entry from being flagged as the default.
         */
        public boolean isIsNormal() {
            return isNormal;
        }
    }
}
