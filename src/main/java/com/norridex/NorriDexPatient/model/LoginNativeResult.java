package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 * Login reply. The whole object is also stored as JSON text (prefs userPtientInfo) and read
 * back with Gson, so every value has a getter.
 */
public class LoginNativeResult {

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

    public static class RetValueBean {

        private int id;
        private String jwt;
        private String mobile;
        private String imPassword;
        private boolean isSetLoginPassword;
        private List<FamilyInfoBean> familyInfo;

        public int getId() {
            return id;
        }

        public String getJwt() {
            return jwt;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImPassword() {
            return imPassword;
        }

        public boolean isIsSetLoginPassword() {
            return isSetLoginPassword;
        }

        public List<FamilyInfoBean> getFamilyInfo() {
            return familyInfo;
        }

        /**
         * A family member who can be a patient; isNormal marks the default one.
         */
        public static class FamilyInfoBean {

            private int id;
            private String userName;
            private String userSex;
            /** yyyy-MM-dd */
            private String userBirth;
            private boolean isNormal;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserBirth() {
                return userBirth;
            }

            public boolean isIsNormal() {
                return isNormal;
            }
        }
    }
}
