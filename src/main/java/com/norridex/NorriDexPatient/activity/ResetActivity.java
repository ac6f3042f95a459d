/*
 * Resets a user's login password using a phone number, an SMS or voice verification code, and a
 * new password entered twice. Tapping the code button checks the phone number, then enlarges a
 * transparent WebView showing a bundled verify.html page. That page calls back doVerify or
 * closeWebView through the JavaScript bridge named "android". doVerify updates request counters
 * persisted via SharedPreferenciesUtil and, depending on the button label chosen by
 * judgeVerifyType, posts to the text or voice code endpoint on a ThreadPoolManager thread.
 * Background results return to the UI thread as handler message codes, which start the 60-second
 * countdown or, after doChangePwd succeeds, send the user back to LoginActivity.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.ResultModelWithText;
import com.norridex.NorriDexPatient.model.SimpleTextModel;
import com.norridex.NorriDexPatient.model.SimpleVoiceModel;
import com.norridex.NorriDexPatient.utils.AsteriskPasswordTransformationMethod;
import com.norridex.NorriDexPatient.utils.DeviceIdUtil;
import com.norridex.NorriDexPatient.utils.MD5Util;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.NorriDexPatient.utils.UtilWithLogin;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.regex.Pattern;

/**
 * Fields are read and written both on the main thread and inside thread-pool tasks, for example
 * countAll in getCode and the EditText contents in every request body.
 */
