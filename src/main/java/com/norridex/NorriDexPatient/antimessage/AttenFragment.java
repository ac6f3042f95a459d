/*
 * Shows a paged list of users who follow the current account, each row with a button to follow
 * them back or cancel. initData reads the stored cid, shows a loading dialog the user cannot
 * dismiss and fetches page 1; pull-to-refresh resets pageIndex to 1, and load-more advances it.
 * Each network call runs on a pool thread and reports back only through handler codes: 0 for the
 * first page, 1 for an appended page, 2 for a list failure, 3 for a toggled row and 4 for a failed
 * toggle. pageIndex, totalPage and sysAttenModel are shared by the worker threads and the handler
 * without locking.
 */
package com.norridex.NorriDexPatient.antimessage;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.model.anti_model.SysAttenModel;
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

/**
 * 内容: 关注
 */

public class AttenFragment extends BaseFragment {

    private Gson gson;

    /**
     * Last page accepted from the server, replaced only by a response with status 0. Load-more
     * compares its row count with pageSize to decide whether another page can exist.
     */
    private SysAttenModel sysAttenModel;

    private String pathGetAtten = "https://gateway.patient-app.example/community/patientCommunityInfo/getAttentionRelationshipList";

    private String pathDeleteAtten = "https://gateway.patient-app.example/community/patientCommunityInfo/deleteAttentionRelationship";

    private String pathAddAtten = "https://gateway.patient-app.example/community/patientCommunityInfo/addAttentionRelationship";

    /**
     * pageIndex is 1-based and is the page the next request asks for. totalPage comes from the
     * last good response and caps load-more.
     */
    private int pageSize = 20, totalPage = 1, pageIndex = 1;

    private ImageView imgEmpty;

    private TextView tvEmpty;

    /**
     * Current user's id, read from shared preferences under the key cid. It is sent as
     * beAttentionId when listing and as attentionId when following or unfollowing.
     */
    private String cid;

    private SmartRefreshLayout srlAtten;

    private RecyclerView rvListAtten;

    private ZLoadingDialog zLoadingDialog;

    @Override
    protected void initData() {
        cid = (String) SharedPreferenciesUtil.getData("cid", "");
        gson = new Gson();
        sysAttenModel = new SysAttenModel();
        zLoadingDialog = new ZLoadingDialog(getContext());
        // The dialog cannot be cancelled by touch or back. It closes only through the delayed
        // dismiss in handler messages 0 and 2.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        getAttenList();
    }

