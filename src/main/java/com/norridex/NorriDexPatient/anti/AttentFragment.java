/*
 * Shows the logs of followed users as a paged list, ten rows per request, with pull-to-refresh and
 * load-more. Every resume calls lazyLoad, which either sends a user with no stored cid to
 * EditActivity or shows a blocking loading dialog and requests page 1. getListByPage posts the
 * request on a ThreadPoolManager thread, parses the reply with Gson and hands the result to the
 * main-thread handler by code: 0 replaces the list with page 1, 1 appends a later page, 2 reports
 * a failure and 3 an expired login. The listeners and the handler share currentPage, totalPage and
 * recordListModel.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CustomArticleAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.EditActivity;
import com.norridex.NorriDexPatient.activity.LoginActivity;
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

import org.greenrobot.eventbus.EventBus;

public class AttentFragment extends Fragment {

    private int pageSize = 10;
    /**
     * currentPage is the page last requested. It moves ahead before a load-more request and back
     * on failure, and the worker reads it only through a snapshot.
     */
    private int currentPage = 1;
    /**
     * totalPage starts at 1, so load-more does nothing until a reply sets it from the server's
     * count.
     */
    private int totalPage = 1;
    private String cid;

    private SmartRefreshLayout srlAtten;
    private List<ArticleModel> articleModelList;
    private CustomArticleAdapter customArticleAdapter;
    private RecyclerView rvListAtten;
    private RecordListModel recordListModel;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    private Button btn;
    private Gson gson;
    private ZLoadingDialog zLoadingDialog;
    private String path = "https://gateway.app.example/community/logController/getLogAttentionLog";

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, normally
     * the main thread, so the view and adapter updates below run there and not on the pool thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    recordListModel = (RecordListModel) msg.obj;
                    // A null or empty retValue shows the empty state. Otherwise the list becomes
                    // visible and the adapter's rows are replaced with this page.
                    if (recordListModel.getRetValue() == null || recordListModel.getRetValue().size() == 0) {
                        showEmpty();
                    } else {
                        showList();
                        customArticleAdapter.setData(recordListModel.getRetValue());
                    }
                    srlAtten.finishRefresh();
                    // The dialog closes 500 ms after the data arrives. The null check covers
                    // refreshes when lazyLoad never built a dialog, since only lazyLoad creates
                    // one.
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
                    recordListModel = (RecordListModel) msg.obj;
                    // Later pages are appended to what the adapter already holds. recordListModel
                    // now describes only this page, which onLoadMore checks next time.
                    customArticleAdapter.addAll(recordListModel.getRetValue());
                    srlAtten.finishLoadMore();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 2:
                    srlAtten.finishLoadMore();
                    srlAtten.finishRefresh();
                    // A failed later page steps currentPage back. The empty state replaces the list
                    // only when no rows are shown.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    if (customArticleAdapter.getItemCount() == 0) {
                        showEmpty();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 3:
                    // For status -3 the dialog closes at once and both refresh spinners stop.
                    // LoginActivity opens 500 ms later, the same span the toast is asked to show
                    // for.
                    Toast.getInstance(getContext()).show("登录过期", 500);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    srlAtten.finishRefresh();
                    srlAtten.finishLoadMore();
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

    private boolean isViewPro;

    /**
     * isVisit limits the redirect to EditActivity to one per fragment instance, even though
     * lazyLoad runs on every resume.
     */
    private boolean isVisit;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new loading dialog and sends a request for page 1.
        currentPage = 1;
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attent, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        gson = new Gson();
        recordListModel = new RecordListModel();
        articleModelList = new ArrayList<>();
        customArticleAdapter = new CustomArticleAdapter(articleModelList, getContext());
        srlAtten = view.findViewById(R.id.sl_attention);
        rvListAtten = view.findViewById(R.id.rv_attention_list);
        imgEmpty = view.findViewById(R.id.img_empty);
        tvEmpty = view.findViewById(R.id.tv_empty);
        btn = view.findViewById(R.id.btn);
        // The empty-state button does no work here; it posts a Message with what 200 on the
        // default EventBus for any subscriber to act on.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 200;
                EventBus.getDefault().post(msg);
            }
        });
        rvListAtten.setAdapter(customArticleAdapter);
        rvListAtten.setLayoutManager(new LinearLayoutManager(getContext()));

        isViewPro = true;

        srlAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only when pages remain and the last page came back full. With
                // totalPage 3, currentPage 2 and 10 rows last time, currentPage becomes 3 and page
                // 3 is requested. With currentPage 3, or with 7 rows last time, the toast reports
                // that all data is loaded and the spinner stops.
                if (currentPage < totalPage && recordListModel.getRetValue().size() == pageSize) {
                    currentPage++;
                    getListByPage();
                } else {
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    srlAtten.finishLoadMore();
                }
            }
        });

        srlAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply arrive as message 0, which replaces the
                // list instead of appending to it.
                currentPage = 1;
                getListByPage();
            }
        });
    }

    /**
     * Hiding the refresh layout also removes pull-to-refresh. The list comes back only through a
     * later request that returns rows, such as the one each resume sends.
     */
    public void showEmpty() {
        srlAtten.setVisibility(View.GONE);
        imgEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.VISIBLE);
        btn.setVisibility(View.VISIBLE);
    }

    public void showList() {
        srlAtten.setVisibility(View.VISIBLE);
        imgEmpty.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
    }

    public void lazyLoad() {
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        // "0" is the default when no cid is stored. The user is then sent to EditActivity once and
        // nothing is loaded; coming back unbound leaves the empty state.
        if (cid.equals("0")) {
            if (!isVisit) {
                isVisit = true;
                Intent intent = new Intent(getContext(), EditActivity.class);
                startActivity(intent);
            }
        } else {
            // A new dialog is built on each call and replaces the earlier reference. It cannot be
            // cancelled by touch or back, so it blocks the screen until the handler dismisses it.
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

            cid = ((String) SharedPreferenciesUtil.getData("cid", "0"));
            getListByPage();
        }
    }

    public void getListByPage() {
        // page is copied now, so the worker sends the page that was current at call time and picks
        // message 0 or 1 by it, even if currentPage changes before the task runs.
        final int page = currentPage;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                cid = ((String) SharedPreferenciesUtil.getData("cid", "0"));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cid", cid);
                jsonObject.put("pageIndex", page);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(path, jsonObject);
                // A reply equal to this marker string counts as a network failure and is reported
                // as message 2 without parsing.
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    gson = new Gson();
                    // The parsed model travels with its message, and the handler stores it on the
                    // main thread.
                    RecordListModel model = gson.fromJson(result, RecordListModel.class);
                    // Status 0 is success and -3 means the login expired (message 3). Any other
                    // status is handled like a network failure (message 2).
                    if (model.getStatus() == 0) {
                        totalPage = model.getTotalPage();
                        if (page == 1) {
                            handler.obtainMessage(0, model).sendToTarget();
                        } else {
                            handler.obtainMessage(1, model).sendToTarget();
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
}
