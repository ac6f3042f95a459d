/*
 * A LitePal row for one order notice. The inherited LitePalSupport methods store and load the row,
 * and each field below maps to a column. Every value, read flag included, has a getter and a
 * setter, so a notice is built, changed and saved in place.
 */
package com.norridex.NorriDexPatient.model;

import org.litepal.crud.LitePalSupport;

/**
 * An order notice kept in the local LitePal table; readFlag 1 read, 0 unread.
 */
public class LogisticInfoModel extends LitePalSupport {

    /**
     * Creation time kept as text, so it is never parsed here.
     */
    private String orderCreateTime;
    /** "1" to "6", see LogisticInfoFragment. */
    private String orderKind;
    /** Numeric text. */
    private String orderStatus;
    /** Numeric text. */
    private String orderStatusAction;
    /**
     * Notice text as stored.
     */
    private String content;
    /**
     * An int with no initializer, so a newly built notice starts at 0, which is unread, until
     * setReadFlag(1) is called and the row is saved.
     */
    private int readFlag;

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(String orderKind) {
        this.orderKind = orderKind;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusAction() {
        return orderStatusAction;
    }

    public void setOrderStatusAction(String orderStatusAction) {
        this.orderStatusAction = orderStatusAction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