    /**
     * Posts the current pageIndex and pageSize on a pool thread and reports through handler.
     * Example: pageIndex 1 with status 0 sends 0 and the list is replaced, while pageIndex 3 sends
     * 1 and the page is appended. A marker-string result, a null parse result or a non-zero status
     * all send 2.
     */
    public void getAttenList(){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("beAttentionId", cid);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathGetAtten, jsonObject);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SysAttenModel parsed = PostAndGet.parse(gson, result, SysAttenModel.class);
                    if (parsed == null) {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    if (parsed.getStatus() == 0) {
                        // The model and totalPage are written here on the worker thread before the
                        // message is sent, so the handler reads the new page when it runs.
                        sysAttenModel = parsed;
                        totalPage = sysAttenModel.getTotalPage();
                        if(pageIndex == 1){
                            handler.sendEmptyMessage(0);
                        }else{
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_atten, container, false);
    }

    @Override
    protected void findView(View view) {
        srlAtten = (SmartRefreshLayout) view.findViewById(R.id.srlAtten);
        rvListAtten = (RecyclerView) view.findViewById(R.id.rvListAtten);
        imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
        // Refresh restarts at page 1, and handler message 0 then clears and refills the adapter.
        srlAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getAttenList();
            }
        });

        srlAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for another page only when pages remain and the last page was full.
                // Example: with totalPage 3, pageIndex 2 and 20 rows received, the list moves to
                // page 3. With only 15 rows, or with pageIndex already at 3, the all-loaded toast
                // shows and the spinner stops.
                if (pageIndex < totalPage && pageSize == sysAttenModel.getRetValue().size()) {
                    pageIndex++;
                    getAttenList();
                }else{
                    Toast.getInstance(getContext()).show("数据加载全部",500);
                    srlAtten.finishLoadMore();
                }
            }
        });
        rvListAtten.setAdapter(adapter);
        rvListAtten.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that created the fragment. Every adapter and view change in this class goes through here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The dismiss is posted 500 ms later on a new Handler bound to the same
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    // Page 1 replaces whatever rows were shown. When it has no rows, the refresh
                    // layout is hidden and the empty image and text take its place.
                    adapter.getData().clear();
                    if(sysAttenModel.getRetValue() == null || sysAttenModel.getRetValue().size() == 0){
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }else{
                        adapter.getData().addAll(sysAttenModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlAtten.finishRefresh();
                    break;
                case 1:
                    // Appends the page now held in sysAttenModel, which getAttenList has just
                    // replaced, so rows from earlier pages stay in the adapter.
                    adapter.getData().addAll(sysAttenModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlAtten.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    // Both finish calls are made because a failure can come from either a refresh
                    // or a load-more. The list is hidden in favour of the empty state only when
                    // no rows are shown.
                    if (pageIndex > 1) {
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again.
                        pageIndex--;
                    }
                    if (adapter.getData().isEmpty()) {
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    srlAtten.finishRefresh();
                    srlAtten.finishLoadMore();
                    break;
                case 3:
                    // arg2 is the row's id; the row is found by id, since rows may have moved since
                    // the tap. Only that row's flag is flipped and redrawn, with no reload from the
                    // server.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == msg.arg2) {
                            adapter.getData().get(i).setAttention(!adapter.getData().get(i).isAttention());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                case 4:
                    Toast.getInstance(getContext()).show("操作失败,请稍后重试",500);
                    break;
            }
        }
    };
    /**
     * Binds each follower row of the shared item_sys layout: avatar, nickname, time, a fixed
     * caption and a star icon. The embedded content block cl_item is hidden in this list. The
     * button's text and background follow the row's isAttention flag, and a tap that passes the
     * fast-click check sends that flag and the row id to addOrDelete.
     */
    BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, SysAttenModel.RetValueBean item) {
            ImageView imgTitle = (ImageView) helper.getView(R.id.img_title);
            TextView tvItemName = (TextView) helper.getView(R.id.tv_item_name);
            TextView tvItemTime = (TextView) helper.getView(R.id.tv_item_time);
            TextView tvItemContent = (TextView) helper.getView(R.id.tv_item_content);
            TextView tvItemAdd = (TextView) helper.getView(R.id.tv_item_add);
            ConstraintLayout clItem = (ConstraintLayout) helper.getView(R.id.cl_item);
            TextView tvItemTitle = (TextView) helper.getView(R.id.tv_item_title);
            TextView tvItemContent1 = (TextView) helper.getView(R.id.tv_item_content1);
            ImageView imgItem = (ImageView) helper.getView(R.id.img_item);

            imgTitle.setBackgroundResource(R.drawable.daughter);
            tvItemName.setText(item.getNickName());
            tvItemTime.setText(item.getCreateTime());
            tvItemContent.setText("关注了你");

            ImageView imgLike = (ImageView) helper.getView(R.id.img_like);
            imgLike.setVisibility(View.VISIBLE);
            imgLike.setBackgroundResource(R.drawable.ico_attention_star);

            clItem.setVisibility(View.GONE);
            if(item.isAttention()){
                tvItemAdd.setBackgroundResource(R.drawable.btn_cancel_gray);
                tvItemAdd.setText("取消关注");
            }else{
                tvItemAdd.setBackgroundResource(R.drawable.btn_add_atten);
                tvItemAdd.setText("+关注");
            }
            tvItemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MulityClickUtils.isFastClick()) {
                        // item.isAttention() is read at tap time, so once message 3 flips the
                        // flag, the next tap sends the opposite request.
                        addOrDelete(item.isAttention(), helper.getAdapterPosition(), item.getId());
                    }
                }
            });
        }
    };

    /**
     * When isFollowing is true, the follow is deleted; when false, it is added. Only status 0 with retValue
     * exactly 1 counts as success and toggles the row through message 3. Every other outcome sends
     * 4.
     */
    public void addOrDelete(final boolean isFollowing, final int adapterPosition, final int id){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("attentionId",cid);
                jsonObject.put("beAttentionId",id);
                // cid goes as attentionId and the row id as beAttentionId. isFollowing picks the
                // delete endpoint when true and the add endpoint when false.
                String result = PostAndGet.doHttpPost(isFollowing ? pathDeleteAtten : pathAddAtten, jsonObject);
                if(result.equals("网络异常")){
                    handler.sendEmptyMessage(4);
                }else{
                    SimpleResultModel simpleResultModel = gson.fromJson(result, SimpleResultModel.class);
                    if(simpleResultModel.getStatus() == 0){
                        if(simpleResultModel.getRetValue() == 1){
                            // arg1 carries the adapter position, but case 3 reads only arg2.
                            Message message = new Message();
                            message.what = 3;
                            message.arg1= adapterPosition;
                            message.arg2 = id;
                            handler.sendMessage(message);
                        }else{
                            handler.sendEmptyMessage(4);
                        }
                    }else{
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });
    }
}
