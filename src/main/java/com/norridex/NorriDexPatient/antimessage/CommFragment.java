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
import com.norridex.NorriDexPatient.model.anti_model.SysCommModel;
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

/**
 * 内容: 评论 (comments other users wrote on my logs or in reply to me), paged 20 per request.
 */
public class CommFragment extends BaseFragment {

    private Gson gson;

    private SysCommModel sysCommModel;

    private String pathGetComm = "https://gateway.example/community/interactionController/getComment";

    private String cid;

    private SmartRefreshLayout srlComm;

    private RecyclerView rvListComm;

    private int pageIndex = 1, totalPage = 1, pageSize = 20;

    private String imgRootPath;

    private ImageView imgEmpty;
    private TextView tvEmpty;

    private ZLoadingDialog zLoadingDialog;

    /**
     * 0 replaces the list with page 1, 1 appends a later page, 2 is a failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.getData().clear();
                    if (sysCommModel.getRetValue() == null || sysCommModel.getRetValue().size() == 0) {
                        imgEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        srlComm.setVisibility(View.GONE);
                    } else {
                        adapter.getData().addAll(sysCommModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlComm.finishRefresh();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 1:
                    adapter.getData().addAll(sysCommModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlComm.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    srlComm.finishRefresh();
                    srlComm.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                        break;
                    }
                    imgEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    srlComm.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void getCommList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("communityUserId", cid);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathGetComm, jsonObject);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SysCommModel model = gson.fromJson(result, SysCommModel.class);
                    if (model.getStatus() == 0) {
                        sysCommModel = model;
                        totalPage = sysCommModel.getTotalPage();
                        if (pageIndex == 1) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    BaseQuickAdapter<SysCommModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysCommModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, SysCommModel.RetValueBean item) {
            ImageView imgTitle = (ImageView) helper.getView(R.id.img_title);
            TextView tvItemName = (TextView) helper.getView(R.id.tv_item_name);
            TextView tvItemTime = (TextView) helper.getView(R.id.tv_item_time);
            TextView tvItemContent = (TextView) helper.getView(R.id.tv_item_content);
            TextView tvItemAdd = (TextView) helper.getView(R.id.tv_item_add);
            ConstraintLayout clItem = (ConstraintLayout) helper.getView(R.id.cl_item);
            TextView tvItemTitle = (TextView) helper.getView(R.id.tv_item_title);
            TextView tvItemContent1 = (TextView) helper.getView(R.id.tv_item_content1);
            ImageView imgItem = (ImageView) helper.getView(R.id.img_item);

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
            tvItemContent.setText("评论了你: " + item.getCommentContent());
            tvItemAdd.setVisibility(View.GONE);

            tvItemTitle.setText(item.getLogInfo().getLogName());
            tvItemContent1.setText(item.getLogInfo().getLogContentAbbreviation());
            File file = TextUtils.isEmpty(item.getLogInfo().getLogPicture())
                    ? null : new File(imgRootPath + item.getLogInfo().getLogPicture());
            if (file != null && isInsideImgRoot(file)) {
                imgItem.setVisibility(View.VISIBLE);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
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
     * Keeps picture keys such as "../x" from resolving outside the files dir.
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
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        gson = new Gson();
        sysCommModel = new SysCommModel();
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
        getCommList();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comm, container, false);
    }

    @Override
    protected void findView(View view) {
        srlComm = (SmartRefreshLayout) view.findViewById(R.id.srlComm);
        rvListComm = (RecyclerView) view.findViewById(R.id.rvListComm);
        imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);

        srlComm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getCommList();
            }
        });

        srlComm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageIndex < totalPage && sysCommModel.getRetValue().size() == pageSize) {
                    pageIndex++;
                    getCommList();
                } else {
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    srlComm.finishLoadMore();
                }
            }
        });
        rvListComm.setAdapter(adapter);
        rvListComm.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
