/*
 * Shows the logs the current user liked as a paged list: requests run on a pool thread and the
 * results are drawn on the main thread. initData shows a blocking loading dialog and asks for page
 * 1. findView wires refresh, which goes back to page 1, and load-more, which moves pageIndex
 * forward while more pages exist. getLikeList sends every outcome to the handler with the
 * requested page in arg1, failures included. This lets the handler tell a failed first page, which
 * shows the empty view and dismisses the dialog, from a failed later page, which only steps the
 * counter back when it still points at that page.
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
import com.norridex.NorriDexPatient.model.anti_model.SysLikeModel;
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

public class MyLikeFragment extends BaseFragment {
    private String cid;
    private SmartRefreshLayout srlLike;
    private String pathGetLike = "http://192.168.1.180:1961/interactionController/getLikes";
    private RecyclerView rvListLike;
    /**
     * The most recently requested page, counted from 1; it is compared with the page carried in
     * each handler message.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Written from the pool thread on each successful response and read by the load-more listener.
     */
    private int totalPage=1;
    private Gson gson;
    /**
     * Holds the latest accepted response; load-more checks its row count against pageSize.
     */
    private SysLikeModel sysLikeModel;
    private OssService ossService;
    private ZLoadingDialog zLoadingDialog;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Ends with "/", so picture names are appended directly as paths relative to the app's
     * external files directory.
     */
    private String imgRootPath;
    // 0: first page loaded, 1: further page loaded, 2: request failed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    sysLikeModel = (SysLikeModel) msg.obj;
                    // Page 1 replaces all rows; an empty or missing row list hides the refresh
                    // layout and shows the empty image and text.
                    adapter.getData().clear();
                    if (sysLikeModel.getRetValue() != null&&sysLikeModel.getRetValue().size()!=0) {
                        adapter.getData().addAll(sysLikeModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }else {
                        srlLike.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    srlLike.finishRefresh();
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
                    // A response for a page other than pageIndex is dropped, but the list is still
                    // notified and load-more is finished so the spinner closes.
                    if (msg.arg1 == pageIndex) {
                        sysLikeModel = (SysLikeModel) msg.obj;
                        // A later page with no row list adds nothing.
                        if (sysLikeModel.getRetValue() != null) {
                            adapter.getData().addAll(sysLikeModel.getRetValue());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    srlLike.finishLoadMore();
                    break;
                case 2:
                    srlLike.finishLoadMore();
                    srlLike.finishRefresh();
                    // A failed later page keeps the rows already shown; pageIndex is stepped back
                    // only if it still equals that page, so a failed page 3 leaves 2, while a
                    // refresh that already reset it to 1 is left alone.
                    if (msg.arg1 > 1) {
                        if (pageIndex == msg.arg1) {
                            pageIndex--;
                        }
                        break;
                    }
                    // Only a failed first page (arg1 of 1) reaches here: the list is replaced by
                    // the empty view and the dialog is dismissed.
                    srlLike.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    imgEmpty.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500L);
                    break;
            }
        }
    };
    BaseQuickAdapter<SysLikeModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysLikeModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, final SysLikeModel.RetValueBean item) {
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
                    // true, passing the log id and the patient's hospital, department and ward.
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
            tvName.setText(item.getPatientInfo().getNickName());
            tvTime.setText(item.getInteractionTime() + "");
            tvContent.setText("点赞了这篇日志");
            // Like rows show the img_like icon and hide the tv_item_add label of the shared
            // layout.
            ImageView imgCollOfLike = helper.getView(R.id.img_like);
            imgCollOfLike.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.GONE);
            tvItemTitle.setText(item.getLogInfo().getLogName());
            tvItemContent.setText(item.getLogInfo().getLogContentAbbreviation());
            if (!TextUtils.isEmpty(item.getLogInfo().getLogPicture())) {
                imgItem.setVisibility(View.VISIBLE);
                // The tag marks which picture this reused view should show; a cached bitmap is
                // applied only while the tag still matches.
                imgItem.setTag(item.getLogInfo().getLogPicture());
                File file = new File(imgRootPath + item.getLogInfo().getLogPicture());
                // Names that resolve outside the image root hide the picture and return before any
                // directory is created or file is read.
                if (!isInImgRoot(file)) {
                    imgItem.setVisibility(View.GONE);
                    return;
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // A cached file is decoded on the main thread; otherwise
                // DownLoadImg.BitmapWorkerTask downloads it through ossService into the same path.
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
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
    };

    @Override
    protected void initData() {
        // The stored cid, or "0" if none is stored, is sent as communityUserId.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        ossService = new OssService(getContext());
        imgRootPath = getContext().getExternalFilesDir("").getAbsolutePath() + "/";
        gson = new Gson();
        sysLikeModel = new SysLikeModel();
        zLoadingDialog = new ZLoadingDialog(getContext());
        // The dialog cannot be cancelled by the user; it is dismissed after a first-page success
        // or a first-page failure.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        // pageIndex starts at 1, so the first response goes to case 0 or, on failure, to the
        // empty-view branch of case 2.
        getLikeList();
    }

    private boolean isInImgRoot(File file) {
        try {
            // The separator stops a sibling directory with the same prefix, such as ".../files2",
            // from matching the root ".../files/".
            String root = new File(imgRootPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(root);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Captures pageIndex when the task is queued and reads pageSize and cid when it runs. It sends
     * 0 for page 1, 1 for later pages, and 2 on failure or non-zero status.
     */
    public void getLikeList() {
        // The page is copied when the task is queued and travels in arg1, so the handler can judge
        // each response against pageIndex as it stands when the message arrives.
        final int page = pageIndex;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonLike = new JSONObject();
                jsonLike.put("communityUserId", cid);
                jsonLike.put("pageIndex", page);
                jsonLike.put("pageSize", pageSize);
                String strLike = PostAndGet.doHttpPost(pathGetLike, jsonLike);
                // A response equal to this marker string counts as a network failure for this
                // page.
                if (strLike.equals("网络异常")) {
                    handler.obtainMessage(2, page, 0).sendToTarget();
                } else {
                    // A null model from PostAndGet.parse is handled the same way as a non-zero
                    // status: both are reported as a failure.
                    SysLikeModel model = PostAndGet.parse(gson, strLike, SysLikeModel.class);
                    if (model != null && model.getStatus() == 0) {
                        totalPage=model.getTotalPage();
                        if (page == 1) {
                            handler.obtainMessage(0, page, 0, model).sendToTarget();
                        } else {
                            handler.obtainMessage(1, page, 0, model).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(2, page, 0).sendToTarget();
                    }
                }
            }
        });
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_like, container, false);
    }

    @Override
    protected void findView(View view) {
        srlLike = view.findViewById(R.id.srlLike);
        rvListLike = view.findViewById(R.id.rvListLike);
        imgEmpty = view.findViewById(R.id.imgEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        srlLike.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A new page is requested only when pageIndex is below totalPage and the last page
                // held exactly pageSize rows; for example, pageIndex 2 with totalPage 3 and a full
                // page 2 requests page 3.
                if (pageIndex < totalPage && sysLikeModel.getRetValue().size() == pageSize) {
                    pageIndex++;
                    getLikeList();
                } else {
                    // Otherwise a toast reports that everything is loaded and the load-more
                    // spinner is closed without a request.
                    com.norridex.lib.commom.util.Toast.getInstance(getContext()).show("数据加载全部", 500);
                    srlLike.finishLoadMore();
                }
            }
        });
        srlLike.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 routes the response to case 0, which clears and refills the
                // list.
                pageIndex = 1;
                getLikeList();
            }
        });
        rvListLike.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListLike.setAdapter(adapter);
    }
}
