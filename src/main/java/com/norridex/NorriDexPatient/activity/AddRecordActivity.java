/*
 * Lets the user write a community log entry (title, labels and styled text with inline images),
 * then publish it as a new entry or as an update to an existing one. onCreate fetches the label
 * list first; message 0 then leads to message 4, which either restores a draft kept in
 * SharedPreferences or downloads the existing entry and its images before filling the editor.
 * Worker threads do the network and file work and report back only through numbered handler
 * messages, so every view change happens on the main thread. Publishing turns the editor into a
 * JSON array, derives an 80-character summary and a cover image, and posts them. onStop saves a
 * draft whenever isSave is set.
 */
package com.norridex.NorriDexPatient.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.base.BaseActivityRx;
import com.norridex.NorriDexPatient.model.anti_model.BindPatientModel;
import com.norridex.NorriDexPatient.model.anti_model.RecordModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.model.anti_model.TipModel;
import com.norridex.NorriDexPatient.utils.CustomEditTextWithStyle;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import jiguang.chat.utils.oss.OssService;

/**
 * 添加或编辑文章
 */
public class AddRecordActivity extends BaseActivityRx implements View.OnClickListener {
    /**
     * Read from SharedPreferences in onCreate with defaults "0", "0" and "". id is the first part
     * of every image key ("id/patient/..."). createId and createName are sent with each publish,
     * and createName is also passed to the preview.
     */
    private String id, createId, createName;
    private Gson gson;
    private TipModel tipModel;
    private BindPatientModel bindPatientModel;
    private ImageView imgBack;
    private TextView tvDraft, tvPreview, tvRelease, tvCount, tvTip;
    private EditText etTitle;
    private ImageView imgTip;
    private RecyclerView rvTipList;
    private RadioGroup radioGroup;
    private CustomEditTextWithStyle rich_et;
    private PopupWindow popSelectImg;
    private View view;
    private TextView tvPopCancel, tvPopCamera, tvPopAlbum;
    private InputMethodManager inputMethodManager;//输入法管理
    /**
     * maxWidth is the editor's inner width: measured width minus left and right padding. It is
     * computed after layout, once in initView and again in message 4.
     */
    private int maxWidth, maxHeight;//可插入图片最大宽 高
    private OssService ossService;

    /**
     * logLabel holds the selected label names joined by commas, as built by getSelectTip. It is
     * restored from and saved to the draft, and sent as "logLabel" when publishing.
     */
    private String logLabel = "";
    private String logName;
    private String logContent;
    private String logPicture = "";
    /**
     * logContentAbb is the summary doAddLog rebuilds on each publish. It holds at most 80
     * characters of the content's text items.
     */
    private String logContentAbb = "";

    private View textStylePopView;
    private PopupWindow popTextStyle;
    private TextView tvPopStCancel, tvPopStEnsure, tvTitleBig, tvTitleSmall, tvContent;
    /**
     * The content as a list of objects with "title" and "image" keys. It is replaced by the
     * editor's getContentList on release, or by the server content in showEdit. doAddLog reads it
     * for the summary and sends it as the log content.
     */
    private JSONArray outJsonArray = new JSONArray();
    private RadioButton radioSt1, radioSt2, radioSt3;
    /**
     * The camera target file. doTakeCamera sets it and onActivityResult case 0 reads it, so it
     * must stay in this field between the two calls.
     */
    private File file;
    /**
     * 0 means a new entry: the draft is restored, the add endpoint is used and drafts are saved.
     * Any other value loads that entry and publishes with the update endpoint.
     */
    private int logId = 0;//日志id
    /**
     * onStop writes the draft only while this is true. It is cleared after a successful publish so
     * the finishing activity does not store the content again. The draft button sets it to true,
     * even when an existing entry is being edited.
     */
    private boolean isSave = true;//是否保存草稿
    /**
     * Set to the add or update endpoint in message 4; doAddLog posts to whatever it holds. It
     * stays null until message 4 has run.
     */
    private String pathCurrentLog;

    private String TAG = "AddRecordActivity";
    private ZLoadingDialog zLoadingDialog, zLoadingDialogSave;
    private RecordModel recordModel;
    private String pathGetTip = "https://api.example/community/logController/getLogLabel";
    private String pathAddLog = "https://api.example/community/logController/addLog";
    private String pathUpdateLog = "https://api.example/community/logController/updateLog";
    private String pathRecommend = "https://api.example/community/patientCommunityInfo/getPatientCommunityInfo";
    private String pathGetDetail = "https://api.example/community/logController/getLogContent";
    /**
     * The app's external files directory followed by "/". Relative image keys such as
     * "id/patient/name" are resolved against it when downloading and copying.
     */
    private String imgRootPath;
    private int currentSize = 16;
    private boolean isBold = false;

