/*
 * Lets the user set a six-digit transaction password after receiving an SMS or voice verification
 * code for their phone number. Tapping the get-code label checks the phone number and opens a
 * full-screen WebView that loads the local verify.html page. That page calls doVerify through the
 * "android" JavaScript bridge, passing a ticket and randstr. doVerify then updates the request
 * counters kept in shared preferences and sends the SMS or voice code request on a pool thread.
 * Worker threads report back through handler message codes: 4 and 5 start the 60-second countdown,
 * and 0 and 1 carry the password result. judgeVerifyType turns the label into the voice option
 * after three requests inside one hour.
 */
package com.norridex.NorriDexPatient.activity;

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
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.NorriDexPatient.utils.UtilWithLogin;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.regex.Pattern;

/**
 * Keeps view references, masking flags, click timestamps and the code-request counters that are
 * mirrored in shared preferences under "countStartTime", "count" and "countAll".
 */
public class SetTranPasswordActivity extends AppCompatActivity {
    private ImageView imgBack;
    private ConstraintLayout clPhone;
    private TextView tvGetCode;
    private ConstraintLayout clCode;
    private EditText etCode;
    private Button btnEnsure;
    private EditText etPwd1;
    private EditText etPwd2;
    private ImageView imgPwd1;
    private ImageView imgPwd2;
    /**
     * Flipped by changePwdMode, which swaps the field's transformation method and the eye icon at
     * the same time.
     */
    private int pwd1 = 0;//0表示密文,1表示明文
    private int pwd2 = 0;//0表示密文,1表示明文
    private TextView tvPwdError;
    private EditText etPhone;
    private ImageView imgDeletePwd1;
    private ImageView imgDeletePwd2;
    /**
     * Endpoint used only by doChangePwd, which posts "vcode" and "password" to it.
     */
    private String path = "https://gateway.app.example/pay/account/setPayPassword";
    private String num;
    private ZLoadingDialog zLoadingDialog;
    private WebView webView;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms; judgeVerifyType compares the time since countStartTime
     * against this value.
     */
    private long hour = 60 * 60 * 1000;//一小时的时间,3次的时间限制
    /**
     * getCode and doGetSoundCode each assign this field just before they post, so it holds the
     * endpoint of the most recent request.
     */
    private String codePath = "https://gateway.app.example/user/vcode/getVerificationCode";
    /**
     * Set in onCreate from the display metrics; the get-code click uses it, together with height,
     * to grow the WebView to full screen.
     */
    private int width;//宽
    private int height;//高
    private String source;
    /**
     * Number of passed human checks in the current hour window. doVerify increments it,
     * judgeVerifyType reloads it and resets it after an hour. A value of 3 or more switches to
     * voice codes, and 8 or more blocks requests.
     */
    private int count = 0;
    /**
     * Epoch milliseconds when the current window opened; 0 means no window is open.
     */
    private long countStartTime = 0;
    /**
     * Stored from the retValue of a successful SMS code response and persisted under "countAll";
     * judgeVerifyType reloads it but never resets it.
     */
    private int countAll = 0;
    private Gson gson = new Gson();
    private String TAG = "ResetActivity--》";
    private long lastNextTime;
    //记录点击修改密码的时间
    private long lastEnsureTime;
    //记录点击获取验证码的时间 防止多次点击
    private long lastBtnTime;

