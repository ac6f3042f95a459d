/*
 * Shows a paged list of collection events, where each row names who collected a log and shows that
 * log's title, abstract and optional picture. initData reads cid, sets the local image root, shows
 * a loading dialog the user cannot dismiss and fetches page 1. Pull-to-refresh restarts at page 1,
 * and load-more advances while full pages keep arriving. getCollList runs each request on a pool
 * thread and passes results to handler as codes 0, 1 or 2, and only the handler touches the
 * adapter and views. Tapping a row's content block opens RecordDetailActivity for that log.
 */
package com.norridex.NorriDexPatient.antimessage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.model.anti_model.SysCollModel;
import com.norridex.NorriDexPatient.utils.DownLoadImgWithOut;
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

import java.io.File;
import java.io.IOException;

import jiguang.chat.utils.oss.OssService;

/**
 * 内容: 收录
 */

public class CollFragment extends BaseFragment {

    private Gson gson;

    /**
     * Last page accepted with status 0. The handler reads it, and load-more checks its size
     * against pageSize.
     */
    private SysCollModel sysCollModel;

    private String pathGetColl = "https://gateway.patient-app.example/community/interactionController/getCollection";

    private String cid;

    private SmartRefreshLayout srlColl;

    private RecyclerView rvListColl;

    /**
     * pageIndex is the 1-based page the next request asks for, and totalPage is set from each good
     * response.
     */
    private int pageIndex = 1, totalPage = 1, pageSize = 20;

    /**
     * Absolute external files directory path ending in a slash. Log picture paths are appended to
     * it to form local cache file paths.
     */
    private String imgRootPath;

    private OssService ossService;

    private ImageView imgEmpty;
    private TextView tvEmpty;

    private ZLoadingDialog zLoadingDialog;

