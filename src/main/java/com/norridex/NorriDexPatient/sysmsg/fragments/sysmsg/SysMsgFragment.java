/*
 * Shows system messages stored locally through LitePal as a paged list, in the reverse of the
 * order findAll returns. It supports pull-to-refresh and load-more, and tapping a message that has
 * a url opens that url in WebActivity. initSysMsgModels fills sysMsgRecordModels, and
 * getSysPagesByPage cuts it into pages of pageItems while page and loadAll track progress. The
 * adapter is attached in findView only when page 1 has messages; a REFRESH_SYS_MSG bus event
 * attaches it if still missing and switches between the list and the empty view.
 */
package com.norridex.NorriDexPatient.sysmsg.fragments.sysmsg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.model.SysMsgModel;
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

public class SysMsgFragment extends BaseFragment {


    public SmartRefreshLayout mSysMsgEasyRefresh;
    public RecyclerView mSysMsgRecyclerview;




    // 系统消息记录列表
    private List<SysMsgModel> sysMsgRecordModels;
    // 分页状态
    private boolean loadAll;
    /**
     * Has no initializer, so it is 0 until findView or a reload sets it to 1; load-more increments
     * it before fetching.
     */
    private int page;

    private ImageView imgEmpty;
    private TextView tvEmpty;
    /**
     * Rows are recycled, so the click listener is set or cleared on every bind. Without clearing
     * it, a row with an empty url could keep an earlier row's listener and open that row's page.
     */
    private BaseQuickAdapter<SysMsgModel, BaseViewHolder> infoAdapter = new BaseQuickAdapter<SysMsgModel, BaseViewHolder>(R.layout.item_fragment_sysmsg) {

        @Override
        protected void convert(BaseViewHolder helper, final SysMsgModel item) {
            helper.setText(R.id.tv_sys_msg_content, item.getSysMsgContent());
            helper.setText(R.id.tv_sys_msg_time, item.getSysMsgTime());
            ConstraintLayout layoutContent = (ConstraintLayout) helper.getView(R.id.ll_content);
            if(item.getUrl().length() !=0){
                layoutContent.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                     // The url reaches WebActivity as the url extra inside a Bundle.
                     Intent intent = new Intent(getActivity(), WebActivity.class);
                     Bundle bundle = new Bundle();
                     bundle.putString("url",item.getUrl());
                     intent.putExtras(bundle);
                     startActivity(intent);

                     }
                 });
            } else {
                layoutContent.setOnClickListener(null);
            }
        }
    };
    int pageItems = 20;
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    protected void initData() {
        sysMsgRecordModels = new ArrayList<SysMsgModel>();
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
        mSysMsgRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        page = 1;
        loadAll = false;
        // getSysPagesByPage runs twice here: once to test for messages and once to build the
        // adapter's list. The first call already sets loadAll when there are fewer than 20
        // messages. When page 1 is empty the adapter stays unattached, and the empty image and
        // text replace the refresh layout.
        if (getSysPagesByPage(1).size() > 0) {
            infoAdapter.setNewData(getSysPagesByPage(1));
            mSysMsgRecyclerview.setAdapter(infoAdapter);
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
    @Override
    public void onStop() {

        super.onStop();
    }

   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEventMessage msg) {

        if(msg.getEventType().equalsIgnoreCase("REFRESH_SYS_MSG")){

          initSysMsgModels();
            page = 1;
            loadAll = false;
            infoAdapter.setNewData(getSysPagesByPage(1));
            // Attaches the adapter when findView skipped it because no messages existed then.
            if (mSysMsgRecyclerview.getAdapter() == null) {
                mSysMsgRecyclerview.setAdapter(infoAdapter);
            }
            boolean hasMsgs = infoAdapter.getData().size() > 0;
            // Visibility is set in both directions, so a reload that finds no messages brings the
            // empty view back.
            imgEmpty.setVisibility(hasMsgs ? View.GONE : View.VISIBLE);
            tvEmpty.setVisibility(hasMsgs ? View.GONE : View.VISIBLE);
            mSysMsgEasyRefresh.setVisibility(hasMsgs ? View.VISIBLE : View.GONE);

        }
    }

    private void initListener() {
        mSysMsgEasyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // One second after the pull, on the calling thread's looper, this reloads from the
                // database, restarts at page 1 and stops the header with finishRefresh.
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
                // After 500 ms this appends the next page or, once loadAll is set, shows a toast;
                // finishLoadMore runs either way so the footer stops.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadAll) {
                            page++;

                            // The old size is the index of the first appended row; with 20 rows
                            // shown, the scroll lands on position 20.
                            int currentCount = infoAdapter.getData().size();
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
     * 分页获取系统消息
     *
     * @param page 页码
     */
    private List<SysMsgModel> getSysPagesByPage(int page) {
        // Slices are copied into a new list and are not reversed, so within a page the order
        // follows sysMsgRecordModels. With 25 messages, page 1 returns indexes 0 to 19. For page
        // 2, 25 is below 40, so loadAll is set and indexes 20 to 24 are returned.
        if (sysMsgRecordModels.size() > 0) {
            if (sysMsgRecordModels.size() >= pageItems * page) {


                LogUtil.e("items", "from" + (pageItems * (page - 1)) + "to " + (pageItems * page));
                List<SysMsgModel> sysMsgRecordModelList = new ArrayList<SysMsgModel>();


                sysMsgRecordModelList.addAll(sysMsgRecordModels.subList(pageItems * (page - 1), pageItems * page));
                return sysMsgRecordModelList;
            } else {
                loadAll = true;
                LogUtil.e("items", "from" + (pageItems * (page - 1)) + "to " + sysMsgRecordModels.size());
                List<SysMsgModel> sysMsgRecordModelList = new ArrayList<SysMsgModel>();

                sysMsgRecordModelList.addAll(sysMsgRecordModels.subList(pageItems * (page - 1), sysMsgRecordModels.size()));
                return sysMsgRecordModelList;
            }
        } else {
            return new ArrayList<SysMsgModel>();

        }

    }

    /**
     * 从本地数据库加载系统消息，最新的在前
     */
    private void initSysMsgModels() {
        // Clearing before adding keeps repeated reloads from duplicating rows.
        sysMsgRecordModels.clear();
        List<SysMsgModel> sysMsgRecordModelList = LitePal.findAll(SysMsgModel.class);
        sysMsgRecordModels.addAll(sysMsgRecordModelList);
        // The whole list is reversed, not each page, so the last row findAll returns becomes the
        // first one shown.
        Collections.reverse(sysMsgRecordModels);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the views exist, so an event can reach onMessageEvent before
        // findView has run.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
