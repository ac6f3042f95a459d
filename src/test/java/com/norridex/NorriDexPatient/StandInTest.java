package com.norridex.NorriDexPatient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norridex.NorriDexPatient.activity.InitValueActivity;
import com.norridex.NorriDexPatient.activity.LoginActivity;

import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.NorriDexPatient.utils.MD5Util;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * Base of the job tests: the stand-in server on a free loopback port, the server setting pointed
 * at it, and the app started from its launcher activity as the manifest names it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServerAddress.PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        // Screens left running would stay subscribed to the app's event bus in later tests.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed
            }
        }
        System.clearProperty(ServerAddress.PROPERTY);
        server.stop();
    }

    /** Starts the app the way the launcher does and returns its first screen. */
    protected Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** Follows the screen the given activity started last, and returns it running. */
    protected <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, and lets worker threads answer, until
     * the condition holds (30 s at most).
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 30 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Signs in with an SMS code through the real screens, from the launcher to the main screen:
     * the phone's user (created with a default patient if new) ticks the terms, passes the
     * captcha (the test plays verify.html's doVerify), types the code the stand-in sent, and the
     * hand-over page asks for "loginKey". Returns the running MainNativeActivity.
     */
    protected Activity signIn(String phone) throws Exception {
        return signIn(phone, null);
    }

    /** The same with a login password (set for the user) instead of a code, when one is given. */
    protected Activity signIn(String phone, String password) throws Exception {
        Accounts.User user = server.accounts.register(phone);
        if (user.family.isEmpty()) {
            server.accounts.addFamilyMember(user, "患者" + phone.substring(7), "男", "1980-01-01", true);
        }
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        if (password != null) {
            user.passwordMD5 = MD5Util.getMD5Str(password);
            tap(login.findViewById(R.id.tvLoginLeft));
            ((EditText) login.findViewById(R.id.etPwd)).setText(password);
            tap(login.findViewById(R.id.tvLogin));
        } else {
            tap(login.findViewById(R.id.btnGetCode));
            login.doVerify("ticket", "randstr");
            waitUntil(() -> login.findViewById(R.id.clCode).isShown());
            typeCode(login.findViewById(R.id.inputCode), server.accounts.lastCode(phone));
        }
        waitUntil(login::isFinishing);
        return handOver(login);
    }

    /** From a signed-in login screen: the hand-over page gets "loginKey" and opens the main screen, returned running. */
    protected Activity handOver(LoginActivity login) throws Exception {
        InitValueActivity init = next(login);
        ((BridgeWebView) init.findViewById(R.id.webView)).handlePageMessage("getNativeStorage", "loginKey", data -> { });
        waitUntil(init::isFinishing);
        return next(init);
    }

    /** The device claims WeChat, under a signature that isn't WeChat's: the SDK sends nothing to it. */
    protected static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Hands WeChat's answer to the app as the WeChat app does: the response's bundle with WeChat's
     * token, sent through the served SDK's own sending path to the app's entry screen of that name
     * in the wxapi package; returns that screen running.
     */
    protected <T extends Activity> T answerFromWeChat(BaseResp resp, String entry) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        if (!MMessageActV2.send(context, args)) {
            throw new AssertionError("the WeChat SDK did not send the answer");
        }
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps a view as a user can: it must be shown and enabled. */
    protected static void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("can't tap a hidden or disabled view: " + view);
        }
        view.performClick();
    }

    /** Types a code into an InputCodeView (its hidden entry field). */
    protected static void typeCode(View inputCode, String code) {
        View entry = inputCode;
        while (!(entry instanceof EditText)) {
            ViewGroup group = (ViewGroup) entry;
            entry = group.getChildAt(group.getChildCount() - 1);
        }
        ((EditText) entry).setText(code);
    }
}
