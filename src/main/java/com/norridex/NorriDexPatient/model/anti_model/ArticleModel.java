/*
 * Holds one log row of a feed: identity, preview text, cover key, counters, the viewer's like and
 * collection flags, review and privacy states, and the author's brief profile. Only the like and
 * collection counts and flags and the privacy state have setters, so a list can update a row in
 * place after a toggle or a privacy change; everything else stays as it was loaded.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * A community log (user post) as listed in the log feeds.
 * The collected flag is the reply's isCollection; isIsCollection() and isCollection() both read it,
 * so the state a row's toggle sets is the one the detail screen is handed.
 */
public class ArticleModel {

    private int id;
    /** cid of the author. */
    private int createId;
    private String logName;
    /** Comma separated labels. */
    private String logLabel;
    private String logContentAbbreviation;
    /** OSS key of the cover picture. */
    private String logPicture;
    private String createTime;
    private String updateTime;
    private int likesNumber;
    private int collectionNumber;
    private int commentNumber;
    private int readNumber;
    /**
     * The viewer's own like state for this log, kept beside likesNumber.
     */
    private boolean isLike;
    private boolean isCollection;
    /** Review state: 0 under review, 1 rejected. */
    private int logState;
    /** Privacy 0/1/2. */
    private int jurisdictionState;
    private PatientCommunityBriefInfoBean patientCommunityBriefInfo;

    public int getId() {
        return id;
    }

    public int getCreateId() {
        return createId;
    }

    public String getLogName() {
        return logName;
    }

    public String getLogLabel() {
        return logLabel;
    }

    public String getLogContentAbbreviation() {
        return logContentAbbreviation;
    }

    public String getLogPicture() {
        return logPicture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    /**
     * Lets the count change in place alongside setIsLike; nothing ties the two together, so a
     * caller that flips the flag must adjust the count itself, e.g. 12 becomes 13 on a like.
     */
    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    /**
     * Same pairing as the like count: setIsCollection does not touch this number.
     */
    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public int getLogState() {
        return logState;
    }

    public int getJurisdictionState() {
        return jurisdictionState;
    }

    /**
     * The value is stored as given; no check keeps it within 0, 1 or 2.
     */
    public void setJurisdictionState(int jurisdictionState) {
        this.jurisdictionState = jurisdictionState;
    }

    public PatientCommunityBriefInfoBean getPatientCommunityBriefInfo() {
        return patientCommunityBriefInfo;
    }

    /**
     * The author's nickname, hospital, department and ward, nested inside each row and read-only.
     */
    public static class PatientCommunityBriefInfoBean {

        private String nickName;
        private String hospitalName;
        private String departmentName;
        private String inpatientArea;

        public String getNickName() {
            return nickName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getInpatientArea() {
            return inpatientArea;
        }
    }
}
