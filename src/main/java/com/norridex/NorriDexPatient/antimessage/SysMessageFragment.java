/*
 * Lists the log review messages stored in the local LitePal database, with pull-to-refresh and
 * load-more. getAllMessage loads every stored message into memory in reversed order, and
 * getMessageByPage slices the current page from that list, setting loadAll once the end is
 * reached. The refresh listener reloads from the database and restarts at page 1, while load-more
 * moves to the next page and appends its slice. Each row shows approval or rejection text, and a
 * tap opens the log's detail screen or the log editing screen.
 */
package com.norridex.NorriDexPatient.antimessage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.AntiActivity;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.model.AntiMessageModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.lib.commom.base.BaseFragment;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

public class SysMessageFragment extends BaseFragment {
    private SmartRefreshLayout srlSys;
    private RecyclerView rvListSys;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    private ZLoadingDialog zLoadingDialog;

    private int pageIndex = 1;
    /**
     * Rows per page; the slice bounds in getMessageByPage use this value together with pageIndex.
     */
    private int pageSize = 10;

    private List<AntiMessageModel> allMessage;
    private List<AntiMessageModel> pageMessages;

    /**
     * Set once a page reaches the end of the list; after that, load-more only shows a toast.
     */
    private boolean loadAll;

    /**
     * Replaces the cached list with a fresh database read and reverses the order findAll returned.
     */
    public void getAllMessage() {
        allMessage.clear();
        allMessage.addAll(LitePal.findAll(AntiMessageModel.class));
        Collections.reverse(allMessage);
    }

    /**
     * Example with 25 messages: page 1 returns items 0 to 9 and page 2 returns items 10 to 19.
     * Page 3 fails the 30-item check, so it sets loadAll and returns items 20 to 24. With exactly
     * 10 messages, page 1 is full and leaves loadAll false, and page 2 returns an empty slice and
     * sets it.
     */
    public List getMessageByPage() {
        pageMessages = new ArrayList<>();
        if (allMessage.size() > 0) {
            // A full page is taken only when the list holds at least 10 × pageIndex items;
            // otherwise the slice runs to the end of the list.
            if (allMessage.size() >= 10 * pageIndex) {
                pageMessages.addAll(allMessage.subList((pageIndex - 1) * pageSize, pageIndex * pageSize));
            } else {
                loadAll = true;
                pageMessages.addAll(allMessage.subList((pageIndex - 1) * pageSize, allMessage.size()));
            }
        } else {
            return pageMessages;
        }
        return pageMessages;
    }

    @Override
    protected void initData() {
        allMessage = new ArrayList<>();
        pageMessages = new ArrayList<>();


        zLoadingDialog = new ZLoadingDialog(getContext());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();


        // The list is read and paged before any view exists; findView slices page 1 again to fill
        // the adapter.
        getAllMessage();
        getMessageByPage();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sys_message, container, false);
    }

    @Override
    protected void findView(View rootView) {
        srlSys = (SmartRefreshLayout) rootView.findViewById(R.id.srlSys);
        rvListSys = (RecyclerView) rootView.findViewById(R.id.rvListSys);
        imgEmpty = rootView.findViewById(R.id.imgEmpty);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);

        srlSys.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rereads the database so newly stored messages appear, then starts over at page
                // 1.
                pageIndex = 1;
                getAllMessage();
                getMessageByPage();
                // The second slice below sets loadAll again if page 1 already reaches the end of
                // the list.
                loadAll = false;
                infoAdapter.setNewData(getMessageByPage());

                srlSys.finishRefresh();
            }
        });
        srlSys.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is not moved once everything is loaded, so repeated pulls stay on the
                // last page.
                if (loadAll) {
                    Toast.getInstance(getContext()).show("已加载全部", 0);
                } else {
                    pageIndex += 1;
                    infoAdapter.getData().addAll(getMessageByPage());
                    infoAdapter.notifyDataSetChanged();
                }
                srlSys.finishLoadMore();
            }
        });
        rvListSys.setAdapter(infoAdapter);
        rvListSys.setLayoutManager(new LinearLayoutManager(getContext()));
        infoAdapter.setNewData(getMessageByPage());
        infoAdapter.notifyDataSetChanged();
        // With no messages, the list is hidden and the empty image and text are shown instead.
        if (infoAdapter.getData().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.VISIBLE);
            srlSys.setVisibility(View.GONE);
        }
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
    }


    private BaseQuickAdapter<AntiMessageModel, BaseViewHolder> infoAdapter = new BaseQuickAdapter<AntiMessageModel, BaseViewHolder>(R.layout.item_anti_sys) {

        @Override
        protected void convert(BaseViewHolder helper, AntiMessageModel item) {
            helper.setText(R.id.tvTime, item.getTime());
            ConstraintLayout rowLayout = helper.getView(R.id.item);
            TextView tvContent = helper.getView(R.id.tvContent);
            // State "1" means approved and "2" means rejected; any other value leaves the content
            // text untouched.
            if (item.getExamineState().equals("1")) {
                tvContent.setText(Html.fromHtml("你的日志《<font color='#248cfa'>" + item.getLogName() + "</font>》已通过审核, <u > <font color='#248cfa'> 点击查看</font></u>"));
            } else if (item.getExamineState().equals("2")) {
                String alert = item.getAlert();
                // Strips the fixed opening and closing phrases from the stored alert so only the
                // rejection reason remains, then rebuilds the sentence with a coloured log name
                // and an underlined link.
                alert = alert.replace("您的日志《" + item.getLogName() + "》未通过审核，原因为：", "");
                alert = alert.replace("请核实修改后再次提交审核，点击修改。", "");
                tvContent.setText(Html.fromHtml("您的日志《<font color='#248cfa'>" + item.getLogName() + "</font>》未通过审核,原因为:" + alert + " 请核实修改后再次提交审核,<u><font color='#248cfa'>点击修改</font></u>"));

            }
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an approved log, the tap opens its detail screen with the patient's
                    // hospital, department and ward. Any other state opens the editing screen with
                    // the user id from preferences.
                    if (MulityClickUtils.isFastClick()){
                        if (item.getExamineState().equals("1")) {
                            Intent intent = new Intent(getContext(), RecordDetailActivity.class);
                            intent.putExtra("logId", item.getLogId());
                            intent.putExtra("hos", item.getPatientHospitalName());
                            intent.putExtra("dep", item.getPatientDepartmentName());
                            intent.putExtra("ward", item.getPatientInpatientArea());
                            startActivity(intent);
                        } else {
                            String cid = (String) SharedPreferenciesUtil.getData("cid", "0");
                            Intent intent = new Intent(getContext(), AntiActivity.class);
                            intent.putExtra("cid", cid);
                            startActivity(intent);
                        }
                    }

                }
            });

        }
    };
}
