/*
 * Runs the sign-in and account flows through the real activities under Robolectric, against the
 * `server` fixture from StandInTest. It covers code sign-in (each captcha answer is delivered by
 * calling doVerify directly), password sign-in and reset, WeChat sign-in with phone binding,
 * pay-password setup, request-rate limits and the update check. Results are read from three
 * places: views and toasts, the SharedPreferenciesUtil keys where the app keeps its session, and
 * server.accounts, which also supplies the code the app would have sent. Rate-limit tests preset
 * the "count" and "countStartTime" preferences or use up the server's per-phone allowance by
 * posting to it directly, and idle(seconds) moves looper time past the resend countdowns.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Feedback.HuiyiAssistantActivity;
import com.norridex.NorriDexPatient.activity.InitValueActivity;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.MainNativeActivity;
import com.norridex.NorriDexPatient.activity.ResetActivity;
import com.norridex.NorriDexPatient.activity.SetTranPasswordActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.progress.WaterWaveProgress;
import com.norridex.NorriDexPatient.utils.MD5Util;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.server.Accounts;

/** The sign-in jobs, from the launcher through the real screens against the stand-in. */
public class SignInTest extends StandInTest {
    private static final String PHONE = "13812345678";
    /**
     * Base for the requests tests send directly with PostAndGet, skipping the screens.
     */
    private static final String GATEWAY = "https://gateway.patient-app.example";

