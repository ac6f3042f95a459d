/*
 * Drives the ask-a-doctor screens and the payment screen under Robolectric against the in-process
 * server held in `server`. Each test seeds that server's accounts, questions, orders and balances
 * directly, taps through the real activities, and then reads the server's records back to check
 * what the screens sent. Network replies arrive asynchronously, so nearly every assertion follows
 * a waitUntil poll on a visible text, a started activity or a server field. The private helpers
 * hold the shared steps: the throttled tap, waiting for a RecyclerView row, paying with the
 * balance, reading a custom toast, and depth-first view searches.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.activity.ConversationActivity;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.SetTranPasswordActivity;
import com.norridex.NorriDexPatient.activity.QueDetail.QueDetailActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.inspect.InspectResultActivity;
import com.norridex.NorriDexPatient.activity.myask.AskDetailActivity;
import com.norridex.NorriDexPatient.activity.myask.FastAskActivity;
import com.norridex.NorriDexPatient.activity.myask.MyAskListActivity;
import com.norridex.NorriDexPatient.activity.myask.MyAskRecommendActivity;
import com.norridex.NorriDexPatient.activity.pay.PayActivity;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import standin.server.Accounts;
import standin.server.AskPay;
import standin.server.Oss;

/** The ask-a-doctor and payment jobs, from the launcher through the screens against the stand-in. */
public class AskPayTest extends StandInTest {
    /**
     * The account that almost every test signs in as. Tests change money and payPassword on the
     * record user() returns and later assert on the same fields.
     */
    private static final String PHONE = "13912345678";

    private Accounts.User user() {
        // Looked up on every call rather than cached, so a test that registers PHONE itself
        // (askWithTwoPhotosAndPayWithBalance) still gets the record the server holds at that
        // moment.
        return server.accounts.byPhone(PHONE);
    }

    /** Signs in and opens 一问医答 from the home tab. */
    private MyAskListActivity openAsk() throws Exception {
        // The returned activity is the home screen; ll1 on it is the entry that opens the question
        // list.
        Activity main = signIn(PHONE);
        guardedTap(main.findViewById(R.id.ll1));
        return next(main);
    }

