/*
 * Shows the follow list for one account and lets the user unfollow rows. Each network request runs
 * as a task on the ThreadPoolManager pool and reports back only through message codes to the
 * handler, which changes the adapter and the refresh and empty views. pageIndex, totalPage and
 * sysAttenModel are shared between those tasks and the handler. gson and the loading dialog are
 * created in initData before the first getAttenList, and findView attaches the refresh and
 * load-more listeners that drive later pages.
 */
package com.norridex.NorriDexPatient.content;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.AntiActivity;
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

public class MyAttenFragment extends BaseFragment {
    private SmartRefreshLayout srlAtten;
    private RecyclerView rvListAtten;


    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Pages start at 1. totalPage is updated from each successful response, and pageSize is also
     * used in onLoadMore to judge whether the last page was full.
     */
    private int pageIndex = 1;
    private int totalPage = 1;
    private int pageSize = 20;
    /**
     * Holds the last successful list response. It is written on a pool thread and read in the
     * handler for codes 0 and 1, so the message must be sent after it is set.
     */
    private SysAttenModel sysAttenModel;
    private String currentCid;

    private String pathGetAtten = "https://gateway.example/community/patientCommunityInfo/getAttentionRelationshipList";
    private String pathDeleteAtten = "https://gateway.example/community/patientCommunityInfo/deleteAttentionRelationship";

    /**
     * Message codes: 0 replaces the list with the first page, 1 appends a later page, 2 is a load
     * failure, 3 removes the row whose id is arg2, 4 is a failed unfollow. Requests post these
     * from pool threads, and handleMessage runs on the thread whose Looper this Handler bound to
     * when the fragment was built.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.getData().clear();
                    if (sysAttenModel.getRetValue() == null || sysAttenModel.getRetValue().size() == 0) {
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    else {
                        adapter.getData().addAll(sysAttenModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlAtten.finishRefresh();
                    // The loading dialog shown in initData is dismissed half a second after the
                    // first page, or a failure, is handled. Later refreshes just dismiss it again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null){
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);

                    break;
                case 1:
                    // This appends without clearing, so rows from earlier pages stay ahead of the
                    // new page.
                    adapter.getData().addAll(sysAttenModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlAtten.finishLoadMore();

                    break;
                case 3:
                    // arg2 carries the unfollowed row's id. The row is found by id, since rows may
                    // have moved since the unfollow was tapped.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == msg.arg2) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    if (adapter.getData().size() == 0){
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2:
                    // Steps back the page that failed so the next load-more asks for it again. For
                    // example, if loading page 3 fails, pageIndex goes back to 2 and the next
                    // load-more asks for 3 again. A failed first page leaves it at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // The empty views are shown only when nothing was loaded before, so a failed
                    // later page keeps the rows already listed.
                    if (adapter.getData().isEmpty()) {
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    srlAtten.finishRefresh();
                    srlAtten.finishLoadMore();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null){
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;
                case 4:
                    Toast.getInstance(getContext()).show("操作失败,请稍后重试", 500);
                    break;
            }
        }
    };
    private ZLoadingDialog zLoadingDialog;
    private String cid;
    private Gson gson;

    /**
     * cid is sent as attentionId in both the list and the unfollow request, so it decides whose
     * follows are listed and changed.
     */
    public MyAttenFragment(String cid) {
        this.cid = cid;
    }

    // Used when the system re-creates the fragment; the list is always my own.
    public MyAttenFragment() {
        this((String) SharedPreferenciesUtil.getData("cid", ""));
    }

    @Override
    protected void initData() {
        currentCid = (String) SharedPreferenciesUtil.getData("cid", "");
        // gson must exist before getAttenList runs, because the pool task parses with it.
        gson = new Gson();
        zLoadingDialog = new ZLoadingDialog(getContext());
        // The dialog cannot be cancelled by the user, so only handler codes 0 and 2 close it.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE).setLoadingColor(Color.BLUE)
                .setHintText("加载中...").setHintTextSize(16).setHintTextColor(Color.GRAY)
                .setDurationTime(0.5).setCanceledOnTouchOutside(false).setCancelable(false).show();
        getAttenList();

    }

