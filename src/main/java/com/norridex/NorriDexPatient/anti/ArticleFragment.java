/*
 * Requests community logs from one of two endpoints once the fragment's data is set up. initData
 * builds a single fastjson body and picks the path from the "indi" argument. doGetList then posts
 * that shared body to that path on a ThreadPoolManager thread, so the network call stays off the
 * main thread.
 */
package com.norridex.NorriDexPatient.anti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.anti_model.ArticleListModel;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;

public class ArticleFragment extends BaseFragment {

    private int pageKind = 0;
    private ArticleListModel articleListModel;

    private String pathMyList = "https://gateway.app.example/community/logController/getMyLogs";
    private String pathOtherList = "https://gateway.app.example/community/logController/getOtherLogs";
    private int currentPage;
    private int totalPage;
    private int pageSize = 10;
    private Gson gson;
    private String currentPath;
    private JSONObject jsonObject;
    private String cid;
    private String otherCid;

    @Override
    protected void initData() {
        articleListModel = new ArticleListModel();
        gson = new Gson();
        jsonObject = new JSONObject();

        // When pageKind is 1, another user's logs are requested and otherId is added to the body. Any
        // other value, including a missing key (0), requests the caller's own logs.
        pageKind = getArguments().getInt("indi");
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        jsonObject.put("cid", 2);
        jsonObject.put("pageSize", pageSize);

        if(pageKind==1){
            jsonObject.put("otherId", 4);
            currentPath = pathOtherList;
        }else{
            currentPath = pathMyList;
        }

        doGetList();
    }

    /**
     * Each call reuses the same jsonObject and currentPath built in initData, so repeated calls
     * send an identical request.
     */
    public void doGetList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PostAndGet.doHttpPost(currentPath, jsonObject);
            }
        });
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    protected void findView(View view) {

    }
}
