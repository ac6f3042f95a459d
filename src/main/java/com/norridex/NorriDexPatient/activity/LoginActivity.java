/*
 * Runs the patient login screen: phone with a text or voice code, phone with password, and WeChat
 * authorization followed by phone binding; at start it also checks a version file and can
 * download, signature-check and hand an update package to the installer. A code request first
 * shows a local verification page in a full-screen WebView, whose script calls doVerify, which
 * counts passes per hour and sends the request from a pool thread. Login requests also run on pool
 * threads, and every worker reports through the numbered messages of handler, which swap panels,
 * start the resend countdown or open the next screen.
 */
package com.norridex.NorriDexPatient.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Feedback.HuiyiAssistantActivity;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.model.SimpleTextModel;
import com.norridex.NorriDexPatient.model.SimpleVoiceModel;
import com.norridex.NorriDexPatient.model.WxBind;
import com.norridex.NorriDexPatient.progress.WaterWaveProgress;
import com.norridex.NorriDexPatient.utils.AsteriskPasswordTransformationMethod;
import com.norridex.NorriDexPatient.utils.DeviceIdUtil;
import com.norridex.NorriDexPatient.utils.MD5Util;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.NorriDexPatient.utils.UtilWithLogin;
import com.norridex.NorriDexPatient.view.InputCodeView;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import jiguang.chat.utils.oss.OssService;

import org.json.JSONException;

