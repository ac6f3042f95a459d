/*
 * Shows a patient's community home page: a profile header with counters, a follow toggle and a
 * paged list of that user's logs. The page is in own mode when the cid passed in the Intent equals
 * the cid saved in SharedPreferences, and in other-user mode otherwise. pageKind records this mode
 * and picks the endpoints, request fields and visible controls. Each network call runs on the
 * ThreadPoolManager pool, stores its parsed result in a field and reports to handler by message
 * number, and handler updates the views on the main thread. onResume resets paging and reloads
 * both the profile and page 1, and pull-to-refresh and load-more then drive doGetRecordList
 * through currentPage.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CustomArticleAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.anti_model.ArticleListModel;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.model.anti_model.UserHomeInfoModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class AntiActivity extends AppCompatActivity implements View.OnClickListener {     //互助主页

    private TextView tvTitle, tvName, tvHos, tvAddAtten, tvCount1, tvCount2, tvCount3, tvCount4,
            tvHintOther, tvItemCount1;
    private ImageView imgBack, imgEdit, imgIndiOther;
    private TabLayout tabTitle;
    private SmartRefreshLayout srlArticle;
    private RecyclerView rvArticleList;
    private ConstraintLayout clEmpty, llColl, llFans, llAtten, llLike;
    private Button btnEmptyAdd, btnEmptyHang;
    private CustomArticleAdapter customArticleAdapter;
    private ZLoadingDialog loadingDialog;
    /**
     * Last log page that parsed with status 0. doGetRecordList replaces it on a pool thread, and
     * handler cases 4 and 5 and the load-more check read it.
     */
    private ArticleListModel articleListModel;
    /**
     * Profile result for the header. getUserInfo replaces it, and handler cases 0, 1 and 3 read or
     * update it.
     */
    private UserHomeInfoModel userHomeInfoModel;
    private List<ArticleModel> articleModelList;
    private Gson gson;
    /**
     * cid of the user whose page this is, taken from the Intent extra 'cid'.
     */
    private String cid;
    /**
     * cid of the signed-in user from SharedPreferences, '0' when none is stored. It goes as 'cid'
     * in every list request and as the follower id in both follow calls.
     */
    private String currentCid;
    private int pageKind = 0;       //标记：0：我的互助；1：其他人的互助
    private TextView tvHint1;
    private String pathOther = "https://gateway.example/community/patientCommunityInfo/getOtherCommunityHomePage";
    private String pathMy = "https://gateway.example/community/patientCommunityInfo/getMyCommunityHomePage";
    private String pathAddAttention = "https://gateway.example/community/patientCommunityInfo/addAttentionRelationship";
    private String pathCancelAttention = "https://gateway.example/community/patientCommunityInfo/deleteAttentionRelationship";
    private String pathMyList = "https://gateway.example/community/logController/getMyLogs";
    private String pathOtherList = "https://gateway.example/community/logController/getOtherLogs";

    /**
     * 1-based index of the last page requested. onResume and pull-to-refresh reset it to 1,
     * load-more advances it, and handler case 6 steps it back after a failed later page.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful list response. It starts at 1, so load-more only shows
     * the all-loaded toast until a response reports more pages.
     */
    private int totalPage = 1;
    /**
     * Items requested per page; a returned page shorter than this counts as the last one.
     */
    private int pageSize = 10;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the forced default configuration through getResources before the framework
        // handles the change, so a new system font scale does not reach this screen.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        // Whenever the font scale is not 1, the configuration is replaced with defaults, and
        // setToDefaults sets fontScale back to 1. Every caller of getResources, including layout
        // inflation, therefore sees text sizes that ignore the system font-size setting.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_anti);

        // The list, the adapter over it and the models are created before initView, which attaches
        // the adapter to the RecyclerView and uses these fields in its listeners.
        articleListModel = new ArticleListModel();
        articleModelList = new ArrayList<>();
        customArticleAdapter = new CustomArticleAdapter(articleModelList, this);

        // pageKind 0 means the own page. If the Intent carries no 'cid', equals receives null and
        // returns false, so the page is treated as another user's.
        cid = getIntent().getStringExtra("cid");
        currentCid = (String) SharedPreferenciesUtil.getData("cid", "0");
        if (currentCid.equals(cid)) {
            pageKind = 0;
        } else {
            pageKind = 1;
        }
        userHomeInfoModel = new UserHomeInfoModel();
        gson = new Gson();
        initView();

        // The dialog cannot be cancelled by touch or back, so it stays up until handler case 4 or
        // 6 dismisses it after a list request ends.
        loadingDialog = new ZLoadingDialog(this);
        loadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }

    //透明状态栏
    public void changeStateBar() {
        // On API 21 and later the content is laid out under a transparent status bar. The second
        // setSystemUiVisibility call replaces the first and adds the light-status-bar flag for
        // dark icons. On API 19 and 20 only the translucent status flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5。0
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //获取个人信息
    public void getUserInfo() {
        // Own mode posts only 'cid' to the own-home endpoint. Other mode posts the viewer as 'cid'
        // and the page owner as 'otherId'. Message 0 is posted only for status 0; the
        // network-error text or any other status posts nothing and leaves the header unchanged.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                String pathAlready;
                if (pageKind == 0) {
                    pathAlready = pathMy;
                    jsonObject.put("cid", cid);
                } else {
                    jsonObject.put("cid", currentCid);
                    jsonObject.put("otherId", cid);
                    pathAlready = pathOther;
                }
                String info = PostAndGet.doHttpPost(pathAlready, jsonObject);
                Log.e("信息", info);
                if (!info.equals("网络异常")) {
                    userHomeInfoModel = gson.fromJson(info, UserHomeInfoModel.class);
                    if (userHomeInfoModel.getStatus() == 0) {   //请求成功
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Own page: the follow button and other-user hint are hidden. Another user's page: the
        // edit icon and the tabs are hidden.
        if (pageKind == 0) {
            tvAddAtten.setVisibility(View.GONE);
            tvHintOther.setVisibility(View.GONE);
            imgIndiOther.setVisibility(View.GONE);
            tvTitle.setText("我的互助");
        } else {
            imgEdit.setVisibility(View.GONE);
            tabTitle.setVisibility(View.GONE);
            tvTitle.setText("TA的互助");
        }
        // TabLayout calls onTabSelected only when the tab changes. Selecting the first tab again
        // clears a drafts selection left by an earlier tap, so the next tap on drafts opens
        // AddRecordActivity again.
        tabTitle.getTabAt(0).select();
        // Each resume reloads the header and page 1 from scratch; the dialog shown here is closed
        // by handler case 4 or 6.
        currentPage = 1;
        getUserInfo();
        loadingDialog.show();
        doGetRecordList();

    }

    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvHos = (TextView) findViewById(R.id.tv_hos);
        imgEdit = (ImageView) findViewById(R.id.img_edit);
        imgEdit.setOnClickListener(this);
        tvAddAtten = (TextView) findViewById(R.id.tv_add_atten);
        tvAddAtten.setOnClickListener(this);
        tvCount1 = (TextView) findViewById(R.id.tv_count1);
        tvCount2 = (TextView) findViewById(R.id.tv_count2);
        tvCount3 = (TextView) findViewById(R.id.tv_count3);
        tvCount4 = (TextView) findViewById(R.id.tv_count4);
        tabTitle = findViewById(R.id.tab_title);

        tvHintOther = findViewById(R.id.tv_hint_other);
        imgIndiOther = findViewById(R.id.img_indi_other);

        // Tab texts are compared in onTabSelected, so renaming '草稿箱' here needs the comparison
        // below to match.
        tabTitle.addTab(tabTitle.newTab().setText("我的日志"));
        tabTitle.addTab(tabTitle.newTab().setText("草稿箱"));

        tvItemCount1 = findViewById(R.id.tv_item_count1);

        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tab-onTabSelected", tab.getText().toString());
                // The drafts tab does not switch the list content; it only opens
                // AddRecordActivity, and onResume selects the first tab again afterwards.
                if (tab.getText().toString().equals("草稿箱")) {
                    Intent push = new Intent(AntiActivity.this, AddRecordActivity.class);
                    startActivity(push);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("tab-onTabUnselected", tab.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("tab-onTabReselected", tab.getText().toString());
            }
        });


        srlArticle = (SmartRefreshLayout) findViewById(R.id.srl_article);
        rvArticleList = (RecyclerView) findViewById(R.id.rv_article_list);
        rvArticleList.setAdapter(customArticleAdapter);
        // Callback given to the adapter. It shows the same empty panel and hint as handler case 4,
        // and it also hides the add button when viewing another user.
        customArticleAdapter.setShowEmpty(new CustomArticleAdapter.ShowEmpty() {
            @Override
            public void showListEmpty() {
                clEmpty.setVisibility(View.VISIBLE);
                srlArticle.setVisibility(View.GONE);
                if (cid.equals(currentCid)) {
                    tvHint1.setText("您还没有创作过日志...");
                } else {
                    tvHint1.setText("ta还没有创作过日志...");
                    btnEmptyAdd.setVisibility(View.GONE);
                }
            }
        });
        rvArticleList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh goes back to page 1, so the response reaches handler case 4 and replaces
        // the adapter data.
        srlArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                doGetRecordList();
            }
        });
        srlArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A further page is fetched only while pages remain and the last page came back
                // full. Example: with totalPage 3, currentPage 1 and 10 items on page 1, page 2 is
                // requested. A 7-item page, or currentPage reaching totalPage, instead shows the
                // all-loaded toast and ends the load-more animation.
                if (currentPage < totalPage && articleListModel.getRetValue().size() == pageSize) {
                    currentPage++;
                    doGetRecordList();
                } else {
                    Toast.getInstance(AntiActivity.this).show("数据加载全部", 300);
                    srlArticle.finishLoadMore();
                }
            }
        });
        clEmpty = (ConstraintLayout) findViewById(R.id.cl_empty);
        btnEmptyAdd = (Button) findViewById(R.id.buttonEdit1);
        btnEmptyHang = (Button) findViewById(R.id.buttonHangout1);
        btnEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddRecordActivity opens only when MulityClickUtils.isFastClick() returns true;
                // the same check gates the edit, follow and counter actions.
                if (MulityClickUtils.isFastClick()) {
                    Intent push = new Intent(AntiActivity.this, AddRecordActivity.class);
                    startActivity(push);
                }
            }
        });
        btnEmptyHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvHint1 = (TextView) findViewById(R.id.tvHint1);

        llColl = (ConstraintLayout) findViewById(R.id.llColl);
        llFans = (ConstraintLayout) findViewById(R.id.llFans);
        llAtten = (ConstraintLayout) findViewById(R.id.llAtten);
        llLike = (ConstraintLayout) findViewById(R.id.llLike);
        llColl.setOnClickListener(toContent);
        llFans.setOnClickListener(toContent);
        llAtten.setOnClickListener(toContent);
        llLike.setOnClickListener(toContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_edit:
                if (MulityClickUtils.isFastClick()) {
                    Intent push = new Intent(AntiActivity.this, EditActivity.class);
                    startActivity(push);
                }
                break;
            case R.id.tv_add_atten:
                if (MulityClickUtils.isFastClick()) {
                    // The button's current text chooses the call: '取消关注' unfollows, and any other
                    // text follows. Handler cases 0, 1 and 3 keep the text in step with the follow
                    // state.
                    if (tvAddAtten.getText().toString().equals("取消关注")) {
                        doDeleteAtten();
                    } else {
                        doAddAtten();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens HomeContentActivity for one of the four counters, only on the signed-in user's own
     * page. Each case adds the 'title' extra only when isFastClick() is true. Without a title,
     * from that check or from an unlisted view, nothing starts. The page owner's cid goes along as
     * 'cid'.
     */
    View.OnClickListener toContent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!cid.equals(currentCid)) {
                return;
            }
            Intent push = new Intent(AntiActivity.this, HomeContentActivity.class);
            switch (v.getId()) {
                case R.id.llColl:
                    if (MulityClickUtils.isFastClick()) {
                        push.putExtra("title", "收藏");
                    }
                    break;
                case R.id.llFans:
                    if (MulityClickUtils.isFastClick()) {
                        push.putExtra("title", "粉丝");
                    }
                    break;
                case R.id.llAtten:
                    if (MulityClickUtils.isFastClick()) {
                        push.putExtra("title", "关注");
                    }
                    break;
                case R.id.llLike:
                    if (MulityClickUtils.isFastClick()) {
                        push.putExtra("title", "点赞");
                    }
                    break;
            }
            if (!push.hasExtra("title")) {
                return;
            }
            push.putExtra("cid", cid);
            startActivity(push);
        }
    };

    //处理异步加载完毕的操作
    Handler handler = new Handler() {
        // A no-argument Handler binds to the looper of the thread that creates it. This field is
        // set while the activity is constructed on the main thread, so views change only here and
        // never on the pool threads. Messages: 0 profile, 1 followed, 2 failure, 3 unfollowed, 4
        // first page, 5 later page, 6 list error.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:     //获取个人信息
                    // A response without retValue leaves the header as it was.
                    if (userHomeInfoModel.getRetValue() == null) {
                        return;
                    }
                    tvName.setText(userHomeInfoModel.getRetValue().getNickName());
                    String hos = userHomeInfoModel.getRetValue().getHospitalName();
                    String dep = userHomeInfoModel.getRetValue().getDepartmentName();
                    // An empty hospital or department shows '--'. Example: hospital '', department
                    // 'Cardiology' and main disease 'X' give '-- | Cardiology | X'.
                    if (TextUtils.isEmpty(hos)) {
                        hos = "--";
                    }
                    if (TextUtils.isEmpty(dep)) {
                        dep = "--";
                    }
                    tvHos.setText(hos + " | " + dep + " | " + userHomeInfoModel.getRetValue().getMainDisease());
                    tvCount2.setText(userHomeInfoModel.getRetValue().getFansNumber() + "");
                    tvCount3.setText(userHomeInfoModel.getRetValue().getAttentionNumber() + "");
                    tvCount4.setText(userHomeInfoModel.getRetValue().getLikesNumber() + "");
                    // On another user's page the first counter follows the follow state. When
                    // followed, it shows the collection count labelled '收藏'. When not followed, it
                    // shows the log count labelled '日志'. The own page shows the collection count
                    // under the layout's own label.
                    if (pageKind == 1) {
                        if (userHomeInfoModel.getRetValue().isAttention()) {
                            tvAddAtten.setBackgroundResource(R.drawable.shape_cancel_atten);
                            tvAddAtten.setText("取消关注");
                            tvItemCount1.setText("收藏");
                            tvCount1.setText(userHomeInfoModel.getRetValue().getCollectionNumber() + "");
                        } else {
                            tvAddAtten.setBackgroundResource(R.drawable.shape_add_atten);
                            tvAddAtten.setText("+关注");
                            tvItemCount1.setText("日志");
                            tvCount1.setText(userHomeInfoModel.getRetValue().getLogNumber() + "");
                        }
                    } else {
                        tvCount1.setText(userHomeInfoModel.getRetValue().getCollectionNumber() + "");
                    }
                    break;
                case 1:     //添加关注成功
                    // Only the local follow flag and the button change; the counters are reloaded
                    // only on the next onResume.
                    if (userHomeInfoModel.getRetValue() != null) {
                        userHomeInfoModel.getRetValue().setAttention(true);
                    }
                    tvAddAtten.setBackgroundResource(R.drawable.shape_cancel_atten);
                    tvAddAtten.setText("取消关注");
                    break;
                case 2:     //操作失败
                    Toast.getInstance(AntiActivity.this).show("操作失败,请稍后重试", 300);
                    break;
                case 3:     //取消关注
                    if (userHomeInfoModel.getRetValue() != null) {
                        userHomeInfoModel.getRetValue().setAttention(false);
                    }
                    tvAddAtten.setBackgroundResource(R.drawable.shape_add_atten);
                    tvAddAtten.setText("+关注");
                    break;
                case 4:     //获取到首页我的日志
                    // The dialog closes 500 ms later through a new main-thread Handler, while the
                    // list updates at once.
                    if (loadingDialog != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        }, 500);
                    }
                    // A null or empty first page shows the empty panel; otherwise the adapter data
                    // is replaced with this page.
                    if (articleListModel.getRetValue() == null || articleListModel.getRetValue().size() == 0) {
                        clEmpty.setVisibility(View.VISIBLE);
                        srlArticle.setVisibility(View.GONE);
                        if (cid.equals(currentCid)) {
                            tvHint1.setText("您还没有创作过日志...");
                        } else {
                            tvHint1.setText("ta还没有创作过日志...");
                            btnEmptyAdd.setVisibility(View.GONE);
                        }
                    } else {
                        clEmpty.setVisibility(View.GONE);
                        srlArticle.setVisibility(View.VISIBLE);
                        customArticleAdapter.setData(articleListModel.getRetValue());
                    }
                    // finishRefresh ends the pull animation whether the request came from a pull
                    // or from onResume.
                    srlArticle.finishRefresh();
                    break;
                case 5:     //加载更多
                    // Later pages are appended to what the adapter already holds.
                    customArticleAdapter.addAll(articleListModel.getRetValue());
                    srlArticle.finishLoadMore();
                    break;
                case 6:     //网络错误
                    if (loadingDialog != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        }, 500);
                    }
                    // Both animations are ended because the failed request may have come from a
                    // refresh or from a load-more.
                    srlArticle.finishRefresh();
                    srlArticle.finishLoadMore();
                    // A failed later page keeps the items already loaded and is asked for again on
                    // the next pull.
                    if (currentPage > 1) {
                        currentPage--;
                    } else {
                        // A failed first page hides the list and shows the empty panel without
                        // changing its hint text.
                        srlArticle.setVisibility(View.GONE);
                        clEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };


    //添加关注
    public void doAddAtten() {
        // Asks the server to make currentCid ('attentionId') follow cid ('beAttentionId'). Message
        // 1 is posted only when the status is 0 and retValue is non-zero. The network-error text,
        // a non-zero status or a zero retValue each post message 2.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject param = new JSONObject();
                param.put("attentionId", currentCid);
                param.put("beAttentionId", cid);
                String info = PostAndGet.doHttpPost(pathAddAttention, param);
                Log.e("添加关注", info);
                if (info.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SimpleResultModel simpleResultModel = gson.fromJson(info, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        if (simpleResultModel.getRetValue() != 0) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    //取消关注
    public void doDeleteAtten() {
        // Sends the same fields as doAddAtten to the cancel endpoint. Status 0 with a non-zero
        // retValue posts message 3, and every other outcome posts message 2.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject param = new JSONObject();
                param.put("attentionId", currentCid);
                param.put("beAttentionId", cid);
                String info = PostAndGet.doHttpPost(pathCancelAttention, param);
                Log.e("取消关注", info);
                if (info.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SimpleResultModel simpleResultModel = gson.fromJson(info, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        if (simpleResultModel.getRetValue() != 0) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    //获取日志列表
    public void doGetRecordList() {
        // The page number is copied before the task runs so the response is routed by the page
        // actually requested. Page 1 goes to handler case 4, which replaces the list; any later
        // page goes to case 5, which appends.
        final int page = currentPage;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String pathAlready;
                JSONObject jsonObject = new JSONObject();
                // Both modes send the viewer as 'cid'; other mode adds the page owner as
                // 'createId' and uses the other-user list endpoint.
                if (pageKind == 0) {
                    jsonObject.put("cid", currentCid);
                    pathAlready = pathMyList;
                } else {
                    jsonObject.put("cid", currentCid);
                    jsonObject.put("createId", cid);
                    pathAlready = pathOtherList;
                }
                jsonObject.put("pageIndex", page);
                jsonObject.put("pageSize", pageSize);
                String res = PostAndGet.doHttpPost(pathAlready, jsonObject);
                Log.e("日志列表--》", res);
                // The network-error text and a non-zero status both post message 6. In either case
                // articleListModel and totalPage keep their previous values.
                if (res.equals("网络异常")) {
                    handler.sendEmptyMessage(6);
                } else {
                    // Replaced on every successful response. The handler and the load-more check
                    // both read this latest page.
                    ArticleListModel model = gson.fromJson(res, ArticleListModel.class);
                    if (model.getStatus() == 0) {
                        articleListModel = model;
                        // totalPage is taken from the latest successful response, so the load-more
                        // check always compares against the server's newest count.
                        totalPage = articleListModel.getTotalPage();
                        if (page == 1) {
                            handler.sendEmptyMessage(4);
                        } else {
                            handler.sendEmptyMessage(5);
                        }
                    } else {
                        handler.sendEmptyMessage(6);
                    }
                }
            }
        });
    }
}
