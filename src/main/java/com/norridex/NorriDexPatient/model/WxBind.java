/*
 * Carries a status and a nested value telling whether the account is bound to WeChat and which
 * mobile number it has; every field is read-only.
 */
package com.norridex.NorriDexPatient.model;

/**
 * Reply of the WeChat binding state lookup.
 */
public class WxBind {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private boolean isBinding;
        private String mobile;

        /**
         * The getter doubles the is prefix because the field itself is named isBinding.
         */
        public boolean isIsBinding() {
            return isBinding;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
