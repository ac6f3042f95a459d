/*
 * Holds one system message as a LitePal row: extending LitePalSupport lets instances be saved and
 * queried locally, and the setters let a message be filled in and its read state changed before
 * saving. Every field is plain storage with no checks.
 */
package com.norridex.NorriDexPatient.model;

import org.litepal.crud.LitePalSupport;

/**
 * A system message kept in the local LitePal table; readFlag 1 read, 0 unread.
 */
public class SysMsgModel extends LitePalSupport {

    private String title;
    private String sysMsgContent;
    private String sysMsgTime;
    /** Page opened from the message list, "" for none. */
    private String url;
    /**
     * A plain int; nothing here limits it to 0 or 1, so any other value is stored as given.
     */
    private int readFlag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSysMsgContent() {
        return sysMsgContent;
    }

    public void setSysMsgContent(String sysMsgContent) {
        this.sysMsgContent = sysMsgContent;
    }

    public String getSysMsgTime() {
        return sysMsgTime;
    }

    public void setSysMsgTime(String sysMsgTime) {
        this.sysMsgTime = sysMsgTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