    /**
     * Same message codes as the follow list: 0 replaces the list with page 1, 1 appends a page,
     * and 2 is a failure that shows the empty state on page 1 and keeps the list on later pages.
     * There are no per-row actions.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.getData().clear();
                    if(sysCollModel.getRetValue() == null || sysCollModel.getRetValue().size() == 0){
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        srlColl.setVisibility(View.GONE);
                    }else{
                        adapter.getData().addAll(sysCollModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlColl.finishRefresh();
                    // The dismiss is posted after the list is filled, with the same 500 ms delay
                    // used on failure.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 1:
                    // Appends the newly fetched page to the rows already shown, so earlier pages
                    // stay in place.
                    adapter.getData().addAll(sysCollModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlColl.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    srlColl.finishRefresh();
                    srlColl.finishLoadMore();
                    // Undoes the increment made by load-more, so the next load-more asks for the
                    // same page again.
                    if(pageIndex > 1){
                        pageIndex --;
                        break;
                    }
                    imgEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    srlColl.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Posts cid as communityUserId with pageIndex and pageSize. A marker-string result or a
     * non-zero status sends 2. Status 0 stores the model and totalPage, then sends 0 for page 1 or
     * 1 for later pages.
     */
    private void getCollList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("communityUserId", cid);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathGetColl, jsonObject);
                if(result.equals("网络异常")){
                    handler.sendEmptyMessage(2);
                }else{
                    SysCollModel model = gson.fromJson(result, SysCollModel.class);
                    if(model.getStatus() == 0){
                        sysCollModel = model;
                        totalPage = sysCollModel.getTotalPage();
                        if(pageIndex == 1){
                            handler.sendEmptyMessage(0);
                        }else{
                            handler.sendEmptyMessage(1);
                        }
                    }else{
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Binds each collection row: avatar, collector nickname, interaction time, a fixed caption,
     * and the log's title and abstract. The follow button is hidden in this list.
     */
    BaseQuickAdapter<SysCollModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysCollModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, SysCollModel.RetValueBean item) {
            ImageView imgTitle = (ImageView) helper.getView(R.id.img_title);
            TextView tvItemName = (TextView) helper.getView(R.id.tv_item_name);
            TextView tvItemTime = (TextView) helper.getView(R.id.tv_item_time);
            TextView tvItemContent = (TextView) helper.getView(R.id.tv_item_content);
            TextView tvItemAdd = (TextView) helper.getView(R.id.tv_item_add);
            ConstraintLayout clItem = (ConstraintLayout) helper.getView(R.id.cl_item);
            TextView tvItemTitle = (TextView) helper.getView(R.id.tv_item_title);
            TextView tvItemContent1 = (TextView) helper.getView(R.id.tv_item_content1);
            ImageView imgItem = (ImageView) helper.getView(R.id.img_item);

            // A tap that passes the fast-click check opens RecordDetailActivity with the log id
            // and the patient's hospital, department and ward names as extras.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MulityClickUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), RecordDetailActivity.class);
                        intent.putExtra("logId", item.getLogInfo().getId());
                        intent.putExtra("hos", item.getPatientInfo().getHospitalName());
                        intent.putExtra("dep", item.getPatientInfo().getDepartmentName());
                        intent.putExtra("ward", item.getPatientInfo().getInpatientArea());
                        startActivity(intent);
                    }
                }
            });

            imgTitle.setBackgroundResource(R.drawable.daughter);
            tvItemName.setText(item.getPatientInfo().getNickName());
            tvItemTime.setText(item.getInteractionTime() + "");
            tvItemContent.setText("收藏了这篇日志");
            tvItemAdd.setVisibility(View.GONE);

            tvItemTitle.setText(item.getLogInfo().getLogName());
            tvItemContent1.setText(item.getLogInfo().getLogContentAbbreviation());
            // An empty picture path gives no file, and the image view is hidden. Otherwise the
            // file lies under imgRootPath and is used only if its canonical path stays inside that
            // folder. Example: logPicture "a/b.jpg" gives imgRootPath + "a/b.jpg", while a path
            // that climbs above the folder through .. fails the check and the picture is hidden.
            File file = TextUtils.isEmpty(item.getLogInfo().getLogPicture())
                    ? null : new File(imgRootPath + item.getLogInfo().getLogPicture());
            if (file != null && isInsideImgRoot(file)) {
                imgItem.setVisibility(View.VISIBLE);
                // Parent folders are created first, so the file's folder exists before the file is
                // loaded or handed to the download task.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // A file already on disk is loaded straight by Glide. Otherwise a BitmapWorkerTask
                // is started with the view, the file and the log's picture path.
                if (file.exists()) {
                    Glide.with(getContext()).load(file.getAbsoluteFile()).placeholder(R.drawable.loading_back).into(imgItem);
                } else {
                    DownLoadImgWithOut.BitmapWorkerTask task = new DownLoadImgWithOut.BitmapWorkerTask(imgItem, file, getContext());
                    task.execute(item.getLogInfo().getLogPicture());
                }
            } else {
                imgItem.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Canonical paths resolve .. segments. The trailing separator stops a sibling folder whose
     * name begins with the root's name from matching. Any IOException counts as outside.
     */
    private boolean isInsideImgRoot(File file) {
        try {
            String base = new File(imgRootPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    @Override
    protected void initData() {
        // Here cid defaults to "0" when none is stored.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        gson = new Gson();
        sysCollModel = new SysCollModel();
        ossService = new OssService(getContext());
        // getExternalFilesDir("") gives the app's external files root, and the trailing slash lets
        // picture paths be appended directly.
        imgRootPath = getContext().getExternalFilesDir("").getAbsolutePath() + "/";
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
        getCollList();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coll, container, false);
    }

    @Override
    protected void findView(View view) {
        srlColl = (SmartRefreshLayout) view.findViewById(R.id.srlColl);
        rvListColl = (RecyclerView) view.findViewById(R.id.rvListColl);

        srlColl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getCollList();
            }
        });

        srlColl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 2, pageIndex 1 and 20 rows, the list moves to page 2.
                // With fewer than 20 rows, or with pageIndex already on the last page, the
                // all-loaded toast shows and the spinner stops.
                if(pageIndex < totalPage && sysCollModel.getRetValue().size() == pageSize){
                    pageIndex ++ ;
                    getCollList();
                }else{
                    Toast.getInstance(getContext()).show("数据加载全部",500);
                    srlColl.finishLoadMore();
                }
            }
        });
        rvListColl.setAdapter(adapter);
        rvListColl.setLayoutManager(new LinearLayoutManager(getContext()));
        imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
    }
}