/**
 * Several view labels double as state: the texts of btnGetCode and tvGetCode are compared against
 * fixed strings to decide whether a code request is allowed and which channel it uses, and the
 * texts of tvLoginLeft and tvLoginRight decide which mode a tap switches to, so changing any of
 * these strings means changing every comparison as well.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etPhone, etPwd;
    private TextView tvGetCode, tvLoginLeft, tvLoginRight, tvResetPwd, tvWxError;
    private Drawable drawableLeft, drawableRight;
    /**
     * Timestamps in milliseconds: lastTime arms the double-back exit in onKeyDown, while lastReset
     * and lastBtnClick drop taps on the reset link and the code button that come within one second
     * of the previous one.
     */
    long lastTime = 0, lastReset = 0, lastBtnClick = 0;
    private ImageView imgDeletePhone, imgDeletePwd, imgPwdMode;
    private ConstraintLayout clPhone, clPwd, clCode, clAll, clBottom;
    /**
     * Password visibility toggle: 0 shows asterisks through AsteriskPasswordTransformationMethod,
     * 1 shows plain text; the imgPwdMode listener flips the value and the icon together.
     */
    private int pwd = 0;
    private WebView webView;
    /**
     * codePath is assigned by getCode or doGetSoundCode just before each code request; wxStatePath
     * is the endpoint getState queries with a WeChat openid to learn whether that account is
     * already bound to a phone.
     */
    private String codePath, wxStatePath = "https://gateway.patient-app.example/user/weiXinUser/getWeChatBindingState";
    /**
     * Created in onCreate; wxOnClick sends the WeChat authorization request through this instance.
     */
    private IWXAPI api;
    /**
     * editor writes to the "num" preferences, where lastNum holds the phone of the last non-WeChat
     * login; sPreferences is the "updateDownload" store, from which onResume reads the version
     * string sent with each login request.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences,sPreferences;
    /**
     * Resend countdown: initTime replaces it with a newly started 60-second timer, handler case 1
     * restarts it, and onStop and onDestroy cancel it.
     */
    private CountDownTimer timer;

    private InputCodeView inputCode;
    private TextView btnGetCode, tvLogin, tvPhoneError, tvApp, tvChangePhone, tvSplash, tvOtherLogin;
    private WaterWaveProgress waterWaveProgress;
    private Gson gson;
    /**
     * Parsed from the "info" extra when onResume sees a successful WeChat result; getState reads
     * its openid and doWxLogin its openid, headimgurl and nickname, so both WeChat paths expect it
     * to be set first.
     */
    private JSONObject wxObject;
    private int time = 0;
    /**
     * Phone number remembered in preferences, "0" meaning none; onResume pre-fills the phone field
     * with it and deleteOnClick resets the stored copy.
     */
    private String lastNum;
    private ZLoadingDialog zLoadingDialogLogin;
    private boolean isWx = false;
    /**
     * Number of verification passes in the current one-hour window, persisted under "count";
     * judgeVerifyType reloads it, doVerify increments it, 3 or more switches requests to voice
     * codes and 8 or more makes the code buttons show the blocked panel instead.
     */
    private int count = 0;
    /**
     * Start of the current window in milliseconds, 0 meaning no window is open; doVerify sets it
     * on the first pass and judgeVerifyType zeroes it once an hour has gone by.
     */
    private long countStartTime = 0;
    /**
     * Phone the last code was sent to, recorded by handler cases 4 and 5; showCodeLogin uses it to
     * rebuild the masked hint when the user comes back to code login.
     */
    private String lastCodePhone = "";
    /**
     * Window length: 1000 × 60 × 60 = 3,600,000 ms.
     */
    private long hour = 1000 * 60 * 60;

    //屏幕宽
    private int widthPixels = 0;
    //屏幕高
    private int heightPixels = 0;

    /**
     * Active mode, one of "code", "pwd" or "wx"; it selects the request body in doLogin, the
     * request sent when the code input completes, and whether dealWithLoginResult remembers the
     * phone.
     */
    private String loginType = "code";
    /**
     * Time of the last tap on the error label, used to ignore repeats within one second.
     */
    private long phoneError = 0;
    /**
     * currentType records whether the last code went out as "text" or "sound", which selects the
     * hint showCodeLogin shows.
     */
    private String currentType = "code", nowVersion;

    /**
     * Set when the user chooses to change the phone number and cleared when a code is sent; while
     * it is set, showCodeLogin stays on the phone entry panel instead of returning to the code
     * entry panel.
     */
    private boolean isChangePhone = false;
    /**
     * Agreement box; login, code requests and WeChat login each refuse to proceed until it is
     * checked.
     */
    private CheckBox cbAgree;

    /**
     * Download state shared between the download thread and the UI runnables it posts: the target
     * file, the announced length and the bytes written so far.
     */
    private File apkFile;
    private double totalSize = 0.0;
    private double loadedSize = 0.0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale is reset by calling the overridden getResources before the
        // superclass handles the change.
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

    private OssService ossService;

    /**
     * setContentView must run before initView because initView looks up every view; the screen
     * size saved here is later used by loadVerifyView to stretch the WebView over the whole
     * screen, and checkIsLast runs last so the update dialog can appear over a built layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sPreferences = getSharedPreferences("updateDownload", MODE_PRIVATE);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        //获取屏幕信息
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;

        // Registered with the activity manager so finishAll in onKeyDown can close this screen
        // along with the rest of the app.
        NorridexActivityManager.getInstance().addActivity(this);
        NorridexActivityManager.getInstance().setLoginActivity(this);
        // From API 21 the status bar is drawn white with dark icons, and the layout extends under
        // the navigation bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //让Window绘制状态栏区域的背景色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //去除半透明状态栏flag
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //这样设置才能实现状态栏颜色的改变
            getWindow().setStatusBarColor(ContextCompat.getColor(LoginActivity.this, android.R.color.white));
            //浅色状态栏图标，布局延伸到导航栏区域
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        sharedPreferences = getSharedPreferences("num", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        setContentView(R.layout.activity_login);

        initView();
        checkIsLast();
    }

     /**
      * Runs on a plain thread because it does network I/O: it reads the version JSON, compares its
      * versionCode with the installed one and, only when the server value is higher, shows the
      * update dialog on the UI thread. For example, 12 on the server against 11 installed opens
      * the dialog, while 11 against 11 only logs. Network, parse and lookup failures are caught
      * and logged, so the login screen works without the check.
      */
     void checkIsLast(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(ServerAddress.of("https://app.patient-app.example/pro/patient/versionNew.json"));
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    InputStream inputStream = con.getInputStream();
                    String json = IOUtils.readStreamAsString(inputStream, "utf-8");
                    Log.e("------->",json);
                    PackageManager pm = LoginActivity.this.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(LoginActivity.this.getPackageName(), 0);
                    JSONObject versionInfo = JSON.parseObject(json);
                    if(versionInfo.getIntValue("versionCode")>packageInfo.versionCode){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateView();
                            }
                        });

                    }else{
                        Log.e("新版本","没有新版本");
                    }

                } catch (Exception e) {
                    Log.e("新版本",e.toString());
                }
            }
        }).start();
    }

    /**
     * Shows a dialog that neither back nor an outside touch can dismiss, so tapping tv_update,
     * which starts the download, is the only way forward. The window size is applied after show,
     * as a square 80% of the screen width; on a 1080-pixel-wide screen that is 864 × 864.
     */
    void showUpdateView(){
        final Dialog dialog = new Dialog(LoginActivity.this,R.style.SampleThemeLightWithShape);

        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_update_layout,null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        TextView tvUpdate = view.findViewById(R.id.tv_update);
        WindowManager manager = LoginActivity.this.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        Display d = manager.getDefaultDisplay();
        int width = d.getWidth();
        lp.width = (int) (width * 0.8);
        lp.height = (int) (width * 0.8);
        dialogWindow.setAttributes(lp);

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadProcessView();
            }
        });
    }

    /**
     * Shows a non-cancellable dialog with an animated wave progress view, then downloads the
     * package on a new thread into the app's files directory at update/patient.apk, creating the
     * folder when needed. The dialog closes either when the stream ends, after which install
     * checks and launches the file, or on any exception, which shows a network error toast.
     */
    void showDownloadProcessView(){
        final Dialog downloadDialog = new Dialog(LoginActivity.this,R.style.SampleThemeLightWithShape);

        View downView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.progress_layout,null);

        waterWaveProgress = downView.findViewById(R.id.waterWaveProgress);
        waterWaveProgress.animateWave();

        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);

        downloadDialog.setContentView(downView);
        Window wind = downloadDialog.getWindow();
        WindowManager.LayoutParams lp = wind.getAttributes();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        lp.width = (int) (screenWidth * 0.8);
        lp.height = (int) (screenWidth * 0.8);
        wind.setAttributes(lp);

        downloadDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(ServerAddress.of("https://app.patient-app.example/pro/patient/PatientApp-release.apk"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream input = connection.getInputStream();
                    // Announced length of the response, used as the denominator of the percentage.
                    totalSize = connection.getContentLength();
                    int i = -1;
                    byte[] bytes = new byte[1024 * 8];
                    apkFile = new File(LoginActivity.this.getFilesDir(), "update/patient.apk");
                    if (!apkFile.getParentFile().exists()) {
                        apkFile.getParentFile().mkdirs();
                    }
                    if (!apkFile.exists()) {
                        apkFile.createNewFile();
                    }
                    // Opening the stream truncates any earlier file, so a new download replaces
                    // the old package rather than appending to it.
                    FileOutputStream apkOut = new FileOutputStream(apkFile);
                    try {
                        // Reads in 8 KB blocks; each block is written, added to loadedSize and
                        // reported to the progress view through runOnUiThread, because views may
                        // only be touched on the UI thread.
                        while ((i = input.read(bytes)) != -1) {
                            apkOut.write(bytes, 0, i);
                            loadedSize += i;
                            Log.e("下载进度", Math.floor((loadedSize / totalSize) * 100) + "   load " + loadedSize + "  total " + totalSize);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Percentage floored to an int: 3,000,000 of 12,000,000 bytes
                                    // gives 25.
                                    waterWaveProgress.setProgress((int) Math.floor((loadedSize / totalSize) * 100));
                                }
                            });

                        }
                    } finally {
                        // Closed in finally so the file and connection are released even when a
                        // read fails; the exception then reaches the outer catch.
                        apkOut.close();
                        input.close();
                        connection.disconnect();
                    }
                    // Posted after the streams are closed so install sees the complete file.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            install(apkFile);
                        }
                    });
                } catch (Exception e) {
                    Log.e("---------", "length  " + e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            Toast.makeText(LoginActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Refuses the file unless matchesInstalledPackage accepts it, deleting it and showing a
     * failure toast. Otherwise it starts the system package viewer with the apk MIME type: from
     * Android N on with the FileProvider content URI under the authority package name plus
     * ".fileprovider" and a read grant, on older versions with a plain file URI. A failure to
     * start the activity is only logged.
     */
    void install(File file){
        if (!matchesInstalledPackage(file)) {
            Log.e("install", "package or signature mismatch");
            file.delete();
            Toast.makeText(LoginActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(LoginActivity.this,LoginActivity.this.getPackageName()+".fileprovider",file);
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                intent.setDataAndType(uri, "application/vnd.android.package-archive"); //设置类型,该类型为apk类型
            else  intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive"); //设置类型,该类型为apk类型
            startActivity(intent);
        }catch(Exception e){Log.e("install",e.toString());e.printStackTrace();}
    }

    /**
     * Accepts the downloaded archive only when it parses, declares this app's own package name,
     * carries at least one signature, and its signature array equals the installed app's array
     * element by element in the same order. Every other outcome, including any exception, returns
     * false.
     */
    private boolean matchesInstalledPackage(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive.signatures == null || archive.signatures.length == 0 || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            Log.e("install", e.toString());
            return false;
        }
    }


    /**
     * Returns the label the code button should show, which also selects the code channel. It
     * reloads count and countStartTime from storage; with no open window it returns the text label
     * "获取验证码". Inside an active hour, 3 or more passes return the voice label "语音验证码". Once the
     * hour has passed both values are zeroed and stored. Example: a window opened at T with count
     * 3 gives voice at T+30 min, and at T+61 min resets and gives text.
     */
    public String judgeVerifyType() {
        countStartTime = (long) SharedPreferenciesUtil.getData("countStartTime", (long) 0);
        count = (int) SharedPreferenciesUtil.getData("count", 0);
        if (countStartTime == 0) {

        } else {
            if (System.currentTimeMillis() - countStartTime <= hour) {
                if (count >= 3) {
                    return "语音验证码";
                }
            } else {
                // The hour is over: the counters restart, and the next request opens a new window.
                countStartTime = 0;
                count = 0;
                SharedPreferenciesUtil.putData("countStartTime", countStartTime);
                SharedPreferenciesUtil.putData("count", count);
            }
        }
        return "获取验证码";
    }

    /**
     * Runs on every return to the screen, reading the intent as last set by onNewIntent. A "wx"
     * extra carries the WeChat result: "fail" flashes an error that fades out over 2 seconds and
     * falls back to code login, while "success" parses the profile from "info", switches to the
     * bind-phone layout and asks getState whether the account is bound. The extra is removed
     * afterwards so a later resume does not repeat it.
     */
    protected void onResume() {
        super.onResume();
            nowVersion = sPreferences.getString("version","");
        if (getIntent().getStringExtra("wx") != null) {
            if (getIntent().getStringExtra("wx").equals("fail")) {
                tvWxError.setVisibility(View.VISIBLE);

                //渐变
                ObjectAnimator anim = ObjectAnimator.ofFloat(tvWxError, "alpha", 1.0f, 0.0f);
                anim.setDuration(2000);
                //开始动画
                anim.start();

                loginType = "code";

            } else if (getIntent().getStringExtra("wx").equals("success")) {
                isWx = true;
                tvApp.setText("绑定手机号");
                wxObject = JSON.parseObject(getIntent().getStringExtra("info"));
                Log.e("wx",wxObject.toJSONString());
                drawableLeft = getResources().getDrawable(R.drawable.vcode);
                drawableLeft.setBounds(0, 0, 90, 90);
                tvLoginLeft.setCompoundDrawables(drawableLeft, null, null, null);
                tvLoginLeft.setText("验证码登录");

                drawableRight = getResources().getDrawable(R.drawable.pwd);
                drawableRight.setBounds(0, 0, 90, 90);
                tvLoginRight.setCompoundDrawables(drawableRight, null, null, null);
                tvLoginRight.setText("密码登录");


                String openId = wxObject.getString("openid");
                getState(openId);

                loginType = "wx";

            }
            getIntent().removeExtra("wx");
        }
        // An explicit "loginType" extra overrides the mode chosen above; "pwd" opens the password
        // layout straight away.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("loginType"))) {
            loginType = getIntent().getStringExtra("loginType");
        }
        if (loginType.equals("pwd")) {
            showPwdLogin();
        }

        // Recomputed on each resume because the hourly window may have expired while the screen
        // was away.
        btnGetCode.setText(judgeVerifyType());
        // While the blocked panel is shown, the secondary label keeps pointing at the feedback
        // assistant; otherwise it offers a resend in the channel judgeVerifyType allows.
        if (tvSplash.getText().equals("请点击禾悦助手进行反馈!")) {
            tvGetCode.setText("禾悦助手");
        } else {
            if (judgeVerifyType().equals("获取验证码")) {
                tvGetCode.setText("重新获取");
            } else {
                tvGetCode.setText("语音验证码");
            }
        }

        lastNum = sharedPreferences.getString("lastNum", "0");
        if (!lastNum.equals("0")) {
            etPhone.setText(lastNum);
        }

    }

    /**
     * Shows the loading dialog and, on a pool thread, posts the openid to wxStatePath. A network
     * failure or a non-zero status sends message 0 with an error text; status 0 with a binding
     * logs straight in through doWxLogin using the bound mobile, and without one sends message 3
     * to show the bind-phone layout. The dialog is cancelled by whichever handler case the chain
     * ends in.
     */
    public void getState(final String openId) {

        zLoadingDialogLogin.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("openid", openId);
                String result = PostAndGet.doHttpPost(wxStatePath, object);
                if (result.equals("网络异常")) {
                    Message message = new Message();
                    message.obj = "网络异常,请稍后重试";
                    message.what = 0;
                    handler.sendMessage(message);
                    return;
                }
                WxBind wxBind = gson.fromJson(result, WxBind.class);
                if (wxBind.getStatus() == 0) {
                    //已绑定则直接微信登录，否则进入绑定手机号流程
                    if (wxBind.getRetValue().isIsBinding()) {
                        doWxLogin(wxBind.getRetValue().getMobile());
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    Message message = new Message();
                    message.obj = "网络异常,请稍后重试";
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Looks up the views and wires every listener; it assumes the layout is already set and is
     * called once from onCreate.
     */
    public void initView() {
        cbAgree = findViewById(R.id.cbAgree);
        gson = new Gson();

        // Shared loading dialog: doLogin and getState show it, and handler cases 0, 2, 3 and 500
        // cancel it 200 ms later; the user cannot dismiss it.
        zLoadingDialogLogin = new ZLoadingDialog(this)
                .setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("登录中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);

        clPhone = findViewById(R.id.clPhone);
        etPhone = findViewById(R.id.etPhone);
        etPwd = findViewById(R.id.etPwd);
        imgDeletePhone = findViewById(R.id.imgDeletePhone);
        imgDeletePwd = findViewById(R.id.imgDeletePwd);
        btnGetCode = findViewById(R.id.btnGetCode);
        tvPhoneError = findViewById(R.id.tvPhoneError);
        // The error label opens the feedback assistant, ignoring taps less than a second apart.
        tvPhoneError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - phoneError >= 1000) {
                    phoneError = System.currentTimeMillis();

                    Intent intent = new Intent(LoginActivity.this, HuiyiAssistantActivity.class);
                    startActivity(intent);
                }
            }
        });
        tvResetPwd = findViewById(R.id.tvResetPwd);
        clPwd = findViewById(R.id.clPwd);
        tvLoginLeft = findViewById(R.id.tvLoginLeft);
        // The initial layout is code login, so the left switch offers password login and the right
        // one WeChat login; both icons get explicit 90 × 90 pixel bounds because
        // setCompoundDrawables draws only drawables that have bounds.
        drawableLeft = getResources().getDrawable(R.drawable.pwd);
        drawableLeft.setBounds(0, 0, 90, 90);
        tvLoginLeft.setCompoundDrawables(drawableLeft, null, null, null);
        tvLoginRight = findViewById(R.id.tvLoginRight);

        drawableRight = getResources().getDrawable(R.drawable.wx);
        drawableRight.setBounds(0, 0, 90, 90);
        tvLoginRight.setCompoundDrawables(drawableRight, null, null, null);

        clCode = findViewById(R.id.clCode);

        tvGetCode = findViewById(R.id.tvGetCode);

        inputCode = findViewById(R.id.inputCode);
        tvWxError = findViewById(R.id.tvWxError);
        tvChangePhone = findViewById(R.id.tvChangePhone);
        tvSplash = findViewById(R.id.tvSplash);
        tvApp = findViewById(R.id.tvApp);

        clAll = findViewById(R.id.clAll);
        clBottom = findViewById(R.id.clBottom);
        tvLogin = findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password and code logins both go through doLogin once the agreement is accepted.
                if(!cbAgree.isChecked()){
                    Toast.makeText(LoginActivity.this,"请先阅读并同意服务协议和隐私政策",Toast.LENGTH_SHORT).show();
                    return;
                }
                doLogin();
            }
        });
        tvOtherLogin = findViewById(R.id.tvOtherLogin);
        webView = findViewById(R.id.webView);

        // JavaScript must stay enabled because the verification page calls back into doVerify and
        // closeWebView; the later setSupportZoom(false) overrides the earlier true. The background
        // is made fully transparent so the page overlays the login screen.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.setInitialScale(250);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255


        // Links open inside the WebView, and a load error collapses it to 0 × 0 so the login
        // screen is usable again; loadVerifyView replaces this client with one that also shows a
        // toast.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //请求失败处理，隐藏WebView
                ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = 0;
                linearParams.height = 0;
                webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Exposes this activity to page scripts as "android"; on API 17 and above only the methods
        // annotated with JavascriptInterface, doVerify and closeWebView, are reachable from the
        // page.
        webView.addJavascriptInterface(LoginActivity.this, "android");

        // Slides the bottom block down by a tenth of the screen height over one second; on a
        // 2,340-pixel-high display that is 234 pixels.
        float translateY3 = this.getWindowManager().getDefaultDisplay().getHeight() * 0.1f;
        ObjectAnimator.ofFloat(clBottom, "translationY", translateY3).setDuration(1000).start();


        tvResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within one second of the previous one are ignored so two reset screens are
                // not opened.
                if (System.currentTimeMillis() - lastReset < 1000) {
                    return;
                }
                lastReset = System.currentTimeMillis();
                Intent intent = new Intent(LoginActivity.this, ResetActivity.class);

                // The number is passed on only if it has the phone shape used throughout the
                // screen: 11 characters, a leading 1, a second character other than 0, 1 or 2,
                // then nine digits. 13812345678 passes; 12812345678 does not.
                if (Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString())) {
                    intent.putExtra("num", etPhone.getText().toString());

                }
                intent.putExtra("source", "login");
                startActivity(intent);
            }
        });

        imgPwdMode = findViewById(R.id.imgPwdMode);

        etPwd.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        imgPwdMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd == 0) {
                    pwd = 1;
                    imgPwdMode.setBackgroundResource(R.drawable.pwd_s);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    pwd = 0;
                    imgPwdMode.setBackgroundResource(R.drawable.pwd_h);
                    etPwd.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                }
            }
        });

        // Keeps the action buttons in step with the phone field. Any edit hides the error label
        // and restores black text. After the edit an empty field disables both buttons, a field of
        // exactly 11 characters is validated, and any other length disables them while keeping the
        // clear icon visible.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPhoneError.setVisibility(View.GONE);
                etPhone.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);
                    btnGetCode.setTextColor(Color.parseColor("#666666"));

                    tvLogin.setEnabled(false);
                    tvLogin.setBackgroundResource(R.drawable.btn_start_gray);
                    tvLogin.setTextColor(Color.parseColor("#666666"));
                    imgDeletePhone.setVisibility(View.GONE);
                } else if (s.toString().length() == 11) {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                    String phone = s.toString();
                    //手机号格式正确
                    if (Pattern.matches("1[^012]\\d{9}", phone)) {
                        // In password mode the login button also needs 8 to 16 letters or digits
                        // in the password field.
                        if (loginType.equals("pwd")) {
                            if (Pattern.matches("[0-9A-Za-z]{8,16}", etPwd.getText().toString())) {
                                tvLogin.setEnabled(true);
                                tvLogin.setBackgroundResource(R.drawable.btn_start);
                                tvLogin.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                tvLogin.setEnabled(false);
                                tvLogin.setBackgroundResource(R.drawable.btn_start_gray);

                                tvLogin.setTextColor(Color.parseColor("#666666"));
                            }
                        } else {
                            // In code modes the button is enabled only while its label is one of
                            // the two idle labels; during the countdown it reads "重新发送(n)" and
                            // stays disabled until the timer restores it.
                            if (btnGetCode.getText().equals("获取验证码") || btnGetCode.getText().equals("语音验证码")) {
                                btnGetCode.setEnabled(true);
                                btnGetCode.setBackgroundResource(R.drawable.btn_start);

                                btnGetCode.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                btnGetCode.setEnabled(false);
                                btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                                btnGetCode.setTextColor(Color.parseColor("#666666"));
                            }
                        }
                    } else {
                        // An 11-character value with the wrong shape disables both buttons,
                        // colours the number red and shows the error label.
                        btnGetCode.setEnabled(false);
                        btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                        btnGetCode.setTextColor(Color.parseColor("#666666"));

                        etPhone.setTextColor(Color.parseColor("#eb5463"));
                        tvPhoneError.setVisibility(View.VISIBLE);


                        tvLogin.setEnabled(false);
                        tvLogin.setBackgroundResource(R.drawable.btn_start_gray);
                        tvLogin.setTextColor(Color.parseColor("#666666"));
                    }
                } else {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                    btnGetCode.setEnabled(false);
                    btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                    btnGetCode.setTextColor(Color.parseColor("#666666"));
                    tvLogin.setEnabled(false);
                    tvLogin.setBackgroundResource(R.drawable.btn_start_gray);
                    tvLogin.setTextColor(Color.parseColor("#666666"));

                }
            }
        });

        // Mirrors the phone watcher for the password: the login button turns on only when the
        // password is 8 to 16 letters or digits and the phone has the valid shape, while an empty
        // field only hides the clear icon.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPhoneError.setVisibility(View.GONE);
                etPwd.setTextColor(Color.parseColor("#000000"));

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    imgDeletePwd.setVisibility(View.GONE);
                } else {
                    imgDeletePwd.setVisibility(View.VISIBLE);
                    String pwd = s.toString();
                    if (Pattern.matches("[0-9A-Za-z]{8,16}", pwd)) {
                        String phone = etPhone.getText().toString();
                        if (Pattern.matches("1[^012]\\d{9}", phone)) {
                            tvLogin.setEnabled(true);
                            tvLogin.setBackgroundResource(R.drawable.btn_start);

                            tvLogin.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            tvLogin.setEnabled(false);
                            tvLogin.setBackgroundResource(R.drawable.btn_start_gray);

                            tvLogin.setTextColor(Color.parseColor("#666666"));
                        }
                    } else {
                        tvLogin.setEnabled(false);
                        tvLogin.setBackgroundResource(R.drawable.btn_start_gray);

                        tvLogin.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });

        imgDeletePhone.setOnClickListener(deleteOnClick);
        imgDeletePwd.setOnClickListener(deleteOnClick);

        tvLoginLeft.setOnClickListener(changeLoginType);
        tvLoginRight.setOnClickListener(wxOnClick);

        btnGetCode.setOnClickListener(btnClick);


        // Goes back to the phone entry panel and clears both fields; isChangePhone stops
        // showCodeLogin from jumping back to the code entry panel until the next code is sent.
        tvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clPhone.setVisibility(View.VISIBLE);
                btnGetCode.setVisibility(View.VISIBLE);
                clCode.setVisibility(View.GONE);
                isChangePhone = true;
                tvSplash.setText("欢迎来到禾悦健康");
                etPhone.setText("");
                etPwd.setText("");
                if (loginType.equals("wx")) {
                    tvApp.setText("绑定手机号");
                } else {
                    tvApp.setText("您好");
                }
            }
        });

        // The link under the code input acts on its own label. The assistant label opens the
        // feedback assistant. Otherwise a visible wrong-code error is cleared together with the
        // typed digits, 8 or more passes in the window switch to the blocked panel, and the resend
        // or voice labels open the verification page; during the countdown the label matches none
        // of them and the tap does nothing.
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvGetCode.getText().toString().equals("禾悦助手")) {

                    Intent intent = new Intent(LoginActivity.this, HuiyiAssistantActivity.class);
                    startActivity(intent);
                    return;
                }
                if(tvPhoneError.getText().equals("验证码输入不正确")){
                    inputCode.clearInput();

                    if(tvPhoneError.getVisibility()==View.VISIBLE){
                        tvPhoneError.setVisibility(View.GONE);
                    }
                }
                // count here is whatever judgeVerifyType last loaded plus any passes doVerify has
                // added since.
                if (count >= 8) {
                    btnGetCode.setVisibility(View.GONE);
                    clCode.setVisibility(View.VISIBLE);
                    tvApp.setText("验证码请求过于频繁");
                    tvSplash.setText("请点击禾悦助手进行反馈!");
                    tvGetCode.setText("禾悦助手");
                    clPhone.setVisibility(View.GONE);

                } else {
                    if (tvGetCode.getText().toString().equals("重新获取") || tvGetCode.getText().toString().equals("重新发送") || tvGetCode.getText().toString().equals("语音验证码")) {

                        loadVerifyView();
                    }
                }
            }
        });

        // The clear icons show only while their field has both focus and text.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean isFocused = hasFocus;
                if (isFocused && etPhone.getText().toString().length() > 0)
                    imgDeletePhone.setVisibility(View.VISIBLE);
                else
                    imgDeletePhone.setVisibility(View.GONE);
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean isFocused = hasFocus;
                if (isFocused && etPwd.getText().toString().length() > 0)
                    imgDeletePwd.setVisibility(View.VISIBLE);
                else
                    imgDeletePwd.setVisibility(View.GONE);
            }
        });

        // Completing the code input logs in at once: code mode through doLogin and WeChat mode
        // through doWxLogin with the typed phone. onClickComplete does the same only when 4 digits
        // are present; in password mode neither path sends anything.
        inputCode.setOnInputListener(new InputCodeView.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                if (loginType.equals("code")) {
                    doLogin();
                } else if (loginType.equals("wx")) {
                    doWxLogin(etPhone.getText().toString());
                }

            }

            @Override
            public void onInput() {

            }

            @Override
            public void onClickComplete() {
                if (inputCode.getPhoneCode().length() == 4) {
                    if (loginType.equals("code")) {
                        doLogin();
                    } else if (loginType.equals("wx")) {
                        doWxLogin(etPhone.getText().toString());
                    }
                }
            }

            @Override
            public void onRefresh() {
                // Clearing the input also hides any error text under it.
                tvPhoneError.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler; it opens WebActivity with the page name
     * "agreement.html" under the "url" key, and openPort2 does the same for "privacy.html".
     */
    public void openPort1(View view) {
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "agreement.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openPort2(View view) {
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "privacy.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Code button: it requires the agreement, drops taps within one second, shows the blocked
     * panel at 8 or more passes, and otherwise opens the verification page when the label is
     * either idle label. The label itself later tells doVerify whether to request a text or a
     * voice code.
     */
    View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!cbAgree.isChecked()){
                Toast.makeText(LoginActivity.this,"请先阅读并同意服务协议和隐私政策",Toast.LENGTH_SHORT).show();
                return;
            }
            if (System.currentTimeMillis() - lastBtnClick < 1000) {
                return;
            }
            lastBtnClick = System.currentTimeMillis();

            if (count >= 8) {
                btnGetCode.setVisibility(View.GONE);
                clCode.setVisibility(View.VISIBLE);
                tvApp.setText("验证码请求过于频繁");
                tvSplash.setText("请点击禾悦助手进行反馈!");
                tvGetCode.setText("禾悦助手");
                clPhone.setVisibility(View.GONE);


            } else {
                if (btnGetCode.getText().toString().equals("获取验证码")) {
                    loadVerifyView();
                } else if (btnGetCode.getText().toString().equals("语音验证码")) {
                    loadVerifyView();
                }
            }
        }
    };

    /**
     * Loads the local verify.html, replaces the client so load errors also show a toast, and
     * stretches the WebView to the screen size stored in onCreate so it covers the form. The page
     * finishes through doVerify or closeWebView, both of which collapse it again to 0 × 0.
     */
    public void loadVerifyView(){
        webView.loadUrl("file:///android_asset/verify.html");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //请求失败处理，隐藏WebView
                ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = 0;
                linearParams.height = 0;
                webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                Toast.makeText(LoginActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        //WebView铺满屏幕显示验证页
        ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = widthPixels;
        linearParams.height = heightPixels;
        webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件


    }

    /**
     * Starts a new 60-second countdown ticking once a second and stores it in timer. Each tick
     * writes "重新发送(n)" to both labels, with n the whole seconds left, so 59,980 ms left shows 59.
     * When n reaches 0 on a late tick, for example 800 ms left, or when onFinish runs, both labels
     * return to the channel judgeVerifyType chooses and the code button is enabled only for a
     * validly shaped phone.
     */
    public void initTime() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long d = millisUntilFinished / 1000;
                if (d == 0) {
                    tvGetCode.setTextColor(Color.parseColor("#333333"));
                    if (judgeVerifyType().equals("获取验证码")) {
                        tvGetCode.setText("重新发送");
                        btnGetCode.setText("获取验证码");
                    } else {
                        tvGetCode.setText("语音验证码");
                        btnGetCode.setText("语音验证码");
                    }

                    String phoneStr = etPhone.getText().toString();
                    if (Pattern.matches("1[^012]\\d{9}", phoneStr)) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setBackgroundResource(R.drawable.btn_start);

                        btnGetCode.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btnGetCode.setEnabled(false);
                        btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                        btnGetCode.setTextColor(Color.parseColor("#666666"));
                    }
                }
                else {
                    tvGetCode.setTextColor(Color.parseColor("#9b9b9b"));
                    tvGetCode.setText("重新发送(" + d + ")");
                    btnGetCode.setText("重新发送(" + d + ")");

                }
            }

            @Override
            public void onFinish() {
                tvGetCode.setTextColor(Color.parseColor("#333333"));
                if (judgeVerifyType().equals("获取验证码")) {
                    tvGetCode.setText("重新发送");
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setText("获取验证码");
                } else {
                    tvGetCode.setText("语音验证码");
                    btnGetCode.setText("语音验证码");
                }


                String phoneStr = etPhone.getText().toString();
                if (Pattern.matches("1[^012]\\d{9}", phoneStr)) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setBackgroundResource(R.drawable.btn_start);

                    btnGetCode.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                    btnGetCode.setTextColor(Color.parseColor("#666666"));
                }
            }
        }.start();

    }

    /**
     * Reports whether WeChat is installed by asking the package manager for the com.tencent.mm
     * package; a lookup that throws, as it does when that package is not installed, yields false.
     */
    public boolean getAllApp() {

        boolean check = false;
        PackageManager pm = getPackageManager();
        Log.e("==========>", "获取应用列表");

        try {
            PackageInfo info = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);

            if (info != null) {
                check = true;
            }
        } catch (Exception e) {
            check = false;
        }

        return check;

    }


    /**
     * Switches to code login. The right switch goes back to WeChat if it was offering password
     * login, the password widgets are hidden and the code button shown. The rest depends on
     * tvGetCode: an idle label keeps the phone panel with the button enabled for a valid phone,
     * the assistant label restores the blocked panel, and any other label, meaning a countdown is
     * running, returns to the code entry panel unless the user chose to change the number.
     */
    public void showCodeLogin() {
        tvApp.setText("您好");
        if (tvLoginRight.getText().toString().equals("密码登录")) {
            drawableRight = getResources().getDrawable(R.drawable.wx);
            drawableRight.setBounds(0, 0, 90, 90);
            tvLoginRight.setCompoundDrawables(drawableRight, null, null, null);
            tvLoginRight.setText("微信登录");
        }
        if (tvPhoneError.getVisibility() == View.VISIBLE) {
            tvPhoneError.setVisibility(View.GONE);
        }


        clPwd.setVisibility(View.GONE);
        tvResetPwd.setVisibility(View.GONE);

        btnGetCode.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.GONE);
        tvLoginLeft.setText("密码登录");
        drawableLeft = getResources().getDrawable(R.drawable.pwd);
        drawableLeft.setBounds(0, 0, 90, 90);
        tvLoginLeft.setCompoundDrawables(drawableLeft, null, null, null);

        if (tvGetCode.getText().toString().equals("重新获取")||tvGetCode.getText().toString().equals("重新发送")||tvGetCode.getText().toString().equals("语音验证码")) {
            tvApp.setText("您好");
            if (Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString())) {
                btnGetCode.setEnabled(true);
                btnGetCode.setBackgroundResource(R.drawable.btn_start);

                btnGetCode.setTextColor(Color.parseColor("#ffffff"));
            } else {
                btnGetCode.setEnabled(false);
                btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);

                btnGetCode.setTextColor(Color.parseColor("#666666"));
            }
        }
        else if(tvGetCode.getText().toString().equals("禾悦助手")){

            btnGetCode.setVisibility(View.GONE);
            clCode.setVisibility(View.VISIBLE);
            tvApp.setText("验证码请求过于频繁");
            tvSplash.setText("请点击禾悦助手进行反馈!");
            tvGetCode.setText("禾悦助手");
            clPhone.setVisibility(View.GONE);
        }
        else {
            if (!isChangePhone) {
                tvApp.setText("验证");
                clCode.setVisibility(View.VISIBLE);//获取验证码
                clPhone.setVisibility(View.GONE);
                btnGetCode.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(lastCodePhone)) {
                    if (Pattern.matches("1[^012]\\d{9}", lastCodePhone)) {
                        if (currentType.equals("text")) {
                            // Masks the middle four digits: 13812345678 becomes 138****5678.
                            tvSplash.setText("验证码已发送至 " + lastCodePhone.substring(0, 3) + "****" + lastCodePhone.substring(7));
                        } else {
                            String hintHtml = "请保持  <font color='#333333'>" + lastCodePhone.substring(0, 3) + "****" + lastCodePhone.substring(7) + "</font>电话通畅";
                            tvSplash.setText(Html.fromHtml(hintHtml));
                        }
                    }
                }
            }
        }

    }

    /**
     * Switches to password login: phone and password panels visible, code entry and code button
     * hidden, and the login button shown and enabled only for a valid phone with 8 to 20 letters
     * or digits.
     */
    public void showPwdLogin() {
        tvApp.setText("您好");
        if (clPhone.getVisibility() == View.GONE) {
            clPhone.setVisibility(View.VISIBLE);
        }
        if (clCode.getVisibility() == View.VISIBLE) {
            clCode.setVisibility(View.GONE);
        }
        // The code button is made visible here and hidden again below, so it ends up hidden.
        if (btnGetCode.getVisibility() == View.GONE) {
            btnGetCode.setVisibility(View.VISIBLE);
        }

        clPwd.setVisibility(View.VISIBLE);
        tvResetPwd.setVisibility(View.VISIBLE);

        btnGetCode.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
        tvLoginLeft.setText("验证码登录");


        if (tvPhoneError.getVisibility() == View.VISIBLE) {
            tvPhoneError.setVisibility(View.GONE);
        }
        drawableLeft = getResources().getDrawable(R.drawable.vcode);
        drawableLeft.setBounds(0, 0, 90, 90);
        tvLoginLeft.setCompoundDrawables(drawableLeft, null, null, null);
        tvSplash.setText("欢迎来到禾悦健康");

        if (Pattern.matches("1[^012]\\d{9}", etPhone.getText().toString()) && Pattern.matches("[A-Za-z0-9]{8,20}", etPwd.getText().toString())) {
            tvLogin.setEnabled(true);
            tvLogin.setBackgroundResource(R.drawable.btn_start);

            tvLogin.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackgroundResource(R.drawable.btn_start_gray);

            tvLogin.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Layout for binding a phone after WeChat authorization: the switches offer code and password
     * login and the password widgets are hidden; the code input later completes through doWxLogin.
     */
    public void showWxLogin() {
        drawableLeft = getResources().getDrawable(R.drawable.vcode);
        drawableLeft.setBounds(0, 0, 90, 90);
        tvLoginLeft.setCompoundDrawables(drawableLeft, null, null, null);
        tvLoginLeft.setText("验证码登录");

        drawableRight = getResources().getDrawable(R.drawable.pwd);
        drawableRight.setBounds(0, 0, 90, 90);
        tvLoginRight.setCompoundDrawables(drawableRight, null, null, null);
        tvLoginRight.setText("密码登录");
        tvApp.setText("绑定手机号");
        clPwd.setVisibility(View.GONE);
        tvResetPwd.setVisibility(View.GONE);
    }

    /**
     * On each finger-down, hides the keyboard when the focused view is an edit field and the touch
     * lands outside it; the event is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch position with the field's rectangle in window coordinates; the strict
     * comparisons count a touch exactly on an edge as outside. Returns false for views that are
     * not EditText, including null.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    public void hideKeyboard(IBinder token) {
        // Both fields lose focus even when no token is given, which also hides their clear icons
        // through the focus listeners.
        etPhone.clearFocus();
        etPwd.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The right switch acts on its label. When it reads WeChat login, it checks the agreement and
     * that WeChat is installed, then sends an authorization request for the user info scope
     * through the activity's api and sets mode "wx"; onResume handles a "wx" extra when the screen
     * is reopened with one. Otherwise the label reads password login, so it switches to password
     * mode and restores the WeChat label.
     */
    View.OnClickListener wxOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!cbAgree.isChecked()){
                Toast.makeText(LoginActivity.this,"请先阅读并同意服务协议和隐私政策",Toast.LENGTH_SHORT).show();
                return;
            }
            if (tvLoginRight.getText().toString().equals("微信登录")) {
                IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, null);
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.isWXAppInstalled();
                if (getAllApp()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    IWXAPI weixinapi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", true);
                    weixinapi.registerApp("YOUR_WECHAT_APP_ID");
                    loginType = "wx";
                    LoginActivity.this.api.sendReq(req);
                } else {
                    Toast.makeText(LoginActivity.this, "用户没有安装微信", Toast.LENGTH_SHORT).show();
                }

            } else {
                loginType = "pwd";
                if (tvApp.getText().toString().equals("绑定手机号")) {
                    tvApp.setText("您好");
                }
                drawableRight = getResources().getDrawable(R.drawable.wx);
                drawableRight.setBounds(0, 0, 90, 90);
                tvLoginRight.setCompoundDrawables(drawableRight, null, null, null);
                tvLoginRight.setText("微信登录");
                showPwdLogin();

            }
        }
    };
    /**
     * The left switch reads either password login or code login and switches to the mode it names.
     */
    View.OnClickListener changeLoginType = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (tvLoginLeft.getText().toString().equals("密码登录")) {
                showPwdLogin();
                loginType = "pwd";
            } else {
                showCodeLogin();
                loginType = "code";
            }

        }
    };
    /**
     * Clear icons: clearing a phone equal to the remembered one also resets the stored value to
     * "0", so it is not pre-filled next time.
     */
    View.OnClickListener deleteOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgDeletePhone:
                    if (etPhone.getText().toString().equals(lastNum)) {
                        editor.putString("lastNum", "0").commit();
                    }
                    etPhone.setText("");
                    break;
                case R.id.imgDeletePwd:
                    etPwd.setText("");
                    break;
            }
        }
    };

    /**
     * Checks the input, shows the loading dialog and posts the login on a pool thread. The phone
     * must be 1, a digit 3 to 9 and nine more digits; in password mode a blank or whitespace-only
     * password is refused. The body carries the typed code in code mode or an MD5Util digest of
     * the password in password mode, plus OS name and version. A network failure sends message 0;
     * other replies go to dealWithLoginResult, whose JSON errors are only printed.
     */
    public void doLogin() {
        if (!Pattern.matches("1(3|4|5|6|7|8|9)\\d{9}", etPhone.getText().toString())) {
            Toast.makeText(this, "手机号输入错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loginType.equals("pwd") && etPwd.getText().toString().matches("\\s*")) {
            Toast.makeText(this, "密码输入错误", Toast.LENGTH_SHORT).show();
            return;
        }
        zLoadingDialogLogin.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("phone", etPhone.getText().toString());
                if (loginType.equals("code")) {
                    object.put("vcode", inputCode.getPhoneCode());
                } else if (loginType.equals("pwd")) {
                    object.put("passwordMD5", MD5Util.getMD5Str(etPwd.getText().toString()));
                }
                object.put("osName", "Android");
                object.put("version", nowVersion);
                String result = PostAndGet.doHttpPost("https://gateway.patient-app.example/patient/familyUser/login", object);


                if (result.equals("网络异常")) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络异常，请稍后重试";
                    handler.sendMessage(message);
                    return;
                }
                try {
                    dealWithLoginResult(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Created on the main thread when the activity is constructed, so its messages run on the UI
     * thread; pool threads report here. Codes: 0 error text in obj, 1 restart countdown, 2 logged
     * in, 3 WeChat not bound, 4 text code sent, 5 voice code sent, 500 network failure.
     */
    android.os.Handler handler = new android.os.Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (zLoadingDialogLogin != null) {
                        // The loading dialog is cancelled 200 ms later rather than at once.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (zLoadingDialogLogin != null) {
                                    zLoadingDialogLogin.cancel();
                                }
                            }
                        }, 200);
                    }
                    // Three server descriptions map to inline messages: wrong password and unknown
                    // user colour the matching field red and disable the code button, and a wrong
                    // code marks the input as failed; any other text becomes a toast.
                    String result = (String) msg.obj;
                    if(result.equals("用户密码错误")){
                        etPwd.setTextColor(Color.parseColor("#EB5463"));
                        tvPhoneError.setText("密码输入错误,请核实后重新输入");
                        tvPhoneError.setVisibility(View.VISIBLE);
                        btnGetCode.setEnabled(false);
                        btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);
                        btnGetCode.setTextColor(Color.parseColor("#666666"));
                    }else if(result.equals("没有该用户")){
                        etPhone.setTextColor(Color.parseColor("#EB5463"));
                        tvPhoneError.setText("该账号不存在，请使用验证码登录注册账号");
                        tvPhoneError.setVisibility(View.VISIBLE);
                        btnGetCode.setEnabled(false);
                        btnGetCode.setBackgroundResource(R.drawable.btn_start_gray);
                        btnGetCode.setTextColor(Color.parseColor("#666666"));
                    }else if(result.equals("验证码错误")){
                        inputCode.onError();
                        tvPhoneError.setVisibility(View.VISIBLE);
                        tvPhoneError.setText("验证码输入不正确");
                    }else {
                        Toast.makeText(LoginActivity.this, result, Toast.LENGTH_SHORT).show();
                    }


                    break;
                case 1:
                    // Expects timer to exist, which initTime guarantees once a code has been sent.
                    timer.start();
                    break;
                case 2:
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialogLogin != null) {
                                zLoadingDialogLogin.cancel();
                            }
                        }
                    }, 200);
                    // Marks the session as logged in and moves to InitValueActivity with the
                    // transfer page, finishing this screen so back does not return to it.
                    SharedPreferenciesUtil.putData("isLogin", "1");
                    Intent intent = new Intent(LoginActivity.this, InitValueActivity.class);
                    intent.putExtra("url", "pageForTransfer.html");
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    if (zLoadingDialogLogin != null) {
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (zLoadingDialogLogin != null) {
                                    zLoadingDialogLogin.cancel();
                                }
                            }
                        }, 200);
                    }
                    // The WeChat account has no phone yet, so the bind-phone layout is shown for
                    // the user to request a code.
                    tvApp.setText("绑定手机号");
                    showWxLogin();


                    break;
                // A text code was sent: the code entry panel replaces the phone panel, the number
                // is saved in lastCodePhone, the hint shows it masked as characters 0 to 2, four
                // asterisks and everything from index 7, a new countdown starts and the keyboard
                // opens for the code.
                case 4:
                    if (loginType.equals("wx")) {
                        tvApp.setText("绑定手机号");
                    } else {
                        tvApp.setText("验证");
                    }
                    clCode.setVisibility(View.VISIBLE);//获取验证码
                    clPhone.setVisibility(View.GONE);
                    btnGetCode.setVisibility(View.GONE);
                    isChangePhone = false;
                    lastCodePhone = etPhone.getText().toString();
                    currentType = "text";
                    String hintHtml = "验证码已发送至 <font color='#333333'>" + etPhone.getText().toString().substring(0, 3) + "****" + etPhone.getText().toString().substring(7) + "</font>";
                    tvSplash.setText(Html.fromHtml(hintHtml));
                    //返回成功可以重新倒计时
                    initTime();

                    inputCode.showSoftInput();
                    break;
                // Same as case 4 for a voice code, with a hint to keep the phone reachable and
                // currentType set to "sound".
                case 5:
                    if (loginType.equals("wx")) {
                        tvApp.setText("绑定手机号");
                    } else {
                        tvApp.setText("验证");
                    }
                    clCode.setVisibility(View.VISIBLE);//获取验证码
                    clPhone.setVisibility(View.GONE);
                    btnGetCode.setVisibility(View.GONE);
                    isChangePhone = false;
                    lastCodePhone = etPhone.getText().toString();
                    currentType = "sound";
                    String str = "请保持  <font color='#333333'>" + etPhone.getText().toString().substring(0, 3) + "****" + etPhone.getText().toString().substring(7) + "</font>电话通畅";
                    tvSplash.setText(Html.fromHtml(str));
                    //返回成功可以重新倒计时
                    initTime();
                    inputCode.showSoftInput();
                    break;
                case 500:
                    if (zLoadingDialogLogin != null) {
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (zLoadingDialogLogin != null) {
                                    zLoadingDialogLogin.cancel();
                                }
                            }
                        }, 200);
                    }
                    Toast.makeText(LoginActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * Posts the phone, the typed code, and the WeChat avatar, openid and nickname on a pool
     * thread; a network failure sends message 500 and any other reply goes to dealWithLoginResult.
     * It depends on wxObject having been set from the intent.
     */
    public void doWxLogin(final String num) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("mobile", num);
                object.put("version", nowVersion);
                object.put("osName", "Android");
                object.put("vcode", inputCode.getPhoneCode());
                object.put("wxUserIcon", wxObject.getString("headimgurl"));
                object.put("wxLoginOpenid", wxObject.getString("openid"));
                object.put("wxBindingName", wxObject.getString("nickname"));

                String result = PostAndGet.doHttpPost("https://gateway.patient-app.example/patient/weiXinUserController/weChatAuthorizationLogin", object);

                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(500);
                    return;
                }
                try {
                    dealWithLoginResult(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理登录接口返回结果，保存登录信息
     */

    public void dealWithLoginResult(String result) throws JSONException {
        // Decodes the reply with Gson. Status 0 stores the session: the phone in lastNum except
        // for WeChat logins, login flags, the whole result, phone, jwt, id and, when the account
        // has a login password, the IM password, written both through SharedPreferenciesUtil and
        // through the jiguang.chat SharedPreferenciesUtil; then the push alias is set and message
        // 2 sent. Any other status, -2 included, sends message 0 with the server's description.
        LoginNativeResult loginNativeResult = gson.fromJson(result, LoginNativeResult.class);
        if (loginNativeResult.getStatus() == 0) {
            if (!loginType.equals("wx")) {
                editor.putString("lastNum", etPhone.getText().toString()).commit();
            }

            SharedPreferenciesUtil.putData("isLogin", "1");
            SharedPreferenciesUtil.putData("isFirst", false);

            SharedPreferenciesUtil.putData("userPtientInfo", JSONObject.toJSONString(loginNativeResult));
            SharedPreferenciesUtil.putData("phone", loginNativeResult.getRetValue().getMobile());
            if(loginNativeResult.getRetValue().isIsSetLoginPassword()){
                SharedPreferenciesUtil.putData("imPassword", loginNativeResult.getRetValue().getImPassword());
            }
            SharedPreferenciesUtil.putData("jwt", loginNativeResult.getRetValue().getJwt());
            SharedPreferenciesUtil.putData("id", loginNativeResult.getRetValue().getId() + "");

            jiguang.chat.utils.oss.SharedPreferenciesUtil.putData("userPtientInfo", JSONObject.toJSONString(loginNativeResult));
            if(loginNativeResult.getRetValue().isIsSetLoginPassword()){
                jiguang.chat.utils.oss.SharedPreferenciesUtil.putData("imPassword", loginNativeResult.getRetValue().getImPassword());
            }
            jiguang.chat.utils.oss.SharedPreferenciesUtil.putData("jwt", loginNativeResult.getRetValue().getJwt());
            jiguang.chat.utils.oss.SharedPreferenciesUtil.putData("id", loginNativeResult.getRetValue().getId() + "");
            // The push alias is the user id, sent with sequence number 0.
            JPushInterface.setAlias(this, 0, loginNativeResult.getRetValue().getId() + "");

            //极光注册信息
            org.json.JSONObject extras = new org.json.JSONObject();
            extras.put("userid", loginNativeResult.getRetValue().getId());
            extras.put("手机号", loginNativeResult.getRetValue().getMobile());
            // A family list that serializes to an empty string goes to
            // UtilWithLogin.registerAndLogin; otherwise each member flagged normal is stored as
            // DefaultPatientId, so with several the last one wins.
            String familyInfoJson = JSONObject.toJSONString(loginNativeResult.getRetValue().getFamilyInfo());
            if (familyInfoJson.length() == 0) {
                UtilWithLogin.registerAndLogin(loginNativeResult.getRetValue().getId() + "", loginNativeResult.getRetValue().getImPassword(), familyInfoJson);
            } else {

                List<LoginNativeResult.RetValueBean.FamilyInfoBean> data = loginNativeResult.getRetValue().getFamilyInfo();

                for (LoginNativeResult.RetValueBean.FamilyInfoBean info : data) {
                    if (info.isIsNormal()) {
                        SharedPreferenciesUtil.putData("DefaultPatientId", info.getId()+"");
                    }
                }

            }


            handler.sendEmptyMessage(2);
        } else if (loginNativeResult.getStatus() == -2) {
            Message message = new Message();
            message.what = 0;
            message.obj = loginNativeResult.getDesc();
            handler.sendMessage(message);

        } else {
            Message message = new Message();
            message.what = 0;
            message.obj = loginNativeResult.getDesc();
            handler.sendMessage(message);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2 seconds: a press at 0 s shows a hint, one at 1.5 s
            // closes every registered activity, while one at 2.5 s shows the hint again. Returning
            // true consumes the key so the default handling does not finish the activity.
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastTime > 2000) {//当两次按键时间间隔大于2000毫秒时，则不退出
                Toast.makeText(LoginActivity.this, "再点击一次退出应用", Toast.LENGTH_SHORT).show();
                lastTime = nowTime;
            } else {
                /**直接退出整个应用程序*/
                NorridexActivityManager.getInstance().finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so onResume, which runs next, reads the new extras rather than those of the
        // original launch.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        // The countdown stops when the screen is hidden; onResume recomputes the labels from
        // judgeVerifyType.
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the dialog reference, stops the countdown and unregisters from the activity
        // manager.
        super.onDestroy();
        if (zLoadingDialogLogin != null) {
            zLoadingDialogLogin = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        NorridexActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Called by the verification page, not on the UI thread, so the work is posted there. The
     * WebView collapses, the hourly window opens if none is open, and count is incremented and
     * stored before the request goes out: with count 2 this pass makes it 3, so the next
     * judgeVerifyType returns the voice label. The current button label picks the channel, and
     * only the text request carries the page's ticket and randstr.
     */
    @JavascriptInterface
    public void doVerify(final String ticket, final String randstr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = 0;
                linearParams.height = 0;
                webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                if (countStartTime == 0) {
                    countStartTime = System.currentTimeMillis();
                    SharedPreferenciesUtil.putData("countStartTime", countStartTime);
                }

                count++;
                SharedPreferenciesUtil.putData("count", count);
                if (btnGetCode.getText().toString().equals("获取验证码")) {
                    getCode(ticket, randstr);

                } else {
                    doGetSoundCode();
                }
            }
        });


    }

    /**
     * Lets the page dismiss itself without a request: the WebView is collapsed to 0 × 0 on the UI
     * thread.
     */
    @JavascriptInterface
    public void closeWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = 0;
                linearParams.height = 0;
                webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            }
        });


    }

    /**
     * Requests a text code on a pool thread with the phone, device IP, device id, ticket and
     * random string. An empty reply or network failure sends message 500 and collapses the
     * WebView; status 0 sends message 4. Other statuses send message 0 with the description and,
     * on the UI thread, also show it as a long toast; the four limit descriptions (per IP, per id,
     * per number, per device) switch to the blocked panel, and an invalid-phone description resets
     * the title.
     */
    public void getCode(String ticket, String randstr) {
        codePath = "https://gateway.patient-app.example/user/vcode/getVerificationCode";

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("phone", etPhone.getText().toString());
                object.put("equipmentIp", UtilWithLogin.getIpAddress(LoginActivity.this));
                object.put("equipmentId", DeviceIdUtil.getDeviceId(LoginActivity.this));
                object.put("ticket", ticket);
                object.put("randStr", randstr);

                String result = PostAndGet.doHttpPost(codePath, object);

                // TextUtils.isEmpty treats a null reply and an empty one alike.
                if (TextUtils.isEmpty(result) || result.equals("网络异常")) {
                    handler.sendEmptyMessage(500);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                            linearParams.width = 0;
                            linearParams.height = 0;
                            webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        }
                    });

                    return;
                }

                SimpleTextModel simple = gson.fromJson(result, SimpleTextModel.class);

                if (simple.getStatus() == 0) {

                    handler.sendEmptyMessage(4);
                } else {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = simple.getDesc();
                    handler.sendMessage(message);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                            linearParams.width = 0;
                            linearParams.height = 0;
                            webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

                            Toast.makeText(LoginActivity.this, simple.getDesc(), Toast.LENGTH_LONG).show();
                            // Descriptions are compared as exact strings, so a reworded server
                            // message falls through with only the toast.
                            if (simple.getDesc().equals("此IP获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //ip
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此IP请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("此ID获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //deviceid
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此ID请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                                tvGetCode.setText("禾悦助手");

                            } else if (simple.getDesc().equals("此号码获取验证码已达到最大次数限制，请联系禾悦助手")) {
                                //号码
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此号码请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("此设备获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //设备
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此设备请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("请填入正确的手机号")) {
                                tvApp.setText("您好");
                            }


                        }
                    });
                }

            }
        });
    }

    /**
     * Voice counterpart of getCode: the same body without ticket and random string, posted to the
     * voice endpoint; status 0 sends message 5, and failures are handled exactly as in getCode.
     */
    public void doGetSoundCode() {
        codePath = "https://gateway.patient-app.example/user/vcode/getVoiceVerificationCode";

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                object.put("phone", etPhone.getText().toString());
                object.put("equipmentIp", UtilWithLogin.getIpAddress(LoginActivity.this));
                object.put("equipmentId", DeviceIdUtil.getDeviceId(LoginActivity.this));

                String result = PostAndGet.doHttpPost(codePath, object);

                if (TextUtils.isEmpty(result) || result.equals("网络异常")) {
                    handler.sendEmptyMessage(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                            linearParams.width = 0;
                            linearParams.height = 0;
                            webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        }
                    });
                    return;
                }

                SimpleVoiceModel simple = gson.fromJson(result, SimpleVoiceModel.class);

                if (simple.getStatus() == 0) {
                    handler.sendEmptyMessage(5);
                } else {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = simple.getDesc();
                    handler.sendMessage(message);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams linearParams = webView.getLayoutParams(); //取控件当前的布局参数
                            linearParams.width = 0;
                            linearParams.height = 0;
                            webView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

                            Toast.makeText(LoginActivity.this, simple.getDesc(), Toast.LENGTH_LONG).show();
                            if (simple.getDesc().equals("此IP获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //ip
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此IP请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("此ID获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //deviceid
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此ID请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                                tvGetCode.setText("禾悦助手");

                            } else if (simple.getDesc().equals("此号码获取验证码已达到最大次数限制，请联系禾悦助手")) {
                                //号码
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此号码请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("此设备获取验证码次数已达最大限制，请联系禾悦助手")) {
                                //设备
                                clPhone.setVisibility(View.GONE);
                                clCode.setVisibility(View.VISIBLE);
                                btnGetCode.setVisibility(View.GONE);
                                tvApp.setText("此设备请求频繁");
                                tvSplash.setText("请点击禾悦助手进行反馈!");
                                tvGetCode.setText("禾悦助手");
                            } else if (simple.getDesc().equals("请填入正确的手机号")) {
                                tvApp.setText("您好");
                            }


                        }
                    });
                }
            }
        });
    }

}