    /**
     * Sets up the window, the loading dialog, the views and the countdown timer. The timer has to
     * exist before any handler message 4 or 5 arrives, and before onDestroy cancels it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent status flag has to be cleared, or setStatusBarColor would have no
            // visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusColor = ContextCompat.getColor(this, android.R.color.white);
            window.setStatusBarColor(statusColor);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_set_tran_password);
        //获取屏幕尺寸
        final DisplayMetrics dm = new DisplayMetrics();
        // Pixel size of the default display; initView's click handler uses it to size the WebView.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // The dialog cannot be cancelled by touch or back, so it closes only when the handler
        // cancels it after a message.
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        initView();
        //判断是否有手机号，有则显示
        if (!TextUtils.isEmpty(num = (String) SharedPreferenciesUtil.getData("phone", ""))) {
            // A saved phone number is shown and locked in grey, so codes always go to the stored
            // number.
            etPhone.setText(num);
            etPhone.setEnabled(false);
            etPhone.setTextColor(Color.parseColor("#999999"));
        }
        // Counts down 60 seconds in 1-second ticks, and the label shows the remaining seconds.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so a tick at 59,999 ms shows 59, and a late tick
                // below 1000 ms gives 0 and restores the idle label instead of showing "(0)".
                long l1 = l / 1000;
                if (l1 == 0) {
                    refreshText();
                } else {
                    tvGetCode.setText("重新发送(" + l1 + ")");
                }
            }

            @Override
            public void onFinish() {
                // Restores the idle label from the counters, which may now read the voice option.
                refreshText();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshText();
    }

    //判断获取哪种验证码
    public String judgeVerifyType() {
        // Reloads all three counters into the fields, which the get-code click and doVerify then
        // read, before choosing a label. Example: with count 3 and 30 minutes elapsed it returns
        // the voice label; at 61 minutes it resets count and countStartTime to 0 and returns the
        // SMS label.
        countStartTime = (Long) SharedPreferenciesUtil.getData("countStartTime", (long) 0);
        count = (Integer) SharedPreferenciesUtil.getData("count", 0);
        countAll = (Integer) SharedPreferenciesUtil.getData("countAll", 0);
        // No window is open, so no limit applies yet.
        if (countStartTime == 0) {
            return "获取验证码";
        } else {
            if (System.currentTimeMillis() - countStartTime > hour) {//已经过了一小时
                // The counters restart, and the next request opens a new window.
                countStartTime = 0;
                // Only the window start and count are reset; countAll keeps its stored value.
                count = 0;
                SharedPreferenciesUtil.putData("countStartTime", countStartTime);
                SharedPreferenciesUtil.putData("count", count);
                return "获取验证码";
            } else {//没有超过1小时
                // Counts 0, 1 and 2 keep SMS codes, so the fourth request within the hour offers a
                // voice code.
                if (count < 3) {
                    //未超过3次显示 获取验证码
                    return "获取验证码";
                } else {
                    //超过3次，显示语音验证码
                    return "语音验证码";
                }
            }
        }
    }

    /**
     * Runs on a pool thread and posts the phone, device IP, device id, ticket and randStr to the
     * SMS endpoint. It has three outcomes: on network failure it sends message 500, collapses the
     * WebView and shows a toast; on status 0 it stores retValue and sends message 4; otherwise it
     * collapses the WebView and shows the server's desc.
     */
    public void getCode(String ticket, String randstr) {
        // Reassigned here because doGetSoundCode may have pointed the shared field at the voice
        // endpoint.
        codePath = "https://gateway.app.example/user/vcode/getVerificationCode";
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", etPhone.getText().toString());
                jsonObject.put("equipmentIp", UtilWithLogin.getIpAddress(SetTranPasswordActivity.this));
                jsonObject.put("equipmentId", DeviceIdUtil.getDeviceId(SetTranPasswordActivity.this));
                jsonObject.put("ticket", ticket);
                jsonObject.put("randStr", randstr);
                //进行post请求，得到返回值
                String result = PostAndGet.doHttpPost(codePath, jsonObject);
                // A network failure from PostAndGet comes back as this literal text rather than as
                // an exception, so it is checked before any JSON parsing.
                if (result.equals("网络异常")) {
                    // The handler has no case for 500, so this message only schedules the loading
                    // dialog cancel.
                    handler.sendEmptyMessage(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(SetTranPasswordActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //获取code和desc组成的实体类的json字符串
                    final SimpleTextModel simpleModel = gson.fromJson(result, SimpleTextModel.class);
                    //status值为0
                    if (simpleModel.getStatus() == 0) {
                        //保存总次数
                        countAll = simpleModel.getRetValue();
                        // Persisted so judgeVerifyType can reload the value later.
                        SharedPreferenciesUtil.putData("countAll", countAll);
                        // Handled on the main thread, where it focuses the code field, shows the
                        // keyboard and starts the countdown.
                        handler.sendEmptyMessage(4);
                    } else {
                        // View and toast work must go back to the main thread, since this code
                        // runs on a pool thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                                layoutParams.width = 0;
                                layoutParams.height = 0;
                                webView.setLayoutParams(layoutParams);
                                Toast.makeText(SetTranPasswordActivity.this, simpleModel.getDesc(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Both branches write the same text that judgeVerifyType returned, so the label always matches
     * it; calling it also refreshes the counter fields as a side effect.
     */
    public void refreshText() {
        String s = judgeVerifyType();
        if (s.equals("获取验证码")) {
            tvGetCode.setText("获取验证码");
        } else {
            tvGetCode.setText("语音验证码");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Calling getResources here resets a non-default font scale before the superclass handles
        // the change.
        if (configuration.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * Whenever the resource font scale is not 1, it is replaced with a default Configuration, so
     * the user's system text size does not change this screen's text. Once it has been reset,
     * later calls skip the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Binds every view and wires its listeners. It must run after setContentView and before
     * onCreate fills etPhone.
     */
    public void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clPhone = findViewById(R.id.clPhone);
        tvGetCode = findViewById(R.id.tvGetCode);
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
        // Both eye icons share one listener, which tells them apart by view id.
        imgPwd1.setOnClickListener(changePwdMode);
        imgPwd2.setOnClickListener(changePwdMode);
        // Both delete icons share one listener, which picks the field by view id.
        imgDeletePwd1.setOnClickListener(clearInput);
        imgDeletePwd2.setOnClickListener(clearInput);
        tvPwdError = findViewById(R.id.tvPwdError);
        webView = findViewById(R.id.webView);
        // JavaScript is enabled so the verify page can reach doVerify and closeWebView, the
        // @JavascriptInterface methods exposed under the name "android".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        // 250 sets the page's starting zoom to 250 percent.
        webView.setInitialScale(250);
        webView.addJavascriptInterface(SetTranPasswordActivity.this, "android");
        //设置背景透明
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        etPwd1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        etPwd2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Each field's watcher clears the shared error line only when its text names that field,
        // so fixing one field does not hide another field's error.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("手机号")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPhone.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Matches errors containing the verification-code word, such as the length check
                // and the server's code-error message.
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("验证码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etCode.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Debounces taps, checks the phone format, then either blocks the request or opens the
        // human-check page.
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击间隔过短，返回
                if (System.currentTimeMillis() - lastBtnTime < 1000) {
                    return;
                }
                // The time is recorded before validation, so a rejected tap also starts the
                // 1-second gap.
                lastBtnTime = System.currentTimeMillis();
                // Requires 11 digits starting with 1, with a second digit other than 0, 1 or 2.
                // Example: 13800000000 passes, while 12800000000 and the 10-digit 1380000000 fail.
                if (!Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString())) {
                    tvPwdError.setText("手机号格式不正确");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPhone.setTextColor(Color.parseColor("#EB5463"));
                    return;
                }
                // While the countdown runs, the label reads "重新发送(n)", so taps during those 60
                // seconds do nothing.
                if (tvGetCode.getText().toString().equals("获取验证码") || tvGetCode.getText().toString().equals("语音验证码")) {
                    //超过8次就不显示验证码了
                    if (count >= 8) {
                        // Uses the count loaded by the last judgeVerifyType call; at 8 or more the
                        // phone row and button are hidden and the code row stays visible with the
                        // error.
                        clPhone.setVisibility(View.GONE);
                        tvGetCode.setVisibility(View.GONE);
                        clCode.setVisibility(View.VISIBLE);
                        tvPwdError.setText("验证码请求过于频繁");
                        tvPwdError.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Hides the keyboard so it does not cover the full-screen page.
                    hideImm();//隐藏键盘
                    //显示网页，进行人机验证
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    // The WebView is shown by growing it from 0x0 to screen size; every hide path
                    // shrinks it back to 0x0 instead of changing its visibility.
                    layoutParams.height = height;
                    layoutParams.width = width;
                    webView.setLayoutParams(layoutParams);
                    // A new client is installed on every tap; it keeps all navigation inside this
                    // WebView.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            webView.loadUrl(s);
                            return true;
                        }

                        // A failed page load collapses the WebView and shows a network toast; the
                        // request count stays the same.
                        @Override
                        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(webView, request, error);
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(SetTranPasswordActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The local page decides the next step by calling doVerify with a ticket or by
                    // calling closeWebView.
                    webView.loadUrl("file:///android_asset/verify.html");
                }
            }
        });
        etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // The check for the word "密码" also matches the length messages and the mismatch
            // message, so any typing in either password field clears them.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("密码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPwd1.setTextColor(Color.parseColor("#000000"));
                    etPwd2.setTextColor(Color.parseColor("#000000"));
                }
            }

            // When a field is emptied, only its delete icon is hidden and the button keeps its
            // last style.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    imgDeletePwd1.setVisibility(View.GONE);
                } else {
                    imgDeletePwd1.setVisibility(View.VISIBLE);
                    // Example: etPwd2 holds "123456" and etPwd1 reaches six characters, so the
                    // button turns active; this changes only its look, and the click handler still
                    // runs its own validation.
                    if (etPwd2.getText().toString().length() == 6 && editable.length() == 6) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tvPwdError.getVisibility() == View.VISIBLE && tvPwdError.getText().toString().contains("密码")) {
                    tvPwdError.setVisibility(View.GONE);
                    etPwd1.setTextColor(Color.parseColor("#000000"));
                    etPwd2.setTextColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    imgDeletePwd2.setVisibility(View.GONE);
                } else {
                    imgDeletePwd2.setVisibility(View.VISIBLE);
                    // Mirrors the check in etPwd1's watcher with the two fields' roles swapped.
                    if (etPwd1.getText().toString().length() == 6 && editable.length() == 6) {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start);
                        btnEnsure.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btnEnsure.setBackgroundResource(R.drawable.btn_start_gray);
                        btnEnsure.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });
        // After a 1-second debounce it checks, in order, the phone format, a code length of
        // exactly 4, both password lengths and then equality. Only the first failure is shown, and
        // only a full pass reaches doChangePwd.
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastEnsureTime < 1000) {
                    return;
                }
                lastEnsureTime = System.currentTimeMillis();
                hideImm();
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
                } else if (etPwd1.getText().length() < 6) {
                    tvPwdError.setText("请输入6位交易密码");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd1.setTextColor(Color.parseColor("#eb5463"));
                } else if (etPwd2.getText().length() < 6) {
                    tvPwdError.setText("请再次输入交易密码");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd2.setTextColor(Color.parseColor("#eb5463"));
                } else if (etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    doChangePwd();
                } else {
                    tvPwdError.setText("两次密码输入不一致，请核实后重新输入");
                    tvPwdError.setVisibility(View.VISIBLE);
                    etPwd1.setTextColor(Color.parseColor("#eb5463"));
                    etPwd2.setTextColor(Color.parseColor("#eb5463"));
                    // The button is greyed after a mismatch until a watcher sees both fields at
                    // six characters again.
                    btnEnsure.setBackgroundResource(R.drawable.btn_start_gray);
                    btnEnsure.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        // The delete icon appears only while the field is focused and not empty; hideKeyboard
        // clears focus, which triggers this listener to hide the icon.
        etPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && etPwd1.getText().toString().length() > 0) {
                    imgDeletePwd1.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePwd1.setVisibility(View.GONE);
                }
            }
        });
        etPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && etPwd2.getText().toString().length() > 0) {
                    imgDeletePwd2.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePwd2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * WebView calls bridge methods on a background thread, so all the work is moved to the main
     * thread. It collapses the WebView, opens a window if none is open, counts and persists the
     * request, and then chooses SMS or voice from the current label. Example: count 2 becomes 3,
     * so the next refreshText shows the voice label.
     */
    @JavascriptInterface
    public void doVerify(final String ticket, final String randstr) {
        //切换到主线程，使webview消失
        SetTranPasswordActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This call is already on the main thread, so runOnUiThread collapses the WebView
                // at once.
                hideWebView();
                // The hour window starts at the first request while countStartTime is 0;
                // judgeVerifyType clears it once the hour is over.
                if (countStartTime == 0) {
                    //第一次请求验证码，记录开始时间并存入本地
                    countStartTime = System.currentTimeMillis();
                    SharedPreferenciesUtil.putData("countStartTime", countStartTime);
                }
                // The count goes up before the server replies, so requests that fail still use up
                // the limit.
                count++;
                SharedPreferenciesUtil.putData("count", count);
                // Reads the label shown when the user tapped; a label showing the countdown would
                // also select SMS.
                if (tvGetCode.getText().toString().equals("语音验证码")) {
                    doGetSoundCode(ticket, randstr);
                } else {
                    getCode(ticket, randstr);
                }
            }
        });
    }

    /**
     * Like getCode, but it posts to the voice endpoint and parses a SimpleVoiceModel; it does not
     * store countAll, and on success it sends message 5.
     */
    public void doGetSoundCode(String ticket, String randstr) {
        // Points the shared field at the voice endpoint; getCode sets it back for SMS.
        codePath = "https://gateway.app.example/user/vcode/getVoiceVerificationCode";
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", etPhone.getText().toString());
                jsonObject.put("equipmentIp", UtilWithLogin.getIpAddress(SetTranPasswordActivity.this));
                jsonObject.put("equipmentId", DeviceIdUtil.getDeviceId(SetTranPasswordActivity.this));
                jsonObject.put("ticket", ticket);
                jsonObject.put("randStr", randstr);
                //进行post请求，得到返回值
                String result = PostAndGet.doHttpPost(codePath, jsonObject);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = 0;
                            layoutParams.height = 0;
                            webView.setLayoutParams(layoutParams);
                            Toast.makeText(SetTranPasswordActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Only status and desc are read from the voice response.
                    final SimpleVoiceModel simpleModel = gson.fromJson(result, SimpleVoiceModel.class);
                    if (simpleModel.getStatus() == 0) {
                        handler.sendEmptyMessage(5);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                                layoutParams.width = 0;
                                layoutParams.height = 0;
                                webView.setLayoutParams(layoutParams);
                                Toast.makeText(SetTranPasswordActivity.this, simpleModel.getDesc(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Lets the page dismiss itself without passing the check; count and countStartTime stay as
     * they were.
     */
    @JavascriptInterface
    public void closeWebView() {
        //切换到主线程，使webview消失
        SetTranPasswordActivity.this.runOnUiThread(new Runnable() {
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
     * Collapses the WebView to 0x0; it is callable from any thread because of runOnUiThread.
     */
    public void hideWebView() {
        SetTranPasswordActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.width = 0;
                webView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * On each finger-down, hides the keyboard when the focused view is an EditText and the touch
     * lands outside it. The event is always passed on, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //关闭键盘
    public boolean isShouldHideKeyboard(View view, MotionEvent ev) {
        // Window-relative bounds are compared with strict inequalities, so a touch exactly on an
        // edge counts as outside. Example: left 40 and width 600 accept x only strictly between 40
        // and 640.
        if ((view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    //封装了隐藏键盘的逻辑
    public void hideKeyboard(IBinder token) {
        // Focus is cleared even when token is null, which makes the focus listeners hide both
        // delete icons.
        etPwd1.clearFocus();
        etPwd2.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //隐藏键盘
    public void hideImm() {
        // Uses the decor view's window token with flag 0, so the keyboard closes whichever field
        // holds focus.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The keyboard is requested only when focus is actually granted; SHOW_IMPLICIT marks the
     * request as not made by the user directly.
     */
    public void showImm(View view) {
        if (view.requestFocus()) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Each icon toggles its own flag, 0 to 1 or 1 to 0, and swaps both the text masking and the
     * icon drawable.
     */
    View.OnClickListener changePwdMode = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imgPwd1:
                    if (pwd1 == 0) {
                        // HideReturnsTransformationMethod shows the characters as typed.
                        etPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        imgPwd1.setBackgroundResource(R.drawable.pwd_s);
                        pwd1 = 1;
                    } else {
                        // A new asterisk transformation instance is created on every switch back
                        // to masked.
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
     * Setting the text to empty fires that field's watcher, which then hides the matching delete
     * icon.
     */
    View.OnClickListener clearInput = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
     * Built on the main thread with the no-argument constructor, so messages from pool threads are
     * handled on the main looper. Every message schedules the loading dialog cancel 200 ms later,
     * even when the dialog is not showing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (zLoadingDialog != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zLoadingDialog.cancel();
                    }
                }, 200);
            }
            switch (msg.what) {
                case 0:
                    //设置交易密码成功
                    if (NorridexActivityManager.getInstance().getMainActivity() != null) {
                        // The main activity held by NorridexActivityManager is finished as well,
                        // and this screen closes 300 ms later.
                        NorridexActivityManager.getInstance().getMainActivity().finish();
                    }
                    Toast.makeText(SetTranPasswordActivity.this, "交易密码设置成功", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                    break;
                case 1:
                    // obj is null when doChangePwd hit a network failure or an unparsable reply.
                    if (msg.obj == null) {
                        Toast.makeText(SetTranPasswordActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SetTranPasswordActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        // Only an exact match with this desc also shows it on the inline error
                        // line.
                        if (msg.obj.toString().equals("验证码错误")) {
                            tvPwdError.setText("验证码错误");
                            tvPwdError.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 4:
                    //获取验证码
                    showImm(etCode);
                    // start begins a full 60-second count.
                    timer.start();
                    break;
                case 5:
                    //获取语音验证码
                    showImm(etCode);
                    // Voice success uses the same keyboard and countdown as SMS.
                    timer.start();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Assigned in onCreate; the handler starts it and onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise write to the label after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows the loading dialog on the main thread, then posts the code and password from a pool
     * thread. A network failure or unparsable reply sends 1 with no text, status 0 sends 0, and
     * any other status sends 1 with the server's desc.
     */
    public void doChangePwd() {
        zLoadingDialog.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vcode", etCode.getText().toString());
                jsonObject.put("password", etPwd1.getText().toString());
                //进行post请求，得到返回值
                String result = PostAndGet.doHttpPost(path, jsonObject);
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(1);
                } else {
                    //获取code和desc组成的实体类的json字符串
                    ResultModelWithText reply;
                    // Parse errors are RuntimeExceptions from Gson, so they are caught and handled
                    // the same way as a null result.
                    try {
                        reply = gson.fromJson(result, ResultModelWithText.class);
                    } catch (RuntimeException e) {
                        reply = null;
                    }
                    if (reply == null) {
                        handler.sendEmptyMessage(1);
                    } else if (reply.getStatus() == 0) {
                        //交易密码设置成功
                        handler.sendEmptyMessage(0);
                    } else {
                        // Message 1 carries the desc in obj, which the handler shows as a toast
                        // and compares with the code-error text.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = reply.getDesc();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }
}
