package com.norridex.NorriDexPatient.model;

/**
 * Reply of the account lookup used by the pay screen.
 */
public class AccountModel {

    private RetValueBean retValue;

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /** Balance in fen (1/100 yuan). */
        private int money;
        private boolean isSetPayPassword;

        public int getMoney() {
            return money;
        }

        public boolean isIsSetPayPassword() {
            return isSetPayPassword;
        }
    }
}