    /** Taps a view whose click handler drops taps within a second of the last one. */
    private static void guardedTap(View view) throws InterruptedException {
        // 1001 ms of real wall time is just past the one-second window, so even a tap made right
        // after the previous one (or right after sign-in) is accepted.
        Thread.sleep(1001);
        tap(view);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition stays null until an adapter is set and the row has been
        // laid out. Asking for row 0 therefore also waits for the first page of data to arrive.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // parent has no such view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the balance, then pays with the balance and the six-digit password. */
    private static void payWithBalance(PayActivity pay, String password) throws InterruptedException {
        // tvCount only ends in 元 once the account balance has loaded (5000 shows as "50.0元" in
        // noPayPasswordOpensSetPassword). shortBalanceAndWrongPasswordAreRefused shows that a tap
        // on pay before that does nothing.
        waitUntil(() -> text(pay.getWindow().getDecorView(), R.id.tvCount).endsWith("元"));
        // With the balance option selected, the pay button must open the password pad clPwd
        // instead of paying at once.
        tap(pay.findViewById(R.id.btnEnsure));
        assertTrue(pay.findViewById(R.id.clPwd).isShown());
        EditText input = pay.findViewById(R.id.etInputPwd);
        // Each digit replaces the field's text on its own, so the screen sees one change per
        // digit. Callers only wait after this loop, so the last digit is what sends the payment.
        for (char digit : password.toCharArray()) {
            input.setText(String.valueOf(digit));
        }
    }

    private Intent payIntent(AskPay.Order order) {
        // The order is hand-written JSON. For example, orderId "A1", topic "T" and replyId 5 give
        // {"orderId":"A1","orderTopic":"T","replyId":5}, with replyId left unquoted as a number.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderInfo", "{\"orderId\":\"" + order.orderId + "\",\"orderTopic\":\"" + order.orderTopic + "\",\"replyId\":" + order.replyId + "}");
    }

    @Test
    public void browseAndSearchAnswers() throws Exception {
        MyAskListActivity list = openAsk();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Waiting for the first row makes sure the list has loaded before the "more" entry is
        // checked.
        row(rows, 0);
        assertTrue(list.findViewById(R.id.clMore).isShown());

        EditText search = list.findViewById(R.id.etSearch);
        search.setText("肝癌");
        // The IME search action sends the query. The seeded data has exactly one answer labelled
        // with this disease, so the list shrinks to one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        View found = row(rows, 0);
        assertEquals("# 肝癌", text(found, R.id.tvItemTip));
        // An answer the user has not bought shows the one-yuan read offer instead of its content.
        assertEquals("一元查看", text(found, R.id.tvItemState));

        guardedTap(list.findViewById(R.id.clMore));
        MyAskRecommendActivity more = next(list);
        RecyclerView all = more.findViewById(R.id.rvList);
        // The recommend screen lists all three seeded answered questions; the first starts with
        // the seeded stomach-cancer question.
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        assertTrue(text(row(all, 0), R.id.tvItemContent).startsWith("胃癌化疗期间"));
    }

    @Test
    public void loadMoreRecommendedAnswers() throws Exception {
        // Another account adds twelve answered questions. Together with the three seeded ones that
        // makes 15: a first page of 10, then 5 more after the pull.
        Accounts.User other = server.accounts.register("13700000000");
        for (int i = 0; i < 12; i++) {
            AskPay.Question q = server.askPay.addQuestion(other, "王五", "第" + i + "次化疗后白细胞低，要不要打升白针？", "肺癌");
            server.askPay.answer(q.id, "陈明", "副主任医师", "省肿瘤医院", "按医嘱使用。");
        }
        MyAskListActivity list = openAsk();
        guardedTap(list.findViewById(R.id.clMore));
        MyAskRecommendActivity more = next(list);
        RecyclerView rows = more.findViewById(R.id.rvList);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row and waiting until the list cannot scroll further down
        // makes the upward drag act as load-more on the refresh layout.
        rows.scrollToPosition(9);
        waitUntil(() -> !rows.canScrollVertically(1));
        pull(more.findViewById(R.id.srl), -300);
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
    }

    /** Drags a finger over the view by dy pixels (negative: up). */
    private static void pull(View view, float dy) {
        // One gesture starting at the view's centre: DOWN, then four MOVEs 20 ms apart that each
        // add a quarter of dy, then UP at 100 ms. With dy -300 the y offsets are -75, -150, -225
        // and -300. The shared down time t ties the events into a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void listMyQuestions() throws Exception {
        signIn(PHONE);
        // Two questions from this user, of which only the second gets an answer.
        AskPay.Question waiting = server.askPay.addQuestion(user(), "患者5678", "术后第二周伤口周围发红，需要马上去医院吗？", "肝癌");
        AskPay.Question answered = server.askPay.addQuestion(user(), "患者5678", "出院后饮食上需要注意什么？有没有忌口？", "肝癌");
        server.askPay.answer(answered.id, "李建国", "主任医师", "市第一人民医院", "清淡饮食，少量多餐。");
        MyAskListActivity list = openAsk();
        TabLayout tabs = list.findViewById(R.id.tlTitle);
        // Tab 1 lists the user's own questions instead of recommended answers.
        tabs.getTabAt(1).select();
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The answered question is expected in row 0 with its doctor's name, and the waiting one
        // in row 1 with its own text.
        assertEquals("立即查看", text(row(rows, 0), R.id.tvItemState));
        assertEquals("李建国", text(row(rows, 0), R.id.tvItemDoctorName));
        assertEquals("待回答", text(row(rows, 1), R.id.tvItemState));
        assertEquals(waiting.problemContent, text(row(rows, 1), R.id.tvItemContent));
    }

    @Test
    public void askWithTwoPhotosAndPayWithBalance() throws Exception {
        // The account gets a default family member and a second, non-default one. The second
        // member's visit thirty days ago carries the diagnosis that the form should copy into its
        // disease field.
        server.accounts.addFamilyMember(server.accounts.register(PHONE), "患者5678", "男", "1980-01-01", true);
        String second = server.accounts.addFamilyMember(user(), "李四", "女", "1990-06-01", false).getString("id");
        server.clinic.addVisit(second, LocalDate.now().minusDays(30), 0, 0, "市第一人民医院", "李建国", "肝胆外科", "肝癌");
        MyAskListActivity list = openAsk();
        // money is in hundredths of a yuan. This 2000 drops to 1000 at the end, so asking the
        // question costs 10 yuan.
        user().money = 2000;
        user().payPassword = "135790";
        guardedTap(list.findViewById(R.id.tvAsk));
        // Built with a controller rather than next() so the form can be paused and resumed after
        // the payment.
        ActivityController<FastAskActivity> controller =
                Robolectric.buildActivity(FastAskActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        FastAskActivity ask = controller.get();

        tap(ask.findViewById(R.id.tvPatient));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel item 1 is the second family member; 确定 confirms the choice into tvPatient.
        find(picker.getWindow().getDecorView(), WheelView.class).setCurrentItem(1);
        tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("李四", text(ask.getWindow().getDecorView(), R.id.tvPatient));
        // The disease label is filled asynchronously from the picked member's visit.
        waitUntil(() -> text(ask.getWindow().getDecorView(), R.id.et).equals("肝癌"));

        // Tapping the first image slot starts the photo selector for a result.
        tap(row(ask.findViewById(R.id.rvImg), 0).findViewById(R.id.itemImg));
        Intent selector = shadowOf(ask).getNextStartedActivityForResult().intent;
        // Drains the plain started-activity queue, so the peek at the submit step only sees the
        // pay screen.
        shadowOf(ask).getNextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        // Two small files in the cache directory stand for the photos; their absolute paths are
        // returned under "select_result" as a selector would return them.
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File photo = new File(ask.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            }
            photos.add(photo.getAbsolutePath());
        }
        shadowOf(ask).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        ((EditText) ask.findViewById(R.id.etDesc)).setText("最近两周右上腹隐痛，夜里加重，需要做什么检查？");
        // The counter shows the description's length against a 300-character limit; the text is 23
        // characters.
        assertEquals("23/300", text(ask.getWindow().getDecorView(), R.id.tvDescCount));
        // This switch is what makes question.isOpenImage true below.
        tap(ask.findViewById(R.id.sw));
        tap(ask.findViewById(R.id.btnSubmit));
        // Submitting uploads the photos and creates the order before the pay screen starts, so the
        // test polls for it.
        waitUntil(() -> shadowOf(ask).peekNextStartedActivity() != null);
        PayActivity pay = next(ask);
        // Alipay is hidden when paying for a new question; payToReadAnAnswer shows it is offered
        // when buying an answer.
        assertFalse(pay.findViewById(R.id.clAli).isShown());

        payWithBalance(pay, "135790");
        waitUntil(pay::isFinishing);
        assertEquals(1000, user().money);
        AskPay.Question question = server.askPay.questionsOf(user()).get(0);
        assertEquals("李四", question.userName);
        assertEquals("肝癌", question.diseaseLabel);
        assertTrue(question.isOpenImage);
        assertEquals(2, question.diseasePicturePaths.size());
        // The photo uploads can land after the payment, so the test waits until every stored path
        // exists as a key in the bucket.
        waitUntil(() -> server.oss.keys(Oss.BUCKET).containsAll(question.diseasePicturePaths));
        // The form only finishes itself when it resumes after a successful payment.
        controller.pause().resume();
        assertTrue(ask.isFinishing());
    }

    @Test
    public void askWithoutAFollowUpPatientKeepsTheForm() throws Exception {
        MyAskListActivity list = openAsk();
        // Signed in with no follow-up patient yet
        JSONObject session = JSON.parseObject((String) SharedPreferenciesUtil.getData("userPtientInfo", ""));
        session.getJSONObject("retValue").put("familyInfo", new JSONArray());
        SharedPreferenciesUtil.putData("userPtientInfo", session.toJSONString());
        guardedTap(list.findViewById(R.id.tvAsk));
        FastAskActivity ask = next(list);
        // With no patient, the patient field stays blank and submitting must leave the form open.
        assertEquals("", text(ask.getWindow().getDecorView(), R.id.tvPatient));
        ((EditText) ask.findViewById(R.id.etDesc)).setText("化疗后白细胞低，要不要打升白针？");
        tap(ask.findViewById(R.id.btnSubmit));
        assertFalse(ask.isFinishing());
    }

    @Test
    public void shortBalanceAndWrongPasswordAreRefused() throws Exception {
        signIn(PHONE);
        // The question belongs to another account, so this user can only read its answer by buying
        // it.
        AskPay.Question question = server.askPay.addQuestion(server.accounts.register("13700000000"), "王五", "化疗后白细胞低，要不要打升白针？", "肺癌");
        server.askPay.answer(question.id, "陈明", "副主任医师", "省肿瘤医院", "需要，按医嘱使用。");
        user().payPassword = "135790";
        // 50 is half a yuan, below the one-yuan read price.
        user().money = 50;
        // The balance arrives only after a first tap on pay, which then does nothing
        CountDownLatch tapped = new CountDownLatch(1);
        // The account endpoint's reply blocks until the latch opens. It still reports the balance
        // as it is at that moment, with a pay password set.
        server.get("/pay/account/getAccount", r -> {
            try {
                tapped.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return JSON.parseObject("{\"money\":" + user().money + ",\"isSetPayPassword\":true}");
        });
        PayActivity pay = start(payIntent(createReadOrder(question.id)));
        // This tap happens while the balance is still pending, so no password pad may appear.
        tap(pay.findViewById(R.id.btnEnsure));
        tapped.countDown();
        assertFalse(pay.findViewById(R.id.clPwd).isShown());
        payWithBalance(pay, "135790");
        waitUntil(() -> "账户余额不足".equals(toastText()));
        assertFalse(pay.isFinishing());

        // The overridden endpoint stays in place, but the latch is already open, so it now answers
        // at once with 500.
        user().money = 500;
        pay = start(payIntent(createReadOrder(question.id)));
        payWithBalance(pay, "000000");
        waitUntil(() -> "支付密码错误".equals(toastText()));
        assertEquals(500, user().money);
        // A wrong password must neither charge the user nor add them as a reader.
        assertFalse(question.readers.contains(user().id));
    }

    /** The order "一元查看" of a question, through the stand-in's endpoint as the list rows call it. */
    private AskPay.Order createReadOrder(int questionId) throws Exception {
        // Uses the app's own request synchronously: blockingFirst waits for the reply. Status 0 is
        // success, and retValue is a map whose orderId names the server-side Order.
        com.norridex.NorriDexPatient.model.CreateOrderReplyModel reply = com.norridex.NorriDexPatient.http.request.HttpRequest
                .getInstance().createOrderReply(questionId).blockingFirst();
        assertEquals(0, reply.getStatus());
        return server.askPay.order(((java.util.Map<?, ?>) reply.getRetValue()).get("orderId").toString());
    }

    @Test
    public void payToReadAnAnswer() throws Exception {
        MyAskListActivity list = openAsk();
        // Reading costs 100, that is one yuan, so 300 should become 200.
        user().money = 300;
        user().payPassword = "135790";
        guardedTap(list.findViewById(R.id.clMore));
        MyAskRecommendActivity more = next(list);
        View first = row(more.findViewById(R.id.rvList), 0);
        assertEquals("一元查看", text(first, R.id.tvItemState));
        guardedTap(first.findViewById(R.id.tvItemState));
        waitUntil(() -> shadowOf(more).peekNextStartedActivity() != null);
        PayActivity pay = next(more);
        assertTrue(pay.findViewById(R.id.clAli).isShown());

        payWithBalance(pay, "135790");
        waitUntil(pay::isFinishing);
        // After paying, the pay screen opens a web page for the answer.
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The question id is the text after '=' in the URL; the whole URL is then rebuilt from
        // that id and compared.
        AskPay.Question read = server.askPay.question(Integer.parseInt(url.substring(url.indexOf("=") + 1)));
        assertEquals("myAskDetails.html?id=" + read.id, url);
        assertTrue(read.readers.contains(user().id));
        assertEquals(200, user().money);
    }

    @Test
    public void alipayAndWechatPayAnswerUnpaid() throws Exception {
        signIn(PHONE);
        // A consultation order with no attachments.
        AskPay.Order order = server.askPay.createConsultOrder(user(), "doctor1", "想咨询复查结果", Collections.emptyList());
        PayActivity pay = start(payIntent(order));
        waitUntil(() -> text(pay.getWindow().getDecorView(), R.id.tvCount).endsWith("元"));
        // Without either app installed, each platform must only show a "not installed" toast.
        tap(pay.findViewById(R.id.clAli));
        tap(pay.findViewById(R.id.btnEnsure));
        assertEquals("未安装支付宝", toastText());
        tap(pay.findViewById(R.id.clWx));
        tap(pay.findViewById(R.id.btnEnsure));
        assertEquals("未安装微信", toastText());

        // the device now claims both apps: the real SDKs get the stand-in's order parameters
        ShadowPackageManager packages = shadowOf(pay.getPackageManager());
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "SchemeLauncherActivity";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        installWeChat();
        // WeChat is still selected, so this request asks the server for WeChat parameters;
        // payPlatformKind becomes 2 for WeChat and 1 for Alipay.
        tap(pay.findViewById(R.id.btnEnsure));
        waitUntil(() -> order.payPlatformKind == 2);
        tap(pay.findViewById(R.id.clAli));
        tap(pay.findViewById(R.id.btnEnsure));
        // Also waits for the toast to change away from the last "not installed" message, so the
        // Alipay attempt has finished.
        waitUntil(() -> order.payPlatformKind == 1 && !"未安装微信".equals(toastText()));
        // Starting either SDK must not mark the order paid, finish the screen or open another
        // screen.
        assertFalse("订单支付成功".equals(toastText()));
        assertFalse(order.paid);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void weChatPayAnswersReachWXPayEntryActivity() throws Exception {
        signIn(PHONE);
        AskPay.Question question = server.askPay.addQuestion(server.accounts.register("13700000000"), "王五", "化疗后白细胞低，要不要打升白针？", "肺癌");
        server.askPay.answer(question.id, "陈明", "副主任医师", "省肿瘤医院", "需要，按医嘱使用。");
        AskPay.Order order = createReadOrder(question.id);
        PayActivity pay = start(payIntent(order));
        installWeChat();
        waitUntil(() -> text(pay.getWindow().getDecorView(), R.id.tvCount).endsWith("元"));
        tap(pay.findViewById(R.id.clWx));
        tap(pay.findViewById(R.id.btnEnsure));
        // Before handing off to WeChat, the pay screen stores a non-empty openNewWeb value;
        // WXPayEntryActivity relies on it later to open the answer page.
        waitUntil(() -> order.payPlatformKind == 2 && !"".equals(SharedPreferenciesUtil.getData("openNewWeb", "")));

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled payment closes the entry screen with a failure toast and opens nothing.
        WXPayEntryActivity entry = answerFromWeChat(answer, "WXPayEntryActivity");
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", toastText());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // Only a test reports WeChat Pay as paid: the stand-in never does
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        entry = answerFromWeChat(answer, "WXPayEntryActivity");
        // A reported success opens the bought answer's page, keyed by the order's replyId. The
        // server order stays unpaid because only the SDK reply was faked.
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("myAskDetails.html?id=" + order.replyId, page.getStringExtra("url"));
        assertFalse(order.paid);
    }

    @Test
    public void noPayPasswordOpensSetPassword() throws Exception {
        signIn(PHONE);
        user().money = 5000;
        PayActivity pay = start(payIntent(server.askPay.createConsultOrder(user(), "doctor1", "复查", Collections.emptyList())));
        // 5000 hundredths show as "50.0元".
        waitUntil(() -> text(pay.getWindow().getDecorView(), R.id.tvCount).equals("50.0元"));
        // With no pay password on the account, the pay button opens the set-password screen
        // instead of the password pad.
        tap(pay.findViewById(R.id.btnEnsure));
        assertFalse(pay.findViewById(R.id.clPwd).isShown());
        assertEquals(SetTranPasswordActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidConsultationListsItsDoctor() throws Exception {
        signIn(PHONE, "abc12345");
        user().money = 5000;
        user().payPassword = "135790";
        // Before any payment the conversation list shows its empty view.
        ConversationActivity none = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConversationActivity.class));
        assertTrue(none.findViewById(R.id.rl_empty).isShown());
        String doctor = String.valueOf(server.clinic.doctorByName("张明").id);
        PayActivity pay = start(payIntent(server.askPay.createConsultOrder(user(), doctor, "想咨询复查结果", Collections.emptyList())));
        payWithBalance(pay, "135790");
        waitUntil(pay::isFinishing);
        // Paying for a consultation leads to the conversation list, whose first row names the
        // doctor on the order.
        ConversationActivity conversations = next(pay);
        assertEquals("张明", text(row(conversations.findViewById(R.id.rv_list), 0), R.id.tv_name));
    }

    @Test
    public void questionDetailShows() throws Exception {
        signIn(PHONE);
        AskPay.Question question = server.askPay.addQuestion(user(), "患者5678", "术后第二周伤口周围发红，需要马上去医院吗？", "肝癌");
        server.askPay.answer(question.id, "李建国", "主任医师", "市第一人民医院", "先观察体温。");
        // The detail screen takes the question id as an int extra.
        AskDetailActivity detail = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AskDetailActivity.class).putExtra("id", question.id));
        View root = detail.getWindow().getDecorView();
        // Waits for the question text, since the detail loads asynchronously; the other fields are
        // then expected to be filled.
        waitUntil(() -> text(root, R.id.tvQuestionContent).equals(question.problemContent));
        assertEquals("患者5678", text(root, R.id.tvPatientName));
        assertEquals("# 肝癌", text(root, R.id.tvPatientTip));
        assertEquals("李建国", text(root, R.id.tvDoctorName));
        assertEquals("主任医师", text(root, R.id.tvDoctorTitle));
    }

    @Test
    public void questionAndInspectionScreensOpen() throws Exception {
        signIn(PHONE);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(start(new Intent(app, QueDetailActivity.class)).findViewById(android.R.id.content).isShown());
        assertEquals("检查结果", text(start(new Intent(app, InspectResultActivity.class)).getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void expiredSessionSendsTheListToSignIn() throws Exception {
        Activity main = signIn(PHONE);
        // Replacing the stored token makes the list's request fail as signed out. The list then
        // finishes and starts the sign-in screen.
        SharedPreferenciesUtil.putData("jwt", "expired");
        guardedTap(main.findViewById(R.id.ll1));
        MyAskListActivity list = next(main);
        waitUntil(list::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the latest toast (the app's own toasts show it in their view). */
    private static String toastText() {
        // Returns null before any toast is shown. The text is read from the toast's own view by
        // the toast_text id.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }


    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, pre-order search that includes the view itself; returns the first match, or
        // null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares character contents, so a styled CharSequence with the same text
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
