/*
 * Loads one log on a pool thread, decodes the answer with Gson and passes every result to the
 * main-thread handler as a message code; the handler updates the fields and views. The state the
 * steps share is logId, currentCid, createId, and the like/collect flags and counters; showState
 * is the one place that draws them. Until the detail arrives, loaded is false: only back and share
 * react, and the prefs are neither read nor written. The detail answer also sizes and fills the
 * content, whose pictures arrive later through URLImageParser.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.CommAdapter;
import com.norridex.NorriDexPatient.Adapter.TipAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.UrlImage.URLImageParser;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.model.anti_model.CommModel;
import com.norridex.NorriDexPatient.model.anti_model.RecordDetailModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 日志详情: the log's author, title, labels, content with its pictures and counters, its latest
 * comments, and like / collect / share / comment. The full comment list is RecordDetailForCommActivity.
 * Extras: logId; from the lists also hos, dep, ward (shown until the log's own author info loads),
 * read, isLike, isColl. Like, collect and the counters are shared with the comment screens through
 * the prefs isLike, isColl, like and comm.
 */
public class RecordDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Community service endpoints; each is posted a JSON body by PostAndGet.doHttpPost from a pool
     * thread.
     */
    private String pathGetDetail = "https://gateway.example/community/logController/getLogDetail";
    private String pathGetComm = "https://gateway.example/community/interactionController/getCommentForLog";
    private String pathAddComm = "https://gateway.example/community/interactionController/addComment";
    private String pathAddLike = "https://gateway.example/community/interactionController/addLikes";
    private String pathDeleteLike = "https://gateway.example/community/interactionController/deleteLikes";
    private String pathAddColl = "https://gateway.example/community/interactionController/addCollection";
    private String pathDeleteColl = "https://gateway.example/community/interactionController/delCollection";
    private String pathAddShare = "https://gateway.example/community/interactionController/addShare";

    private ImageView imgBack, imgHead, imgComm, imgLike, imgColl, imgShare;
    private TextView tvName, tvHos, tvDep, tvWard, tvDate, tvTitle, tvContent;
    private TextView tvReadCount, tvLikeCount, tvCommCount, tvDetailComm;
    private RecyclerView rvTipList, rvListComm;
    private SmartRefreshLayout srlComm;
    private EditText etToComm;
    private Button btnComm, btnToWrite;

    /**
     * Comes from the intent and keys every request; a missing extra gives 0.
     */
    private int logId;
    private String hos, dep, ward;
    /**
     * The signed-in user's community id from the prefs; "0" means no community is bound, which
     * blocks commenting, liking and collecting.
     */
    private String currentCid;
    /**
     * The author's community id, known only after the detail loads. It is sent as beCommentUserId
     * and opens the author's page from the head image.
     */
    private int createId;
    private boolean isLike, isColl;
    /**
     * Counters drawn by showState. like and comm move by one after a successful action; read is
     * set only from the intent and from the detail.
     */
    private int like, comm, read;
    /** Whether the log has been loaded; until then the prefs may still hold another log's state. */
    private boolean loaded;
    /**
     * Width of the content text without its padding, measured after layout; picture widths follow
     * it.
     */
    private int maxWidth;

    private Gson gson;
    private Pattern pattern;
    private RecordDetailModel detailModel;
    private CommModel commModel;
    private CommAdapter adapter;
    private TipAdapter tipAdapter;
    private InputMethodManager imm;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale is reset through getResources before the new configuration is
        // passed on.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Whenever the resources are requested, a system font scale other than 1 is undone by
        // replacing the configuration with defaults, so sp text sizes stay at their layout values.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent's hos, dep, ward, read and flags are shown first, and doGetDetail replaces
        // them when the server answers. initView must run before doGetDetail because the handler
        // touches the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        gson = new Gson();
        // Matches empty or whitespace-only input and is used to refuse blank comments.
        pattern = Pattern.compile("^\\s*$");
        currentCid = (String) SharedPreferenciesUtil.getData("cid", "0");
        Intent intent = getIntent();
        logId = intent.getIntExtra("logId", 0);
        hos = intent.getStringExtra("hos");
        dep = intent.getStringExtra("dep");
        ward = intent.getStringExtra("ward");
        read = intent.getIntExtra("read", 0);
        isLike = intent.getBooleanExtra("isLike", false);
        isColl = intent.getBooleanExtra("isColl", false);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        doGetDetail();
    }

    /**
     * Binds the views, fills in the intent's place of work, sets up the label and comment lists
     * and draws the initial state; like and comm are still 0 at this point.
     */
    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgHead = findViewById(R.id.img_detail_head);
        tvName = findViewById(R.id.tv_detail_name);
        tvHos = findViewById(R.id.tv_detail_hos);
        tvDep = findViewById(R.id.tv_detail_dep);
        tvWard = findViewById(R.id.tv_detail_ward);
        tvDate = findViewById(R.id.tv_detail_date);
        tvTitle = findViewById(R.id.tv_detail_title);
        tvContent = findViewById(R.id.tv_detail_content);
        tvReadCount = findViewById(R.id.tv_read_count);
        tvLikeCount = findViewById(R.id.tv_like_count);
        tvCommCount = findViewById(R.id.tv_comm_count);
        tvDetailComm = findViewById(R.id.tv_detail_comm);
        rvTipList = findViewById(R.id.rv_tip_list);
        rvListComm = findViewById(R.id.rvListComm);
        srlComm = findViewById(R.id.srlComm);
        etToComm = findViewById(R.id.et_to_comm);
        btnComm = findViewById(R.id.btnComm);
        btnToWrite = findViewById(R.id.btn_to_write);
        imgComm = findViewById(R.id.img_comm);
        imgLike = findViewById(R.id.img_like);
        imgColl = findViewById(R.id.img_coll);
        imgShare = findViewById(R.id.img_share);

        tvHos.setText(hos);
        tvDep.setText(dep);
        tvWard.setText(ward);
        tipAdapter = new TipAdapter(new ArrayList<String>());
        // Labels flow in a row and wrap onto new rows as chips.
        rvTipList.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        rvTipList.setAdapter(tipAdapter);
        commModel = new CommModel();
        adapter = new CommAdapter(commModel.getRetValue(), this, logId);
        rvListComm.setLayoutManager(new LinearLayoutManager(this));
        rvListComm.setAdapter(adapter);
        // Load more is off because the list shows one page only. Refresh reloads both the detail
        // and the comments; the spinner is stopped by the detail's answer (codes 0 and 1), not by
        // the comments.
        srlComm.setEnableLoadMore(false);
        srlComm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doGetDetail();
                doGetComm();
            }
        });

        imgBack.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        tvDetailComm.setOnClickListener(this);
        imgComm.setOnClickListener(this);
        btnToWrite.setOnClickListener(this);
        btnComm.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        imgColl.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        showState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the comment screens, which keep like / collect and the counters in the prefs.
        if (loaded) {
            isLike = (boolean) SharedPreferenciesUtil.getData("isLike", false);
            isColl = (boolean) SharedPreferenciesUtil.getData("isColl", false);
            like = (int) SharedPreferenciesUtil.getData("like", 0);
            comm = (int) SharedPreferenciesUtil.getData("comm", 0);
            showState();
        }
        // Comments are fetched on every resume, so a comment added on the comment screen shows on
        // return; onCreate fetches only the detail.
        doGetComm();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Publishes this log's state for the comment screens. This is skipped before loading so
        // that the intent's values do not overwrite the prefs.
        if (loaded) {
            SharedPreferenciesUtil.putData("isLike", isLike);
            SharedPreferenciesUtil.putData("isColl", isColl);
            SharedPreferenciesUtil.putData("like", like);
            SharedPreferenciesUtil.putData("comm", comm);
        }
    }

    private void showState() {
        // The only place the flags and counters reach the views; call it after any change to them.
        imgLike.setBackgroundResource(isLike ? R.drawable.praise_new : R.drawable.praise);
        imgColl.setBackgroundResource(isColl ? R.drawable.star_new : R.drawable.star);
        tvReadCount.setText("阅读 " + read);
        tvLikeCount.setText("点赞 " + like);
        tvCommCount.setText("评论 " + comm);
    }

    /**
     * The log as the detail shows it; the server counts the reading.
     */
    public void doGetDetail() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", logId);
                // cid lets the server answer isLike and isCollection for this user.
                jsonObject.put("cid", currentCid);
                String result = PostAndGet.doHttpPost(pathGetDetail, jsonObject);
                // The compared string is what PostAndGet returns for a failed request. That case,
                // a non-zero status and an empty retValue all go to code 1, whose toast prefers
                // the server's desc.
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(1);
                } else {
                    detailModel = gson.fromJson(result, RecordDetailModel.class);
                    if (detailModel.getStatus() == 0 && detailModel.getRetValue() != null) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    /**
     * The first page of the log's comments.
     */
    public void doGetComm() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("logId", logId);
                // fatherId 0 asks for top-level comments only; page 1 of size 10 is the preview
                // list.
                jsonObject.put("fatherId", 0);
                jsonObject.put("cid", currentCid);
                jsonObject.put("pageIndex", 1);
                jsonObject.put("pageSize", 10);
                String result = PostAndGet.doHttpPost(pathGetComm, jsonObject);
                // Failures are silent, so the current list stays.
                if (!result.equals("网络异常")) {
                    CommModel model = gson.fromJson(result, CommModel.class);
                    if (model.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = model;
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Posts a top-level comment from the current user to the log's author. The text is read on the
     * main thread before the pool task starts. Success needs status 0 and a non-zero retValue;
     * every other outcome, a network failure included, gives code 4.
     */
    public void doAddComm() {
        final String content = etToComm.getText().toString();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fatherId", 0);
                jsonObject.put("commentUserId", currentCid);
                jsonObject.put("logId", logId);
                jsonObject.put("beCommentUserId", createId);
                jsonObject.put("commentContent", content);
                String result = PostAndGet.doHttpPost(pathAddComm, jsonObject);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    if (resultModel.getStatus() == 0 && resultModel.getRetValue() != 0) {
                        handler.sendEmptyMessage(3);
                        return;
                    }
                }
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Like (what 7) or unlike (what 8) the log, collect (9) or uncollect (10) it; 11 on failure.
     */
    private void doInteraction(final String path, final String idKey, final boolean withLikesType, final int what) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                // The collection endpoints take the log id under "logID" with collectionUserId,
                // and the like endpoints under "logId" with likeUserId, so the key also picks the
                // user field. Example: tapping an unliked log posts likeUserId, likesType 1 and
                // logId to pathAddLike, and code 7 then sets isLike and adds 1 to like.
                if (idKey.equals("logID")) {
                    jsonObject.put("collectionUserId", currentCid);
                } else {
                    jsonObject.put("likeUserId", currentCid);
                }
                // Only adding a like passes true here.
                if (withLikesType) {
                    jsonObject.put("likesType", 1);
                }
                jsonObject.put(idKey, logId);
                String result = PostAndGet.doHttpPost(path, jsonObject);
                if (!result.equals("网络异常")) {
                    SimpleResultModel resultModel = gson.fromJson(result, SimpleResultModel.class);
                    // Only the status is checked; the flags and counters change in the handler.
                    if (resultModel.getStatus() == 0) {
                        handler.sendEmptyMessage(what);
                        return;
                    }
                }
                handler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Counts a share on the server; the answer is ignored and nothing changes on screen.
     */
    public void addShare() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", logId);
                PostAndGet.doHttpPost(pathAddShare, jsonObject);
            }
        });
    }

    /**
     * The content parts as text with their sizes and the pictures in place.
     */
    private void showContent(String logContent) {
        // logContent is a JSON array of parts. Each part is either a text with an optional font
        // and bold, or a picture whose title is "[image]" and whose image is an OSS key. Parts
        // with an empty title add nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        JSONArray parts = TextUtils.isEmpty(logContent) ? null : JSON.parseArray(logContent);
        for (int i = 0; parts != null && i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            String title = part.getString("title");
            String image = part.getString("image");
            int start = builder.length();
            if ("[image]".equals(title) && !TextUtils.isEmpty(image)) {
                Drawable drawable = new URLImageParser(tvContent, this, maxWidth).getDrawable(image);
                // The drawable's intrinsic width is at least 1, so the division cannot be by zero.
                // Example: maxWidth 900 with a 600x400 picture gives bounds 900x600 (900*400/600).
                drawable.setBounds(0, 0, maxWidth, maxWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                // One object replacement character stands in for the picture, and the ImageSpan
                // draws over it.
                builder.append("\uFFFC");
                builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(title)) {
                builder.append(title);
                // font is in dp (AbsoluteSizeSpan with dip set to true); 0 or a missing value
                // means 16.
                int font = part.getIntValue("font") > 0 ? part.getIntValue("font") : 16;
                builder.setSpan(new AbsoluteSizeSpan(font, true), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (part.getIntValue("bold") == 1) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvContent.setText(builder);
    }

    /**
     * Takes the server's state over the intent's and sets loaded, which enables the actions and
     * the prefs sync. Author info, when present, replaces the list's place of work. The date shown
     * is updateTime, or createTime when updateTime is empty.
     */
    private void showDetail() {
        final RecordDetailModel.RetValueBean bean = detailModel.getRetValue();
        createId = bean.getCreateId();
        isLike = bean.isIsLike();
        isColl = bean.isCollection();
        like = bean.getLikesNumber();
        comm = bean.getCommentNumber();
        read = bean.getReadNumber();
        loaded = true;
        ArticleModel.PatientCommunityBriefInfoBean info = bean.getPatientCommunityBriefInfo();
        if (info != null) {
            tvName.setText(info.getNickName());
            tvHos.setText(info.getHospitalName());
            tvDep.setText(info.getDepartmentName());
            tvWard.setText(info.getInpatientArea());
        }
        tvDate.setText(TextUtils.isEmpty(bean.getUpdateTime()) ? bean.getCreateTime() : bean.getUpdateTime());
        tvTitle.setText(bean.getLogName());
        if (!TextUtils.isEmpty(bean.getLogLabel())) {
            // Labels are comma-separated, so "a,b" gives two chips; an empty label string leaves
            // the chips as they were.
            tipAdapter.setNewData(new ArrayList<>(Arrays.asList(bean.getLogLabel().split(","))));
        }
        showState();
        // Posted so that the text view has been laid out and its width is known before the content
        // is built.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Pictures are as wide as the text.
                maxWidth = tvContent.getWidth() - tvContent.getPaddingLeft() - tvContent.getPaddingRight();
                showContent(bean.getLogContent());
            }
        });
    }

    private void toComments() {
        // The comment screen needs the author id to address top-level comments.
        Intent intent = new Intent(this, RecordDetailForCommActivity.class);
        intent.putExtra("logId", logId);
        intent.putExtra("beCommentUserId", createId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Back and share work at any time. Every other click must pass three checks in order: the
        // log is loaded, a community is bound (cid not "0"), and MulityClickUtils.isFastClick()
        // returns true.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.img_share:
                // Shares a web link to the log through the system chooser and counts the share,
                // but only when isFastClick() returns true.
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "http://app.service.example/web/patient/www/views/pages/logInfoDetail.html?id=" + logId);
                    startActivity(Intent.createChooser(intent, "share"));
                    addShare();
                }
                return;
            default:
                break;
        }
        if (!loaded) {
            return;
        }
        if (currentCid.equals("0")) {
            Toast.getInstance(this).show("请先绑定社区", 500);
            return;
        }
        if (!MulityClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_detail_head:
                Intent intent = new Intent(this, AntiActivity.class);
                intent.putExtra("cid", String.valueOf(createId));
                startActivity(intent);
                break;
            case R.id.tv_detail_comm:
            case R.id.img_comm:
                toComments();
                break;
            case R.id.btn_to_write:
                etToComm.requestFocus();
                imm.showSoftInput(etToComm, 0);
                break;
            case R.id.btnComm:
                // Blank or whitespace-only input, such as "   ", is refused with a toast.
                if (pattern.matcher(etToComm.getText().toString()).matches()) {
                    Toast.getInstance(this).show("请输入评论", 300);
                } else {
                    doAddComm();
                }
                break;
            case R.id.img_like:
                // The current flag picks the endpoint: a liked log calls delete (code 8), an
                // unliked one calls add (code 7). The flag changes only after the server agrees.
                if (isLike) {
                    doInteraction(pathDeleteLike, "logId", false, 8);
                } else {
                    doInteraction(pathAddLike, "logId", true, 7);
                }
                break;
            case R.id.img_coll:
                // Same as liking: a collected log calls delete (code 10), an uncollected one calls
                // add (code 9); the count stays unchanged.
                if (isColl) {
                    doInteraction(pathDeleteColl, "logID", false, 10);
                } else {
                    doInteraction(pathAddColl, "logID", false, 9);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and is the only place results reach the views. Codes: 0 detail
     * loaded, 1 detail failed, 2 comments loaded, 3 and 4 comment sent or failed, 7 to 10 like,
     * unlike, collect and uncollect done, 11 interaction failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    srlComm.finishRefresh();
                    showDetail();
                    break;
                case 1:
                    srlComm.finishRefresh();
                    // The server's desc is shown only for a parsed answer with a non-zero status;
                    // otherwise a generic message appears.
                    if (detailModel != null && !TextUtils.isEmpty(detailModel.getDesc()) && detailModel.getStatus() != 0) {
                        Toast.getInstance(RecordDetailActivity.this).show(detailModel.getDesc(), 500);
                    } else {
                        Toast.getInstance(RecordDetailActivity.this).show("获取日志失败,请稍后重试", 500);
                    }
                    break;
                case 2:
                    CommModel model = (CommModel) msg.obj;
                    // A null list from the server empties the comments.
                    adapter.doRefresh(model.getRetValue() == null ? new ArrayList<CommModel.RetValueBean>() : model.getRetValue());
                    break;
                case 3:
                    Toast.getInstance(RecordDetailActivity.this).show("评论成功", 300);
                    etToComm.setText("");
                    imm.hideSoftInputFromWindow(etToComm.getWindowToken(), 0);
                    // The counter moves locally at once, and the preview list is fetched again to
                    // show the new comment.
                    comm++;
                    showState();
                    doGetComm();
                    break;
                case 4:
                    Toast.getInstance(RecordDetailActivity.this).show("评论失败，请稍后重试", 300);
                    break;
                case 7:
                    isLike = true;
                    // The count changes by one locally and is not reloaded from the server.
                    like++;
                    showState();
                    break;
                case 8:
                    isLike = false;
                    like--;
                    showState();
                    break;
                case 9:
                    isColl = true;
                    showState();
                    break;
                case 10:
                    isColl = false;
                    showState();
                    break;
                case 11:
                    Toast.getInstance(RecordDetailActivity.this).show("操作失败,请稍后重试", 500);
                    break;
            }
        }
    };
}
