/*
 * Shows a three-tab screen of stored notices: system messages, consult records and logistics info,
 * each page a fragment in a ViewPager whose tabs come from a linked TabLayout. onCreate registers
 * with EventBus, then initData builds the fragments and loads the three LitePal tables before
 * initView, which needs those lists, wires the pager. A table's rows get readFlag = 1 when its
 * page's fragment is first created, and system messages are flagged as soon as the screen opens. A
 * "noticeRedirect" event posted from a page carries a URL, which this activity opens in
 * WebActivity.
 */
package com.norridex.NorriDexPatient.sysmsg;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.base.BaseNativeActivity;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.sysmsg.fragments.consultrecord.ConsultRecordFragment;
import com.norridex.NorriDexPatient.sysmsg.fragments.logisticinfo.LogisticInfoFragment;
import com.norridex.NorriDexPatient.sysmsg.fragments.sysmsg.SysMsgFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SysMsgActivity
        extends BaseNativeActivity
        implements View.OnClickListener
{

    private ViewPager mViewPagerSysMsg;

    private TabLayout mTablayoutSysMsg;

    private List<Fragment> fragmentList;

    private ImageView imgBack;

    private TextView tvTitle;

    List<SysMsgModel> list;

    List<ConsultRecordModel> consultRecords;

    private boolean read1;
    private boolean read2;
    private boolean read3;

    List<LogisticInfoModel> logisticInfos;

    private Bundle bundle;

    private int position;

    private String defaultPage = "systemMessage";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering before any fragment exists lets this activity receive "noticeRedirect"
        // events posted from its pages; onDestroy removes the registration.
        EventBus.getDefault()
                .register(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); //内容延伸到状态栏下方
        setContentView(R.layout.activity_sys_msg);

        initData();
        initView();
    }


    /**
     * The order of fragments fixes the page index used by getItem, getPageTitle, customSetTitle
     * and setDefaultPage: 0 system messages, 1 consult records, 2 logistics info. The three lists
     * are read once and used only in emptiness checks, so rows stored later are not seen by those
     * checks.
     */
    public void initData()
    {
        fragmentList = new ArrayList<>();
        fragmentList.add(new SysMsgFragment());
        fragmentList.add(new ConsultRecordFragment());
        fragmentList.add(new LogisticInfoFragment());

        list = org.litepal.LitePal.findAll(SysMsgModel.class);
        consultRecords = LitePal.findAll(ConsultRecordModel.class);
        logisticInfos = LitePal.findAll(LogisticInfoModel.class);
    }

    public void initView()
    {
        mViewPagerSysMsg = findViewById(R.id.view_pager_sys_msg);
        mTablayoutSysMsg = findViewById(R.id.tablayout_sys_msg);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);


        //更新所有未读为已读
        if (!(list.size() == 0)) {
            ContentValues values = new ContentValues();
            values.put("readFlag", 1);
            LitePal.updateAll(SysMsgModel.class, values);
        }
        mTablayoutSysMsg.setTabMode(TabLayout.MODE_FIXED);
        // FragmentPagerAdapter calls getItem only when a position has no fragment yet, so each
        // tab's read-marking runs about once per activity instance. With ViewPager's default
        // offscreen limit of one, showing page 0 also creates page 1, which marks consult records
        // read before that tab is visited.
        mViewPagerSysMsg.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {

                switch (position) {
                    case 0:
                        if (!(list.size() == 0)) {
                            ContentValues values = new ContentValues();
                            values.put("readFlag", 1);
                            LitePal.updateAll(SysMsgModel.class, values);
                        }
                        break;

                    case 1:
                        if (consultRecords.size() > 0) {
                            ContentValues values = new ContentValues();
                            values.put("readFlag", 1);
                            LitePal.updateAll(ConsultRecordModel.class, values);
                        }
                        break;
                    case 2:
                        if (logisticInfos.size() > 0) {
                            ContentValues values = new ContentValues();
                            values.put("readFlag", 1);
                            LitePal.updateAll(LogisticInfoModel.class, values);
                        }
                        break;
                }
                // Returns the prebuilt instance; position stays within 0 to 2 because getCount is
                // the list size.
                return fragmentList.get(position);
            }

            @Override
            public int getCount()
            {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                // Any position other than 0 or 1 gets the logistics title; with three pages that
                // is only position 2.
                if (position == 0) {
                    return getString(R.string.notify_title_sys_msg);
                } else if (position == 1) {
                    return getString(R.string.notify_title_consult_record);
                } else {
                    return getString(R.string.logistics_info);
                }
            }

        });
        mTablayoutSysMsg.setupWithViewPager(mViewPagerSysMsg);
        mTablayoutSysMsg.setOnClickListener(this);
        mViewPagerSysMsg.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // The header title changes only on page changes, so the page first shown keeps the text
        // the layout gives tvTitle.
        mViewPagerSysMsg.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                customSetTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow acts; clicks on the tab layout and pager also reach here but match
        // no case.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEventMessage busEvent) {
        if (busEvent.getEventType().equalsIgnoreCase("noticeRedirect")) {
            // getObject must be non-null here, since toString is called on it; the string goes
            // unchanged into the intent's "url" extra.
            String redirectUrl = busEvent.getObject()
                    .toString();
            Intent intent = new Intent(SysMsgActivity.this, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", redirectUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Header titles are fixed strings per page index, separate from the tab labels read from
     * resources; an index outside 0 to 2 leaves the title unchanged.
     */
    private void customSetTitle(int p) {
        switch (p) {
            case 0:
                tvTitle.setText("系统消息");
                break;
            case 1:
                tvTitle.setText("咨询记录");
                break;
            case 2:
                tvTitle.setText("订单消息");
                break;
        }
    }

    /**
     * Maps a page key to a pager index; an unknown key leaves the current page as it is.
     */
    private void setDefaultPage(String defaultPage) {
        switch (defaultPage) {
            case "systemMessage":
                mViewPagerSysMsg.setCurrentItem(0);
                break;
            case "consult":
                mViewPagerSysMsg.setCurrentItem(1);
                break;
            case "order":
                mViewPagerSysMsg.setCurrentItem(2);
                break;
        }
    }


    @Override
    public void onBackPressed()
    {
        finish();
    }
}
