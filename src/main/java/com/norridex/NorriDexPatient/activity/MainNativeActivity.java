/*
 * Main tabbed home screen of the native patient app. onCreate restores the stored login JSON,
 * opens a per-user LitePal database named by the stored id, starts a background check for a
 * community binding, logs into JMessage and sets the JPush alias. It then builds five fragments
 * into a paging view driven by five tab layouts. Each resume refreshes the default family patient
 * through a fast-login call and sends the user to LoginActivity when the server returns status -3.
 * EventBus messages carrying system notices are saved as read and shown in a dialog while the
 * first page is visible.
 */
package com.norridex.NorriDexPatient.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.MainApplication;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.ShowMessage;
import com.norridex.NorriDexPatient.anti.CustomViewPagerAdapter;
import com.norridex.NorriDexPatient.base.BaseNativeActivity;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.fragment.anti.AntiFragment;
import com.norridex.NorriDexPatient.fragment.doctor.DoctorHallFragment;
import com.norridex.NorriDexPatient.fragment.followup.FollowupFragment;
import com.norridex.NorriDexPatient.fragment.home.HomeFragment;
import com.norridex.NorriDexPatient.fragment.mine.MineFragment;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.model.anti_model.BindPatientModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.NorriDexPatient.view.ScrollPageView;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.norridex.lib.commom.util.PermissionUtil;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class MainNativeActivity extends BaseNativeActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so
     * destroying an older instance does not wipe a newer one.
     */
    public static MainNativeActivity instance;
    final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Requested together under REQUEST_CODE_PERMISSIONS by the permission flow below.
     */
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private CustomViewPagerAdapter adapter;
    private ZLoadingDialog zLoadingDialog;
    private ScrollPageView viewPager;
    private RadioButton btn_norridex;
    private RadioButton btn_anti;
    private RadioButton btn_doctor;
    private RadioButton btn_follow;
    private RadioButton btn_mine;
    private RelativeLayout tabNorridex;
    private RelativeLayout tabAnti;
    private RelativeLayout tabDoctor;
    private RelativeLayout tabFollow;
    private RelativeLayout tabMine;
    private List<RadioButton> radioBtnList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, which no tab id matches, so the first changeTab call from initView is not
     * skipped.
     */
    private int currentTabId;
    private HomeFragment homeFragment;
    private AntiFragment antiFragment;
    private DoctorHallFragment doctorHallFragment;
    private FollowupFragment followupFragment;
    private MineFragment mineFragment;
    private LoginNativeResult loginNativeResult;
    private Gson gson;
    private String id;
    /**
     * Written only from the pool thread in judgeIsBind, and only ever set to true.
     */
    private boolean isBind;
    private String pathIsBind = "https://gateway.patient-app.example/community/patientCommunityInfo/isBindCommunity";
    private String pathRecommend = "https://gateway.patient-app.example/community/patientCommunityInfo/getPatientCommunityInfo";
    private AlertDialog requAlertDialog;
    private AlertDialog descAlertDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls getResources purely for its side effect of resetting a non-default font scale
        // before the base class handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    // 字体大小不随系统设置缩放
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // When the font scale differs from 1, the whole configuration is replaced by defaults,
        // which puts fontScale back to 1; setToDefaults resets every other field of the new
        // Configuration as well.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform status_bar_height dimension by name and returns 0 when the
        // resource is absent.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // 覆写onCreate()方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("SDK--------->", Build.VERSION.SDK_INT + "");
        // The manager is told this is the main activity and EventBus delivery starts here;
        // onReceive reads viewPager, which initView sets only at the end of onCreate.
        NorridexActivityManager.getInstance().setMainActivity(this);
        NorridexActivityManager.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        gson = new Gson();
        instance = this;
        String userPtientInfo = (String) SharedPreferenciesUtil.getData("userPtientInfo", "");
        // Parses the stored login JSON into this field; the success callback in
        // refreshDefaultPatient uses its own parameter of the same name, not this field.
        loginNativeResult = gson.fromJson(userPtientInfo, LoginNativeResult.class);
        // Lets the layout draw under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        id = (String) SharedPreferenciesUtil.getData("id", "0");
        // Selects a LitePal database built from the default configuration but named by the user id
        // (default "0"), so SysMsgModel.save in onReceive writes to that user's database.
        LitePal.use(LitePalDB.fromDefault(id));
        // Network and SDK work starts before the layout is set; judgeIsBind runs on a pool thread
        // and does not block onCreate.
        judgeIsBind();
        loginIm();
        JPushInterface.resumePush(MainApplication.getInstance());
        // The alias is the same stored id. Result code 5 shows a failure toast, 0 resumes push
        // again, and any other code is ignored.
        JPushInterface.setAlias(instance, id, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 5) {
                    Toast.getInstance(MainNativeActivity.this).show("绑定失败", 500);
                } else if (i == 0) {
                    // 绑定别名成功后，恢复推送
                    JPushInterface.resumePush(MainApplication.getInstance());
                }
            }
        });
        setContentView(R.layout.activity_main_native);
        // The order in which fragments are added fixes the page indices 0 to 4 that changeTab and
        // onResume rely on.
        homeFragment = new HomeFragment();
        antiFragment = new AntiFragment();
        doctorHallFragment = new DoctorHallFragment();
        followupFragment = new FollowupFragment();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(antiFragment);
        fragments.add(doctorHallFragment);
        fragments.add(followupFragment);
        fragments.add(mineFragment);
        // Built before initView, which attaches it to the ScrollPageView.
        adapter = new CustomViewPagerAdapter(getSupportFragmentManager(), fragments, this);
        // 初始化控件
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(BusEventMessage event) {
        // Events that arrive while any other page is current are dropped and are not saved.
        if (viewPager.getCurrentItem() == 0) {
            // Anything other than a SysMsgModel with a non-empty title is ignored.
            SysMsgModel sysMsgModel = event.getObject() instanceof SysMsgModel ? (SysMsgModel) event.getObject() : null;
            if (sysMsgModel != null && !TextUtils.isEmpty(sysMsgModel.getTitle())) {
                //消息一律视为已读状态
                sysMsgModel.setReadFlag(1);
                // Saved to the per-user LitePal database selected in onCreate before the dialog is
                // shown.
                sysMsgModel.save();
                ShowMessage.showDialogMessage(MainNativeActivity.this, sysMsgModel.getTitle(), sysMsgModel.getSysMsgContent());
            }
        }
    }

    public void initView() {
        btn_norridex = (RadioButton) findViewById(R.id.btn_norridex);
        btn_anti = (RadioButton) findViewById(R.id.btn_anti);
        btn_doctor = (RadioButton) findViewById(R.id.btn_doctor);
        btn_follow = (RadioButton) findViewById(R.id.btn_follow);
        btn_mine = (RadioButton) findViewById(R.id.btn_mine);
        tabNorridex = (RelativeLayout) findViewById(R.id.tab_norridex);
        tabAnti = (RelativeLayout) findViewById(R.id.tab_anti);
        tabDoctor = (RelativeLayout) findViewById(R.id.tab_doctor);
        tabFollow = (RelativeLayout) findViewById(R.id.tab_follow);
        tabMine = (RelativeLayout) findViewById(R.id.tab_mine);

        // List order is not used for indexing; refreshButton matches buttons by view id.
        radioBtnList.add(btn_norridex);
        radioBtnList.add(btn_anti);
        radioBtnList.add(btn_doctor);
        radioBtnList.add(btn_follow);
        radioBtnList.add(btn_mine);


        // Every button must carry a top compound drawable in the layout, because reSize
        // dereferences it directly.
        reSize(btn_norridex);
        reSize(btn_anti);
        reSize(btn_doctor);
        reSize(btn_follow);
        reSize(btn_mine);
        tabNorridex.setOnClickListener(tabOnClickListener);
        tabAnti.setOnClickListener(tabOnClickListener);
        tabDoctor.setOnClickListener(tabOnClickListener);
        tabFollow.setOnClickListener(tabOnClickListener);
        tabMine.setOnClickListener(tabOnClickListener);
        viewPager = (ScrollPageView) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // Selects page 0 and checks its button; this works only because currentTabId is still 0.
        changeTab(R.id.tab_norridex);
    }

    // 选项卡点击事件
    private View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeTab(v.getId());
        }
    };

    /**
     * Maps a tab layout id to its button, its page index and a top padding in pixels: home gets
     * 84, the three middle tabs 96 and mine 0. Clicking the current tab again returns at once. An
     * unknown id changes nothing on screen but is still recorded as currentTabId. Pages switch
     * without smooth scrolling.
     */
    public void changeTab(int id) {

        if (id == currentTabId) {
            return;
        }
        switch (id) {
            case R.id.tab_norridex:
                refreshButton(R.id.btn_norridex);
                viewPager.setCurrentItem(0, false);
                viewPager.setPadding(0, 84, 0, 0);
                break;
            case R.id.tab_anti:
                refreshButton(R.id.btn_anti);
                viewPager.setCurrentItem(1, false);
                viewPager.setPadding(0, 96, 0, 0);
                break;
            case R.id.tab_doctor:
                refreshButton(R.id.btn_doctor);
                viewPager.setCurrentItem(2, false);
                viewPager.setPadding(0, 96, 0, 0);
                break;
            case R.id.tab_follow:
                refreshButton(R.id.btn_follow);
                viewPager.setCurrentItem(3, false);
                viewPager.setPadding(0, 96, 0, 0);
                break;
            case R.id.tab_mine:
                refreshButton(R.id.btn_mine);
                viewPager.setCurrentItem(4, false);
                viewPager.setPadding(0, 0, 0, 0);
                break;
            default:
                break;
        }
        currentTabId = id;
    }


    /**
     * Checks exactly the button whose id matches and unchecks all the others, so at most one stays
     * checked; an id that matches none unchecks them all.
     */
    private void refreshButton(int id) {
        for (RadioButton rb : radioBtnList) {
            if (rb.getId() == id) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
        }
    }

    /**
     * Forces the top drawable into a 70 by 70 pixel box and reinstalls it as the only compound
     * drawable, so any left, right or bottom drawable is removed. setCompoundDrawables uses the
     * bounds as given, not the intrinsic size.
     */
    public void reSize(RadioButton button) {
        Rect bounds = new Rect();
        bounds.set(0, 0, 70, 70);
        Drawable[] drawables = button.getCompoundDrawables();
        drawables[1].setBounds(bounds);
        button.setCompoundDrawables(null, drawables[1], null, null);
    }

    public void loginIm() {
        // Logs in only when JMessage has no current user. It uses the stored id as the username
        // and the imPassword kept by the chat module's own preferences helper; the login result is
        // not acted on.
        if (JMessageClient.getMyInfo() == null) {
            // 登录IM
            JMessageClient.login(SharedPreferenciesUtil.getData("id", "")
                            .toString(), jiguang.chat.utils.oss.SharedPreferenciesUtil
                            .getData("imPassword", "").toString(),
                    new BasicCallback() {

                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                        }
                    });
        }
    }

    public void judgeIsBind() {
        // Runs on a pool thread because PostAndGet.doHttpPost returns its response synchronously.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject params = new JSONObject();
                params.put("uid", id);
                String content = PostAndGet.doHttpPost(pathIsBind, params);
                // A response equal to the "网络异常" marker is skipped; any other text is parsed as
                // JSON, and only status 0 changes stored state.
                if (!content.equals("网络异常")) {
                    SimpleResultModel simpleResultModel = gson.fromJson(content, SimpleResultModel.class);
                    if (simpleResultModel.getStatus() == 0) {
                        // retValue is the community id. A value of 0 stores isBind false. Any
                        // other value, say 12, stores isBind true and cid "12", then fetches the
                        // nickname for community 12.
                        if (simpleResultModel.getRetValue() == 0) {
                            SharedPreferenciesUtil.putData("isBind", false);
                        } else {
                            SharedPreferenciesUtil.putData("isBind", true);
                            SharedPreferenciesUtil.putData("cid", simpleResultModel.getRetValue() + "");
                            getBindUserInfo(simpleResultModel.getRetValue());
                            isBind = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the bound community's info on another pool thread and stores its NickName in
     * preferences when status is 0; any other outcome leaves the previous NickName in place.
     */
    public void getBindUserInfo(int cid) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject params = new JSONObject();
                params.put("cid", cid);
                String content = PostAndGet.doHttpPost(pathRecommend, params);
                if (!content.equals("网络异常")) {
                    BindPatientModel bindPatientModel = gson.fromJson(content, BindPatientModel.class);
                    if (bindPatientModel.getStatus() == 0) {
                        bindPatientModel.getRetValue().getNickName();
                        SharedPreferenciesUtil.putData("NickName", bindPatientModel.getRetValue().getNickName());
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The default patient is refreshed on every resume, including the first one after
        // onCreate.
        super.onResume();
        refreshDefaultPatient();
        // Page 3 is the follow-up fragment, and it is reloaded each time this screen resumes while
        // that page is showing.
        if (viewPager.getCurrentItem() == 3) {
            followupFragment.lazyLoad();
        }
    }
    public void refreshDefaultPatient() {
        final JSONObject params = new JSONObject();
        // The version stored in the updateDownload preferences, or "0" when none is stored, is
        // sent with the OS name to the fast-login call.
        SharedPreferences sharedPreferences=getSharedPreferences("updateDownload",Context.MODE_PRIVATE);
        String versionDown = sharedPreferences.getString("version","0");
        params.put("osName", "Android");
        params.put("version", versionDown);

        // FormBody.create here just builds a RequestBody from the JSON text with the JSON media
        // type.
        RequestBody body = FormBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toJSONString());
        HttpRequest.getInstance().fastLogin(body)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<LoginNativeResult>() {
                    @Override
                    public void success(LoginNativeResult loginNativeResult) {
                        if (loginNativeResult.getStatus() == 0) {
                            // Every family member flagged as normal writes its id to
                            // DefaultPatientId, so if several are flagged the last one in list
                            // order wins; if none is flagged the previous value stays.
                            if (loginNativeResult.getRetValue().getFamilyInfo().size() > 0) {
                                for (LoginNativeResult.RetValueBean.FamilyInfoBean familyInfoBean : loginNativeResult.getRetValue().getFamilyInfo()) {
                                    if (familyInfoBean.isIsNormal()) {
                                        SharedPreferenciesUtil.putData("DefaultPatientId", familyInfoBean.getId() + "");
                                    }
                                }
                            }
                        } else if (loginNativeResult.getStatus() == -3) {
                            //需要重新登陆    -3要重新登陆
                            Handler handler = new Handler();
                            // Posted through a Handler on the thread that delivers success; it
                            // then opens LoginActivity and finishes this screen.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(MainNativeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to HttpDisposable's own handling; nothing here changes state.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops EventBus delivery and clears the manager's main-activity slot so it no longer
        // refers to this screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NorridexActivityManager.getInstance().setMainActivity(null);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 检查申请权限
     */
    private void checkAndRequest() {
        // If every permission is already granted, nothing happens. A user who refused before sees
        // the explanation dialog and gets asked again after pressing OK. A user who chose not to
        // be asked again gets the request directly.
        PermissionUtil.checkMorePermissions(this, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //有权限
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                //之前已经知道用户拒绝了权限申请
                showExplainDialog(permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.requestMorePermissions(MainNativeActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtil.requestMorePermissions(MainNativeActivity.this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }


    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener listener) {
        // The permission names passed in are not displayed; the dialog text is fixed and its only
        // button runs the given listener.
        descAlertDialog = new AlertDialog.Builder(this)
                .setTitle("申请权限")
                .setMessage("接下来我们需要您允许一些权限")
                .setPositiveButton("确定", listener).show();
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("请求权限", requestCode + "");
        // Only results for REQUEST_CODE_PERMISSIONS are handled, and only a permanent refusal
        // leads anywhere, to the settings dialog.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtil.onRequestMorePermissionsResult(this, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    showToAppSettingDialog();
                }
            });
        }
    }

    /**
     * 显示前往应用设置Dialog
     */
    private void showToAppSettingDialog() {
        // Confirming opens the app's system settings page through PermissionUtil; cancel or back
        // just closes the dialog.
        requAlertDialog = new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.toAppSetting(MainNativeActivity.this);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .show();
    }
}