    /** Launches the app, types the phone, ticks the terms and asks for a code; the test passes the captcha. */
    private LoginActivity requestCode(String phone) throws Exception {
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.btnGetCode));
        login.doVerify("ticket", "randstr");
        // The code entry area appears only after the code request succeeds.
        waitUntil(() -> login.findViewById(R.id.clCode).isShown());
        return login;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs whatever falls due, so countdowns finish
        // without real waiting; 61 seconds is enough for the resend label to read plain "重新发送"
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof LoginActivity);
        assertTrue(start.findViewById(R.id.etPhone).isShown());
        assertEquals("获取验证码", text(start, R.id.btnGetCode));
        CheckBox terms = start.findViewById(R.id.cbAgree);
        assertTrue(terms.isShown() && !terms.isChecked());
        // A first back press only tells how to leave
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After a full DOWN/UP pair the screen must still be open, with only a toast shown.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(start.isFinishing());
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeSignInRegistersNewPhoneAndHandsOverToMain() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        WebView captcha = login.findViewById(R.id.webView);
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        // With the terms box unticked, a code request only shows a toast, and the captcha page is
        // never loaded (no URL).
        tap(login.findViewById(R.id.btnGetCode));
        assertEquals("请先阅读并同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(captcha).getLastLoadedUrl());

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.btnGetCode));
        // Once the terms are ticked, the captcha page is loaded from the app's bundled assets.
        assertEquals("file:///android_asset/verify.html", shadowOf(captcha).getLastLoadedUrl());
        login.doVerify("ticket", "randstr");
        waitUntil(() -> login.findViewById(R.id.clCode).isShown());
        // No account exists yet; it is created by the code sign-in itself.
        assertNull(server.accounts.byPhone(PHONE));
        // lastCode reads the code the server issued for this number, the one a real user would
        // receive.
        typeCode(login.findViewById(R.id.inputCode), server.accounts.lastCode(PHONE));
        waitUntil(login::isFinishing);

        Accounts.User user = server.accounts.byPhone(PHONE);
        // The saved "id" preference is the server account id, stored as a string.
        assertEquals(String.valueOf(user.id), SharedPreferenciesUtil.getData("id", ""));
        InitValueActivity init = next(login);
        BridgeWebView page = init.findViewById(R.id.webView);
        assertEquals("file:///android_asset/apps/Patient/www/views/pages/pageForTransfer.html", shadowOf(page).getLastLoadedUrl());
        String[] answer = new String[1];
        // Simulates the page asking native storage for "loginKey"; the answer must be the saved
        // "userPtientInfo" JSON even though the key names differ.
        page.handlePageMessage("getNativeStorage", "loginKey", data -> answer[0] = data);
        assertEquals(SharedPreferenciesUtil.getData("userPtientInfo", ""), answer[0]);
        waitUntil(init::isFinishing);
        // InitValueActivity forwards to the main screen once its page has read the session.
        assertEquals(MainNativeActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInSavesTheSessionAndOpensMain() throws Exception {
        Activity main = signIn(PHONE);
        assertTrue(main instanceof MainNativeActivity);
        Accounts.User user = server.accounts.byPhone(PHONE);
        // The stored session is the whole login response as JSON; the jwt preference must match
        // the token inside it.
        LoginNativeResult saved = new Gson().fromJson((String) SharedPreferenciesUtil.getData("userPtientInfo", ""), LoginNativeResult.class);
        assertEquals(PHONE, saved.getRetValue().getMobile());
        assertEquals(saved.getRetValue().getJwt(), SharedPreferenciesUtil.getData("jwt", ""));
        assertEquals(PHONE, SharedPreferenciesUtil.getData("phone", ""));
        assertEquals("1", SharedPreferenciesUtil.getData("isLogin", ""));
        // DefaultPatientId comes from the first family member on the server account.
        assertEquals(user.family.get(0).getString("id"), SharedPreferenciesUtil.getData("DefaultPatientId", ""));
    }

    @Test
    public void wrongCodeShowsErrorAndResendClearsIt() throws Exception {
        LoginActivity login = requestCode(PHONE);
        View inputCode = login.findViewById(R.id.inputCode);
        // Picks a code sure to be wrong: "1111" if the issued code is "0000", otherwise "0000".
        typeCode(inputCode, server.accounts.lastCode(PHONE).equals("0000") ? "1111" : "0000");
        TextView error = login.findViewById(R.id.tvPhoneError);
        waitUntil(error::isShown);
        assertEquals("验证码输入不正确", error.getText().toString());
        assertFalse(login.isFinishing());

        // Asking for a new code hides the error and clears any digits already entered.
        tap(login.findViewById(R.id.tvGetCode));
        assertFalse(error.isShown());
        assertEquals("", ((com.norridex.NorriDexPatient.view.InputCodeView) inputCode).getPhoneCode());
    }

    @Test
    public void voiceCodeIsOfferedAfterThreeRequestsInTheHour() throws Exception {
        LoginActivity login = requestCode(PHONE);
        TextView resend = login.findViewById(R.id.tvGetCode);
        // The first request happened in requestCode; this loop makes the second and third, each
        // after waiting out the countdown.
        for (int i = 2; i <= 3; i++) {
            idle(61);
            assertEquals("重新发送", resend.getText().toString());
            tap(resend);
            login.doVerify("ticket", "randstr");
            waitUntil(() -> resend.getText().toString().startsWith("重新发送("));
        }
        idle(61);
        // After three requests in the hour, the resend label turns into a voice-code offer.
        assertEquals("语音验证码", resend.getText().toString());
        tap(resend);
        login.doVerify("ticket", "randstr");
        // The voice request changes the hint text, and the code is still read from the server the
        // same way.
        waitUntil(() -> text(login, R.id.tvSplash).endsWith("电话通畅"));
        typeCode(login.findViewById(R.id.inputCode), server.accounts.lastCode(PHONE));
        waitUntil(login::isFinishing);
        assertEquals(InitValueActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eighthRequestInTheHourLocksToTheAssistant() throws Exception {
        SharedPreferenciesUtil.putData("count", 8);
        // Eight requests already counted in a window that began ten minutes ago, so still within
        // the hour.
        SharedPreferenciesUtil.putData("countStartTime", System.currentTimeMillis() - 10 * 60 * 1000L);
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.btnGetCode));
        // The request is refused before the captcha loads, so the captcha page is never opened.
        assertNull(shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("验证码请求过于频繁", text(login, R.id.tvApp));
        // While locked, the resend label leads to the assistant screen instead of requesting a
        // code.
        tap(login.findViewById(R.id.tvGetCode));
        assertTrue(next(login) instanceof HuiyiAssistantActivity);
    }

    @Test
    public void requestCountersRestartAfterTheHour() throws Exception {
        SharedPreferenciesUtil.putData("count", 8);
        // The window began two hours ago, so it has expired; the next request goes through and the
        // counter starts again at 1.
        SharedPreferenciesUtil.putData("countStartTime", System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
        LoginActivity login = requestCode(PHONE);
        assertNotNull(server.accounts.lastCode(PHONE));
        assertEquals(1, SharedPreferenciesUtil.getData("count", 0));
        assertFalse(text(login, R.id.tvSplash).contains("禾悦助手"));
    }

    @Test
    public void serverLimitPerPhoneLocksTheScreen() throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", PHONE);
        body.put("ticket", "ticket");
        body.put("randStr", "randstr");
        // Ten direct requests, each accepted with status 0, use up the server's allowance for this
        // number, so the next one from the screen is refused.
        for (int i = 0; i < 10; i++) {
            assertEquals(0, JSONObject.parseObject(PostAndGet.doHttpPost(GATEWAY + "/user/vcode/getVerificationCode", body)).getIntValue("status"));
        }
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.btnGetCode));
        login.doVerify("ticket", "randstr");
        // The refusal swaps the resend label for the assistant entry and shows the server's
        // message as a toast.
        waitUntil(() -> text(login, R.id.tvGetCode).equals("禾悦助手"));
        assertEquals("此号码请求频繁", text(login, R.id.tvApp));
        assertEquals("此号码获取验证码已达到最大次数限制，请联系禾悦助手", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        server.accounts.register(PHONE);
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        // Switches the login form to password mode, where the reset link sits.
        tap(login.findViewById(R.id.tvLoginLeft));
        tap(login.findViewById(R.id.tvResetPwd));
        ResetActivity reset = next(login);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals(PHONE, text(reset, R.id.etPhone));
        tap(reset.findViewById(R.id.btnGetCode));
        reset.doVerify("ticket", "randstr");
        waitUntil(() -> text(reset, R.id.btnGetCode).startsWith("重新发送("));
        ((EditText) reset.findViewById(R.id.etCode)).setText(server.accounts.lastCode(PHONE));
        ((EditText) reset.findViewById(R.id.etPwd1)).setText("abc12345");
        ((EditText) reset.findViewById(R.id.etPwd2)).setText("abc12345");
        tap(reset.findViewById(R.id.btnEnsure));
        waitUntil(reset::isFinishing);
        assertEquals("密码修改成功，请重新登陆", ShadowToast.getTextOfLatestToast());

        LoginActivity again = next(reset);
        // After a reset, the login screen opens in password mode.
        assertTrue(again.findViewById(R.id.clPwd).isShown());
        ((CheckBox) again.findViewById(R.id.cbAgree)).setChecked(true);
        ((EditText) again.findViewById(R.id.etPhone)).setText(PHONE);
        ((EditText) again.findViewById(R.id.etPwd)).setText("abc12345");
        tap(again.findViewById(R.id.tvLogin));
        waitUntil(again::isFinishing);
        assertTrue(next(again) instanceof InitValueActivity);
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheirErrors() throws Exception {
        // Stores the MD5 of "abc12345" as the account's password, so the "abc12346" typed below
        // differs only in its last character.
        server.accounts.register(PHONE).passwordMD5 = MD5Util.getMD5Str("abc12345");
        LoginActivity login = (LoginActivity) launch();
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.tvLoginLeft));
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etPwd)).setText("abc12346");
        tap(login.findViewById(R.id.tvLogin));
        TextView error = login.findViewById(R.id.tvPhoneError);
        waitUntil(error::isShown);
        assertEquals("密码输入错误,请核实后重新输入", error.getText().toString());

        ((EditText) login.findViewById(R.id.etPhone)).setText("13900000000");
        tap(login.findViewById(R.id.tvLogin));
        waitUntil(error::isShown);
        assertEquals("该账号不存在，请使用验证码登录注册账号", error.getText().toString());

        ((EditText) login.findViewById(R.id.etPwd)).setText("");
        tap(login.findViewById(R.id.tvLogin));
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** The user agrees (or not) in WeChat; its answer comes back through WXEntryActivity to the sign-in screen. */
    private void answerSignIn(ActivityController<LoginActivity> login, String nickname) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // A null nickname means the user cancelled in WeChat, so no auth code is sent; otherwise
        // the server issues a code tied to that nickname.
        resp.errCode = nickname == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = nickname == null ? null : server.weChatLogin.authorize(nickname);
        resp.state = "none";
        WXEntryActivity entry = answerFromWeChat(resp, "WXEntryActivity");
        waitUntil(entry::isFinishing);
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Pausing, delivering the intent and resuming hands WeChat's answer to the same
        // LoginActivity instance, as happens when the app returns to the front.
        login.pause().newIntent(back).resume();
    }

    @Test
    public void weChatBindsThePhoneOnceThenSignsInDirectly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installWeChat();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Built through a controller rather than launch() so answerSignIn can later deliver
        // WeChat's answer to this same instance.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        LoginActivity login = first.get();
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.tvLoginRight));
        answerSignIn(first, null);
        // A cancelled WeChat sign-in shows the WeChat error line.
        assertTrue(login.findViewById(R.id.tvWxError).isShown());

        tap(login.findViewById(R.id.tvLoginRight));
        answerSignIn(first, "小禾");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A WeChat user not linked to a phone is asked to bind one, and then goes through the
        // usual code flow.
        assertEquals("绑定手机号", text(login, R.id.tvApp));
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        tap(login.findViewById(R.id.btnGetCode));
        login.doVerify("ticket", "randstr");
        waitUntil(() -> login.findViewById(R.id.clCode).isShown());
        typeCode(login.findViewById(R.id.inputCode), server.accounts.lastCode(PHONE));
        waitUntil(login::isFinishing);
        assertNotNull(server.accounts.byPhone(PHONE));

        // A new login screen with the same nickname now signs in directly, with no code step, and
        // saves the bound phone.
        ActivityController<LoginActivity> second = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        ((CheckBox) second.get().findViewById(R.id.cbAgree)).setChecked(true);
        tap(second.get().findViewById(R.id.tvLoginRight));
        answerSignIn(second, "小禾");
        waitUntil(second.get()::isFinishing);
        assertEquals(PHONE, SharedPreferenciesUtil.getData("phone", ""));
        assertTrue(handOver(second.get()) instanceof MainNativeActivity);
    }

    @Test
    public void withoutWeChatACodeSignInStaysOne() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.tvLoginRight));
        // Without WeChat installed, its button only shows a toast, and the code sign-in still
        // works unchanged.
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        tap(login.findViewById(R.id.btnGetCode));
        login.doVerify("ticket", "randstr");
        waitUntil(() -> login.findViewById(R.id.clCode).isShown());
        typeCode(login.findViewById(R.id.inputCode), server.accounts.lastCode(PHONE));
        waitUntil(login::isFinishing);
        assertTrue(next(login) instanceof InitValueActivity);
        assertEquals(PHONE, SharedPreferenciesUtil.getData("phone", ""));
    }

    @Test
    public void setPayPasswordWithACode() throws Exception {
        signIn(PHONE);
        // Opened directly after sign-in; the phone field is filled in from the session.
        SetTranPasswordActivity set = start(new Intent(RuntimeEnvironment.getApplication(), SetTranPasswordActivity.class));
        assertEquals(PHONE, text(set, R.id.etPhone));
        tap(set.findViewById(R.id.tvGetCode));
        set.doVerify("ticket", "randstr");
        waitUntil(() -> text(set, R.id.tvGetCode).startsWith("重新发送("));
        ((EditText) set.findViewById(R.id.etCode)).setText(server.accounts.lastCode(PHONE));
        ((EditText) set.findViewById(R.id.etPwd1)).setText("123456");
        ((EditText) set.findViewById(R.id.etPwd2)).setText("123456");
        tap(set.findViewById(R.id.btnEnsure));
        waitUntil(set::isFinishing);
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server ends up holding the pay password that was typed.
        assertEquals("123456", server.accounts.byPhone(PHONE).payPassword);
    }

    @Test
    public void unknownTokenIsAnsweredMinus3() throws Exception {
        signIn(PHONE);
        JSONObject body = new JSONObject();
        body.put("osName", "Android");
        // PostAndGet sends the saved jwt, as the two outcomes show: the real token gets status 0,
        // a junk one gets -3.
        assertEquals(0, JSONObject.parseObject(PostAndGet.doHttpPost(GATEWAY + "/patient/familyUser/fastLogin", body)).getIntValue("status"));
        SharedPreferenciesUtil.putData("jwt", "not-a-token");
        assertEquals(-3, JSONObject.parseObject(PostAndGet.doHttpPost(GATEWAY + "/patient/familyUser/fastLogin", body)).getIntValue("status"));
        // A second gateway gives the same -3 for the junk token.
        assertEquals(-3, JSONObject.parseObject(PostAndGet.doHttpPost("https://gateway.app.example/pay/account/setPayPassword", body)).getIntValue("status"));
    }

    @Test
    public void newerVersionOffersUpdateAndRefusesAForeignApk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // Publishes a version one above the installed versionCode, so the app offers an update on
        // launch.
        server.publish("/pro/patient/versionNew.json", ("{\"versionCode\":" + (installed + 1) + "}").getBytes("UTF-8"));
        // 64 KiB of zeros as the package; it fails the app's check after download.
        server.publish("/pro/patient/PatientApp-release.apk", new byte[64 * 1024]);
        LoginActivity login = (LoginActivity) launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        tap(update.findViewById(R.id.tv_update));
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.findViewById(R.id.waterWaveProgress) instanceof WaterWaveProgress);
        waitUntil(() -> !download.isShowing());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        // The failed download is removed and no installer screen is started.
        assertFalse(new File(login.getFilesDir(), "update/patient.apk").exists());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void termsLinksAndPhoneErrorOpenTheirScreens() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        tap(login.findViewById(R.id.tvPort1));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The two terms links open WebActivity, each with its own page name in the "url" extra.
        assertEquals("agreement.html", agreement.getExtras().getString("url"));
        tap(login.findViewById(R.id.tvPort2));
        assertEquals("privacy.html", shadowOf(login).getNextStartedActivity().getExtras().getString("url"));

        ((EditText) login.findViewById(R.id.etPhone)).setText("12345678901");
        // Tapping the phone error line opens the assistant screen.
        tap(login.findViewById(R.id.tvPhoneError));
        HuiyiAssistantActivity assistant = next(login);
        assertTrue(assistant.findViewById(R.id.content).isShown());
    }
}
