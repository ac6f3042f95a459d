package com.norridex.NorriDexPatient.model.anti_model;

import java.util.List;

/**
 * One page of recommended logs or logs of followed users.
 */
public class RecordListModel {

    private int status;
    private int totalPage;
    private List<ArticleModel> retValue;

    public int getStatus() {
        return status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ArticleModel> getRetValue() {
        return retValue;
    }
}
