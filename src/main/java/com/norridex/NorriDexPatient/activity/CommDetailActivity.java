/*
 * Shows one comment of a community post together with its paged list of replies, and lets the user
 * reply, like or unlike that comment, like or collect the post, and share it. Intent extras read
 * in onCreate fix which post and comment are shown, and onResume restores the post flags and
 * counters from SharedPreferenciesUtil and calls initView. Every network action runs on a
 * ThreadPoolManager worker, posts a JSON body through PostAndGet.doHttpPost, and reports back only
 * an integer code sent to the handler, which then updates views and fields on the main thread. The
 * worker threads and the handler share commModel, pageIndex, totalPage and the reply-target fields
 * targetCommentId and beCommentUserId.
 */
package com.norridex.NorriDexPatient.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CommAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.anti_model.CommModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.SoftKeyBoardListener;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.regex.Pattern;

/**
 * Acts as its own click listener: every clickable view registered in initView routes to onClick,
 * which dispatches on the view id.
 */
public class CommDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack;
    private ImageView imgComm;
    private ImageView imgColl;
    private ImageView imgLike;
    private ImageView imgShare;
    private Button btnComm;
    /**
     * Assigned in initView and used only by showIme; imm below is the same system service obtained
     * in onCreate and used only by hideImm.
     */
    private InputMethodManager inputMethodManager;
    private SmartRefreshLayout srlComm;
    private RecyclerView rvListComm;
    private EditText etToComm;
    //控件
    private TextView tvCommName;
    private TextView tvCommContent;
    private TextView tvCommTime;
    private TextView tvCommLikeCount;
    private ImageView imgCommComm;
    private ImageView imgCommLike;
    //互相传过来的数据
    private boolean isColl;
    private boolean isLike;
    private String itemContent;
    private int like;
    private int comm;
    /**
     * logId identifies the post and commId the displayed comment; both come from intent extras,
     * with 0 when an extra is missing.
     */
    private int logId;
    private String itemTime;
    private int itemLikeCount;
    private String itemName;
    /**
     * Together with targetCommentId this is the reply target: by default the displayed comment and
     * its author, switched to a list item by the adapter callback in initView.
     */
    private int beCommentUserId;
    private int commId;
    //点赞某一评论
    private boolean itemIsLike;
    //接口地址
    private String pathGetComm = "https://gateway.patient-community.example/community/interactionController/getCommentForLog";
    private String pathAddComm = "https://gateway.patient-community.example/community/interactionController/addComment";
    private String pathAddLike = "https://gateway.patient-community.example/community/interactionController/addLikes";
    private String pathDeleteLike = "https://gateway.patient-community.example/community/interactionController/deleteLikes";
    private String pathAddColl = "https://gateway.patient-community.example/community/interactionController/addCollection";
    private String pathDeleteColl = "https://gateway.patient-community.example/community/interactionController/delCollection";



    /**
     * Modal spinner shown before like, collect and comment requests; handler cases 3 to 11 dismiss
     * it, while list fetches never show it.
     */
    private ZLoadingDialog zLoadingDialog;


    private InputMethodManager imm;
    /**
     * Community id of the current user; the value "0" is treated as not bound, and onClick refuses
     * every write action while it holds.
     */
    private String currentCid;
    private Pattern pattern;
    /**
     * Holds the most recent successful list response only, so getRetValue() is the last page
     * fetched, not the whole list.
     */
    private CommModel commModel;
    private Gson gson;
    /**
     * Pagination state: pageIndex is the page last requested, and totalPage is overwritten from
     * each successful response on the worker thread.
     */
    private int pageIndex = 1;
    private int totalPage = 1;
    private int pageSize = 10;
    private CommAdapter adapter;
    private int targetCommentId = 0;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources() here applies its font-scale reset before the superclass handles
        // the new configuration.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Fetches one page of replies to commId for the page number in pageIndex, posting code 0 for
     * page 1, code 1 for a later page, or code 2 on any failure.
     */
    public void doGetCommList() {
        // pageIndex is copied before the worker runs, so the response is classified by the page
        // actually requested even if a refresh resets pageIndex while the request is in flight.
        final int page = pageIndex;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fatherId",commId);
                jsonObject.put("cid",currentCid);
                jsonObject.put("pageIndex",page);
                jsonObject.put("pageSize",pageSize);
                String s = PostAndGet.doHttpPost(pathGetComm, jsonObject);
                // The response string is compared to this literal to detect a failed request;
                // anything else is parsed as JSON.
                if (s.equals("网络异常")){
                    handler.sendEmptyMessage(2);
                }else {
                    CommModel model = gson.fromJson(s,CommModel.class);
                    // commModel is replaced only on status 0, so a failed response leaves the
                    // previous page in place for onLoadMore to inspect.
                    if (model.getStatus() == 0) {
                        commModel = model;
                        totalPage = commModel.getTotalPage();
                        if (page == 1){//第一次或下拉刷新

                            handler.sendEmptyMessage(0);
                        }else {//上拉加载
                            handler.sendEmptyMessage(1);
                        }
                    }else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Posts the text in etToComm as a reply under commId, aimed at targetCommentId and
     * beCommentUserId, then posts code 3 on success or code 4 otherwise.
     */
    public void doAddComm() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fatherId",commId);
                jsonObject.put("commentUserId",currentCid);
                jsonObject.put("logId",logId);
                // Equals commId unless the adapter callback selected a list item, in which case
                // the reply points at that item.
                jsonObject.put("targetCommentId",targetCommentId);
                jsonObject.put("beCommentUserId",beCommentUserId);
                jsonObject.put("commentContent",etToComm.getText().toString());
                String s = PostAndGet.doHttpPost(pathAddComm, jsonObject);
                if (!s.equals("网络异常")){
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() ==0) {
                        // Success needs both status 0 and a nonzero retValue; status 0 with
                        // retValue 0 still reports failure through code 4.
                        if (simpleResultModel.getRetValue() != 0){

                            handler.sendEmptyMessage(3);
                        }else {
                            handler.sendEmptyMessage(4);
                        }
                    }else {
                        handler.sendEmptyMessage(4);
                    }
                }else {
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }

    /**
     * Focus is requested first so the soft keyboard opens for etToComm; the null check covers
     * calls made before initView has run.
     */
    public void showIme() {
        if (inputMethodManager!=null){
            etToComm.requestFocus();
            inputMethodManager.showSoftInput(etToComm,0);
        }
    }

    /**
     * Looks up and binds every view, starts a page-1 fetch and installs the list listeners;
     * onResume calls it on each resume, so the bindings are applied again each time.
     */
    public void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        srlComm = findViewById(R.id.srl_comm);
        rvListComm = findViewById(R.id.rv_list_comm_item);
        etToComm = findViewById(R.id.et_to_comm);
        imgComm = findViewById(R.id.img_comm);
        imgComm.setOnClickListener(this);
        imgColl = findViewById(R.id.img_coll);
        imgLike = findViewById(R.id.img_like);
        imgShare = findViewById(R.id.img_share);
        btnComm = findViewById(R.id.btnComm);
        btnComm.setOnClickListener(this);
        // The adapter is built in onCreate, which runs before the first onResume, so it is never
        // null here.
        rvListComm.setAdapter(adapter);
        rvListComm.setLayoutManager(new LinearLayoutManager(this));
        etToComm.setOnClickListener(this);

        // srlComm and adapter are already assigned above, and the handler's cases 0 to 2 need both
        // when this fetch answers.
        doGetCommList();
        if (isLike) {
            imgLike.setBackgroundResource(R.drawable.praise_new);
        }
        if (isColl) {
            imgColl.setBackgroundResource(R.drawable.star_new);
        }
        imgLike.setOnClickListener(this);
        imgColl.setOnClickListener(this);
        //显示数据
        tvCommName = findViewById(R.id.tv_comm_name);
        tvCommContent = findViewById(R.id.tv_comm_content);
        tvCommTime = findViewById(R.id.tv_comm_time);
        imgCommComm = findViewById(R.id.img_comm_comm);
        imgCommLike = findViewById(R.id.img_comm_like);
        tvCommLikeCount = findViewById(R.id.tv_comm_like_count);
        imgCommComm.setOnClickListener(this);
        imgCommLike.setOnClickListener(this);

        tvCommName.setText(itemName);
        tvCommContent.setText(itemContent);
        tvCommTime.setText(itemTime);
        tvCommLikeCount.setText(itemLikeCount+"");
        if (itemIsLike) {
            imgCommLike.setBackgroundResource(R.drawable.praise_new);
        }
        //设置控件
        srlComm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // More pages are requested only while pages remain and the last page was full;
                // e.g. with pageSize 10 and totalPage 3, a full page 1 moves pageIndex to 2, while
                // a page returning 7 items ends loading with the toast.
                if (pageIndex < totalPage && pageSize == commModel.getRetValue().size()) {
                    pageIndex++;
                    doGetCommList();
                }else {
                    Toast.getInstance(CommDetailActivity.this).show("数据加载全部",500);
                    srlComm.finishLoadMore();
                }
            }
        });
        // Pull-to-refresh restarts at page 1, so the response takes code 0 and the adapter's list
        // is replaced through doRefresh.
        srlComm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //获取列表数据
                pageIndex = 1;
                doGetCommList();
            }
        });
        imgShare.setOnClickListener(this);
        // The first argument is used as the index into the adapter's list; the selected item
        // becomes the reply target before the keyboard opens, and the id argument is not read.
        adapter.setSendCommId(new CommAdapter.sendCommId() {
            @Override
            public void sendId(int type,int id) {
                beCommentUserId = adapter.getList().get(type).getCommentUserId();
                targetCommentId = adapter.getList().get(type).getId();
                showIme();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_comm_detail);
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(Color.BLUE)
                .setHintText("请稍后...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY)
                .setDurationTime(0.5)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        gson = new Gson();
        logId = getIntent().getIntExtra("logId",0);
        // The reply target defaults to the displayed comment itself, so a reply without choosing a
        // list item targets commId.
        targetCommentId = commId = getIntent().getIntExtra("commId",0);
        beCommentUserId = getIntent().getIntExtra("beCommentUserId",0);
        itemName = getIntent().getStringExtra("itemName");
        itemContent = getIntent().getStringExtra("itemContent");
        itemTime = getIntent().getStringExtra("itemTime");
        itemLikeCount = getIntent().getIntExtra("itemLikeCount",0);
        itemIsLike = getIntent().getBooleanExtra("itemIsLike",false);
        // Falls back to "0" when no cid is stored, which onClick reads as not bound.
        currentCid = (String) SharedPreferenciesUtil.getData("cid","0");
        // Matches an empty or whitespace-only string, so a comment such as "   " is rejected
        // before any request is sent.
        pattern = Pattern.compile("^\\s*$");
        commModel = new CommModel();
        adapter = new CommAdapter(commModel.getRetValue(),this,logId);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //设置软键盘监听
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        // While the keyboard is up, the four action icons give way to the send button; on hide
        // they return and the reply target is reset.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                imgComm.setVisibility(View.GONE);
                imgColl.setVisibility(View.GONE);
                imgLike.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
                btnComm.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // Resetting here makes a target picked from the list last only while the keyboard
                // stays open; the next reply goes back to the displayed comment.
                beCommentUserId = getIntent().getIntExtra("beCommentUserId",0);
                targetCommentId= commId = getIntent().getIntExtra("commId",0);
               imgComm.setVisibility(View.VISIBLE);
                imgColl.setVisibility(View.VISIBLE);
                imgLike.setVisibility(View.VISIBLE);
                imgShare.setVisibility(View.VISIBLE);
                btnComm.setVisibility(View.GONE);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("InlinedApi")
    public void changeStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上透明用此方法
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(-2);
            // 设置状态栏为浅色模式（深色图标）
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上 透明用此方法
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Hides the keyboard using etToComm's window token; the null check matches the one in showIme.
     */
    public void hideImm() {
        if (imm!=null){
            imm.hideSoftInputFromWindow(etToComm.getWindowToken(),0);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Missing keys fall back to false and 0.
        isLike =(boolean) SharedPreferenciesUtil.getData("isLike",false);
        isColl =(boolean) SharedPreferenciesUtil.getData("isColl",false);
        like =(int) SharedPreferenciesUtil.getData("like",0);
        comm = (int) SharedPreferenciesUtil.getData("comm",0);
        // Runs on every resume, not only the first, so views and listeners are bound again and a
        // list fetch starts again from page 1.
        pageIndex = 1;
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenciesUtil.putData("isLike",isLike);
        SharedPreferenciesUtil.putData("isColl",isColl);
        SharedPreferenciesUtil.putData("like",like);
        SharedPreferenciesUtil.putData("comm",comm);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_comm_comm:
            case R.id.img_comm:
                if (currentCid.equals("0")) {
                    Toast.getInstance(CommDetailActivity.this).show("请先绑定社区",500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    showIme();
                    // Resets the reply target to the displayed comment, so both comment icons
                    // reply to the comment itself rather than to a list item picked earlier.
                    beCommentUserId = getIntent().getIntExtra("beCommentUserId",0);
                    targetCommentId=commId = getIntent().getIntExtra("commId",0);
                }
                break;
            case R.id.img_like:
                if (currentCid.equals("0")) {
                    Toast.getInstance(CommDetailActivity.this).show("请先绑定社区",500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    // Toggles from the current flag: a liked post sends the removal request and an
                    // unliked one sends the add; the flag itself changes only in handler cases 7
                    // and 8.
                    if (isLike) {
                        deleteLikes(logId);
                    }else {
                        addLikes(logId);
                    }
                }
                break;
            case R.id.img_coll:
                if (currentCid.equals("0")) {
                    Toast.getInstance(CommDetailActivity.this).show("请先绑定社区",500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    if (isColl) {
                        deleteCollection(logId);
                    }else {
                        addCollection(logId);
                    }
                }
                break;
            case R.id.btnComm:
                if (currentCid.equals("0")) {
                    Toast.getInstance(CommDetailActivity.this).show("请先绑定社区",500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    // Blank input only shows a toast, so the spinner is never shown and no request
                    // goes out.
                    if (pattern.matcher(etToComm.getText().toString()).matches()) {
                        Toast.getInstance(CommDetailActivity.this).show("请输入评论",300);
                        return;
                    }else {
                        zLoadingDialog.show();
                        //发送评论
                        doAddComm();
                    }
                }
                break;
            case R.id.img_comm_like:
                if (currentCid.equals("0")) {
                    Toast.getInstance(CommDetailActivity.this).show("请先绑定社区",500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    // Toggles the displayed comment's like; itemIsLike and the count change only
                    // after the server confirms, in handler cases 5 and 6.
                    if (itemIsLike) {
                        deleteCommLikes();
                    }else {
                        addCommLikes();
                    }
                }
                break;
            case R.id.img_share:
                // Opens a plain-text share chooser carrying a link built from logId, and calls
                // addShare as soon as the chooser starts, without waiting for its outcome.
                if (MulityClickUtils.isFastClick()) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                    String text = "http://app.patient-community.example/web/patient/www/views/pages/logInfoDetail.html?id="+logId;
                    shareIntent.putExtra(Intent.EXTRA_TEXT,text);
                    startActivity(Intent.createChooser(shareIntent,"share"));
                    addShare();
                }
                break;
        }
    }

    private String pathAddShare = "https://gateway.patient-community.example/community/interactionController/addShare";
    /**
     * Reports a share of the post; the response is not read, so no handler code is posted and no
     * UI changes.
     */
    public void addShare() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id",logId);
                PostAndGet.doHttpPost(pathAddShare, jsonObject);
            }
        });
    }
    /**
     * Likes the post, with likesType 1 and the logId parameter identifying it; code 7 on status 0,
     * code 11 otherwise, with no retValue check.
     */
    public void addLikes(int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId",currentCid);
                jsonObject.put("likesType",1);
                jsonObject.put("logId",logId);
                String s = PostAndGet.doHttpPost(pathAddLike, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 7;
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }
    /**
     * Removes the post like, identified by likeUserId and logId without a likesType; code 8 on
     * status 0, code 11 otherwise.
     */
    public void deleteLikes(int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId",currentCid);
                jsonObject.put("logId",logId);
                String s = PostAndGet.doHttpPost(pathDeleteLike, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 8;
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * Collects the post under the key "logID"; code 9 on status 0, code 11 otherwise.
     */
    public void addCollection(int id) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionUserId",currentCid);
                jsonObject.put("logID",id);
                String s = PostAndGet.doHttpPost(pathAddColl, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 9;
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }
    /**
     * Removes the collection using the same body as addCollection; code 10 on status 0, code 11
     * otherwise.
     */
    public void deleteCollection(int id) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionUserId",currentCid);
                jsonObject.put("logID",id);
                String s = PostAndGet.doHttpPost(pathDeleteColl, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 10;
                        handler.sendMessage(message);
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * Likes the displayed comment through the same endpoint as post likes, told apart by likesType
     * 2 and a commentId key instead of logId; success needs status 0 and a nonzero retValue.
     */
    public void addCommLikes() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId",currentCid);
                jsonObject.put("likesType",2);
                jsonObject.put("commentId",commId);
                String s = PostAndGet.doHttpPost(pathAddLike, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() ==0) {
                        if (simpleResultModel.getRetValue() != 0){

                            handler.sendEmptyMessage(5);
                        }else {
                            handler.sendEmptyMessage(11);
                        }
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }
    /**
     * Removes the like from the displayed comment, identified by commentId; code 6 needs status 0
     * and a nonzero retValue, otherwise code 11.
     */
    public void deleteCommLikes() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId",currentCid);
                jsonObject.put("commentId",commId);
                String s = PostAndGet.doHttpPost(pathDeleteLike, jsonObject);
                if (s.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(s, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() ==0) {
                        if (simpleResultModel.getRetValue() != 0){

                            handler.sendEmptyMessage(6);
                        }else {
                            handler.sendEmptyMessage(11);
                        }
                    }else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }
    /**
     * Created during construction on the main thread, so every code sent from the workers is
     * handled on the main thread, where views and fields can be updated.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty or missing page leaves the adapter's current list in place; the
                    // refresh indicator is finished either way.
                    if (commModel.getRetValue()!= null && commModel.getRetValue().size()!=0) {
                        adapter.doRefresh(commModel.getRetValue());
                    }
                    srlComm.finishRefresh();
                    break;
                case 1:
                    // Appends the page just fetched, which is all commModel holds after a
                    // load-more response.
                    adapter.doLoadMore(commModel.getRetValue());
                    srlComm.finishLoadMore();
                    break;
                case 2:
                    // Undoes the increment from onLoadMore so the same page is requested again
                    // next time; e.g. a failed page 3 drops pageIndex back to 2. Both indicators
                    // are finished because the code does not say which request failed.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    srlComm.finishRefresh();
                    srlComm.finishLoadMore();
                    break;
                case 3:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    // Reloads from page 1 so the new reply appears, bumps the stored comment
                    // counter, then closes the keyboard and clears the input.
                    pageIndex = 1;
                    comm+=1;
                    doGetCommList();
                    hideImm();
                    etToComm.setText("");
                    Toast.getInstance(CommDetailActivity.this).show("评论成功",300);
                    break;
                case 4:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    Toast.getInstance(CommDetailActivity.this).show("评论失败，请稍后重试",300);
                    break;
                case 5:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    // Applied only after the server confirmed; e.g. a count of 4 shows 5.
                    itemIsLike = true;
                    imgCommLike.setBackgroundResource(R.drawable.praise_new);
                    itemLikeCount+=1;
                    tvCommLikeCount.setText(itemLikeCount+"");
                    break;
                case 6:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    itemIsLike = false;
                    imgCommLike.setBackgroundResource(R.drawable.praise);
                    // Mirrors case 5; e.g. a count of 5 shows 4.
                    itemLikeCount-=1;
                    tvCommLikeCount.setText(itemLikeCount+"");
                    break;
                case 7:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    // Cases 7 to 10 update the post icon and flag, and for likes the persisted
                    // counter, only after a confirmed request.
                    imgLike.setBackgroundResource(R.drawable.praise_new);
                    isLike =true;
                    like+=1;
                    break;
                case 8:
                    imgLike.setBackgroundResource(R.drawable.praise);
                    isLike = false;
                    like-=1;
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 9:
                    imgColl.setBackgroundResource(R.drawable.star_new);
                    isColl = true;
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 10:
                    imgColl.setBackgroundResource(R.drawable.star);
                    isColl = false;
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    break;

                // Shared failure path for every like and collect request; the flags and counters
                // are left unchanged.
                case 11:
                    if (zLoadingDialog!=null) {
                        zLoadingDialog.dismiss();
                    }
                    Toast.getInstance(CommDetailActivity.this).show("操作失败,请稍后重试",500);
                    break;
            }
        }
    };
}
