/*
 * Shows the comment thread of one log entry and lets the user add a comment, like, collect and
 * share it. onCreate reads the log id, the id of the user being commented on and the current cid;
 * onResume restores the like and collect flags and the two counts from shared preferences, starts
 * loading page 1, then builds the views in initView. Every network call runs on ThreadPoolManager
 * and reports back by sending a what-code to the handler, which updates views on the main thread.
 * onPause writes the flags and counts back under the same keys. commModel is shared: each worker
 * overwrites it with the latest parsed page and the handler reads it.
 */
package com.norridex.NorriDexPatient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.regex.Pattern;

public class RecordDetailForCommActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack;
    /**
     * Endpoint for one page of comments; posted by doGetLogComm with logId, fatherId, cid,
     * pageIndex and pageSize.
     */
    private String pathGetComm = "https://gateway.service.example/community/interactionController/getCommentForLog";
    private int logId;
    private String pathAddLike = "https://gateway.service.example/community/interactionController/addLikes";
    private String pathDeleteLike = "https://gateway.service.example/community/interactionController/deleteLikes";
    private String pathAddColl = "https://gateway.service.example/community/interactionController/addCollection";
    private String pathDeleteColl = "https://gateway.service.example/community/interactionController/delCollection";
    private String pathAddComm = "https://gateway.service.example/community/interactionController/addComment";
    private String pathAddShare = "https://gateway.service.example/community/interactionController/addShare";
    private TextView tvDetailComm;
    private RecyclerView rvCommList;
    private SmartRefreshLayout srlComm;
    private ImageView imgColl;
    private ImageView imgLike;
    private ImageView imgComm;
    private ImageView imgShare;
    private EditText etToComm;
    private String currentCid;
    /**
     * Page number of the next request, starting at 1; refresh and a new comment reset it to 1,
     * load more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Taken from each successful page response and used by the load-more check.
     */
    private int totalPage = 1;
    /**
     * Latest parsed page response; it starts empty in onCreate and is replaced by every
     * doGetLogComm worker.
     */
    private CommModel commModel;
    private Gson gson;
    /**
     * Comment count shown in tvDetailComm; restored in onResume, incremented on a successful
     * comment, saved in onPause.
     */
    private int comm;
    private boolean isLike;
    private boolean isColl;
    /**
     * Like count, changed only by handler codes 7 and 8 and kept in shared preferences.
     */
    private int like;
    private CommAdapter adapter;
    private int beCommentUserId;

    /**
     * When the new font scale is not 1, getResources is called so its reset to defaults runs
     * before the superclass handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //判断包括看字体是否改变
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Makes text ignore the system font size: if the scale is, say, 1.3, the configuration is
     * reset to defaults (scale 1.0) and pushed into these resources before they are returned.
     */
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
     * Builds the views from commModel.getRetValue(), so commModel must already exist; it is called
     * from every onResume, so the adapter and listeners are created again on each resume.
     */
    public void initView() {
        // Matches empty or whitespace-only text; the comment button uses it to refuse blank
        // comments.
        pattern = Pattern.compile("^\\s*$");
        imgBack = findViewById(R.id.img_back);
        tvDetailComm = findViewById(R.id.tv_detail_comm);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDetailComm.setText("评论：  " + comm);
        adapter = new CommAdapter(commModel.getRetValue(), this, logId);
        rvCommList = findViewById(R.id.rv_comm_list);

        rvCommList.setAdapter(adapter);
        rvCommList.setLayoutManager(new LinearLayoutManager(this));
        srlComm = findViewById(R.id.srl_comm);
        srlComm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page only when pages remain and the last page came back full;
                // with totalPage 3, pageIndex 1 and 10 items, page 2 is requested, while a last
                // page of 7 items ends with the toast.
                if (pageIndex < totalPage && commModel.getRetValue() != null && commModel.getRetValue().size() == pageSize) {
                    pageIndex++;
                    doGetLogComm();
                } else {
                    Toast.getInstance(RecordDetailForCommActivity.this).show("数据加载全部", 300);
                    srlComm.finishLoadMore();
                }
            }
        });
        srlComm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response take handler code 0, which replaces the
                // list instead of appending.
                pageIndex = 1;
                doGetLogComm();
            }
        });
        etToComm = findViewById(R.id.et_to_comm);
        imgComm = findViewById(R.id.img_comm);
        imgColl = findViewById(R.id.img_coll);
        imgColl.setOnClickListener(this);
        imgLike = findViewById(R.id.img_like);
        imgLike.setOnClickListener(this);
        imgShare = findViewById(R.id.img_share);
        imgComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text such as "   " matches the blank pattern, so only a toast is shown and
                // nothing is posted.
                if (!pattern.matcher(etToComm.getText().toString()).matches()) {
                    doAddComm();
                } else {
                    Toast.getInstance(RecordDetailForCommActivity.this).show("请输入评论", 300);
                }
            }
        });

        // Only the true cases set a drawable here.
        if (isLike) {
            imgLike.setBackgroundResource(R.drawable.praise_new);
        }
        if (isColl) {
            imgColl.setBackgroundResource(R.drawable.star_new);
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imgShare.setOnClickListener(this);

    }

    private InputMethodManager imm;
    private Pattern pattern;

    /**
     * Does nothing while imm is null, that is before initView has run.
     */
    public void hideImm() {
        if (imm != null) {
            imm.hideSoftInputFromWindow(etToComm.getWindowToken(), 0); //强制隐藏键盘
        }
    }


    /**
     * Saves the state under the keys that onCreate and onResume read back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenciesUtil.putData("isLike", isLike);
        SharedPreferenciesUtil.putData("isColl", isColl);
        SharedPreferenciesUtil.putData("like", like);
        SharedPreferenciesUtil.putData("comm", comm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLike = (boolean) SharedPreferenciesUtil.getData("isLike", false);
        isColl = (boolean) SharedPreferenciesUtil.getData("isColl", false);
        like = (int) SharedPreferenciesUtil.getData("like", 0);
        comm = (int) SharedPreferenciesUtil.getData("comm", 0);
        // The request is queued before initView, but its reply is handled on the main thread only
        // after onResume returns, so by then the adapter and refresh layout exist.
        pageIndex = 1;
        doGetLogComm();
        initView();
    }

    /**
     * Posts the text of etToComm with the same fatherId 0 that doGetLogComm uses; the text is read
     * on the worker thread.
     */
    public void doAddComm() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fatherId", 0);
                jsonObject.put("commentUserId", currentCid);
                jsonObject.put("logId", logId);
                jsonObject.put("beCommentUserId", beCommentUserId);
                jsonObject.put("commentContent", etToComm.getText().toString());
                String result = PostAndGet.doHttpPost(pathAddComm, jsonObject);
                Log.e("日志评论---", result);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    // Only status 0 with a non-zero retValue counts as success; any other reply
                    // sends no message, so the typed text stays in the field.
                    if (resultModel.getStatus() == 0 && resultModel.getRetValue() != 0) {
                        handler.sendEmptyMessage(3);
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_record_detail_for_comm);
        // An empty model lets initView build the adapter before the first page arrives.
        commModel = new CommModel();
        gson = new Gson();
        // Falls back to an empty cid when none is stored; that value is then sent in every
        // request.
        currentCid = (String) SharedPreferenciesUtil.getData("cid", "");
        Intent intent = getIntent();
        logId = intent.getIntExtra("logId", 0);
        beCommentUserId = getIntent().getIntExtra("beCommentUserId", 0);
        isLike = (boolean) SharedPreferenciesUtil.getData("isLike", false);
        isColl = (boolean) SharedPreferenciesUtil.getData("isColl", false);
        Log.e("获取-----------1", logId + "  点赞  " + isLike + "收藏  " + isColl);
    }

    /**
     * On 5.0 and above the content is laid out behind the status bar and the light status bar flag
     * is added; on 4.4 the status bar is only made translucent.
     */
    public void changeStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-2);
            // ORs onto the flags already set at the earlier setSystemUiVisibility call, so the
            // layout flags are kept.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //  获取日志评论
    public void doGetLogComm() {
        // Captures pageIndex when the call is made, so the reply picks its handler code from the
        // page actually requested even if pageIndex changes meanwhile; a load more at page 2 sends
        // code 1 and appends.
        final int requestPage = pageIndex;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("logId", logId);
                jsonObject.put("fatherId", 0);
                jsonObject.put("cid", currentCid);
                jsonObject.put("pageIndex", requestPage);
                jsonObject.put("pageSize", pageSize);
                String result = PostAndGet.doHttpPost(pathGetComm, jsonObject);
                Log.e("日志评论  子评论", result);
                // A network-error result and a non-zero status both end in code 2, which only
                // stops the refresh and load-more indicators.
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    // Overwrites the shared model; the handler case that follows reads this object
                    // for its items.
                    commModel = gson.fromJson(result, CommModel.class);
                    if (commModel.getStatus() == 0) {
                        totalPage = commModel.getTotalPage();
                        if (requestPage == 1) {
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
     * Sends likesType 1 with the user cid and log id; on status 0 code 7 marks the log liked and
     * raises the count.
     */
    public void addLikes(final int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId", currentCid);
                jsonObject.put("likesType", 1);
                jsonObject.put("logId", logId);
                String result = PostAndGet.doHttpPost(pathAddLike, jsonObject);
                Log.e("点赞文章", result);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (resultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 7;
                        handler.sendMessage(message);
                    }
                }

            }
        });

    }

    /**
     * On status 0 code 8 marks the log not liked and lowers the count.
     */
    public void deleteLikes(final int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId", currentCid);
                jsonObject.put("logId", logId);
                String result = PostAndGet.doHttpPost(pathDeleteLike, jsonObject);
                Log.e("取消点赞", result);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (resultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 8;
                        handler.sendMessage(message);
                    }
                }
            }
        });

    }

    /**
     * Sends the id under the key "logID", as deleteCollection does; status 0 leads to code 9.
     */
    public void addCollection(final int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionUserId", currentCid);
                jsonObject.put("logID", logId);
                String result = PostAndGet.doHttpPost(pathAddColl, jsonObject);
                Log.e("添加收藏", result);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (resultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 9;
                        handler.sendMessage(message);
                    }
                }
            }
        });

    }

    /**
     * Status 0 leads to code 10, which clears the collected flag and image.
     */
    public void deleteCollection(final int id) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("collectionUserId", currentCid);
                jsonObject.put("logID", id);
                String result = PostAndGet.doHttpPost(pathDeleteColl, jsonObject);
                Log.e("取消收藏", result);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (resultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                }
            }
        });

    }

    /**
     * The current flag chooses add or delete; the flag itself changes only when the handler
     * receives the success code, not here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_like:
                // Each action runs only when MulityClickUtils.isFastClick() returns true.
                if (MulityClickUtils.isFastClick()) {
                    if (isLike) {
                        deleteLikes(logId);
                    } else {
                        addLikes(logId);

                    }
                }

                break;
            case R.id.img_coll:
                if (MulityClickUtils.isFastClick()) {

                    if (isColl) {
                        deleteCollection(logId);
                    } else {
                        addCollection(logId);

                    }
                }
                break;
            case R.id.img_share:
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");

                    // The shared text is a web page link with the log id appended as its id
                    // parameter.
                    intent.putExtra(Intent.EXTRA_TEXT, "http://app.service.example/web/patient/www/views/pages/logInfoDetail.html?id=" + logId);
                    startActivity(Intent.createChooser(intent, "share"));
                    // The share count is posted as soon as the chooser opens, whether or not the
                    // user finishes sharing.
                    addShare();
                }
                break;
        }
    }

    /**
     * Posts only the log id; the reply is logged and nothing else is done with it.
     */
    public void addShare() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", logId);
                String result = PostAndGet.doHttpPost(pathAddShare, jsonObject);
                Log.e("分享", result);
            }
        });
    }


    /**
     * Runs on the main thread, where all view changes happen: 0 replaces the list, 1 appends a
     * page, 2 stops the indicators, 3 follows a new comment, 7 to 10 apply like and collect
     * results.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty or null first page leaves the adapter contents as they were, but
                    // the refresh indicator is still stopped.
                    if (commModel.getRetValue() != null && commModel.getRetValue().size() != 0) {
                        adapter.doRefresh(commModel.getRetValue());
                    }
                    Log.e("评论列表--", adapter.getItemCount() + "");
                    srlComm.finishRefresh();
                    break;
                case 1:
                    // Appends whatever the latest page holds.
                    adapter.doLoadMore(commModel.getRetValue());
                    srlComm.finishLoadMore();
                    break;
                case 2:
                    srlComm.finishRefresh();
                    srlComm.finishLoadMore();
                    break;
                case 3:
                    Toast.getInstance(RecordDetailForCommActivity.this).show("评论成功", 300);
                    // Raises the local count rather than reading it from the server, then reloads
                    // page 1 so the new comment appears in the list.
                    comm++;
                    tvDetailComm.setText("评论：  " + comm);
                    etToComm.setText("");
                    hideImm();
                    pageIndex = 1;
                    doGetLogComm();
                    break;
                case 7:
                    imgLike.setBackgroundResource(R.drawable.praise_new);
                    isLike = true;
                    // Only the local count changes; it reaches shared preferences in onPause.
                    like++;
                    break;
                case 8:
                    imgLike.setBackgroundResource(R.drawable.praise);
                    isLike = false;
                    like--;
                    break;
                case 9:
                    imgColl.setBackgroundResource(R.drawable.star_new);
                    isColl = true;
                    break;
                case 10:
                    imgColl.setBackgroundResource(R.drawable.star);
                    isColl = false;
                    break;
            }
        }
    };
}
