/*
 * Shows a paged list of the users whose relationship records name the stored cid as the followed
 * party, and lets each row be followed or unfollowed. Each network call runs on a
 * ThreadPoolManager worker, which posts a message code to the handler; the handler then changes
 * the adapter, the refresh layout, the empty-state views and the loading dialog. The page counters
 * and the last parsed page model are written on the worker and read on the handler's thread.
 * initData loads page 1, pull-to-refresh reloads page 1, load-more asks for the next page, and a
 * failed load steps the page counter back.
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

/**
 * 我的粉丝
 */
public class MyfansFragment extends BaseFragment {
    /**
     * Endpoint that returns one page of relationship rows, keyed by beAttentionId, pageIndex and
     * pageSize.
     */
    private String pathGetAtten = "https://gateway.example/community/patientCommunityInfo/getAttentionRelationshipList";
    /**
     * Endpoints that remove or create the relationship from cid to a row's id; both are sent the
     * same two fields.
     */
    private String pathDeleteAtten = "https://gateway.example/community/patientCommunityInfo/deleteAttentionRelationship";
    private String pathAddAtten = "https://gateway.example/community/patientCommunityInfo/addAttentionRelationship";


    private SmartRefreshLayout srlAtten;
    private RecyclerView rvListAtten;
    private String cid;
    private Gson gson;
    /**
     * Holds the last page that parsed with status 0; the handler adds its rows, and onLoadMore
     * checks its size to decide whether more pages exist.
     */
    private SysAttenModel sysAttenModel;
    private ZLoadingDialog zLoadingDialog;
    /**
     * Rows asked for per request; the load-more check also treats a reply of exactly this many
     * rows as a sign that another page may follow.
     */
    private int pageSize = 20;
    /**
     * Set from each successful reply; it starts at 1, so load-more is refused until a first reply
     * reports more pages.
     */
    private int totalPage = 1;
    /**
     * One-based page to request next; the worker reads it when the request is built, not when it
     * is queued.
     */
    private int pageIndex = 1;
    private ImageView imgEmpty;
    private TextView tvEmpty;

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment; that is where every adapter and view change from the workers takes
     * place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //初始化 粉丝列表信息
                    adapter.getData().clear();
                    if (sysAttenModel.getRetValue() == null || sysAttenModel.getRetValue().size() == 0) {
                        srlAtten.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getData().addAll(sysAttenModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlAtten.finishRefresh();
                    // The dialog is closed half a second after the list is updated rather than at
                    // once; the null check guards against a message that arrives before initData
                    // has built the dialog.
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
                    //加载更多 追加显示
                    adapter.getData().addAll(sysAttenModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlAtten.finishLoadMore();
                    break;

                // Network failure and non-zero status on any page both land here, so it ends both
                // refresh and load-more, and it hides the list only when no rows are shown yet.
                case 2:
                    // onLoadMore raised pageIndex before the request, so a failed page is undone
                    // here; for example, if page 3 fails, pageIndex goes back to 2 and the next
                    // load-more asks for page 3 again, while page 1 is never lowered to 0.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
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
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;

                // Codes 3 and 5 carry the affected user id in arg2; the row is found by that id,
                // so the result stays correct even if rows have moved since the click.
                case 3:
                    //取消关注 刷新显示
                    markAttention(msg.arg2, false);
                    break;

                case 4:
                    // Shared failure toast for unfollow and follow when there is a network error,
                    // a non-zero status or a retValue other than 1; no row changes.
                    com.norridex.lib.commom.util.Toast.getInstance(getContext()).show("操作失败，请稍后重试", 500);
                    break;

                case 5:
                    //加关注 刷新显示
                    markAttention(msg.arg2, true);
                    break;

            }
        }
    };


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myfans, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // Identifies the current user in every request; the default of an empty string is sent
        // unchanged if nothing is stored.
        cid = (String) SharedPreferenciesUtil.getData("cid", "");
        // gson and sysAttenModel must exist before getAttenList runs, because the worker parses
        // with gson and load-more reads sysAttenModel.
        gson = new Gson();
        sysAttenModel = new SysAttenModel();
        zLoadingDialog = new ZLoadingDialog(getContext());
        // The dialog cannot be cancelled by touch or back, so it closes only through the delayed
        // dismiss in handler codes 0 and 2.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(Color.BLUE)
                .setHintText("加载中...")
                .setHintTextSize(16F)
                .setHintTextColor(Color.GRAY)
                .setDurationTime(0.5)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false).show();
        getAttenList();
    }

    @Override
    protected void findView(View v) {
        srlAtten = (SmartRefreshLayout) v.findViewById(R.id.srlFans);
        rvListAtten = (RecyclerView) v.findViewById(R.id.rvListFans);
        imgEmpty = (ImageView) v.findViewById(R.id.imgEmpty);
        tvEmpty = (TextView) v.findViewById(R.id.tvEmpty);
        srlAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts from page 1, and handler code 0 then replaces the whole
                // list.
                pageIndex = 1;
                getAttenList();
            }
        });
        srlAtten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only if pages remain and the last page came back full; for example,
                // with totalPage 3, pageIndex 1 and 20 rows returned, page 2 is requested, but a
                // reply of 12 rows ends paging here even though totalPage is larger.
                if (pageIndex < totalPage && pageSize == sysAttenModel.getRetValue().size()) {
                    pageIndex += 1;
                    getAttenList();
                } else {
                    // Nothing is requested, so the footer has to be closed here; otherwise it
                    // would keep spinning.
                    Toast.getInstance(getContext()).show("数据加载全部", 500);
                    srlAtten.finishLoadMore();
                }
            }
        });

        rvListAtten.setAdapter(adapter);
        rvListAtten.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 获取粉丝列表
     */
    public void getAttenList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject j = new JSONObject();
                // The current user is sent as the followed party, so the reply lists the users who
                // follow them.
                j.put("beAttentionId", cid);
                j.put("pageIndex", pageIndex);
                j.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathGetAtten, j);
                if (result.equals("网络异常")) {//网络连接异常
                    handler.sendEmptyMessage(2);
                } else {
                    SysAttenModel parsed = PostAndGet.parse(gson, result, SysAttenModel.class);
                    if (parsed == null) {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    if (parsed.getStatus() == 0) {
                        // The model and totalPage are replaced only on success, so after a failure
                        // the load-more check still uses the last good page.
                        sysAttenModel = parsed;
                        totalPage = sysAttenModel.getTotalPage();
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

    /**
     * 列表适配
     */
    BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysAttenModel.RetValueBean, BaseViewHolder>(R.layout.item_fans_atten) {


        @Override
        protected void convert(BaseViewHolder helper, SysAttenModel.RetValueBean item) {
            ImageView imgHead = helper.getView(R.id.imgHead);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvDesc = helper.getView(R.id.tvDesc);
            TextView tvAdd = helper.getView(R.id.tvAdd);
            tvName.setText(item.getNickName());
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), AntiActivity.class);
                    // The id is passed as a String extra under the key "cid", built by
                    // concatenating it with an empty string.
                    i.putExtra("cid", "" + item.getId());
                    startActivity(i);
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), AntiActivity.class);
                    i.putExtra("cid", "" + item.getId());
                    startActivity(i);
                }
            });
            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), AntiActivity.class);
                    i.putExtra("cid", "" + item.getId());
                    startActivity(i);
                }
            });
            TextView tvDep = helper.getView(R.id.tvDep);
            TextView tvIns = helper.getView(R.id.tvIns);
            // Empty or null hospital, department and disease values are shown as "--" so each text
            // view always has content.
            if (TextUtils.isEmpty(item.getHospitalName())){
                tvDesc.setText("--");
            }else{
                tvDesc.setText(item.getHospitalName());
            }
            if (TextUtils.isEmpty(item.getDepartmentName())){
                tvDep.setText("--");
            }else{
                tvDep.setText(item.getDepartmentName());
            }
            if (TextUtils.isEmpty(item.getMainDisease())){
                tvIns.setText("--");
            }else{
                tvIns.setText(item.getMainDisease());
            }
            tvAdd.setText("取消关注");
            // The label and background follow the row's flag; markAttention changes the flag and
            // rebinds the row, and that is how the button flips after a successful request.
            if (item.isAttention()) {
                tvAdd.setText("取消关注");
                tvAdd.setBackgroundResource(R.drawable.btn_cancel_gray);
            } else {
                tvAdd.setText("+关注");
                tvAdd.setBackgroundResource(R.drawable.btn_add_atten);
            }

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when MulityClickUtils.isFastClick() returns true.
                    // The reply later updates the row whose id matches the one sent.
                    if (MulityClickUtils.isFastClick()) {
                        if (item.isAttention()) {
                            //取消关注
                            deleteAttention(helper.getAdapterPosition(), item.getId());
                        } else {
                            //添加关注
                            addAttention(helper.getAdapterPosition(), item.getId());
                        }
                    }
                }
            });
        }
    };

    /**
     * Goes through every row and updates each one whose id equals bid, so a user who appears more
     * than once is updated in every place; notifyItemChanged makes convert redraw that row's
     * button.
     */
    private void markAttention(int bid, boolean attention) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId() == bid) {
                adapter.getData().get(i).setAttention(attention);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 取消关注
     */
    public void deleteAttention(int pos, int bid) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject j = new JSONObject();
                // attentionId is the current user and beAttentionId is the row's user, so this
                // removes the current user's follow of that row.
                j.put("attentionId", cid);
                j.put("beAttentionId", bid);

                String result = PostAndGet.doHttpPost(pathDeleteAtten, j);
                if (result.equals("网络异常")) {//网络连接异常
                    handler.sendEmptyMessage(4);
                } else {
                    SimpleResultModel simpleResultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        if (simpleResultModel.getRetValue() == 1) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.arg1 = pos;
                            msg.arg2 = bid;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });
    }

    /**
     * 添加关注
     */
    public void addAttention(int pos, int bid) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject j = new JSONObject();
                j.put("attentionId", cid);
                j.put("beAttentionId", bid);

                String result = PostAndGet.doHttpPost(pathAddAtten, j);
                if (result.equals("网络异常")) {//网络连接异常
                    handler.sendEmptyMessage(4);
                } else {
                    SimpleResultModel simpleResultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        if (simpleResultModel.getRetValue() == 1) {
                            Message msg = new Message();
                            msg.what = 5;
                            msg.arg1 = pos;
                            msg.arg2 = bid;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });
    }
}
