/*
 * Drives the patient app's main screen under Robolectric. Each test seeds data through the
 * inherited `server` fixture, signs in with signIn, taps views, and then checks which activity the
 * shadow reports as started next. It polls with waitUntil until asynchronous loads reach the UI.
 * Most tests start from homeLoaded, so data they seed afterwards shows only once the home tab is
 * reloaded by switching to another tab and back. Session behaviour is driven by overwriting the
 * stored jwt preference and by pausing and resuming the activity through the instrumentation.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.MainNativeActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.myask.MyAskListActivity;
import com.norridex.NorriDexPatient.activity.newWebView.NewWebViewActivity;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.sysmsg.SysMsgActivity;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.view.ScrollPageView;
import com.norridex.lib.commom.base.BaseWebActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.List;

import standin.server.Accounts;
import standin.server.AskPay;

/** Jobs of the main screen and its home tab. */
public class MainScreenTest extends StandInTest {
    /**
     * Every test here signs in with this number, and the byPhone lookups use it to reach that same
     * account on the server.
     */
    private static final String PHONE = "13800000004";

    /** Waits a second (the home tab takes one tap a second), then taps. */
    private static void tapLater(View view) throws InterruptedException {
        // 1050 ms gives a 50 ms margin over the one-second window, so a tap right after the
        // previous one or right after loading is not swallowed.
        Thread.sleep(1050);
        tap(view);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is absent from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Casts the pager's adapter to FragmentPagerAdapter and returns getItem(index). The callers'
     * checks on getView and getUserVisibleHint pass only if this is the same fragment instance the
     * pager attached.
     */
    private static Fragment page(MainNativeActivity main, int index) {
        ScrollPageView pager = main.findViewById(R.id.viewPager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** How many shown dialogs carry this title (ShowMessage dialogs). */
    private static int messageDialogs(String title) {
        // Robolectric keeps every dialog shown so far, including ones since dismissed. A count of
        // 1 after repeated reloads therefore means the dialog was created exactly once.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog without a tvTitle view yields null, which fails the instanceof check, so
            // such dialogs are skipped.
            View tv = dialog.findViewById(R.id.tvTitle);
            if (tv instanceof TextView && title.equals(((TextView) tv).getText().toString())) {
                count++;
            }
        }
        return count;
    }

    /** Counts the event handlers that failed. */
    public static class Failures {
        int count;

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            count++;
        }
    }

    /**
     * Waits until both home sections rv1 and rv2 are visible, which happens only after their data
     * has arrived from the server.
     */
    private MainNativeActivity homeLoaded() throws Exception {
        MainNativeActivity main = (MainNativeActivity) signIn(PHONE);
        waitUntil(() -> main.findViewById(R.id.rv1).isShown() && main.findViewById(R.id.rv2).isShown());
        return main;
    }

    @Test
    public void signInShowsHomeTabAndEachTabOpens() throws Exception {
        Accounts.User user = server.accounts.register(PHONE);
        // The server assigns this profile's cid; the app is later expected to store it as a string
        // in the cid preference.
        int cid = server.community.addProfile(user.id, "心安", 1, "胸外科", "肺癌").cid;
        MainNativeActivity main = (MainNativeActivity) signIn(PHONE);
        ScrollPageView pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.btn_norridex)).isChecked());
        // Waits for page 0 to be visible with its view created before checking anything the home
        // page's loading writes.
        waitUntil(() -> page(main, 0).getUserVisibleHint() && page(main, 0).getView() != null);
        // The signed-in user's own database holds the local messages; the community profile is known.
        assertTrue(main.getDatabasePath(user.id + ".db").exists());
        // The nickname preference is written asynchronously after sign-in, so it is polled first.
        // The bind flag and cid are asserted only after it appears.
        waitUntil(() -> "心安".equals(SharedPreferenciesUtil.getData("NickName", "")));
        assertEquals(true, SharedPreferenciesUtil.getData("isBind", false));
        assertEquals(cid + "", SharedPreferenciesUtil.getData("cid", ""));

        // Each row pairs a tab's tappable container with its RadioButton. pages[i] is the pager
        // index that tab must select: tab_anti gives 1, and tab_norridex comes last so the loop
        // ends back on page 0.
        int[][] tabs = {{R.id.tab_anti, R.id.btn_anti}, {R.id.tab_doctor, R.id.btn_doctor},
                {R.id.tab_follow, R.id.btn_follow}, {R.id.tab_mine, R.id.btn_mine}, {R.id.tab_norridex, R.id.btn_norridex}};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i][0]));
            int index = pages[i];
            waitUntil(() -> page(main, index).getView() != null);
            assertEquals(index, pager.getCurrentItem());
            assertTrue(page(main, index).getUserVisibleHint());
            for (int[] tab : tabs) {
                // The identity test tab == tabs[i] is true only for the row just tapped, so
                // exactly one button may be checked.
                assertEquals(tab == tabs[i], ((RadioButton) main.findViewById(tab[1])).isChecked());
            }
        }
    }

    @Test
    public void homeShowsBannerTwoAnswersAndTwoArticles() throws Exception {
        // The question is asked by a separate account and given readingQuantity 5000, which ranks
        // its answer first in the recommended slots.
        AskPay.Question question = server.askPay.addQuestion(server.accounts.register("13900000009"), "赵**",
                "心衰患者每天喝多少水合适？", "心衰");
        question.hospitalName = "市第二医院";
        question.userDepartmentName = "心内科";
        question.readingQuantity = 5000;
        server.askPay.answer(question.id, "赵医生", "主任医师", "市第二医院", "一般每天1.5升左右，按医嘱调整。");
        server.home.addArticle("冬季心血管疾病预防", "随访中心", "recommend/winter.png");
        MainNativeActivity main = homeLoaded();
        // Most read answers first, newest article first.
        assertEquals("赵医生", text(main, R.id.queTitle1));
        assertEquals("心衰患者每天喝多少水合适？", text(main, R.id.queContent1));
        assertEquals("#心内科", text(main, R.id.itemTip1));
        // Whatever the server ranks second fills slot 2, so the expected doctor comes from the
        // same recommendedAnswers call rather than a fixed name.
        String second = server.askPay.recommendedAnswers(server.accounts.byPhone(PHONE)).get(1).getString("doctorName");
        assertEquals(second, text(main, R.id.queTitle2));
        assertEquals("冬季心血管疾病预防", text(main, R.id.articleTitle1));
        assertEquals("#随访中心", text(main, R.id.articleTip1));
        // Only the newly added article is known by title; the second article slot is checked only
        // for being non-empty.
        assertFalse(text(main, R.id.articleTitle2).isEmpty());
        Banner banner = main.findViewById(R.id.banner);
        // The banner is filled asynchronously and is expected to reach three items.
        waitUntil(() -> banner.getRealCount() == 3);
        // The loading dialog closes once the answers are in.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachShortcutOpensItsTarget() throws Exception {
        MainNativeActivity main = homeLoaded();
        // Granting these permissions on the shadow application makes any permission checks by the
        // screens opened below succeed.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        List<JSONObject> answers = server.askPay.recommendedAnswers(server.accounts.byPhone(PHONE));
        String answer = answers.get(0).getString("id");
        String answer2 = answers.get(1).getString("id");
        String article = server.home.articles().get(0).getString("id");
        String article2 = server.home.articles().get(1).getString("id");
        // Each row holds {view id, expected activity class, expected "url" extra}. A null url
        // marks a target that takes no page. For web targets, the loaded URL must be
        // BaseWebActivity.PAGES followed by that url.
        Object[][] shortcuts = {
                {R.id.search, NewWebViewActivity.class, "indexSearch.html"},
                {R.id.ll1, MyAskListActivity.class, null},
                {R.id.tvHint5, MyAskListActivity.class, null},
                {R.id.ll2, WebActivity.class, "admisstionToHospitalDetail.html"},
                {R.id.ll3, WebActivity.class, "copyingHistory.html"},
                {R.id.ll4, WebActivity.class, "shoppingMall_index.html"},
                {R.id.cl1, WebActivity.class, "inspectionReport.html"},
                {R.id.cl2, WebActivity.class, "fillQuestionnaires.html"},
                {R.id.cl4, WebActivity.class, "doctorDetail.html"},
                {R.id.que1, WebActivity.class, "myAskDetails.html?id=" + answer},
                {R.id.que2, WebActivity.class, "myAskDetails.html?id=" + answer2},
                {R.id.article1, NewWebViewActivity.class, "admisstionWenDetail.html?id=" + article + "&showNav=1"},
                {R.id.article2, NewWebViewActivity.class, "admisstionWenDetail.html?id=" + article2 + "&showNav=1"},
                {R.id.tvHint8, WebActivity.class, "./articleRecommend.html"},
                {R.id.imgMsg, SysMsgActivity.class, null},
        };
        for (Object[] shortcut : shortcuts) {
            tapLater(main.findViewById((Integer) shortcut[0]));
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // what its own tap started. A tap that opened nothing leaves null.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing opened for " + main.getResources().getResourceEntryName((Integer) shortcut[0]), intent);
            assertEquals(((Class<?>) shortcut[1]).getName(), intent.getComponent().getClassName());
            assertEquals(shortcut[2], intent.getStringExtra("url"));
            // The target is actually launched from the intent, to check that it does not finish
            // right away.
            Activity target = start(intent);
            assertFalse(target.isFinishing());
            if (shortcut[2] != null) {
                // The page ships with the app and is what the screen loads.
                BridgeWebView web = target.findViewById(R.id.webView);
                assertEquals(BaseWebActivity.PAGES + shortcut[2], shadowOf(web).getLastLoadedUrl());
                // Strips a leading "./" and any query to get the asset name, so
                // "myAskDetails.html?id=7" becomes "myAskDetails.html". Opening the asset throws
                // IOException if the page is not bundled.
                String page = ((String) shortcut[2]).replace("./", "").replaceAll("\\?.*", "");
                target.getAssets().open("apps/Patient/www/views/pages/" + page).close();
            }
        }
        // cl3 starts no activity; it switches the pager to index 3 and checks the follow tab, so
        // it is checked outside the table.
        tapLater(main.findViewById(R.id.cl3));
        assertEquals(3, ((ScrollPageView) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.btn_follow)).isChecked());
    }

    @Test
    public void webPageGetsStoredSignInAndGoesBack() throws Exception {
        MainNativeActivity main = homeLoaded();
        tapLater(main.findViewById(R.id.ll2));
        WebActivity web = next(main);
        BridgeWebView page = web.findViewById(R.id.webView);
        String[] answer = new String[1];
        // Invokes the bridge handler as the page would. The callback writes into a one-element
        // array because a lambda cannot assign a local variable.
        page.handlePageMessage("getNativeStorage", "userPtientInfo", data -> answer[0] = data);
        assertEquals(SharedPreferenciesUtil.getData("userPtientInfo", ""), answer[0]);
        assertTrue(answer[0].contains(PHONE));
        // pageBack needs no data; the effect checked is that the activity finishes.
        page.handlePageMessage("pageBack", "", data -> { });
        assertTrue(web.isFinishing());
    }

    @Test
    public void articlePageCollectsAndUncollectsTheArticle() throws Exception {
        MainNativeActivity main = homeLoaded();
        // The id is read as an int because isCollected takes it in that form.
        int article = server.home.articles().get(0).getIntValue("id");
        Accounts.User user = server.accounts.byPhone(PHONE);
        tapLater(main.findViewById(R.id.article1));
        NewWebViewActivity page = next(main);
        // Tapping imgColl toggles: the first tap collects and the second uncollects. Each
        // server-side change is polled because the request runs asynchronously.
        tap(page.findViewById(R.id.imgColl));
        waitUntil(() -> server.home.isCollected(user, article));
        tap(page.findViewById(R.id.imgColl));
        waitUntil(() -> !server.home.isCollected(user, article));
    }

    @Test
    public void backOnMainScreenRefreshesSessionAndExpiredTokenReturnsToSignIn() throws Exception {
        MainNativeActivity main = homeLoaded();
        // Coming back to the main screen refreshes the session: a new default patient is taken.
        Accounts.User user = server.accounts.byPhone(PHONE);
        // Clears the flag on the existing member before adding a new member with it set, so only
        // the new one is marked.
        user.family.get(0).put("isNormal", false);
        String patient = server.accounts.addFamilyMember(user, "李梅", "女", "1950-02-02", true).getString("id");
        // A pause followed by a resume through the instrumentation runs the activity's resume
        // path, which is where the session refresh starts.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitUntil(() -> patient.equals(SharedPreferenciesUtil.getData("DefaultPatientId", "")));
        // The server no longer knows the stored token: back to sign-in.
        SharedPreferenciesUtil.putData("jwt", "expired");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // next(main) is read only after finishing is observed, because the LoginActivity intent is
        // issued along with the finish.
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class, next(main).getClass());
    }

    @Test
    public void unreadSystemMessageShowsOnceAsDialog() throws Exception {
        MainNativeActivity main = homeLoaded();
        SysMsgModel message = new SysMsgModel();
        message.setTitle("停诊通知");
        message.setSysMsgContent("本周六门诊暂停一次。");
        message.setReadFlag(0);
        // Saved straight into the local LitePal database with readFlag 0, without the server, so
        // only a home-tab reload can pick it up.
        message.save();
        // Coming back to the home tab reloads it and shows the unread message.
        for (int i = 0; i < 2; i++) {
            tap(main.findViewById(R.id.tab_anti));
            tap(main.findViewById(R.id.tab_norridex));
            // The second round must still count 1, which shows the message was marked read on the
            // first showing and is not shown again.
            waitUntil(() -> messageDialogs("停诊通知") == 1);
        }
        // The first showing set readFlag to 1 in the stored row.
        assertEquals(1, LitePal.findAll(SysMsgModel.class).get(0).getReadFlag());
        // A message pushed while the home tab is shown is shown at once and kept as read; other
        // events (a record's page to open) leave the screen alone.
        Failures failures = new Failures();
        // Registered before posting, so any exception thrown by the screen's handlers for either
        // event is counted. It is unregistered once the dialog has appeared.
        EventBus.getDefault().register(failures);
        SysMsgModel pushed = new SysMsgModel();
        pushed.setTitle("复诊提醒");
        pushed.setSysMsgContent("请于下周一复诊。");
        BusEventMessage event = new BusEventMessage("sysMsg");
        event.setObject(pushed);
        EventBus.getDefault().post(event);
        BusEventMessage redirect = new BusEventMessage("noticeRedirect");
        redirect.setObject("consulting.html?orderId=1&orderStatus=2");
        EventBus.getDefault().post(redirect);
        waitUntil(() -> messageDialogs("复诊提醒") == 1);
        EventBus.getDefault().unregister(failures);
        assertEquals(0, failures.count);
        for (SysMsgModel model : LitePal.findAll(SysMsgModel.class)) {
            assertEquals(1, model.getReadFlag());
        }
    }

    @Test
    public void homeReloadWithExpiredTokenKeepsTheShownArticles() throws Exception {
        MainNativeActivity main = homeLoaded();
        String article = server.home.articles().get(0).getString("id");
        // Only the stored token changes; the answers and articles already on screen stay bound to
        // their views.
        SharedPreferenciesUtil.putData("jwt", "expired");
        tap(main.findViewById(R.id.tab_anti));
        tap(main.findViewById(R.id.tab_norridex));
        // Banner, answers and articles each send the user to sign-in.
        for (int i = 0; i < 3; i++) {
            // peekNextStartedActivity waits without consuming; getNextStartedActivity then removes
            // the intent, so each of the three rounds waits for a fresh sign-in intent.
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // After the failed reload, the first article shortcut still opens the article that was
        // shown before, so the earlier data was kept.
        tapLater(main.findViewById(R.id.article1));
        assertEquals("admisstionWenDetail.html?id=" + article + "&showNav=1",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void failedHomeLoadHidesSectionsAndClosesLoading() throws Exception {
        MainNativeActivity main = homeLoaded();
        // Nothing answers at the server address now: the home tab reloads without data.
        int closed;
        // Port 0 makes the OS pick a free port. Closing the socket at once leaves nothing
        // listening there, so connections are refused quickly instead of timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // A JVM system property read through ServerAddress.PROPERTY; pointing it at the dead port
        // makes the app's following requests fail.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:" + closed);
        tap(main.findViewById(R.id.tab_anti));
        tap(main.findViewById(R.id.tab_norridex));
        // The failure path must both hide the two sections and dismiss the loading dialog.
        waitUntil(() -> !main.findViewById(R.id.rv1).isShown() && !main.findViewById(R.id.rv2).isShown());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