public class ResetActivity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView tvTitle, tvPwdError,btnGetCode;
    private ConstraintLayout clPhone, clCode;
    private EditText etPhone, etCode, etPwd1, etPwd2;
    private Button btnEnsure;
    private ImageView imgPwd1, imgPwd2, imgDeletePwd1, imgDeletePwd2;
    /**
     * Eye-icon toggle state for each password field: 0 shows asterisks and 1 shows plain text.
     * changePwdMode flips it.
     */
    private int pwd1 = 0;
    private int pwd2 = 0;

    private ZLoadingDialog zLoadingDialog;
    /**
     * Phone number placed in etPhone at start, taken either from the launching intent or from
     * stored preferences, depending on source.
     */
    private String num;
    private String source;

    /**
     * Endpoint for the final password reset, used only by doChangePwd.
     */
    private String path = "https://gateway.example/user/user/resetLoginPassword";
    /**
     * Length of the request-rate window in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private long hour = 60 * 60 * 1000;

    private WebView webView;
    /**
     * Screen size in pixels, captured in onCreate. The WebView is set to this size to show the
     * verification page and to 0 × 0 to hide it.
     */
    private int height, width;
    /**
     * Shared by getCode and doGetSoundCode. Each writes its own endpoint here before starting its
     * background post.
     */
    private String codePath = "https://gateway.example/user/vcode/getVerificationCode";

    private CountDownTimer timer;
    /**
     * count and countStartTime form an hour-long window, not a calendar day. All three values
     * mirror preference keys of the same names and are reloaded by judgeVerifyType. count switches
     * requests to voice at 3 and blocks them at 8.
     */
    private int count = 0;//----当前天的获取验证码的次数----
    private long countStartTime = 0;//----当前获取验证码的开始时间----
    private int countAll = 0;//-----当天获取验证码总次数----
    /**
     * Parses server replies into SimpleTextModel, SimpleVoiceModel and ResultModelWithText.
     */
    private Gson gson = new Gson();
    private String TAG = "ResetActivity--》";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the app draws the status bar itself in white. The light-status-bar flag asks
        // for dark icons so they stay visible on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Display size is read before any view exists, so the code button handler can later
        // stretch the WebView to full screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        zLoadingDialog = new ZLoadingDialog(this);
        // The user cannot dismiss the loading dialog. In the shown code only handler closes it,
        // 200 ms after any message arrives.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16)//设置字体大小 dp
                .setHintTextColor(Color.GRAY)
                .setDurationTime(0.5)//设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        // The layout must be inflated before initView looks up views and before etPhone is filled
        // below.
        setContentView(R.layout.activity_reset);
        initView();
        // With source "login", the phone from the intent is filled in but stays editable. From any
        // other source the stored phone is filled in, disabled and greyed. An empty stored value
        // leaves the field blank and editable.
        source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source) && source.equals("login")) {
            num = getIntent().getStringExtra("num");
            if (!TextUtils.isEmpty(num)) {
                etPhone.setText(num);
            }
        } else {
            num = (String) SharedPreferenciesUtil.getData("phone", "");
            if (!TextUtils.isEmpty(num)) {
                etPhone.setText(num);
                etPhone.setEnabled(false);
                etPhone.setTextColor(Color.parseColor("#999999"));
            }
        }
        // Sixty-second countdown that ticks each second, started by handler on messages 4 and 5.
        // While the button shows countdown text, the code button ignores clicks, because that
        // label matches neither request label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("---------", "" + millisUntilFinished);
                // Whole seconds left, by integer division: for example, 45,300 ms gives 45. A
                // final tick under 1,000 ms gives 0 and restores the request label early.
                long temp = millisUntilFinished / 1000;
                if (temp == 0) {
                    refreshText();
                } else {
                    btnGetCode.setText("重新发送(" + temp + ")");
                }
            }

            @Override
            public void onFinish() {
                refreshText();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relabels the button from the stored counters each time the screen returns. This applies
        // an expired-window reset or a pending switch to voice, and it also replaces any countdown
        // text.
        refreshText();
        Log.e(TAG, "count--" + count);
    }

    /**
     * Reloads all three counters from preferences, resets an expired window, then picks the label.
     * Example: a window started 20 minutes ago with count 3 returns the voice label; the same
     * state 61 minutes in is reset to count 0 and returns the text label. countAll is reloaded
     * here but neither reset nor used.
     */
    public String judgeVerifyType() {
        countStartTime = (long) SharedPreferenciesUtil.getData("countStartTime", 0L);
        count = (int) SharedPreferenciesUtil.getData("count", 0);
        countAll = (int) SharedPreferenciesUtil.getData("countAll", 0);
        if (countStartTime != 0 && System.currentTimeMillis() - countStartTime > hour) {
            // The hour is over: the counters restart, and the next request opens a new window.
            countStartTime = 0;
            count = 0;
            SharedPreferenciesUtil.putData("countStartTime", countStartTime);
            SharedPreferenciesUtil.putData("count", count);
        }
        if (countStartTime != 0 && System.currentTimeMillis() - countStartTime <= hour && count >= 3) {
            return "语音验证码";
        } else {
            return "获取验证码";
        }
    }

    /**
     * Requests an SMS code, passing the captcha ticket and random string from the verification
     * page. The post runs on a pool thread, and the phone is read from etPhone at that moment, so
     * any edit made after verifying is what gets sent.
     */
    public void getCode(String ticket, String randstr) {
        // Reset to the text endpoint because doGetSoundCode may have left the voice endpoint in
        // this shared field.
        codePath = "https://gateway.example/user/vcode/getVerificationCode";
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", etPhone.getText().toString());
                jsonObject.put("equipmentIp", UtilWithLogin.getIpAddress(ResetActivity.this));
                jsonObject.put("equipmentId", DeviceIdUtil.getDeviceId(ResetActivity.this));
                jsonObject.put("ticket", ticket);
                jsonObject.put("randStr", randstr);
                String getCodeResult = PostAndGet.doHttpPost(codePath, jsonObject);
                // PostAndGet.doHttpPost reports failure with this exact string instead of a body.
                // Message 500 has no case in handler, so it only closes the loading dialog. The
                // WebView collapse and toast go through runOnUiThread because views belong to the
                // main thread.
                if (getCodeResult.equals("网络异常")) {
                    handler.sendEmptyMessage(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(ResetActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                Log.e("获取验证码文字---------", getCodeResult);
                SimpleTextModel simpleTextModel = gson.fromJson(getCodeResult, SimpleTextModel.class);
                // Status 0 is success: retValue is stored as countAll, and message 4 focuses the
                // code field and starts the countdown. Any other status collapses the WebView and
                // shows the server's desc text.
                if (simpleTextModel.getStatus() == 0) {
                    countAll = simpleTextModel.getRetValue();
                    SharedPreferenciesUtil.putData("countAll", countAll);
                    handler.sendEmptyMessage(4);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(ResetActivity.this, simpleTextModel.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the button to whichever of the two request labels judgeVerifyType returns. doVerify and
     * the click handler both compare against these exact strings.
     */
    public void refreshText() {
        String verifyType = judgeVerifyType();
        if (verifyType.equals("获取验证码")) {
            btnGetCode.setText("获取验证码");
        } else {
            btnGetCode.setText("语音验证码");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the system font scale is not 1, calling getResources reapplies the defaults before
        // the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void initView() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen only while the title shows the reset-password text. With
                // any other title the tap does nothing.
                if (tvTitle.getText().toString().equals("重置密码")) {
                    ResetActivity.this.finish();
                }
            }
        });

        clPhone = findViewById(R.id.clPhone);
        btnGetCode = findViewById(R.id.btnGetCode);

        clCode = findViewById(R.id.clCode);
        etCode = findViewById(R.id.etCode);
        btnEnsure = findViewById(R.id.btnEnsure);

        etPwd1 = findViewById(R.id.etPwd1);
        etPwd2 = findViewById(R.id.etPwd2);
        imgDeletePwd1 = findViewById(R.id.imgDeletePwd1);
        imgDeletePwd2 = findViewById(R.id.imgDeletePwd2);
        etPhone = findViewById(R.id.etPhone);

        imgPwd1 = findViewById(R.id.imgPwd1);
        imgPwd2 = findViewById(R.id.imgPwd2);
        imgPwd1.setOnClickListener(changePwdMode);
        imgPwd2.setOnClickListener(changePwdMode);
        imgDeletePwd1.setOnClickListener(clearInput);
        imgDeletePwd2.setOnClickListener(clearInput);
        tvPwdError = findViewById(R.id.tvPwdError);
        webView = findViewById(R.id.webView);
        // JavaScript must be on for verify.html to run. The activity itself is exposed to the page
        // as window.android, and only its @JavascriptInterface methods, doVerify and closeWebView,
        // are callable from there.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        // Text zoom is pinned at 100 percent and the initial scale at 250 percent, so the page
        // layout does not follow the system font size.
        webView.setInitialScale(250);
        webView.addJavascriptInterface(this, "android");
        // A transparent background lets the activity show through around the verification widget
        // while the WebView covers the screen.
        webView.setBackgroundColor(0);// 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        etPwd1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        etPwd2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error only when it mentions the phone number, so editing the phone
                // does not hide a code or password error.
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("手机号")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPhone.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any error containing the verification-code word, including the
                // too-many-requests message set by the code button.
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("验证码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etCode.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击发送验证码
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1,000 ms of the previous accepted tap are dropped, so a double tap
                // cannot open the verification page twice.
                if (System.currentTimeMillis() - lastBtnTime < 1000) {
                    return;
                }
                lastBtnTime = System.currentTimeMillis();
                // The pattern needs exactly eleven characters: a 1, then any character except 0, 1
                // or 2, then nine digits. Example: 13812345678 passes; 12812345678 fails on its
                // second character.
                if (!Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString())) {
                    tvPwdError.setText("手机号格式不正确");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPhone.setTextColor(Color.parseColor("#EB5463"));
                    return;
                }
                // During the countdown the label holds the remaining seconds, so this check blocks
                // new requests until the timer or refreshText restores a request label.
                if (!btnGetCode.getText().toString().equals("获取验证码") && !btnGetCode.getText().toString().equals("语音验证码")) {
                    return;
                }
                // count is the in-memory value from the last judgeVerifyType or doVerify call. At
                // 8 or more, the phone row and button are hidden, and a too-frequent message is
                // shown with the code row instead of the verification page.
                if (count >= 8) {
                    clPhone.setVisibility(View.GONE);
                    btnGetCode.setVisibility(View.GONE);
                    clCode.setVisibility(View.VISIBLE);
                    tvPwdError.setText("验证码请求过于频繁");
                    tvPwdError.setVisibility(View.VISIBLE);
                    return;
                }
                // The keyboard is hidden first so it does not sit over the full-screen WebView.
                hideImm();
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                webView.setLayoutParams(layoutParams);
                // A new client is set on every tap. Links open inside the WebView, and a load
                // error collapses it to 0 × 0 and reports a network problem.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.width = 0;
                        layoutParams.height = 0;
                        webView.setLayoutParams(layoutParams);
                        Toast.makeText(ResetActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
                // The bundled page shows the captcha. On success it calls doVerify with a ticket
                // and random string, and it can call closeWebView to dismiss itself.
                webView.loadUrl("file:///android_asset/verify.html");
            }
        });

        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("密码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPwd1.setTextColor(Color.parseColor("#000000"));
                    etPwd2.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field only hides its delete icon; the confirm button keeps whatever
                // style it already had.
                if (s.toString().length() == 0) {
                    imgDeletePwd1.setVisibility(View.GONE);
                } else {
                    imgDeletePwd1.setVisibility(View.VISIBLE);
                    // The button turns active, with white text, only when both fields meet the
                    // rule: 8 to 16 letters or digits, not all digits and not all letters.
                    // Example: abc12345 passes; 12345678 and abcdefgh fail. The style is only
                    // visual; the click handler checks again.
                    if (Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", etPwd2.getText().toString())
                            && Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", s.toString())) {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start);
                        btnEnsure.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start_gray);
                        btnEnsure.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });

        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("密码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPwd1.setTextColor(Color.parseColor("#000000"));
                    etPwd2.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    imgDeletePwd2.setVisibility(View.GONE);
                } else {
                    imgDeletePwd2.setVisibility(View.VISIBLE);
                    // Same rule as the first field's watcher, with the roles swapped: this field's
                    // new text plus etPwd1's current text.
                    if (Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", etPwd1.getText().toString())
                            && Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", s.toString())) {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start);
                        btnEnsure.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start_gray);
                        btnEnsure.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });

        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 1,000 ms debounce, with its own timestamp separate from the code button's.
                if (System.currentTimeMillis() - lastEnsureTime < 1000) {
                    return;
                }
                lastEnsureTime = System.currentTimeMillis();
                hideImm();
                // Checks run in order and stop at the first failure, each showing its own message
                // and turning its field red: phone pattern, a code of exactly 4 characters, each
                // password against the rule, then equality.
                if (!Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString())) {
                    tvPwdError.setText("手机号格式不正确");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPhone.setTextColor(Color.parseColor("#eb5463"));
                    return;
                }
                if (etCode.getText().toString().length() != 4) {
                    tvPwdError.setText("验证码输入不正确");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etCode.setTextColor(Color.parseColor("#eb5463"));
                    return;
                }
                if (!Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", etPwd1.getText().toString())) {
                    tvPwdError.setText("请正确输入8-16位新密码，需要包含数字和字母");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd1.setTextColor(Color.parseColor("#eb5463"));
                    return;
                }
                if (!Pattern.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}", etPwd2.getText().toString())) {
                    tvPwdError.setText("请再次确认8-16位新密码，需要包含数字和字母");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd2.setTextColor(Color.parseColor("#eb5463"));
                    return;
                }
                // Only identical valid passwords reach doChangePwd. A mismatch also greys the
                // button.
                if (etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    doChangePwd();
                } else {
                    tvPwdError.setText("两次密码输入不一致，请核实后重新输入");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd1.setTextColor(Color.parseColor("#eb5463"));
                    etPwd2.setTextColor(Color.parseColor("#eb5463"));
                    btnEnsure.setBackgroundResource(R.drawable.btn_start_gray);
                    btnEnsure.setTextColor(Color.parseColor("#666666"));
                }
            }
        });

        // The delete icon shows only while the field has focus and holds text. Losing focus hides
        // it, which hideKeyboard triggers by clearing focus.
        etPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPwd1.getText().toString().length() > 0) {
                        imgDeletePwd1.setVisibility(View.VISIBLE);
                    } else {
                        imgDeletePwd1.setVisibility(View.GONE);
                    }
                } else {
                    imgDeletePwd1.setVisibility(View.GONE);
                }
            }
        });

        etPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPwd2.getText().toString().length() > 0) {
                        imgDeletePwd2.setVisibility(View.VISIBLE);
                    } else {
                        imgDeletePwd2.setVisibility(View.GONE);
                    }
                } else {
                    imgDeletePwd2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called by verify.html on a WebView bridge thread, so all work is posted to the UI thread.
     * The WebView collapses, the window start is set only when none exists, and count is
     * incremented and saved before sending, so a request counts even if the server rejects it. The
     * voice label calls doGetSoundCode; any other label calls getCode.
     */
    @JavascriptInterface
    public void doVerify(final String ticket, final String randstr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideWebView();
                if (countStartTime == 0) {
                    countStartTime = System.currentTimeMillis();
                    SharedPreferenciesUtil.putData("countStartTime", countStartTime);
                }
                count += 1;
                SharedPreferenciesUtil.putData("count", count);
                if (btnGetCode.getText().toString().equals("语音验证码")) {
                    doGetSoundCode(ticket, randstr);
                } else {
                    getCode(ticket, randstr);
                }
            }
        });
    }

    /**
     * Voice-call counterpart of getCode, with the same payload and error handling. It posts to the
     * voice endpoint, leaves countAll unchanged, and reports success with message 5.
     */
    public void doGetSoundCode(String ticket, String randstr) {
        // Overwrites the shared endpoint field; getCode sets it back before its own post.
        codePath = "https://gateway.example/user/vcode/getVoiceVerificationCode";
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", etPhone.getText().toString());
                jsonObject.put("equipmentIp", UtilWithLogin.getIpAddress(ResetActivity.this));
                jsonObject.put("equipmentId", DeviceIdUtil.getDeviceId(ResetActivity.this));
                jsonObject.put("ticket", ticket);
                jsonObject.put("randStr", randstr);
                String getCodeResult = PostAndGet.doHttpPost(codePath, jsonObject);
                if (getCodeResult.equals("网络异常")) {
                    handler.sendEmptyMessage(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(ResetActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                Log.e(TAG, "获取验证码语音---------" + getCodeResult);
                SimpleVoiceModel simpleVoiceModel = gson.fromJson(getCodeResult, SimpleVoiceModel.class);
                if (simpleVoiceModel.getStatus() == 0) {
                    handler.sendEmptyMessage(5);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(ResetActivity.this, simpleVoiceModel.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Lets verify.html dismiss itself. The WebView is hidden by shrinking it to 0 × 0 rather than
     * by changing its visibility.
     */
    @JavascriptInterface
    public void closeWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.height = 0;
                webView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Same collapse as closeWebView, for calls from Java. runOnUiThread runs it at once when
     * already on the UI thread, as it is from doVerify.
     */
    public void hideWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                webView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                IBinder token = v.getWindowToken();
                hideKeyboard(token);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch with the view's window position using strict bounds, so a touch exactly
     * on an edge counts as outside. Example: a field at left 40 with width 600 keeps the keyboard
     * only for x strictly between 40 and 640. Any other focus, including null, returns false.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void hideKeyboard(IBinder token) {
        // Clearing focus on both password fields hides their delete icons through the focus
        // listeners. A null token skips the keyboard call.
        etPwd1.clearFocus();
        etPwd2.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void hideImm() {
        // Uses the decor view's token, so the keyboard is hidden whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showImm(View view) {
        // The keyboard is requested only if the view accepted focus, and SHOW_IMPLICIT lets the
        // system decline.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to the button after destruction. Nulling
        // the dialog makes pending handler runnables skip their cancel call.
        super.onDestroy();
        if (zLoadingDialog != null) {
            zLoadingDialog = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Switches one password field between masked and plain text according to the clicked icon's
     * id, keeping the icon image and the pwd1 or pwd2 flag in step.
     */
    View.OnClickListener changePwdMode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgPwd1:
                    if (pwd1 == 0) {
                        etPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        imgPwd1.setBackgroundResource(R.drawable.pwd_s);
                        pwd1 = 1;
                    } else {
                        etPwd1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                        imgPwd1.setBackgroundResource(R.drawable.pwd_h);
                        pwd1 = 0;
                    }
                    break;
                case R.id.imgPwd2:
                    if (pwd2 == 0) {
                        etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        imgPwd2.setBackgroundResource(R.drawable.pwd_s);
                        pwd2 = 1;
                    } else {
                        etPwd2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                        imgPwd2.setBackgroundResource(R.drawable.pwd_h);
                        pwd2 = 0;
                    }
                    break;
            }
        }
    };

    /**
     * Empties the field matching the clicked delete icon. The text watchers then hide that icon
     * because the field is now empty.
     */
    View.OnClickListener clearInput = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgDeletePhone:
                    etPhone.setText("");
                    break;
                case R.id.imgDeletePwd1:
                    etPwd1.setText("");
                    break;
                case R.id.imgDeletePwd2:
                    etPwd2.setText("");
                    break;
            }
        }
    };

    /**
     * Times of the last accepted code tap and confirm tap, used for the one-second debounce.
     */
    private long lastBtnTime;
    private long lastEnsureTime;
    private long lastNextTime;

    /**
     * Created during construction on the main thread, so it runs on the main looper; background
     * tasks send their results here. Every message, whatever its code, schedules the loading
     * dialog to close 200 ms later.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (zLoadingDialog != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (zLoadingDialog != null) {
                            zLoadingDialog.cancel();
                        }
                    }
                }, 200);
            }
            // Codes: 0 means the reset succeeded, 1 the reset failed, 4 a text code was sent, 5 a
            // voice code was sent. 500 and any other code only close the dialog.
            switch (msg.what) {
                case 0:
                    Toast.makeText(ResetActivity.this, "密码修改成功，请重新登陆", Toast.LENGTH_SHORT).show();
                    // After 300 ms the stored login flag becomes "0" and LoginActivity opens in
                    // password mode. Every activity tracked by NorridexActivityManager is
                    // finished, along with this one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferenciesUtil.putData("isLogin", "0");
                            Intent intent = new Intent(ResetActivity.this, LoginActivity.class);
                            intent.putExtra("loginType", "pwd");
                            startActivity(intent);
                            NorridexActivityManager.getInstance().finishAll();
                            ResetActivity.this.finish();
                        }
                    }, 300);
                    break;
                case 1:
                    // A null obj means there is no server message: either the network sentinel, or
                    // a status-0 reply whose retValue was not the success text. Both show the
                    // generic network toast. A server desc is shown as a toast, and the exact
                    // wrong-code text is also put in the error label.
                    if (msg.obj == null) {
                        Toast.makeText(ResetActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ResetActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        if (msg.obj.toString().equals("验证码错误")) {
                            tvPwdError.setText("验证码错误");
                            tvPwdError.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 4:
                    // Both send results focus the code field, open the keyboard and start the
                    // 60-second countdown.
                    showImm(etCode);
                    timer.start();
                    break;
                case 5:
                    showImm(etCode);
                    timer.start();
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog, then posts the code, the phone and the MD5Util hash of the first
     * password from a pool thread. Success needs status 0 and retValue equal to the exact success
     * text. Status 0 with any other text, or the network sentinel, sends message 1 without obj; a
     * non-zero status sends message 1 carrying the server's desc.
     */
    public void doChangePwd() {
        zLoadingDialog.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vcode", etCode.getText().toString());
                jsonObject.put("mobile", etPhone.getText().toString());
                jsonObject.put("passwordMD5", MD5Util.getMD5Str(etPwd1.getText().toString()));
                String result = PostAndGet.doHttpPost(path, jsonObject);
                Log.e(TAG, "修改密码    " + result);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(1);
                } else {
                    ResultModelWithText resultModelWithText = gson.fromJson(result, ResultModelWithText.class);
                    if (resultModelWithText.getStatus() == 0) {
                        if (resultModelWithText.getRetValue().equals("设置成功")) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = resultModelWithText.getDesc();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }
}
