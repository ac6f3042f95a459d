/*
 * Holds a status and four read-only counters, for likes, collections, comments and follows;
 * attentionNumber is the follow count.
 */
package com.norridex.NorriDexPatient.model.anti_model;

/**
 * New likes, collections, comments and follows the server has not reported to this device yet.
 */
public class MessageCountModel {

    private int status;
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public static class RetValueBean {

        /**
         * The counts are plain ints with no bound; 0 means nothing new of that kind.
         */
        private int likeNumber;
        private int collectionNumber;
        private int commentNumber;
        private int attentionNumber;

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getCollectionNumber() {
            return collectionNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public int getAttentionNumber() {
            return attentionNumber;
        }
    }
}
