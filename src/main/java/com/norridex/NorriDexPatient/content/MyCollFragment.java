/*
 * Shows the current user's collected logs as a paged list: requests run on a pool thread and the
 * results are drawn on the main thread. initData reads cid, shows a blocking loading dialog and
 * asks for page 1. findView wires pull-to-refresh, which goes back to page 1, and load-more, which
 * moves pageIndex forward while more pages exist. getCollList posts a JSON body and passes the
 * parsed model to the handler, which replaces the rows for page 1, appends later pages, or steps
 * the page back and shows the empty view on failure. pageIndex, totalPage and sysCollModel are
 * shared by the listeners, the worker task and the handler.
 */
package com.norridex.NorriDexPatient.content;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.model.anti_model.SysCollModel;
import com.norridex.NorriDexPatient.utils.DownLoadImg;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;

import jiguang.chat.utils.oss.OssService;

public class MyCollFragment extends BaseFragment {
    private String cid;
    private SmartRefreshLayout srlColl;
    private RecyclerView rvListColl;
    private Gson gson;
    private SysCollModel sysCollModel;
    private ZLoadingDialog zLoadingDialog;
    private OssService ossService;
    /**
     * The most recently requested page, counted from 1; load-more raises it before the request and
     * a failure lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Written from the pool thread on each successful response and read by the load-more listener
     * to decide whether another page exists.
     */
    private int totalPage = 1;
    /**
     * Sent as the page size and also compared with the last page's row count, so a page with fewer
     * than 20 rows is taken to be the last one.
     */
    private int pageSize = 20;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Ends with "/", so picture names from the server are appended directly as paths relative to
     * the app's external files directory.
     */
    private String imgRootPath;
    private String pathGetColl = "https://gateway.service.example/community/interactionController/getMyCollection";
    // 0: first page loaded, 1: further page loaded, 2: request failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Kept so the load-more listener can check the row count of the first page.
                    sysCollModel = (SysCollModel) msg.obj;
                    // Clearing first makes a refresh replace the rows instead of appending to
                    // them; an empty first page swaps the list for the empty image and text.
                    adapter.getData().clear();
                    if (sysCollModel.getRetValue() != null && sysCollModel.getRetValue().size() != 0) {
                        adapter.getData().addAll(sysCollModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        srlColl.setVisibility(View.GONE);
                    }
                    srlColl.finishRefresh();
                    // The dialog is dismissed half a second after the first page arrives; this new
                    // Handler is created on the main thread, where handleMessage runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500L);
                    break;
                case 1:
                    // Appends the next page after the rows already shown. sysCollModel holds only
                    // the latest response.
                    // A response for a page other than the current one is stale and is not shown.
                    if (msg.arg1 == pageIndex) {
                        sysCollModel = (SysCollModel) msg.obj;
                        adapter.getData().addAll(sysCollModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlColl.finishLoadMore();
                    break;
                // Either a refresh or a load-more may be pending, so both are finished. The empty
                // view replaces the list only when no rows are shown.
                case 2:

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500L);
                    srlColl.finishRefresh();
                    srlColl.finishLoadMore();
                    // Stepping back lets the next load-more ask for the failed page again; for
                    // example, a failed request for page 3 leaves pageIndex at 2, and page 1 is
                    // never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (adapter.getData().isEmpty()) {
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        srlColl.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Each row uses the shared item_sys layout; convert binds one collection entry, and the
     * layout's views are reused across entries.
     */
    BaseQuickAdapter<SysCollModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysCollModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, final SysCollModel.RetValueBean item) {
            ImageView imgTitle = helper.getView(R.id.img_title);
            TextView tvName = helper.getView(R.id.tv_item_name);
            TextView tvTime = helper.getView(R.id.tv_item_time);
            TextView tvContent = helper.getView(R.id.tv_item_content);
            TextView tvSign = helper.getView(R.id.tv_item_add);
            ConstraintLayout clItem = helper.getView(R.id.cl_item);
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            TextView tvItemContent = helper.getView(R.id.tv_item_content1);
            ImageView imgItem = helper.getView(R.id.img_item);
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when MulityClickUtils.isFastClick() returns
                    // true and the entry still has a log, passing the log id and the patient's
                    // hospital, department and ward.
                    if (MulityClickUtils.isFastClick() && item.getLogInfo() != null) {
                        Intent intent = new Intent(getContext(), RecordDetailActivity.class);
                        intent.putExtra("logId",item.getLogInfo().getId());
                        intent.putExtra("hos",item.getPatientInfo().getHospitalName());
                        intent.putExtra("dep",item.getPatientInfo().getDepartmentName());
                        intent.putExtra("ward",item.getPatientInfo().getInpatientArea());
                        startActivity(intent);
                    }
                }
            });
            imgTitle.setBackgroundResource(R.drawable.daughter);
            tvName.setText(item.getPatientInfo().getNickName());
            tvTime.setText(item.getInteractionTime() + "");
            tvContent.setText("收藏了这篇日志");
            tvSign.setVisibility(View.GONE);
            // A missing log is shown with a deleted-log title, and its summary and picture are
            // hidden.
            if (item.getLogInfo() == null) {
                tvItemTitle.setText("该日志已删除");
                tvItemContent.setVisibility(View.GONE);
                imgItem.setVisibility(View.GONE);
            } else {
                tvItemTitle.setText(item.getLogInfo().getLogName());
                tvItemContent.setText(item.getLogInfo().getLogContentAbbreviation());
                tvItemContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getLogInfo().getLogPicture())) {
                    imgItem.setVisibility(View.VISIBLE);
                    // The tag records which picture this reused view should show; a cached bitmap
                    // is applied only while the tag still matches, and the download task gets the
                    // same view.
                    imgItem.setTag(item.getLogInfo().getLogPicture());
                    File file = new File(imgRootPath + item.getLogInfo().getLogPicture());
                    // Names that resolve outside the image root, such as "../a.png", hide the
                    // picture and return before any directory is created or file is read.
                    if (!isInImgRoot(file)) {
                        imgItem.setVisibility(View.GONE);
                        return;
                    }
                    // Parent directories are created so that a downloaded picture can be written
                    // into a nested path under the root.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // A cached file is decoded here on the main thread; a missing one is fetched
                    // by DownLoadImg.BitmapWorkerTask using ossService and written to the same
                    // file.
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // decodeFile returns null for data it cannot decode, in which case no
                        // background is set.
                        if (bitmap != null) {
                            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                            if (item.getLogInfo().getLogPicture().equals(imgItem.getTag())) {
                                imgItem.setBackgroundDrawable(drawable);
                            }
                        }
                    } else {
                        new DownLoadImg.BitmapWorkerTask(imgItem, file, ossService).execute(item.getLogInfo().getLogPicture());
                    }
                } else {
                    imgItem.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void initData() {
        // The stored cid identifies the user in every request body.
        cid = (String) SharedPreferenciesUtil.getData("cid", "");
        gson = new Gson();
        sysCollModel = new SysCollModel();
        ossService=new OssService(getContext());
        // The trailing "/" lets convert build cache paths by plain concatenation.
        imgRootPath=getContext().getExternalFilesDir("").getAbsolutePath()+"/";
        // The dialog cannot be cancelled by the user, so it stays until a first-page result or a
        // failure dismisses it.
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
        // pageIndex starts at 1, so this first request is answered through handler case 0.
        getCollList();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coll, container, false);
    }

    @Override
    protected void findView(View view) {
        imgEmpty = view.findViewById(R.id.imgEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        srlColl = (SmartRefreshLayout) view.findViewById(R.id.srlColl);
        rvListColl = (RecyclerView) view.findViewById(R.id.rvListColl);
        srlColl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 sends the response to case 0, which clears the list before
                // adding rows.
                pageIndex = 1;
                getCollList();
            }
        });
        srlColl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only if the server reports more pages and the last
                // page was full; with totalPage 3 and a full page 2, page 3 is requested, and at
                // page 3 the toast is shown instead.
                if (pageIndex < totalPage && sysCollModel.getRetValue().size() == pageSize) {
                    pageIndex++;
                    getCollList();
                } else {
                    // Otherwise a toast reports that everything is loaded and the load-more
                    // spinner is closed at once.
                    com.norridex.lib.commom.util.Toast.getInstance(getContext()).show("数据加载全部", 500);
                    srlColl.finishLoadMore();
                }
            }
        });
        rvListColl.setAdapter(adapter);
        rvListColl.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean isInImgRoot(File file) {
        try {
            // The separator stops a sibling directory with the same prefix from matching; for
            // example, ".../files2/x" does not start with ".../files/".
            String root = new File(imgRootPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(root);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the root.
            return false;
        }
    }

    /**
     * Captures pageIndex when the task is queued and reads pageSize and cid when it runs. It sends
     * 0 for page 1, 1 for later pages, and 2 on failure or non-zero status.
     */
    private void getCollList() {
        // Copying the page here keeps the request's page fixed even if a listener changes
        // pageIndex before the task runs.
        final int page = pageIndex;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cid", cid);
                jsonObject.put("pageIndex", page);
                jsonObject.put("pageSize", pageSize);
                String collResult = PostAndGet.doHttpPost(pathGetColl, jsonObject);
                // A response equal to this marker string is treated as a network failure.
                if (collResult.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    // Parsed on the pool thread into a local model that travels with the
                    // message. The handler stores it in sysCollModel.
                    SysCollModel model = gson.fromJson(collResult, SysCollModel.class);
                    if (model.getStatus() == 0) {
                        // totalPage is written on the pool thread before the message is sent.
                        totalPage = model.getTotalPage();
                        if (page == 1) {
                            // The page goes in arg1 so that case 1 can compare it with pageIndex.
                            handler.obtainMessage(0, page, 0, model).sendToTarget();
                        } else {
                            handler.obtainMessage(1, page, 0, model).sendToTarget();
                        }
                    }else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }
}
