package com.norridex.NorriDexPatient.model;

/**
 * Reply of the order lookup of an image consultation.
 */
public class ConsultOrderInfo {

    private RetValueBean retValue;

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /** JSON text of an OrderDetail. */
        private String orderDetails;
        private int orderStatus;
        private int orderStatusAction;

        public String getOrderDetails() {
            return orderDetails;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getOrderStatusAction() {
            return orderStatusAction;
        }
    }
}
