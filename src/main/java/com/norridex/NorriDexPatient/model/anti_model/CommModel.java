/*
 * Holds one page of comments: a status, totalPage and a list of entries. Each entry links to its
 * parent and target comment, names the writer and the user answered, and carries its text, time,
 * like count, like state and reply count. Only the like count and like flag can be changed, so a
 * list can show a like toggle in place.
 */
package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * One page of comments on a log, or of replies to a comment.
 */
public class CommModel {

    private int status;
    /**
     * The page count for the whole list, not the number of entries in retValue.
     */
    private int totalPage;
    private List<RetValueBean> retValue;

    public int getStatus() {
        return status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<RetValueBean> getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        private int id;
        /** 0 for a top-level comment, else the parent comment id. */
        private int fatherId;
        private int targetCommentId;
        private int commentUserId;
        private String commentUserName;
        private String commentTime;
        private String commentContent;
        /**
         * Paired with beCommentUserName for the user being answered, while commentUserId and
         * commentUserName name the writer.
         */
        private int beCommentUserId;
        private String beCommentUserName;
        private int likesNumbers;
        private boolean isLike;
        /** Number of replies. */
        private int sonNumber;
        /** Name shown for the replies. */
        private String sonName;

        public int getId() {
            return id;
        }

        public int getFatherId() {
            return fatherId;
        }

        public int getTargetCommentId() {
            return targetCommentId;
        }

        public int getCommentUserId() {
            return commentUserId;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public int getBeCommentUserId() {
            return beCommentUserId;
        }

        public String getBeCommentUserName() {
            return beCommentUserName;
        }

        public int getLikesNumbers() {
            return likesNumbers;
        }

        /**
         * Changed together with setIsLike after a toggle; the two setters are independent, so a
         * caller that updates one must update the other as well.
         */
        public void setLikesNumbers(int likesNumbers) {
            this.likesNumbers = likesNumbers;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getSonNumber() {
            return sonNumber;
        }

        public String getSonName() {
            return sonName;
        }
    }
}
