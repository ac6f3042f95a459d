/*
 * Shows a paged list of recommended log articles with pull-to-refresh and load-more. onResume
 * resets to page 1 and calls lazyLoad, which shows a loading dialog and calls getListByPage. That
 * method posts cid, page index and page size on a pool thread, stores a successful response in the
 * shared recordListModel and totalPage fields, and sends a code to the handler. The handler then
 * updates the list and views: 0 for a first page, 1 for a later page, 2 for a failure and 3 for
 * status -3, which opens the login screen.
 */
package com.norridex.NorriDexPatient.anti;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CustomArticleAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.model.LoginResult;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.model.anti_model.RecordListModel;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

//推荐日志Fragment
public class RecommendFragment extends Fragment {


    private SmartRefreshLayout srlRecommend;
    private RecyclerView rvListRecommend;
    private CustomArticleAdapter customArticleAdapter;
    private List<ArticleModel> articleModelList;
    private RecordListModel recordListModel;
    private ImageView imgEmpty;
    private Gson gson;
    private String cid;
    private TextView tvEmpty;
    private ZLoadingDialog zLoadingDialog;
    private Button button;
    private String path = "https://gateway.example/community/logController/getRecommendLog";
    /**
     * pageSize is both the request size and the test for whether the last page came back full;
     * currentPage is 1-based and sent as pageIndex; totalPage starts at 1, so load-more is refused
     * until a response sets it.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 1;
    private ZLoadingDialog zLoadingDialog1;
    private LoginResult loginResult;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        // The default "0" is sent as cid when nothing is stored; lazyLoad re-reads it on every
        // resume.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        recordListModel = new RecordListModel();
        articleModelList = new ArrayList<>();
        customArticleAdapter = new CustomArticleAdapter(articleModelList, getContext());
        srlRecommend = view.findViewById(R.id.srl_recommend);
        rvListRecommend = view.findViewById(R.id.rv_list_recommend);

        imgEmpty = view.findViewById(R.id.img_empty);
        tvEmpty = view.findViewById(R.id.tv_empty);
        button = view.findViewById(R.id.btn);
        rvListRecommend.setAdapter(customArticleAdapter);
        rvListRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        srlRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes the handler take code 0, which replaces the adapter
                // data instead of appending to it.
                currentPage = 1;
                getListByPage();
            }
        });
        srlRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A next page is fetched only when the server reports more pages and the last page
                // was full. For example, with totalPage 3, currentPage 2 and 10 items, page 3 is
                // requested; with 7 items the "all loaded" toast is shown instead.
                if (currentPage < totalPage && recordListModel.getRetValue().size() == pageSize) {
                    currentPage = currentPage + 1;
                    getListByPage();
                } else {
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    // Load-more must be finished here because no request is made, so the handler
                    // will not finish it.
                    srlRecommend.finishLoadMore();
                }
            }
        });
        zLoadingDialog1 = new ZLoadingDialog(getContext());
        zLoadingDialog1.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("请稍后...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list shown after returning to this screen is
        // replaced rather than kept.
        currentPage = 1;
        lazyLoad();
    }

    public void lazyLoad() {
        // A new dialog is built on each call and stored in the field that the handler dismisses.
        zLoadingDialog = new ZLoadingDialog(getContext());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        getListByPage();
    }

    //拿数据
    public void getListByPage() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cid", cid);
                jsonObject.put("pageIndex", currentPage);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(path, jsonObject);
                // This error text routes to code 2, the same path as an unsuccessful status.
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    gson = new Gson();
                    RecordListModel model = gson.fromJson(result, RecordListModel.class);
                    // The model is stored in the field before the message is sent because the
                    // handler reads it from there.
                    if (model.getStatus() == 0) {
                        recordListModel = model;
                        // totalPage is refreshed on each success so the load-more check uses the
                        // latest count.
                        totalPage = recordListModel.getTotalPage();
                        // currentPage is read on the pool thread to decide whether the handler
                        // replaces the list or appends to it.
                        if (currentPage == 1) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else if (model.getStatus() == -3) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(2);
                    }

                }
            }
        });

    }

    /**
     * Created on the thread that builds the fragment, so it applies results there rather than on
     * the pool thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty or null first page hides the refresh layout and shows the empty
                    // image and the "no recommended logs" text.
                    if (recordListModel.getRetValue() == null || recordListModel.getRetValue().size() == 0) {
                        srlRecommend.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无推荐日志");
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        srlRecommend.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.GONE);
                        customArticleAdapter.setData(recordListModel.getRetValue());
                    }
                    srlRecommend.finishRefresh();
                    // The dialog is dismissed after 500 ms; the null check covers a message that
                    // arrives when no dialog was built.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    // Appends the later page to the list already shown, unlike the setData call
                    // for page 1.
                    customArticleAdapter.addAll(recordListModel.getRetValue());
                    srlRecommend.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    srlRecommend.finishRefresh();
                    srlRecommend.finishLoadMore();
                    // A failed later page rolls currentPage back so the next load-more asks for
                    // the same page again. For example, if page 3 fails, currentPage goes back to
                    // 2 and the next load-more requests 3. A failed page 1 shows the empty views
                    // instead.
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    } else {
                        srlRecommend.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    Toast.getInstance(getContext()).show("登录过期", 500);
                    // Unlike the other codes, the dialog is dismissed at once; LoginActivity opens
                    // 500 ms later, after the toast has shown.
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    srlRecommend.finishRefresh();
                    srlRecommend.finishLoadMore();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }, 500);
                    break;
            }
        }
    };

}
