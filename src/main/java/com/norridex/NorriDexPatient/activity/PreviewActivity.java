/*
 * Shows a read-only preview of a log entry received through intent extras and publishes it on
 * request. The content string uses "☆" as a separator, and each segment carries a size or image
 * prefix. showEdit turns the segments into styled spans and scaled images. It runs only after the
 * content TextView has been measured, so that maxWidth is known. When the user taps the right-hand
 * button, parseContentToJson converts the same segments into outJsonArray, which addLog must then
 * read. addLog posts the entry on a pool thread to the add or update endpoint, and the handler
 * reports the result on the UI thread with message 1 or 2.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.TipAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.UrlImage.URLImageParser;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields below hold the intent extras, the view references and the state shared by
 * parseContentToJson, addLog and the handler.
 */
public class PreviewActivity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView tvRight;
    private TextView tvContentTitle;
    private RecyclerView rvTipList;

    private String title;
    private String logLabel;
    private String logContent;        //富文本内容
    private String cid;
    /**
     * Zero marks a new log: it selects pathAddLog, leaves id and logState out of the request, and
     * lets the success branch call clearCache.
     */
    private int logId;
    private String nickName;

    /**
     * Shown as soon as it is built in onCreate, and dismissed 500 ms after showEdit has appended
     * every segment.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Built but not shown in onCreate; it is shown only while the save request runs and is
     * dismissed by either handler branch.
     */
    private ZLoadingDialog zLoadingDialogSave;
    private List<String> tipList;
    private TipAdapter adapter;
    /**
     * Chosen in onCreate when logId is 0; pathUpdateLog is chosen for any other id.
     */
    private String pathAddLog = "https://gateway.example/community/logController/addLog";
    private String pathUpdateLog = "https://gateway.example/community/logController/updateLog";

    private SpannableString spannableString;
    /**
     * Created once in onCreate and only ever appended to, so each call to showEdit adds after the
     * text already present.
     */
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * Null until parseContentToJson first runs; it is rebuilt on every publish tap and read both
     * by addLog and by its background task.
     */
    private JSONArray outJsonArray;
    private String pathCurrent;
    private String logPicture = "";               //日志首图
    /**
     * Plain-text summary of at most 80 characters, rebuilt in addLog from the text segments in
     * order.
     */
    private String logContentAbb = "";
    private Gson gson;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Calling getResources here resets a changed font scale before the superclass handles the
        // new configuration.
        if (configuration.fontScale != 1.0F) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    // 忽略系统字体缩放，始终使用默认配置
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The check skips the configuration update when the scale is already 1.0, so most calls
        // return without rewriting resources.
        if (resources.getConfiguration().fontScale != 1.0F) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_preview);

        // The creator id is stored as a string, with "0" as the default when nothing is saved.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        // Prefix used by showEdit to find an image whose segment holds a name relative to the
        // app's external files directory.
        imgRootPath = getExternalFilesDir("").getAbsolutePath() + "/";
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        zLoadingDialogSave = new ZLoadingDialog(this);
        zLoadingDialogSave.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("提交中，请稍侯")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        gson = new Gson();
        // The extras must carry LogTitle, LogLabel, LogContent, logId and nickName; logId reads as
        // 0 when it is absent.
        Bundle bundle = this.getIntent().getExtras();
        title = bundle.getString("LogTitle");
        logLabel = bundle.getString("LogLabel");
        logContent = bundle.getString("LogContent");
        logId = bundle.getInt("logId");
        nickName = bundle.getString("nickName");
        if (logId == 0) {
            pathCurrent = pathAddLog;
        } else {
            pathCurrent = pathUpdateLog;
        }

        imgBack = findViewById(R.id.img_back);
        tvRight = findViewById(R.id.tvRight);
        richEditText = findViewById(R.id.tv_content);
        tvContentTitle = findViewById(R.id.tv_content_title);
        rvTipList = findViewById(R.id.rv_tip_list);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing goes ahead only when isFastClick returns true. The parse must come
                // first because addLog reads the outJsonArray that it builds.
                if (MulityClickUtils.isFastClick()){
                    parseContentToJson();
                    addLog();
                }
            }
        });

        tipList = new ArrayList<>();
        tvContentTitle.setText(title);
        // The empty check matters because splitting "" would yield one empty chip. For example,
        // "a,b" yields two chips, and the adapter is attached only when there is at least one
        // label.
        if (!logLabel.equals("")){
            tipList = Arrays.asList(logLabel.split(","));
            tipAdapter.setNewData(tipList);
            rvTipList.setAdapter(tipAdapter);
        }

        // Chips wrap across rows, and vertical scrolling is disabled so the list does not scroll
        // by itself.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTipList.setLayoutManager(layoutManager);
        spannableStringBuilder = new SpannableStringBuilder();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // post defers the work until after layout, so getMeasuredWidth is non-zero. maxWidth is
        // the content width minus horizontal padding, and every image is scaled to that width.
        richEditText.post(new Runnable() {
            @Override
            public void run() {
                maxWidth = richEditText.getMeasuredWidth() - richEditText.getPaddingLeft() - richEditText.getPaddingRight();
                showEdit();
            }
        });
    }

    /**
     * On Lollipop and later, content is drawn under a transparent status bar. The second
     * setSystemUiVisibility call replaces the first and adds dark status-bar icons. On KitKat the
     * bar is only made translucent.
     */
    public void changeStateBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置状态栏图标或文字颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 全透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void addLog(){
        // Both outputs are reset so that repeated taps do not append to the previous summary or
        // keep an old cover image.
        logPicture = "";
        logContentAbb = "";
        for (int i = 0; i < outJsonArray.size(); i++){
            JSONObject jsonObject = (JSONObject) outJsonArray.get(i);
            if (!TextUtils.isEmpty(jsonObject.getString("title"))){
                // "[image]" is the marker that parseContentToJson writes for image segments, with
                // the path held under "image".
                if (jsonObject.getString("title").equals("[image]")){
                    String path = jsonObject.getString("image");
                    jsonObject.put("image", path);
                    // Only the first image path becomes the cover picture.
                    if (TextUtils.isEmpty(logPicture)){
                        logPicture = path;
                    }
                }else if (!jsonObject.getString("title").equals("\n") && !jsonObject.getString("title").equals("") && (TextUtils.isEmpty(logContentAbb) || logContentAbb.length() < 80)){

                    if ((jsonObject.getString("title")).length() >= (80 - logContentAbb.length())){
                        logContentAbb = logContentAbb + (jsonObject.getString("title")).substring(0, 80 - logContentAbb.length());
                    } else {
                        logContentAbb += (jsonObject.getString("title"));
                    }
                }
            }
        }
        // Content made only of images or blank lines gives an empty summary; it is rejected with a
        // toast and nothing is sent.
        if (TextUtils.isEmpty(logContentAbb)){
            Toast.getInstance(this).show("请编辑内容", 300);
            return;
        }else {
            zLoadingDialogSave.show();

            // The request runs off the main thread, so its results reach the UI only through
            // handler messages.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    // Update requests add the existing id and set logState to 0; add requests send
                    // neither field.
                    if (logId != 0){
                        jsonObject.put("id", logId);
                        jsonObject.put("logState", 0);
                    }
                    jsonObject.put("createId", cid);
                    jsonObject.put("createName", nickName);
                    jsonObject.put("logName", title);
                    jsonObject.put("logLabel", logLabel);
                    // The whole content array is sent as one JSON string nested inside the request
                    // object.
                    jsonObject.put("logContent", outJsonArray.toJSONString());
                    jsonObject.put("logPicture", logPicture);               //日志首图
                    jsonObject.put("logContentAbbreviation", logContentAbb);      //日志内容缩略
                    String result = PostAndGet.doHttpPost(pathCurrent, jsonObject);
                    // This literal string returned by PostAndGet is treated as a network failure
                    // and maps to message 2 without any parsing.
                    if (result.equals("网络异常")) {
                        handler.sendEmptyMessage(2);
                    } else {
                        SimpleResultModel data = gson.fromJson(result, SimpleResultModel.class);
                        // Success requires both status 0 and retValue 1; any other combination
                        // sends message 2.
                        if (data.getStatus() == 0) {
                            if (data.getRetValue() == 1){
                                handler.sendEmptyMessage(1);
                            }else {
                                handler.sendEmptyMessage(2);
                            }

                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
            });
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache(){
        // Blanks the saved draft keys; the handler calls this only after a new log has been
        // created.
        SharedPreferenciesUtil.putData("LogTitle", "");
        SharedPreferenciesUtil.putData("LogContent", "");
        SharedPreferenciesUtil.putData("LogLabel", "");
    }

    /**
     * Displays each label as a checked CheckBox that cannot be clicked, so the chips are for
     * display only.
     */
    BaseQuickAdapter<String, BaseViewHolder> tipAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tip_se_layout) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            CheckBox tvTip = helper.getView(R.id.tvTipItem);
            tvTip.setClickable(false);
            tvTip.setText(item);
            tvTip.setChecked(true);
        }
    };

    /**
     *  解析富文本存入json
     */
    public void parseContentToJson(){
        outJsonArray = new JSONArray();
        // Each segment is checked against its prefixes in order. For example,
        // "TextSize16Hello☆TextSizeImgpic.jpg" yields {font 16, bold 0, title "Hello"} and {font
        // 14, bold 0, title "[image]", image "pic.jpg"}. The values 10 and 11 are the lengths of
        // the "TextSize14" and "TextSizeImg" prefixes.
        String[] segments = logContent.split("☆");
        int i = 0;
        for (; i < segments.length; i++) {
            String item = segments[i];
            JSONObject jsonObject = new JSONObject();
            if (item.startsWith("TextSize14")) {
                jsonObject.put("font", 14);
                jsonObject.put("bold", 0);
                jsonObject.put("title", item.substring(10));
            } else if (item.startsWith("TextSize16")) {
                jsonObject.put("font", 16);
                jsonObject.put("bold", 0);
                jsonObject.put("title", item.substring(10));
            } else if (item.startsWith("TextSize18")) {
                // Only size 18 segments are recorded as bold.
                jsonObject.put("font", 18);
                jsonObject.put("bold", 1);
                jsonObject.put("title", item.substring(10));
            } else if (item.startsWith("TextSizeImg")) {
                jsonObject.put("font", 14);
                jsonObject.put("bold", 0);
                jsonObject.put("title", "[image]");
                jsonObject.put("image", item.substring(11));
            } else{
                jsonObject.put("font", 14);
                jsonObject.put("bold", 0);
                jsonObject.put("title", item);
            }
            outJsonArray.add(jsonObject);
        }
    }

    private int currentSize;

    private TextView richEditText;

    private int maxWidth;

    private String imgRootPath;

    private int maxHeight;

    public void showEdit(){
        // Uses the same prefixes as parseContentToJson but builds spans instead. Unprefixed text
        // is rendered here at 16 dp, while the JSON records 14.
        String[] segments = logContent.split("☆");
        int i = 0;
        for (; i < segments.length; i++) {
            String item = segments[i];
            if (item.startsWith("TextSize14")) {
                spannableString = new SpannableString(item.substring(10));
                // The second argument true makes the size dp rather than pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                spannableString.setSpan(sizeSpan,0,item.substring(10).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.startsWith("TextSize16")) {
                spannableString = new SpannableString(item.substring(10));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spannableString.setSpan(sizeSpan,0,item.substring(10).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.startsWith("TextSize18")) {
                spannableString = new SpannableString(item.substring(10));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
                spannableString.setSpan(sizeSpan,0,item.substring(10).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.startsWith("TextSizeImg")) {
                String imgUrl = item.substring(11);
                // The path itself becomes the span text, and the ImageSpan covers its full length,
                // so the picture is drawn in place of those characters.
                spannableString = new SpannableString(item.substring(11));
                Drawable drawable;
                // The image is looked up in this order: the path as given, then the path under
                // imgRootPath, and finally URLImageParser, which loads it as a URL.
                File file = new File(item.substring(11));
                if (file.exists()){
                    drawable = Drawable.createFromPath(file.getAbsolutePath());
                }else {
                    File rootFile = new File(imgRootPath + item.substring(11));
                    if (rootFile.exists()){
                        drawable = Drawable.createFromPath(rootFile.getAbsolutePath());
                    }else {
                        drawable = new URLImageParser(richEditText, this, maxWidth).getDrawable(imgUrl);
                    }
                }

                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Scales to the content width and keeps the aspect ratio. For example, with
                // maxWidth 1000, an 800 by 600 image gets maxHeight 1000 * 600 / 800 = 750.
                maxHeight = maxWidth * intrinsicHeight / intrinsicWidth;
                drawable.setBounds(0, 0, maxWidth, maxHeight);
                //指定设置span的范围
                ImageSpan localImageSpan = new ImageSpan(drawable);
                int index = imgUrl.length();
                spannableString.setSpan(localImageSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else{
                spannableString = new SpannableString(item);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spannableString.setSpan(sizeSpan,0,item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(spannableString);
            // The text is reset on every pass, so after the loop the view shows all segments.
            richEditText.setText(spannableStringBuilder);
        }
        // The loading dialog closes 500 ms after rendering.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                zLoadingDialog.dismiss();
            }
        }, 500);
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread and can touch views and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    if (zLoadingDialogSave!=null){
                        zLoadingDialogSave.dismiss();
                    }
                    if (logId == 0){
                        clearCache();
                    }

                    Toast.getInstance(PreviewActivity.this).show("发布成功", 500);
                    // Closes the add-record activity through NorridexActivityManager and then this
                    // preview, so both screens leave together after a successful publish.
                    NorridexActivityManager.getInstance().finishAddRecordActivity();
                    finish();
                    break;
                // On failure the preview stays open, so the user can tap publish again.
                case 2:
                    if (zLoadingDialogSave!=null){
                        zLoadingDialogSave.dismiss();
                    }
                    Toast.getInstance(PreviewActivity.this).show("发布失败,请稍后重试", 500);
                    break;
            }
        }
    };

}