    /**
     * Posts attentionId, pageIndex and pageSize. pageIndex is read when the task runs, not when it
     * is queued. The fixed error reply or a nonzero status becomes code 2, and status 0 becomes
     * code 0 or 1.
     */
    public void getAttenList(){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("attentionId", cid);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", pageSize);
                String s = PostAndGet.doHttpPost(pathGetAtten, jsonObject);
                // doHttpPost returns this fixed text instead of a body when the request fails, so
                // it is checked before any JSON parsing.
                if (s.equals("网络异常")){
                    handler.sendEmptyMessage(2);
                }
                else {
                    SysAttenModel model = gson.fromJson(s, SysAttenModel.class);
                    if (model.getStatus() == 0){
                        sysAttenModel = model;
                        totalPage = sysAttenModel.getTotalPage();
                        // pageIndex 1 means a first load or a refresh, which replaces the list
                        // (code 0). Any later page appends (code 1).
                        if (pageIndex == 1){
                            handler.sendEmptyMessage(0);
                        }
                        else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    else {
                        handler.sendEmptyMessage(2);
                    }

                }
            }
        });
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_atten,container,false);
    }

    @Override
    protected void findView(View inflate) {
        srlAtten = inflate.findViewById(R.id.srlAtten);
        rvListAtten = inflate.findViewById(R.id.rvListAtten);
        imgEmpty = inflate.findViewById(R.id.imgEmpty);
        tvEmpty = inflate.findViewById(R.id.tvEmpty);
        srlAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response go through code 0, which clears and
                // refills the list.
                pageIndex = 1;
                getAttenList();
            }
        });
        srlAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More is requested only when pages remain and the last page came back full. For
                // example, with totalPage 3, pageIndex 1 and 20 rows, page 2 is fetched; a page of
                // 12 rows ends paging with the toast.
                if (pageIndex < totalPage && pageSize == sysAttenModel.getRetValue().size()){
                    pageIndex += 1;
                    getAttenList();

                }
                else {
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    // finishLoadMore is called here because no request will run to close the
                    // footer through the handler.
                    srlAtten.finishLoadMore();
                }

            }
        });
        // adapter is a field initialised when the fragment is built, so it already exists when
        // findView runs.
        rvListAtten.setAdapter(adapter);
        rvListAtten.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    /**
     * Binds one followed account per row. Empty hospital, department or disease text shows "--",
     * and tapping the avatar, name or hospital line opens AntiActivity with the row's id as the
     * "cid" extra.
     */
    BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder>(R.layout.item_fans_atten) {
        @Override
        protected void convert(final BaseViewHolder helper, final SysAttenModel.RetValueBean item) {
            ImageView imgHead = helper.getView(R.id.imgHead);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvDesc = helper.getView(R.id.tvDesc);
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AntiActivity.class);
                    // The id is turned into a string because the extra is passed as text.
                    intent.putExtra("cid", item.getId() + "");
                    startActivity(intent);
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AntiActivity.class);
                    intent.putExtra("cid", item.getId() + "");
                    startActivity(intent);
                }
            });
            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AntiActivity.class);
                    intent.putExtra("cid", item.getId() + "");
                    startActivity(intent);
                }
            });
            TextView tvAdd = helper.getView(R.id.tvAdd);
            tvName.setText(item.getNickName());
            TextView tvDep = helper.getView(R.id.tvDep);
            TextView tvIns = helper.getView(R.id.tvIns);
            if (TextUtils.isEmpty(item.getHospitalName())){
                tvDesc.setText("--");
            }
            else {
                tvDesc.setText(item.getHospitalName());
            }
            if (TextUtils.isEmpty(item.getDepartmentName())){
                tvDep.setText("--");
            }
            else {
                tvDep.setText(item.getDepartmentName());
            }
            if (TextUtils.isEmpty(item.getMainDisease())){
                tvIns.setText("--");
            }
            else {
                tvIns.setText(item.getMainDisease());
            }
            tvAdd.setText("取消关注");
            // deleteAtten is called only when MulityClickUtils.isFastClick() returns true.
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MulityClickUtils.isFastClick()){
                        // The adapter position is read at click time, while the id is taken from
                        // the bound item.
                        deleteAtten(item.getId(), helper.getAdapterPosition());
                    }
                }
            });

        }
    };



    /**
     * Posts attentionId and beAttentionId. Only status 0 with retValue 1 counts as success and
     * sends code 3 carrying the id. A network failure, a nonzero status or any other retValue
     * sends code 4.
     */
    public void deleteAtten(final int beAttentionId, final int position){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("attentionId", cid);
                jsonObject.put("beAttentionId", beAttentionId);
                String s = PostAndGet.doHttpPost(pathDeleteAtten, jsonObject);
                if (s.equals("网络异常")){
                    handler.sendEmptyMessage(4);
                }
                else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0){
                        if (simpleResultModel.getRetValue() == 1){
                            Message message = new Message();
                            message.what = 3;
                            message.arg1 = position;
                            // The handler removes the row by matching this id, so rows that moved
                            // since the click are still found.
                            message.arg2 = beAttentionId;
                            handler.sendMessage(message);
                        }
                        else {
                            handler.sendEmptyMessage(4);
                        }
                    }
                    else {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });

    }
}
