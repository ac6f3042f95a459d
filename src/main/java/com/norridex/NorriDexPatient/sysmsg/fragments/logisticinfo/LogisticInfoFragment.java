/*
 * Shows order records stored locally through LitePal as a paged list with pull-to-refresh and
 * load-more. initData copies every LogisticInfoModel row into logisticRecordModels, and
 * getSysPagesByPage cuts that list into pages of pageItems records, reversing each slice, while
 * page and loadAll track how far the adapter has been filled. findView shows page 1 or the empty
 * view and then wires the listeners. A refresh or a REFRESH_SYS_MSG bus event reloads from the
 * database and restarts at page 1, and load-more appends the next page until loadAll is set. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.norridex.NorriDexPatient.sysmsg.fragments.logisticinfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.utils.LogUtil;
import com.norridex.lib.commom.base.BaseFragment;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class LogisticInfoFragment extends BaseFragment {


    public SmartRefreshLayout mSysMsgEasyRefresh;
    public RecyclerView mSysMsgRecyclerview;




    // 订单信息记录列表
    private List<LogisticInfoModel> logisticRecordModels;
    // 分页状态
    private boolean loadAll;
    /**
     * Number of the last page handed to the adapter, counted from 1; load-more increments it
     * before fetching, and findView, refresh and the bus event reset it to 1.
     */
    private int page = 1;

    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Binds one order record per row. The status line joins the kind label, the literal 订单 and the
     * status label, and codes not listed leave their part empty. So kind 2 with status 1 reads
     * 图文咨询订单已支付, while an unlisted kind with status 0 reads just 订单已下单.
     */
    private BaseQuickAdapter<LogisticInfoModel, BaseViewHolder> infoAdapter = new BaseQuickAdapter<LogisticInfoModel, BaseViewHolder>(R.layout.item_fragment_logistic) {

        @Override
        protected void convert(BaseViewHolder helper, LogisticInfoModel item) {
            helper.setText(R.id.tv_order_create_time, item.getOrderCreateTime());
            String orderKind= "";
            switch (item.getOrderKind()) {
                case "1":
                    orderKind = "复印病史";
                    break;
                case "2":
                    orderKind = "图文咨询";
                    break;
                case "3":
                    orderKind = "提现";
                    break;
                case "4":
                    orderKind = "充值";
                    break;
                case "5":
                    orderKind = "分答";
                    break;
                case "6":
                    orderKind = "商城产品";
                    break;

            }
            String orderStatus="" ;
            // Status arrives as a string and is parsed here, so a non-numeric value throws
            // NumberFormatException while the row is bound.
            int itemorderStatus = Integer.valueOf(item.getOrderStatus());
            int itemorderStatusAction = Integer.valueOf(item.getOrderStatusAction());
            switch (itemorderStatus) {
                case 0:
                    orderStatus = "已下单";
                    break;
                case 1:
                    orderStatus = "已支付";
                    break;
                case 101:
                    orderStatus = "已取消";
                    break;
                case 2:
                    orderStatus = "已接单";
                    break;
                case 3:
                    orderStatus = "已确认收货";
                    break;

                case 4:
                    orderStatus = "售后中";
                    break;

                case 102:
                    orderStatus = "已退款";
                    break;

                case 103:
                    orderStatus = "已售后处理";
                    break;

            }

            helper.setText(R.id.tv_order_content, item.getContent());
            helper.setText(R.id.tv_order_status_desc, orderKind+"订单"+orderStatus);

        }
    };
    /**
     * Page size used by getSysPagesByPage; with 45 records the pages hold 20, 20 and 5.
     */
    int pageItems = 20;

    @Override
    protected void initData() {
        // The list must exist before getSysPagesByPage or initSysMsgModels touch it.
        logisticRecordModels = new ArrayList<LogisticInfoModel>();
        initSysMsgModels();


    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sys_msg, container, false);
    }

    @Override
    protected void findView(View rootView) {
        mSysMsgRecyclerview = rootView.findViewById(R.id.sys_msg_recyclerview);
        mSysMsgEasyRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.sys_msg_easy_refresh);
        imgEmpty = rootView.findViewById(R.id.imgEmpty);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无咨询记录~");
        mSysMsgRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        page = 1;
        loadAll = false;
        // This first call already sets loadAll when there are fewer than 20 records. The adapter
        // is always attached; when page 1 has no records the empty image and text replace the
        // refresh layout.
        mSysMsgRecyclerview.setAdapter(infoAdapter);
        if (getSysPagesByPage(1).size() > 0) {
            // Builds the same page-1 slice again as a fresh list for the adapter.
            infoAdapter.setNewData(getSysPagesByPage(1));
            imgEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mSysMsgEasyRefresh.setVisibility(View.VISIBLE);

        } else {

            imgEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            mSysMsgEasyRefresh.setVisibility(View.GONE);
        }

        initListener();

    }

   /**
    * EventBus delivers this on the main thread, so views can be changed directly. Only an event
    * type equal to REFRESH_SYS_MSG, ignoring case, triggers a reload.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEventMessage msg) {

        if(msg.getEventType().equalsIgnoreCase("REFRESH_SYS_MSG")){

          initSysMsgModels();
            page = 1;
            loadAll = false;
            infoAdapter.setNewData(getSysPagesByPage(1));
            // The views are bound in findView, but registration happens in onCreate, hence the
            // null check. This branch only switches to the list when page 1 has records and leaves
            // visibility as it was otherwise.
            if (mSysMsgEasyRefresh != null && infoAdapter.getData().size() > 0) {
                imgEmpty.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                mSysMsgEasyRefresh.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 从本地数据库加载订单信息
     */
    private void initSysMsgModels() {
        // Clearing first keeps repeated reloads from stacking duplicate rows; records keep the
        // order findAll returns.
        logisticRecordModels.clear();
        List<LogisticInfoModel> logisticRecordModelList = LitePal.findAll(LogisticInfoModel.class);
        logisticRecordModels.addAll(logisticRecordModelList);
        // Debug log of the row count; it runs a second findAll query to get it.
        LogUtil.d("Size3",  LitePal.findAll(LogisticInfoModel.class).size() + "");

    }


    private void initListener() {
        mSysMsgEasyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // new Handler() binds to the calling thread's looper, so the reload runs there
                // about one second after the pull. finishRefresh then stops the header animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initSysMsgModels();
                        page = 1;
                        loadAll = false;
                        infoAdapter.setNewData(getSysPagesByPage(1));

                        mSysMsgEasyRefresh.finishRefresh();
                    }
                }, 1000);
            }

        });

        mSysMsgEasyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 500 ms this appends the next page unless loadAll is already set, in which
                // case only a toast is shown. finishLoadMore runs in both branches, so the footer
                // always stops loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadAll) {
                            page++;

                            // The size before appending is the index of the first new row, so
                            // scrolling there brings the new page into view; with 20 rows shown,
                            // page 2 starts at position 20.
                            int currentCount = infoAdapter.getData().size();
                            // Rows are added straight to the adapter's backing list, which is why
                            // the full notifyDataSetChanged is needed to redraw.
                            infoAdapter.getData().addAll(getSysPagesByPage(page));
                            infoAdapter.notifyDataSetChanged();
                            mSysMsgRecyclerview.scrollToPosition(currentCount);
                        } else {
                            Toast.getInstance(getContext()).show("已加载全部", 0);
                        }
                        mSysMsgEasyRefresh.finishLoadMore();

                    }
                }, 500);
            }

        });

    }


    /**
     * 分页获取订单信息，每页内倒序
     *
     * @param page 页码
     */
    private List<LogisticInfoModel> getSysPagesByPage(int page) {
        // Each call returns a new list, so the adapter can hold it or append to it without
        // changing logisticRecordModels.
        if (logisticRecordModels.size() > 0) {
            // A full page fits when the size reaches pageItems times page. Otherwise this is the
            // last page: loadAll is set and the slice runs to the end. With 45 records, page 3
            // spans 40 to 45. With exactly 40, page 2 is full and loadAll stays false, so page 3
            // returns the empty slice 40 to 40 and sets it then.
            if (logisticRecordModels.size() >= pageItems * page) {


                LogUtil.e("items", "from" + (pageItems * (page - 1)) + "to " + (pageItems * page));
                List<LogisticInfoModel> sysMsgRecordModelList = new ArrayList<LogisticInfoModel>();


                sysMsgRecordModelList.addAll(logisticRecordModels.subList(pageItems * (page - 1), pageItems * page));

                // The reversal is per page only: with 45 records page 1 lists indexes 19 down to
                // 0, and page 2 lists 39 down to 20.
                Collections.reverse(sysMsgRecordModelList);
                return sysMsgRecordModelList;
            } else {
                loadAll = true;
                LogUtil.e("items", "from" + (pageItems * (page - 1)) + "to " + logisticRecordModels.size());
                List<LogisticInfoModel> sysMsgRecordModelList = new ArrayList<LogisticInfoModel>();

                sysMsgRecordModelList.addAll(logisticRecordModels.subList(pageItems * (page - 1), logisticRecordModels.size()));

                Collections.reverse(sysMsgRecordModelList);
                return sysMsgRecordModelList;
            }
        } else {
            return new ArrayList<LogisticInfoModel>();

        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's whole life, from here until onDestroy, not just the
        // time its views exist.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
