/*
 * Runs a paged search for the key passed in the fragment's arguments and lists the matching
 * articles, with pull-to-refresh and load-more. getSearchList posts searchKey, cid, currentPage
 * and pageSize on a pool thread, stores the parsed reply in searchRecordModel, and signals the
 * handler. Message 0 replaces the list for page 1, message 1 appends a later page, and message 2
 * reports failure and rolls back the page number. When the reply has no search matches,
 * recommended articles are shown under a visible title header instead. For a cid other than "0",
 * the key is also posted to the history endpoint.
 */
package com.norridex.NorriDexPatient.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CustomArticleAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.AddRecordActivity;
import com.norridex.NorriDexPatient.activity.EditActivity;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.model.anti_model.SearchRecordModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:搜索结果
 */
public class SearchResultFragment extends BaseFragment {

    private RecyclerView rvListSearch;
    private ConstraintLayout clFooter;
    private ConstraintLayout clTitle;
    private Button buttonEditFooter;
    private Button buttonHangoutFooter;
    private Button buttonEditHeader;
    private Button buttonHangoutHeader;
    private CustomArticleAdapter customArticleAdapter;
    /**
     * Handed to the adapter when it is created in initData.
     */
    private List<ArticleModel> allArticleList;
    /**
     * Holds the last page received; load-more compares its size with pageSize to decide whether
     * another page may exist.
     */
    private List<ArticleModel> tempArticleList;
    private SmartRefreshLayout srlSearch;
    private String cid;
    private SearchRecordModel searchRecordModel;
    private ZLoadingDialog zLoadingDialog;

    /**
     * Starts at 1 and returns to 1 on refresh; load-more raises it before a request, and message 2
     * lowers it again on failure.
     */
    private int currentPage = 1;
    /**
     * Starts at 5 and is overwritten by the totalPage of each successful reply.
     */
    private int totalPage = 5;
    private int pageSize = 20;

    private String searchKey;
    private String pathAddKey = "https://gateway.patient-app.example/community/logController/addSearch";
    private String pathSearch = "https://gateway.patient-app.example/community/logController/getLogForSearch";

    private Gson gson;

    @Override
    protected void initData() {
        // The dialog shows immediately and the user cannot cancel it. It closes 500 ms after
        // message 0 or 2. A load-more reply (message 1) does not touch it.
        zLoadingDialog = new ZLoadingDialog(getContext());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(Color.BLUE)
                .setHintText("加载中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY)
                .setDurationTime(0.5)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        allArticleList = new ArrayList<>();
        tempArticleList = new ArrayList<>();
        customArticleAdapter = new CustomArticleAdapter(allArticleList, getContext());
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // cid, gson and searchRecordModel are set here because getSearchList and addSearchHis,
        // which findView starts right away, use them.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        gson = new Gson();
        searchRecordModel = new SearchRecordModel();
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    protected void findView(View view) {
        clTitle = view.findViewById(R.id.cl_title);
        clFooter = view.findViewById(R.id.clFooter);
        srlSearch = view.findViewById(R.id.srlSearch);
        rvListSearch = view.findViewById(R.id.rvListSearch);
        buttonEditFooter = view.findViewById(R.id.buttonEdit);//底部编辑按钮
        buttonHangoutFooter = view.findViewById(R.id.buttonHangout);//底部随便看看
        buttonEditHeader = view.findViewById(R.id.buttonEdit1);//顶部编辑按钮
        buttonHangoutHeader = view.findViewById(R.id.buttonHangout1);//顶部随便看看
        buttonEditFooter.setOnClickListener(toAddArticle);
        buttonEditHeader.setOnClickListener(toAddArticle);
        buttonHangoutFooter.setOnClickListener(toHangout);
        buttonHangoutHeader.setOnClickListener(toHangout);
        rvListSearch.setAdapter(customArticleAdapter);
        rvListSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        srlSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More is requested only when the last page came back full. For example, a page of
                // 13 items means nothing is left, so the toast shows instead.
                if (currentPage < totalPage && tempArticleList.size() == pageSize) {
                    // The page number is raised before the request so pageIndex carries the new
                    // value; a failed reply lowers it back in message 2.
                    currentPage = currentPage + 1;
                    getSearchList();
                } else {
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    // No request is made on this path, so the load-more spinner has to be stopped
                    // here.
                    srlSearch.finishLoadMore();
                }
            }
        });

        srlSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so its reply arrives as message 0 and
                // replaces the whole list.
                currentPage = 1;
                getSearchList();
            }
        });
        // Expects arguments holding "searchKey", as the host activity's switchFragment supplies;
        // the first page is requested as soon as the views are bound.
        searchKey = getArguments().getString("searchKey");
        getSearchList();
        // The search term is recorded in history only when cid differs from the "0" fallback.
        if (!cid.equals("0")) {
            addSearchHis(searchKey);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only replaces searchKey with the "search_key" preference; no request starts here, so
            // the new value takes effect on the next refresh or load-more.
            searchKey = (String) SharedPreferenciesUtil.getData("search_key", "0");
        }
    }

    //点击事件
    View.OnClickListener toAddArticle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (MulityClickUtils.isFastClick()) {
                // With cid "0", EditActivity opens with type 2; otherwise AddRecordActivity opens.
                // Either way the host activity is finished, closing the search screen.
                if (cid.equals("0")) {
                    Intent intent = new Intent(getActivity(), EditActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), AddRecordActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }
    };

    View.OnClickListener toHangout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    /**
     * Receives the signals sent by getSearchList from the pool thread and updates the views on the
     * thread that created this Handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            zLoadingDialog.dismiss();
                        }
                    }, 500);
                    tempArticleList.clear();
                    // A null searchLogs means no matches: the title header appears and
                    // recommendLogs are shown. When matches number fewer than pageSize, for
                    // example 7 of 20, the footer appears to mark the end of the results.
                    if (searchRecordModel.getRetValue().getSearchLogs() == null) {
                        clTitle.setVisibility(View.VISIBLE);
                        // tempArticleList is pointed at the reply's own list rather than filled,
                        // so the clear above empties the previous page's list object, not this
                        // one.
                        tempArticleList = searchRecordModel.getRetValue().getRecommendLogs();
                    } else {
                        clTitle.setVisibility(View.GONE);
                        tempArticleList = searchRecordModel.getRetValue().getSearchLogs();
                        if (tempArticleList.size() < pageSize) {
                            clFooter.setVisibility(View.VISIBLE);
                        }
                    }
                    // recommendLogs can be null; the adapter then keeps its old data, and
                    // tempArticleList becomes an empty list so a later load-more sees size 0 and
                    // shows the end toast.
                    if (tempArticleList != null) {
                        customArticleAdapter.setData(tempArticleList);
                    } else {
                        tempArticleList = new ArrayList<>();
                    }
                    srlSearch.finishRefresh();
                    break;
                case 1:
                    tempArticleList.clear();
                    if (searchRecordModel.getRetValue().getSearchLogs() == null) {
                        tempArticleList = searchRecordModel.getRetValue().getRecommendLogs();
                    } else {
                        tempArticleList = searchRecordModel.getRetValue().getSearchLogs();
                        if (tempArticleList.size() < pageSize) {
                            clFooter.setVisibility(View.VISIBLE);
                        }
                    }
                    // Later pages are appended to what the adapter already shows instead of
                    // replacing it.
                    customArticleAdapter.addAll(tempArticleList);
                    srlSearch.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            zLoadingDialog.dismiss();
                        }
                    }, 500);
                    // Undoes the increment made by load-more. For example, a failed page 3 leaves
                    // currentPage at 2, so the next load-more asks for page 3 again; page 1 stays
                    // at 1.
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    }
                    // Both spinners are stopped because a failure can follow either a refresh or a
                    // load-more.
                    srlSearch.finishRefresh();
                    srlSearch.finishLoadMore();
                    break;
            }
        }
    };

    public void getSearchList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("searchContent", searchKey);
                jsonObject.put("cid", cid);
                jsonObject.put("pageIndex", currentPage);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathSearch, jsonObject);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    searchRecordModel = gson.fromJson(result, SearchRecordModel.class);
                    if (searchRecordModel.getStatus() == 0) {
                        // The message is chosen from currentPage when the reply arrives: page 1
                        // replaces the list and later pages are appended.
                        if (currentPage == 1) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        // totalPage is set after the message is sent, so it governs the next
                        // load-more gesture rather than the handling of this reply.
                        totalPage = searchRecordModel.getTotalPage();
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Posts the key with cid as createId on a pool thread; nothing is done with the reply.
     */
    public void addSearchHis(String key) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("searchContent", key);
                jsonObject.put("createId", cid);
                String result = PostAndGet.doHttpPost(pathAddKey, jsonObject);
                if (result.equals("网络异常")) {
                }
            }
        });
    }
}