    /**
     * Each size choice checks only its own radio button and calls changeSize with a "☆TextSize"
     * marker (18, 14 or 16). getCount, showDraft and isSaveContent later parse these markers back
     * out of the editor text.
     */
    View.OnClickListener onSelectTextStyle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_st_cancel:
                    popTextStyle.dismiss();
                    clearRadioSelect();
                    break;
                case R.id.tv_st_ensure:
                    popTextStyle.dismiss();
                    clearRadioSelect();
                    break;
                case R.id.tv_title_big:
                    radioSt1.setChecked(true);
                    radioSt2.setChecked(false);
                    radioSt3.setChecked(false);
                    rich_et.changeSize("☆TextSize18");

                    break;
                case R.id.tv_title_small:
                    radioSt1.setChecked(false);
                    radioSt2.setChecked(true);
                    radioSt3.setChecked(false);
                    rich_et.changeSize("☆TextSize14");
                    tvDraft.setText("保存");
                    break;
                case R.id.tv_st_content:
                    radioSt1.setChecked(false);
                    radioSt2.setChecked(false);
                    radioSt3.setChecked(true);
                    rich_et.changeSize("☆TextSize16");
                    tvDraft.setText("保存");
                    break;
            }
        }
    };
    /**
     * The toolbar radios work as one-shot triggers: a check opens the image or style popup, or
     * hides the keyboard. clearRadioSelect unchecks the group afterwards so the same button can
     * fire again. The checked id is read from the group rather than from the argument.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.radio_img:
                    popSelectImg.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.radio_bold:
                    popTextStyle.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.radio_ime:
                    hideInput();
                    break;

            }
        }
    };
    /**
     * The camera branch returns early when the CAMERA permission is missing, so it skips
     * clearRadioSelect and dismiss. onRequestPermissionsResult does that cleanup for request code
     * 1. The album picker also uses code 1, but its answer arrives in onActivityResult instead.
     */
    View.OnClickListener popOnClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_pop_cancel:
                    hideInput();
                    break;
                case R.id.tv_pop_camera:
                    //权限
                    if (ActivityCompat.checkSelfPermission(AddRecordActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddRecordActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        return;
                    }
                    doTakeCamera();
                    break;
                case R.id.tv_pop_album:
                    ImageSelector.builder()
                            //单选
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(true)  //设置是否单选
                            .start(AddRecordActivity.this, 1); // 打开相册
                    break;

            }
            clearRadioSelect();

            popSelectImg.dismiss();
        }
    };
    /**
     * Message codes: 0 labels ready, 1 publish succeeded, 2 publish failed, 3 detail loaded, 4
     * measure the editor and fill it, 5 loading failed. Worker threads send only these codes, so
     * all view changes run here. The no-argument Handler binds to the looper of the thread that
     * constructs the activity, which is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://获取标签 成功
                    // tipModel was replaced on the worker thread before message 0 was sent, so the
                    // adapter gets the freshly parsed list, or the empty fallback model.
                    tipAdapter.setNewData(tipModel.getRetValue());
                    tipAdapter.notifyDataSetChanged();

                    rich_et.post(new Runnable() {
                        @Override
                        public void run() {
                            // Message 4 is sent only from here. Restoring the draft, loading the
                            // detail and choosing the add or update endpoint all wait until the
                            // tag list request has answered. Posting to rich_et delays it until after
                            // layout, so the measured width is valid.
                            handler.sendEmptyMessage(4);
                        }
                    });
                    break;
                case 1://发布成功
                    if (zLoadingDialogSave != null) {
                        zLoadingDialogSave.dismiss();
                    }
                    Toast.getInstance(AddRecordActivity.this).show("发布成功", 300);
                    // finish is delayed 400 ms so the toast is visible first. The worker has
                    // already set isSave to false, so the onStop that follows finish does not
                    // write the published content back as a draft.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 400);

                    break;
                case 2://发布失败
                    if (zLoadingDialogSave != null) {
                        zLoadingDialogSave.dismiss();
                    }
                    Toast.getInstance(AddRecordActivity.this).show("发布失败,请稍后重试", 300);
                    break;
                case 3://文章详情
                    // Only the title is filled here. The body is shown by showEdit once
                    // doDownLoadImg has fetched every image the content refers to.
                    etTitle.setText(recordModel.getRetValue().getLogName());
                    Log.e("日志----", recordModel.getRetValue().getLogContent());
                    doDownLoadImg();
                    break;
                case 4://初始化尺寸、草稿等
                    // Computed again here because message 4 runs after the editor's layout pass.
                    // The editor gets its width before any draft or downloaded content is inserted
                    // below.
                    maxWidth = rich_et.getMeasuredWidth() - rich_et.getPaddingLeft() - rich_et.getPaddingRight();
                    rich_et.setMaxWidth(maxWidth);

                    // A new entry restores the three draft keys that saveDraft writes and a
                    // successful publish clears. Editing an existing entry loads from the server
                    // instead.
                    if (logId == 0) {
                        logName = (String) SharedPreferenciesUtil.getData("LogTitle", "");
                        logLabel = (String) SharedPreferenciesUtil.getData("LogLabel", "");
                        logContent = (String) SharedPreferenciesUtil.getData("LogContent", "");
                        Log.e(TAG, "草稿获取" + logContent);
                        etTitle.setText(logName);

                        if (!TextUtils.isEmpty(logContent)) {
                            showDraft(logContent);
                        } else {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                        // Must run after message 0 has set the label list, because it marks the
                        // beans in tipModel that match the saved names.
                        showSelectTip(logLabel);

                        pathCurrentLog = pathAddLog;
                    } else {
                        doGetRecordDetail();
                        pathCurrentLog = pathUpdateLog;
                    }
                    break;
                case 5://获取日志失败
                    // The loading dialog closes 500 ms after the failure toast. The screen stays
                    // open with whatever content it already has.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            zLoadingDialog.dismiss();
                        }
                    }, 500);
                    Toast.getInstance(AddRecordActivity.this).show("获取日志失败,请稍后重试", 300);
                    break;
            }
        }
    };
    /**
     * 标签适配器
     */
    BaseQuickAdapter<TipModel.RetValueBean, BaseViewHolder> tipAdapter = new BaseQuickAdapter<TipModel.RetValueBean, BaseViewHolder>(R.layout.item_tip_se_layout) {

        @Override
        protected void convert(BaseViewHolder helper, final TipModel.RetValueBean item) {
            CheckBox cb = helper.getView(R.id.tvTipItem);
            cb.setText(item.getLogLabelName());
            if (item.isSelect()) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
            });
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with the activity manager; onDestroy clears it again.
        NorridexActivityManager.getInstance().setAddRecordActivity(this);
        gson = new Gson();
        tipModel = new TipModel();
        bindPatientModel = new BindPatientModel();
        ossService = new OssService(this);
        id = (String) SharedPreferenciesUtil.getData("id", "0");
        createId = (String) SharedPreferenciesUtil.getData("cid", "0");
        createName = (String) SharedPreferenciesUtil.getData("NickName", "");
        imgRootPath = getExternalFilesDir("").getAbsolutePath() + "/";

        setContentView(R.layout.activity_add_record);
        // The loading dialog is shown at once and cannot be cancelled. It is dismissed by message
        // 4 when there is no draft, by showDraft, by showEdit or by message 5.
        zLoadingDialog = new ZLoadingDialog(AddRecordActivity.this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        // Built here but only shown in doAddLog. Messages 1 and 2 dismiss it.
        zLoadingDialogSave = new ZLoadingDialog(AddRecordActivity.this);
        zLoadingDialogSave.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("提交中，请稍侯")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        // Started before the views exist. The handler's messages run on the main thread, which is
        // busy until onCreate returns, so message 0 is handled only after initView and the popups
        // are set up.
        doGetTipList();

        //输入法管理器
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        // The entry id from the intent; the default 0 selects the new-entry path.
        logId = getIntent().getIntExtra("logId", 0);//接受日志id 若为0，则为添加日志，不为0，为编辑
        if (logId == 0) {
            isSave = true;
        } else {
            isSave = false;
        }
        initView();
        initPopWindow();
        initPopTextStyle();

        // Touching the title hides the formatting toolbar. Returning false lets the EditText still
        // handle the touch and place the cursor.
        etTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etTitle.requestFocus();
                    radioGroup.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Tapping the rich editor shows the toolbar again.
        rich_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rich_et.requestFocus();
                radioGroup.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NorridexActivityManager.getInstance().setAddRecordActivity(null);

    }

    /**
     * Request code 1 here is the camera permission request. The popup is closed either way, and
     * the camera opens only if the first result is a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            clearRadioSelect();
            popSelectImg.dismiss();
        }
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doTakeCamera();
        }
    }

    /**
     * 获取选中标签
     */
    public void getSelectTip() {
        logLabel = "";
        for (int i = 0; i < tipModel.getRetValue().size(); i++) {
            TipModel.RetValueBean r = tipModel.getRetValue().get(i);
            if (r.isSelect()) {
                if (logLabel.length() == 0) {
                    logLabel += r.getLogLabelName();
                } else {
                    logLabel += "," + r.getLogLabelName();
                }
            }
        }
        Log.e(TAG, "日志标签" + logLabel);
    }

    /**
     * 获取文章详情 （编辑内容）
     */
    public void doGetRecordDetail() {


        // Posts {"id": logId} on a pool thread. The failure string or a non-zero status sends
        // message 5; status 0 keeps the parsed model in recordModel and sends message 3.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject p = new JSONObject();
                p.put("id", logId);
                String result = PostAndGet.doHttpPost(pathGetDetail, p);
                Log.e("文章详情", result);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(5);
                } else {
                    recordModel = gson.fromJson(result, RecordModel.class);
                    if (recordModel.getStatus() == 0) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(5);
                    }
                }
            }
        });
    }

    /**
     * 发布日志
     */
    public void doAddLog() {
        //判断标题 内容是否为空
        if (etTitle.getText().toString().length() == 0) {
            Toast.getInstance(this).show("请输入标题", 300);
            return;
        }
        if (getCount() < 10) {
            Toast.getInstance(this).show("请编辑内容", 300);
            return;
        }


        //获取摘要
        logContentAbb = "";
        // Collects text items, skipping "[image]", "\n" and empty titles, until 80 characters are
        // reached. Example: titles "abc" and then a 90-character text: "abc" is added (3), then 90
        // >= 77, so only the first 77 characters are taken for a total of 80, and the next item
        // breaks the loop.
        for (int i = 0; i < outJsonArray.size(); i++) {
            JSONObject s = (JSONObject) outJsonArray.get(i);

            if (!TextUtils.isEmpty(s.getString("title"))) {
                if (!s.getString("title").equals("[image]") && !s.getString("title").equals("\n") && !s.getString("title").equals("")) {
                    if (logContentAbb.length() >= 80) {
                        break;
                    }
                    if (s.getString("title").length() >= 80 - logContentAbb.length()) {
                        logContentAbb += s.getString("title").substring(0, 80 - logContentAbb.length());
                    } else {
                        logContentAbb += s.getString("title");
                    }
                }

            }
        }
        //获取封面
        logPicture = rich_et.getFirstImg();
        // Content with images or blank lines but no text leaves the summary empty, so publishing
        // stops here.
        if (TextUtils.isEmpty(logContentAbb)) {
            Toast.getInstance(this).show("请编辑内容", 300);
            return;
        }
        // The request runs on a pool thread. The save dialog stays up until message 1 or 2
        // arrives.
        zLoadingDialogSave.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject p = new JSONObject();
                // Updates carry the entry id and logState 0; new entries omit both fields.
                if (logId != 0) {
                    p.put("id", logId);
                    p.put("logState", 0);
                }
                p.put("createId", createId);
                p.put("createName", createName);
                p.put("logName", etTitle.getText().toString());
                p.put("logLabel", logLabel);
                // The content travels as the JSON text of outJsonArray inside the request object.
                p.put("logContent", outJsonArray.toJSONString());
                p.put("logPicture", logPicture);
                p.put("logContentAbbreviation", logContentAbb);
                String result = PostAndGet.doHttpPost(pathCurrentLog, p);

                Log.e("日志-------", logContentAbb);
                Log.e("日志内容", outJsonArray.toJSONString());
                Log.e("保存日志", result);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SimpleResultModel simpleResultModel = gson.fromJson(result, SimpleResultModel.class);
                    // Success needs status 0 and retValue 1. Any other status, other retValue or
                    // failed request sends message 2.
                    if (simpleResultModel.getStatus() == 0) {
                        if (simpleResultModel.getRetValue() == 1) {//发布成功
                            // Only a new entry clears the three draft keys. In both branches
                            // isSave becomes false so onStop does not save again.
                            if (logId == 0) {
                                SharedPreferenciesUtil.putData("LogTitle", "");
                                SharedPreferenciesUtil.putData("LogContent", "");
                                SharedPreferenciesUtil.putData("LogLabel", "");
                                isSave = false;
                            } else {
                                isSave = false;
                            }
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

    /**
     * 隐藏输入法
     */
    public void hideInput() {

        // Uses the title's window token. Both fields are in the same window, so this hides the
        // keyboard whichever field has focus.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etTitle.getWindowToken(), 0);
        }
    }

    /**
     * 打开输入法
     */
    public void showInput() {
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(rich_et, 0);

            rich_et.requestFocus();
        }
    }


    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvCount = findViewById(R.id.tv_count);
        tvDraft = findViewById(R.id.tv_draft);
        tvDraft.setOnClickListener(draftPreViewRelease);
        tvPreview = findViewById(R.id.tv_preview);
        tvPreview.setOnClickListener(draftPreViewRelease);
        tvRelease = findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(draftPreViewRelease);
        etTitle = findViewById(R.id.et_title);
        tvTip = findViewById(R.id.tv_tip);
        tvTip.setOnClickListener(this);
        imgTip = findViewById(R.id.img_tip);
        /**
         * 文章标签
         */
        rvTipList = findViewById(R.id.rv_tip_list);

        rvTipList.setAdapter(tipAdapter);

        // Label chips flow in wrapped rows. Vertical scrolling is turned off so the list grows to
        // show every chip inside the page.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvTipList.setLayoutManager(layoutManager);

        /**
         *
         * 编辑区
         */
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        rich_et = findViewById(R.id.rich_et);
        rich_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The word count label is refreshed on every edit using getCount.
                tvCount.setText(getCount() + "字");
                Log.e("文章编辑", (s == null) + " " + s);
            }
        });


        //布局完成后再获取编辑区宽度
        rich_et.post(new Runnable() {
            @Override
            public void run() {
                maxWidth = rich_et.getMeasuredWidth() - rich_et.getPaddingLeft() - rich_et.getPaddingRight();
            }
        });


    }

    /**
     * 获取字数 统计字数
     *
     * @return 字数
     */
    public int getCount() {
        // The editor text is split on "☆". Segments starting with "TextSize14/16/18" lose their
        // 10-character marker after spaces and newlines are removed. Image segments count 0, and
        // other segments count in full. Example: "☆TextSize16Hi there\n" splits into "" and
        // "TextSize16Hi there\n"; stripping gives "TextSize16Hithere" (17), so the count is 7.
        if (TextUtils.isEmpty(rich_et.getText())) {
            return 0;
        }
        String[] c = rich_et.getText().toString().split("☆");
        int count = 0;
        if (TextUtils.isEmpty(rich_et.getText().toString())) {
            return 0;
        }
        for (int i = 0; i < c.length; i++) {
            String s = c[i];
            if (s.startsWith("TextSize14")) {
                 count += s.replaceAll(" ", "").replaceAll("\n", "").length() - 10;
            } else if (s.startsWith("TextSize16")) {
                count += s.replaceAll(" ", "").replaceAll("\n", "").length() - 10;
            }else if (s.startsWith("TextSize18")) {
                count += s.replaceAll(" ", "").replaceAll("\n", "").length() - 10;
            } else if (s.startsWith("TextSizeImg")) {
                //图片不计字数
            }else{
                count += s.replaceAll(" ", "").replaceAll("\n", "").length();
            }
        }
        return count;
    }

    /**
     * 图片 弹窗
     */
    public void initPopWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.pop_select_img, null);
        tvPopCancel = view.findViewById(R.id.tv_pop_cancel);
        tvPopCamera = view.findViewById(R.id.tv_pop_camera);
        tvPopAlbum = view.findViewById(R.id.tv_pop_album);
        tvPopCancel.setOnClickListener(popOnClickListener);
        tvPopCamera.setOnClickListener(popOnClickListener);
        tvPopAlbum.setOnClickListener(popOnClickListener);


        // The image source popup fills the screen and ignores outside touches, so it closes only
        // through its own buttons.
        popSelectImg = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popSelectImg.setOutsideTouchable(false);


    }

    /**------样式改变--------------------*/
    public void initPopTextStyle() {
        textStylePopView = LayoutInflater.from(this).inflate(R.layout.pop_select_style, null);
        // Built once and reused. The style popup also fills the screen and ignores outside
        // touches.
        popTextStyle = new PopupWindow(textStylePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvPopStCancel = textStylePopView.findViewById(R.id.tv_st_cancel);
        tvPopStCancel.setOnClickListener(onSelectTextStyle);
        tvPopStEnsure = textStylePopView.findViewById(R.id.tv_st_ensure);
        tvPopStEnsure.setOnClickListener(onSelectTextStyle);
        tvTitleBig = textStylePopView.findViewById(R.id.tv_title_big);
        tvTitleBig.setOnClickListener(onSelectTextStyle);
        tvTitleSmall = textStylePopView.findViewById(R.id.tv_title_small);
        tvTitleSmall.setOnClickListener(onSelectTextStyle);
        tvContent = textStylePopView.findViewById(R.id.tv_st_content);
        tvContent.setOnClickListener(onSelectTextStyle);
        radioSt1 = textStylePopView.findViewById(R.id.radio_st_1);
        radioSt2 = textStylePopView.findViewById(R.id.radio_st_2);
        radioSt3 = textStylePopView.findViewById(R.id.radio_st_3);
        popTextStyle.setOutsideTouchable(false);
    }

    /**
     * The listener is detached while the group is cleared, so clearCheck cannot trigger
     * onCheckedChanged, and is then attached again.
     */
    public void clearRadioSelect() {
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 文章查询成功，下载图片
     *
     */
    public void doDownLoadImg() {

        if (TextUtils.isEmpty(recordModel.getRetValue().getLogContent())) {

            return;
        }
        // Each item of the stored content is checked on an io thread. An "[image]" item is
        // downloaded into imgRootPath under its "image" key unless the file already exists. A
        // stream error sends message 5; completion fills the editor through showEdit on the UI
        // thread.
        Observable.fromIterable(JSON.parseArray(recordModel.getRetValue().getLogContent()))
                .subscribeOn(Schedulers.io())
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        if (o == null) {
                            return null;
                        }
                        JSONObject j = (JSONObject) o;
                        if (j.getString("title").equals("[image]")) {
                            //文件存在不下载
                            File imgDown = new File(imgRootPath + j.getString("image"));
                            // A key that resolves outside imgRootPath, for example one containing
                            // "../", is passed on without being downloaded or written.
                            if (!isInsideImgRoot(imgDown)) {
                                return o;
                            }
                            if (imgDown.exists()) {
                                //什么都不做
                            } else {
                                if (!imgDown.getParentFile().exists()) {
                                    imgDown.getParentFile().mkdirs();
                                }
                                // downImage runs synchronously here on the io thread. The bitmap
                                // is then written as JPEG at quality 100, and a failure deletes
                                // the partly written file so a later load tries again.
                                Bitmap b = ossService.downImage(j.getString("image"));
                                try {
                                    imgDown.createNewFile();
                                    try (FileOutputStream out = new FileOutputStream(imgDown)) {
                                        b.compress(
                                                Bitmap.CompressFormat.JPEG,   //压缩格式
                                                100,  //压缩质量
                                                out);  //输出流
                                    }
                                } catch (Exception e) {
                                    imgDown.delete();
                                    Log.e("testTupian", e.toString());
                                }
                            }


                        }
                        return o;
                    }
                })
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        handler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showEdit(recordModel.getRetValue().getLogContent());
                            }
                        });


                    }
                });
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The trailing
     * separator keeps a sibling folder such as "files2" from matching a root "files". An
     * IOException counts as outside.
     */
    private boolean isInsideImgRoot(File f) {
        try {
            String base = new File(imgRootPath).getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 显示编辑内容
     */
    public void showEdit(String content) {
        Log.e(TAG, "草稿 获取未通过编辑内容" + content);

        // Replaces outJsonArray with the stored list. Titles "img" or "[image]" insert the picture
        // named by "image", other titles are appended as text, and items with empty titles are
        // skipped.
        outJsonArray = JSON.parseArray(content);

        for (int i = 0; i < outJsonArray.size(); i++) {
            JSONObject js = outJsonArray.getJSONObject(i);
            if (!TextUtils.isEmpty(js.getString("title"))) {
                if (js.getString("title").equals("img") || js.getString("title").equals("[image]")) {
                    rich_et.insertImg(js.getString("image"));
                } else {
                    rich_et.append(js.getString("title"));
                }
            }

        }


        // The loading dialog closes 500 ms after the content has been inserted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zLoadingDialog.dismiss();
            }
        }, 500);
    }

    /**
     * 显示草稿
     */
    public void showDraft(String content) {
        Log.e("显示草稿", content);
        if (TextUtils.isEmpty(content)) {
            if (zLoadingDialog != null) {
                zLoadingDialog.dismiss();
            }

            return;
        }
        // A draft is the editor's raw text with its markers. Each segment sets its size and then
        // appends its text after the 10-character marker; "TextSizeImg" drops 11 characters to get
        // the image key, and unmarked segments use size 16. Example:
        // "☆TextSize18Title☆TextSize16Body" gives "", "Title" at 18 and "Body" at 16.
        String[] segments = content.split("☆");

        for (int i = 0; i < segments.length; i++) {
            Log.e("内容-------------", segments[i]);
        }

        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (segment.startsWith("TextSize14")) {
                rich_et.changeSize("☆TextSize14");
                rich_et.append(segment.substring(10));
            } else if (segment.startsWith("TextSize16")) {
                rich_et.changeSize("☆TextSize16");
                rich_et.append(segment.substring(10));
            }else if (segment.startsWith("TextSize18")) {
                rich_et.changeSize("☆TextSize18");
                rich_et.append(segment.substring(10));
            } else if (segment.startsWith("TextSizeImg")) {
                rich_et.insertImg(segment.substring(11));
            } else {
                rich_et.changeSize("☆TextSize16");
                rich_et.append(segment);
            }

        }
        // Resets the size to 16 so new typing after the restored draft uses body size.
        rich_et.changeSize("☆TextSize16");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (zLoadingDialog != null) {
                    zLoadingDialog.dismiss();
                }
            }
        }, 500);
    }

    /**
     * 复制图片到用户目录
     *
     * @param user 相对路径
     * @param src  图片路径
     */
    public void copyImgToUser(String user, String src) {
        // The relative path under imgRootPath is the same key that is used for the editor and the
        // upload. An existing file is kept, and a failed copy deletes the partial file.
        File imgDown = new File(imgRootPath + user);
        if (!imgDown.getParentFile().exists()) {
            imgDown.getParentFile().mkdirs();
        }
        if (imgDown.exists()) {
            //什么都不做
        } else {
            try {
                imgDown.createNewFile();
                try (FileOutputStream out = new FileOutputStream(imgDown)) {
                    Files.copy(Paths.get(src), out);
                }
            } catch (Exception e) {
                imgDown.delete();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_tip:
                // The toggle flips the arrow icon every time. The list is shown only when the
                // adapter has labels, but it is hidden on every second tap.
                showTip = !showTip;
                if (showTip) {
                    Log.e("便签---》",tipAdapter.getData().size()+"");
                    if (tipAdapter.getData().size()>0){
                        rvTipList.setVisibility(View.VISIBLE);
                    }
                    imgTip.setBackgroundResource(R.drawable.ico_up);
                } else {
                    rvTipList.setVisibility(View.GONE);
                    imgTip.setBackgroundResource(R.drawable.ico_down);

                }
                break;
        }
    }

    private boolean showTip;
    View.OnClickListener draftPreViewRelease = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Runs before every action so logLabel matches the current checkboxes for the draft,
            // the preview and the release.
            getSelectTip();//获取所选标签
            switch (v.getId()) {
                case R.id.tv_draft:

                    //保存草稿
                    isSave = true;
                    finish();
                    Toast.getInstance(AddRecordActivity.this).show("草稿保存成功", 500);
                    break;
                case R.id.tv_preview:
                    if (etTitle.getText().toString().length() == 0){
                        Toast.getInstance(AddRecordActivity.this).show("请输入标题", 300);
                        return;
                    }
                    // The preview needs only one counted character, while publishing needs 10.
                    if ( getCount() == 0){
                        Toast.getInstance(AddRecordActivity.this).show("请输入正文", 300);
                        return;
                    }

                    //预览 传参
                    Intent i = new Intent(AddRecordActivity.this, PreviewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("LogTitle", etTitle.getText().toString());
                    b.putString("LogLabel", logLabel);

                    b.putString("LogContent",rich_et.getText().toString());
                    b.putInt("logId", logId);
                    b.putString("nickName",createName);
                    i.putExtras(b);
                    startActivity(i);
                    Log.e("预览---->1",rich_et.getText().toString());
                    Log.e("预览---->2" , rich_et.getEditableText().toString());
                    break;
                case R.id.tv_release:
                    // outJsonArray must be rebuilt from the editor here, because doAddLog derives
                    // the summary and the posted content from it.
                    outJsonArray = JSON.parseArray(rich_et.getContentList());
                    Log.e("文章内容", outJsonArray.toJSONString());
                    //发布
                    doAddLog();
                    break;
            }
        }
    };


    /**
     * 图片选择（拍照，相册）
     *
     * @param requestCode 0 拍照，1 相册
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Single selection means the list's toString is "[path]", and the brackets are
                    // removed. Example: "/storage/a/b.jpg" becomes "_storage_a_b.jpg" and then
                    // "storage_a_b.jpg", giving the key "id/patient/storage_a_b.jpg". The same key
                    // is used for the local copy, the editor and the upload.
                    ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    String imgPath = images.toString();
                    imgPath = imgPath.substring(1, imgPath.length() - 1);

                    Log.e("图片", imgPath);


                    String imgFile = imgPath.replaceAll("/", "_");
                    imgFile = imgFile.substring(1, imgFile.length());
                    //复制一份存入自己app目录，相对路径
                    copyImgToUser(id + "/patient/" + imgFile, imgPath);
                    //oss 绝对路径
                    rich_et.insertImgFormCA(id + "/patient/" + imgFile, imgPath);
                    ossService.asyncPutImage(id + "/patient/" + imgFile, imgPath);
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // 获取拍摄图片
                    Uri uri = Build.VERSION.SDK_INT >= 24 ?
                            FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file) :
                            Uri.fromFile(file);

                    // Same key scheme as the album branch, built from the camera file's absolute
                    // path.
                    String imgFile = file.getAbsolutePath().replaceAll("/", "_");
                    imgFile = imgFile.substring(1, imgFile.length());
                    copyImgToUser(id + "/patient/" + imgFile, file.getAbsolutePath());
                    rich_et.insertImgFormCA(id + "/patient/" + imgFile, file.getAbsolutePath());
                    ossService.asyncPutImage(id + "/patient/" + imgFile, file.getAbsolutePath());
                } else {
                    // A cancelled capture deletes the empty placeholder that doTakeCamera created.
                    file.delete();
                }
                break;
            default:
        }

    }

    /**
     * 相机
     */
    private void doTakeCamera() {

        //设置保存路径
        String path = getExternalFilesDir("").getAbsoluteFile() + "/img/";


        // The name comes from the current time in milliseconds under the app's "img" folder. The
        // file is created in advance so the camera writes into an existing path.
        file = new File(path + System.currentTimeMillis() + ".png");
        Log.e("图片路径", file.getAbsolutePath());
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From API 24 a FileProvider content URI with write permission is required; older versions
        // take a plain file URI. The result comes back as request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddRecordActivity.this, getPackageName() + ".fileprovider", file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        startActivityForResult(intent, 0);
    }

    /**
     * 显示草稿 或 编辑文章 的标签
     *
     * @param tips 原本标签
     */
    public void showSelectTip(String tips) {
        // An empty string leaves the current selection as it is. Otherwise each bean is marked if
        // its name is in the list and unmarked if not, then the adapter is refreshed.
        if (!TextUtils.isEmpty(tips)) {

            for (int i = 0; i < tipModel.getRetValue().size(); i++) {
                // Matching is by whole name within the comma-joined string.
                if (Arrays.asList(tips.split(",")).contains(tipModel.getRetValue().get(i).getLogLabelName())) {
                    tipModel.getRetValue().get(i).setSelect(true);
                } else {
                    tipModel.getRetValue().get(i).setSelect(false);
                }
            }
        }
        tipAdapter.setNewData(tipModel.getRetValue());
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * 获取标签，成功后显示
     */
    public void doGetTipList() {

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject p = new JSONObject();

                // Posts an empty JSON object. Only status 0 keeps the parsed model; the failure
                // string or any other status falls through to the empty model below.
                String result = PostAndGet.doHttpPost(pathGetTip, p);
                Log.e("标签列表", result);
                if (!result.equals("网络异常")) {
                    tipModel = gson.fromJson(result, TipModel.class);
                    if (tipModel.getStatus() == 0) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                }
                // Without the labels the draft or the log still loads, with none to pick.
                tipModel = new TipModel();
                handler.sendEmptyMessage(0);

            }
        });
    }

    /**
     * 判断内容是否需要保存
     * @return 除样式标记外是否还有内容
     */
    private boolean isSaveContent(){
        // Returns false only when every non-empty piece split on "☆TextSize" is exactly "16", "14", "18" or
        // "Img". Any other piece counts as content to keep.
        String[] s = rich_et.getText().toString().split("☆TextSize");
        for (int i = 0; i <s.length ; i++) {
            Log.e("草稿---保存-------",s[i]);
            if (!s[i].isEmpty() && !s[i].equals("16") && !s[i].equals("14") &&!s[i].equals("18") &&  !s[i].equals("Img")){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including going to the background and finishing, so the draft
        // follows the last visible state.
        saveDraft();
    }

    /**
     * 自动保存 草稿
     */
    public void saveDraft() {
        // While isSave is set, the title and labels are always written. The content is written
        // only when isSaveContent finds more than bare markers, and is stored as "" otherwise.
        if (isSave) {
            logName = etTitle.getText().toString();

            SharedPreferenciesUtil.putData("LogTitle", logName);
            if (isSaveContent()){
                SharedPreferenciesUtil.putData("LogContent", rich_et.getText().toString());
            }else {
                SharedPreferenciesUtil.putData("LogContent", "");
            }

            SharedPreferenciesUtil.putData("LogLabel", logLabel);

            Log.e("草稿---保存", rich_et.getText().toString() + "  " + getCount() + "  " + isSaveContent());
        }
    }

}
