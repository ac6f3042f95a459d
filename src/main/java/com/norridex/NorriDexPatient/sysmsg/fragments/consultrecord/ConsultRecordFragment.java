/*
 * Lists stored consult records as a paged RecyclerView inside a SmartRefreshLayout.
 * initConsultRecordModels loads the whole LitePal table into consultRecordModels in reversed
 * order, and getConsultRecordsByPage cuts it into slices of pageItems rows, with page and loadAll
 * tracking how far load-more has gone. Pull-to-refresh and a "REFRESH_CONSULT" bus event both
 * reread the table and restart at page 1. Tapping a record posts a "noticeRedirect" event with a
 * consult page URL, which SysMsgActivity opens in WebActivity.
 */
package com.norridex.NorriDexPatient.sysmsg.fragments.consultrecord;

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
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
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

public class ConsultRecordFragment
        extends BaseFragment
{


    private SmartRefreshLayout mConsultEasyRefresh;
    private RecyclerView mConsultRecyclerview;
    private int page = 1;
    private boolean loadAll;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Each row shows department, hospital, doctor name, consult text and patient name; the
     * consult_user_job view is filled with the doctor id.
     */
    private BaseQuickAdapter<ConsultRecordModel, BaseViewHolder> infoAdapter
            = new BaseQuickAdapter<ConsultRecordModel, BaseViewHolder>(R.layout.item_fragment_consult)
    {
        @Override
        protected void convert(BaseViewHolder helper, ConsultRecordModel item)
        {
            helper.setText(R.id.consult_department, item.getDoctorHospitalDepartment());
            helper.setText(R.id.consult_doctor_hospital_name, item.getDoctorHospital());
            helper.setText(R.id.consult_doctor_name, item.getDoctorUserName());
            helper.setText(R.id.consult_user_job, item.getDoctorId());
            helper.setText(R.id.text_record, item.getConsultContent());
            helper.setText(R.id.patient_name, "就诊人：" + item.getPatientUserName());
            // The listener is set again on every bind, so it captures the record the holder shows
            // now; the URL passes orderId and the record's type as orderStatus.
            helper.convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BusEventMessage busEventMessage = new BusEventMessage("noticeRedirect");
                    busEventMessage.setObject("consulting.html?orderId=" + item.getOrderId() + "&orderStatus=" + item.getType());
                    org.greenrobot.eventbus.EventBus.getDefault().post(busEventMessage);
                }
            });
        }
    };

    /**
     * In-memory copy of the whole table; pages are sliced from it, and load-more appends those
     * slices to the adapter's list.
     */
    private List<ConsultRecordModel> consultRecordModels;

    /**
     * Page size: with 45 records, page 1 is rows 0 to 19, page 2 rows 20 to 39, and page 3 takes
     * rows 40 to 44 and sets loadAll.
     */
    int pageItems = 20;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_consult, container, false);
    }

    @Override
    protected void initData()
    {
        consultRecordModels = new ArrayList<>();
        initConsultRecordModels();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEventMessage busEvent) {

        // The subscription starts in onCreate, so this can run before findView has found the
        // views; the null check on imgEmpty keeps the visibility toggles from running then. page
        // and loadAll are reset before slicing page 1 because a short first page sets loadAll
        // again.
        if (busEvent.getEventType().equalsIgnoreCase("REFRESH_CONSULT")) {

            initConsultRecordModels();
            page = 1;
            loadAll = false;
            List<ConsultRecordModel> firstPage = getConsultRecordsByPage(1);
            infoAdapter.setNewData(firstPage);
            if (imgEmpty != null)
            {
                imgEmpty.setVisibility(firstPage.isEmpty() ? View.VISIBLE : View.GONE);
                tvEmpty.setVisibility(firstPage.isEmpty() ? View.VISIBLE : View.GONE);
                mConsultEasyRefresh.setVisibility(firstPage.isEmpty() ? View.GONE : View.VISIBLE);
            }

        }

    }
    @Override
    protected void findView(View view)
    {
        mConsultEasyRefresh = view.findViewById(R.id.consult_easy_refresh);
        mConsultRecyclerview = view.findViewById(R.id.consult_recyclerview);

        imgEmpty = view.findViewById(R.id.imgEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);

        mConsultRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mConsultRecyclerview.setAdapter(infoAdapter);
        page = 1;
        loadAll = false;
        // consultRecordModels must already exist here, which initData provides. Resetting page and
        // loadAll first matters because slicing a short first page sets loadAll; with no records
        // the list is hidden and the empty image and text shown.
        if (getConsultRecordsByPage(1).size() > 0)
        {
            this.infoAdapter.setNewData(getConsultRecordsByPage(1));

            imgEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mConsultEasyRefresh.setVisibility(View.VISIBLE);
        }
        else
        {
            imgEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
            mConsultEasyRefresh.setVisibility(View.GONE);
        }

        initListener();
    }

    private void initListener()
    {
        mConsultEasyRefresh.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // new Handler() binds to the calling thread's looper, so the append runs 500 ms
                // later on the UI thread.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        if (!loadAll)
                        {

                            // page is raised before slicing, so it names the last page appended;
                            // itemCount, taken before the append, is the index of the first new
                            // row, which scrollToPosition brings into view.
                            page++;
                            int itemCount = infoAdapter.getData()
                                    .size();
                            // The slice is added straight to the adapter's backing list, so
                            // notifyDataSetChanged is needed for the RecyclerView to show it.
                            infoAdapter.getData()
                                    .addAll(getConsultRecordsByPage(page));
                            infoAdapter.notifyDataSetChanged();
                            mConsultRecyclerview.scrollToPosition(itemCount);
                        }
                        else
                        {
                            // Once loadAll is set, further load-more gestures only show a notice
                            // and leave page unchanged.
                            com.norridex.lib.commom.util.Toast.getInstance(getContext())
                                    .show("已加载全部", 0);
                        }

                        // Runs in both branches so the load-more footer closes either way.
                        mConsultEasyRefresh.finishLoadMore();

                    }
                }, 500);
            }
        });

        mConsultEasyRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Rereading the table picks up rows stored since the screen opened;
                        // setNewData replaces the adapter list instead of appending.
                        initConsultRecordModels();
                        page = 1;
                        loadAll = false;
                        infoAdapter.setNewData(getConsultRecordsByPage(1));
                        mConsultEasyRefresh.finishRefresh();
                    }
                }, 1000);
            }
        });

    }

    private List<ConsultRecordModel> getConsultRecordsByPage(int currentPage)
    {
        LogUtil.e("page", "" + currentPage);
        int itemSize = consultRecordModels.size();
        List<ConsultRecordModel> subConsultRecordModeList = new ArrayList<>();
        if (itemSize > 0)
        {
            // A full page exists when the list holds at least pageItems * currentPage rows;
            // otherwise this is the last, partial page. With 40 rows, page 2 gives rows 20 to 39
            // without setting loadAll, and page 3 gives the empty range 40 to 40 and sets it. With
            // no rows the result is empty and loadAll is left as it was.
            if (itemSize >= pageItems * currentPage)
            {
                subConsultRecordModeList.addAll(consultRecordModels.subList(pageItems * (currentPage - 1),
                                                                            pageItems * (currentPage)));
                consultRecordModels.subList(pageItems * (currentPage - 1),
                                            pageItems * (currentPage));
            }
            else
            {
                // 最后一页，剩余记录不足一页
                loadAll = true;
                subConsultRecordModeList.addAll(consultRecordModels.subList(pageItems * (currentPage - 1),
                                                                            consultRecordModels.size()));
            }

        }
        return subConsultRecordModeList;
    }

    private void initConsultRecordModels()
    {
        // Clearing first keeps a reload from doubling the list; the reverse flips the order
        // findAll returned, so its last row is shown first.
        consultRecordModels.clear();
        consultRecordModels.addAll(LitePal.findAll(ConsultRecordModel.class));
        Collections.reverse(consultRecordModels);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, including times when no view exists.
        EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }
}
