/*
 * Carries the full detail of one article: author, title, summary, body, timestamps, source,
 * department, related disease and cover image, together with publish, pin, push, collection and
 * draft flags and reading and collection counts. Unlike the LitePal models beside it, it extends
 * nothing, so it is only an in-memory holder whose accessors read or write fields with no checks.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 文章详情Model
 */
public class ArticleDetailModel {

    /**
     * A plain int id; an object built without setting it reports 0.
     */
    private int id;
    private String articleAuthor;
    private String articleUuid;
    private String articleTitle;
    private int contentKindId;
    private String contentKindName;
    private String articleSummary;
    private String articleContent;
    /**
     * Creation and update times are held as text, not dates, so any ordering or display formatting
     * has to happen in the caller.
     */
    private String createTime;
    private String updateTime;
    /**
     * articleKind and contentKindId are independent ints; nothing here ties a kind id to
     * contentKindName, so each is set separately.
     */
    private int articleKind;
    private String articleSource;
    private String department;
    private String associatedDisease;
    private String summaryPng;
    //0草稿/未发布 1发布
    private int publishStatus;
    /**
     * Reading and collection counts are ints that start at 0; this class never increments them, it
     * only stores what it is given.
     */
    private int readingVolume;
    private int collectionVolume;
    /**
     * isPush is an int flag, unlike isCollection, isCollectionTop and isDraft below, which are
     * booleans; compare it against a number, not true or false.
     */
    private int isPush;
    //0未顶置 1顶置
    private int isTop;
    /**
     * Because the field name already starts with is, its getter is named isIsCollection, and bean
     * introspection reports the property as isCollection; the same pattern applies to
     * isCollectionTop and isDraft.
     */
    private boolean isCollection;
    private boolean isCollectionTop;
    /**
     * isDraft is a separate boolean from publishStatus, and nothing here keeps the two consistent,
     * so setting one does not change the other.
     */
    private boolean isDraft;
    private String type;
    /**
     * The element type is left open as a wildcard, so items can only be read as Object and must be
     * cast, and no typed element can be added through the getter's list.
     */
    private List<?> articleTopic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public String getArticleUuid() {
        return articleUuid;
    }

    public void setArticleUuid(String articleUuid) {
        this.articleUuid = articleUuid;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getContentKindId() {
        return contentKindId;
    }

    public void setContentKindId(int contentKindId) {
        this.contentKindId = contentKindId;
    }

    public String getContentKindName() {
        return contentKindName;
    }

    public void setContentKindName(String contentKindName) {
        this.contentKindName = contentKindName;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getArticleKind() {
        return articleKind;
    }

    public void setArticleKind(int articleKind) {
        this.articleKind = articleKind;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getAssociatedDisease() {
        return associatedDisease;
    }

    public void setAssociatedDisease(String associatedDisease) {
        this.associatedDisease = associatedDisease;
    }

    public String getSummaryPng() {
        return summaryPng;
    }

    public void setSummaryPng(String summaryPng) {
        this.summaryPng = summaryPng;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getReadingVolume() {
        return readingVolume;
    }

    public void setReadingVolume(int readingVolume) {
        this.readingVolume = readingVolume;
    }

    public int getCollectionVolume() {
        return collectionVolume;
    }

    public void setCollectionVolume(int collectionVolume) {
        this.collectionVolume = collectionVolume;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isIsCollectionTop() {
        return isCollectionTop;
    }

    public void setIsCollectionTop(boolean isCollectionTop) {
        this.isCollectionTop = isCollectionTop;
    }

    public boolean isIsDraft() {
        return isDraft;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<?> getArticleTopic() {
        return articleTopic;
    }

    public void setArticleTopic(List<?> articleTopic) {
        this.articleTopic = articleTopic;
    }
}
