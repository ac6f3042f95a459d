/*
 * Runs the app's push handling end to end under Robolectric. Each test builds a field set keyed by
 * "type", hands it to PushDelivery as the push service would, drains the main looper, and then
 * checks the dialog, stored row or screen that results. The helpers chain together: push delivers,
 * opened() picks up the screen the receiver started, and messageCentre plus tab walk from the home
 * bell into one tab of SysMsgActivity and return its list. Several tests first seed the `server`
 * fixture (reminders, orders, stored photos), so screens that load over the network have data, and
 * read it back afterwards to see what the app recorded.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.activity.ConsultStateActivity;
import com.norridex.NorriDexPatient.activity.MainNativeActivity;
import com.norridex.NorriDexPatient.activity.NoticeActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.alarm.AlarmActivity;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.sysmsg.SysMsgActivity;
import com.norridex.NorriDexPatient.sysmsg.fragments.consultrecord.ConsultRecordFragment;
import com.norridex.NorriDexPatient.sysmsg.fragments.logisticinfo.LogisticInfoFragment;
import com.norridex.NorriDexPatient.sysmsg.fragments.sysmsg.SysMsgFragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushDelivery;
import standin.server.AskPay;
import standin.server.Accounts;
import standin.server.Clinic;
import standin.server.Oss;

/** Jobs that start from a push: the app gets it as the push service hands it over, a broadcast. */
public class PushTest extends StandInTest {
    /**
     * Every signed-in test here uses this number, so the server.accounts.byPhone lookups find the
     * account that signIn created.
     */
    private static final String PHONE = "13800000005";

    /** Hands a push of this kind to the app, as the push service does. */
    private static void push(String action, String title, String text, JSONObject fields) {
        // The fields go over as one JSON string, the same form the push service gives the
        // receiver, so the app's own parsing is what gets tested.
        PushDelivery.deliver(RuntimeEnvironment.getApplication(), action, title, text, fields.toJSONString());
        // Running the looper until it is empty makes the broadcast and everything it posts finish
        // before the caller asserts; without it the dialog or started intent would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject fields(String type) {
        // The true flag makes fastjson keep keys in insertion order, so the serialized extras list
        // "type" first and the other keys in the order they were put.
        JSONObject fields = new JSONObject(true);
        fields.put("type", type);
        return fields;
    }

    /** The screen the app opened last (from the receiver). */
    private <T extends Activity> T opened() throws Exception {
        // getNextStartedActivity removes the oldest start request not yet read and returns null
        // when there is none, which the assert turns into a readable failure.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the push opened no screen", intent);
        return start(intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message centre, opened from the home tab's bell. */
    private SysMsgActivity messageCentre(MainNativeActivity main) throws Exception {
        waitUntil(() -> main.findViewById(R.id.imgMsg).isShown());
        Thread.sleep(1050);
        tap(main.findViewById(R.id.imgMsg));
        // The generic result of next is checked against SysMsgActivity on return, so if the bell
        // opened a different screen this throws ClassCastException here.
        return next(main);
    }

    /** The rows of one tab of the message centre (the tab is opened first). */
    private static RecyclerView tab(SysMsgActivity centre, int index, Class<? extends Fragment> type, int list) throws Exception {
        ((ViewPager) centre.findViewById(R.id.view_pager_sys_msg)).setCurrentItem(index);
        // Idling lets the pager attach and lay out the fragment for the page that was just
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is matched by class rather than by position, so the lookup does not depend
        // on the order the fragment manager lists its fragments.
        for (Fragment f : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                RecyclerView rows = f.getView().findViewById(list);
                // Rows load after the tab opens; waiting for at least one child lets every caller
                // read getChildAt(0) straight away.
                waitUntil(() -> rows.isShown() && rows.getChildCount() > 0);
                return rows;
            }
        }
        // Reached only when no attached fragment has the requested type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void systemMessageShowsOnHomeAndInMessageCentre() throws Exception {
        MainNativeActivity main = (MainNativeActivity) signIn(PHONE);
        waitUntil(() -> main.findViewById(R.id.imgMsg).isShown());
        JSONObject fields = fields("systemMessage");
        fields.put("url", "followPlanList.html");
        // Arrives as a notification while the home screen is open; the app shows it in its own
        // dialog instead of leaving it in the notification shade.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "复诊提醒", "请于下周一上午复诊。", fields);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("复诊提醒", text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("请于下周一上午复诊。", text(dialog.getWindow().getDecorView(), R.id.tvMsg));
        // Kept once, as read (it was shown).
        assertEquals(1, LitePal.findAll(SysMsgModel.class).size());
        assertEquals(1, LitePal.findAll(SysMsgModel.class).get(0).getReadFlag());

        SysMsgActivity centre = messageCentre(main);
        RecyclerView rows = tab(centre, 0, SysMsgFragment.class, R.id.sys_msg_recyclerview);
        assertEquals("请于下周一上午复诊。", text(rows.getChildAt(0), R.id.tv_sys_msg_content));
        // Tapping the row opens WebActivity with the push's "url" field passed through unchanged.
        tap(rows.getChildAt(0));
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("followPlanList.html", page.getStringExtra("url"));
    }

    @Test
    public void consultAndOrderPushesAppearInTheirTabs() throws Exception {
        MainNativeActivity main = (MainNativeActivity) signIn(PHONE);
        JSONObject consult = fields("consult");
        consult.put("orderId", "880123");
        // orderStatus is sent as a string here but as a number in the order push below; both forms
        // are accepted.
        consult.put("orderStatus", "2");
        consult.put("doctorId", "501");
        consult.put("doctorUserName", "李建国");
        consult.put("doctorHospital", "市第一人民医院");
        consult.put("doctorHospitalDepartment", "肝胆外科");
        consult.put("patientUserName", "患者0005");
        consult.put("consultContent", "介入治疗后甲胎蛋白又升高了");
        // The consult arrives as a custom message and the order as a notification, yet each is
        // filed under its own tab of the message centre.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "咨询", "李建国医生接受了您的咨询", consult);
        JSONObject order = fields("order");
        order.put("orderId", "880123");
        order.put("orderStatus", 1);
        order.put("orderStatusAction", 0);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "订单消息", "您已支付图文咨询费用30元", order);

        SysMsgActivity centre = messageCentre(main);
        RecyclerView consults = tab(centre, 1, ConsultRecordFragment.class, R.id.consult_recyclerview);
        View row = consults.getChildAt(0);
        assertEquals("李建国", text(row, R.id.consult_doctor_name));
        assertEquals("肝胆外科", text(row, R.id.consult_department));
        // The patient name from the push is shown after a fixed label prefix.
        assertEquals("就诊人：患者0005", text(row, R.id.patient_name));
        tap(row);
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page address is built from this push's orderId and orderStatus: 880123 and "2" give
        // consulting.html?orderId=880123&orderStatus=2.
        assertEquals("consulting.html?orderId=880123&orderStatus=2", page.getStringExtra("url"));

        RecyclerView orders = tab(centre, 2, LogisticInfoFragment.class, R.id.sys_msg_recyclerview);
        // The description is not in the push text; the app derives it from orderStatus 1 with
        // orderStatusAction 0.
        assertEquals("图文咨询订单已支付", text(orders.getChildAt(0), R.id.tv_order_status_desc));
        assertEquals("您已支付图文咨询费用30元", text(orders.getChildAt(0), R.id.tv_order_content));
    }

    @Test
    public void drugRemindRingsAlarmUntilUserStopsIt() throws Exception {
        // Every media source reports a 3000 ms duration and no preparation delay, so the alarm's
        // player can prepare and play under Robolectric without a real sound file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        JSONObject remind = fields("DrugRemind");
        remind.put("remindTime", "08:00");
        JSONObject medicine = new JSONObject(true);
        medicine.put("drugName", "阿司匹林肠溶片");
        medicine.put("eachTimeDose", "100");
        medicine.put("eachTimeDoseUnit", "mg");
        medicine.put("routeOfUse", "口服");
        // alarmList travels as a JSON string nested inside the fields, so it is encoded twice.
        remind.put("alarmList", new JSONArray(Collections.singletonList(medicine)).toJSONString());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "用药提醒", "该服药了", remind);

        AlarmActivity alarm = opened();
        assertEquals("08:00", text(alarm.getWindow().getDecorView(), R.id.tv_time));
        RecyclerView list = alarm.findViewById(R.id.list_alram);
        assertEquals("阿司匹林肠溶片", text(list.getChildAt(0), R.id.tv_medicine));
        // Dose and unit are joined with no space: "100" and "mg" become "100mg".
        assertEquals("100mg", text(list.getChildAt(0), R.id.tv_amount));
        Vibrator vibrator = (Vibrator) alarm.getSystemService(Context.VIBRATOR_SERVICE);
        // While the alarm screen is up the phone vibrates and a wake lock is held.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // The finish button must release both the vibration and the wake lock as well as closing
        // the screen.
        tap(alarm.findViewById(R.id.btn_finish));
        assertTrue(alarm.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void checkInRecordsDosesAndNeedsTheMeasuredValue() throws Exception {
        signIn(PHONE);
        Accounts.User user = server.accounts.byPhone(PHONE);
        // The drug reminder is created with 1 and the blood-pressure one with 2 as the second
        // argument; only the second gets an input box on the check-in screen.
        Clinic.Remind drug = server.clinic.addRemind(user.id, 1, "阿司匹林肠溶片", "1片", 0);
        Clinic.Remind pressure = server.clinic.addRemind(user.id, 2, "血压", "", 0);
        JSONObject remind = fields("DrugRemind");
        remind.put("remindTime", "08:00");
        // Unlike the alarm test, the user is signed in and the reminders travel under drugUses;
        // this push opens NoticeActivity rather than AlarmActivity.
        remind.put("drugUses", new JSONArray(java.util.Arrays.asList(
                use(drug, "患者0005", "1片"), use(pressure, "患者0005", "")
        )).toJSONString());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "用药提醒", "该服药了", remind);

        NoticeActivity notice = opened();
        // The title carries the push's remindTime.
        assertEquals("患者于08:00需要完成内容", text(notice.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = notice.findViewById(R.id.rcv_show);
        assertEquals("阿司匹林肠溶片", text(rows.getChildAt(0), R.id.tv_name));
        assertFalse(rows.getChildAt(0).findViewById(R.id.et_input).isShown());
        // The blood pressure is needed before anything is recorded.
        tap(notice.findViewById(R.id.btn_sure_edit));
        // Pressing confirm with the blood-pressure box empty raises a dialog and keeps the screen
        // open instead of recording anything.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_dismiss));
        assertFalse(notice.isFinishing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_dismiss));

        ((EditText) rows.getChildAt(1).findViewById(R.id.et_input)).setText("128/82");
        tap(notice.findViewById(R.id.btn_sure_edit));
        waitUntil(notice::isFinishing);
        // Recording is asynchronous; once it lands, both reminders reach state 2 and the typed
        // value is stored as the measurement's result.
        waitUntil(() -> pressure.state == 2 && drug.state == 2);
        assertEquals("128/82", pressure.result);
    }

    @Test
    public void checkInRowsShowEachMeasurementsOwnValueWhenScrolled() throws Exception {
        signIn(PHONE);
        Accounts.User user = server.accounts.byPhone(PHONE);
        List<JSONObject> uses = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Twenty measurement rows, more than fit on screen, so scrolling makes the list reuse
            // row views.
            uses.add(use(server.clinic.addRemind(user.id, 2, "血压" + i, "", 0), "患者0005", ""));
        }
        JSONObject remind = fields("DrugRemind");
        remind.put("remindTime", "08:00");
        remind.put("drugUses", new JSONArray(new ArrayList<>(uses)).toJSONString());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "用药提醒", "该量血压了", remind);

        NoticeActivity notice = opened();
        RecyclerView rows = notice.findViewById(R.id.rcv_show);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_input)).setText("128/82");
        // The rows scrolled past are reused for the next measurements
        waitUntil(() -> {
            // Each poll scrolls 200 px down until the last visible row is the final measurement,
            // index 19.
            rows.scrollBy(0, 200);
            return text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_name).equals("血压19");
        });
        // Each visible row must be empty, which shows the value typed into the first row did not
        // follow its reused view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("", text(rows.getChildAt(i), R.id.et_input));
        }
        waitUntil(() -> {
            // Scrolling back until the first measurement is at the top; its typed value must come
            // back, so values are kept per measurement rather than per view.
            rows.scrollBy(0, -200);
            return text(rows.getChildAt(0), R.id.tv_name).equals("血压0");
        });
        assertEquals("128/82", text(rows.getChildAt(0), R.id.et_input));
    }

    @Test
    public void checkInOfAnotherUsersReminderIsRefusedWithTheServersReason() throws Exception {
        signIn(PHONE);
        // The reminder belongs to an account registered under a different number, not the
        // signed-in one.
        Clinic.Remind other = server.clinic.addRemind(server.accounts.register("13700000001").id, 1, "二甲双胍", "1片", 0);
        JSONObject remind = fields("DrugRemind");
        remind.put("remindTime", "12:00");
        remind.put("drugUses", new JSONArray(Collections.singletonList(use(other, "患者0005", "1片"))).toJSONString());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "用药提醒", "该服药了", remind);

        NoticeActivity notice = opened();
        tap(notice.findViewById(R.id.btn_sure_edit));
        // The toast shows the refusal text the server sent back, and the reminder stays at state
        // 0.
        waitUntil(() -> "没有该提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, other.state);
        // The refused check-in stays on screen to be done again
        assertFalse(notice.isFinishing());
    }

    /**
     * Builds one drugUses entry from a reminder; the id is sent as a string, and the patient and
     * dose are given separately, so the pushed dose can differ from the stored one (the
     * blood-pressure entry sends "").
     */
    private static JSONObject use(Clinic.Remind remind, String patient, String dose) {
        JSONObject use = new JSONObject(true);
        use.put("id", String.valueOf(remind.id));
        use.put("drugName", remind.drugName);
        use.put("patientName", patient);
        use.put("eachTimeDose", dose);
        use.put("prescriptionType", remind.prescriptionType);
        return use;
    }

    @Test
    public void orderPushOpensConsultStateWithDoctorAndPhotos() throws Exception {
        signIn(PHONE);
        Accounts.User user = server.accounts.byPhone(PHONE);
        // The photo key sits under the user's id in the bucket, where the consult order can refer
        // to it.
        String photo = user.id + "/patient/16999000001.jpg";
        // A blank 40×30 image encoded as JPEG; its width is checked at the end to show the real
        // picture was fetched and decoded.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpg);
        server.oss.put(Oss.BUCKET, photo, jpg.toByteArray());
        AskPay.Order order = server.askPay.createConsultOrder(user, "501", "咳嗽两周，夜里加重，需要做什么检查？",
                Collections.singletonList(photo));
        order.paid = true;
        // Marks doctor 501 as online for chat, which the screen later shows as the doctor's
        // status.
        server.push.setImUser("501", true);

        JSONObject fields = fields("order");
        fields.put("orderId", order.orderId);
        fields.put("orderStatus", 1);
        fields.put("orderStatusAction", 0);
        fields.put("doctorId", "501");
        fields.put("doctorUserName", "李建国");
        // NOTIFICATION_OPENED stands for the user tapping the notification, which leads to
        // ConsultStateActivity for the order.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "订单消息", "您的图文咨询订单已支付", fields);

        ConsultStateActivity state = opened();
        // The title comes straight from doctorUserName in the push, while the description and
        // online status are loaded from the server, hence the wait.
        assertEquals("李建国", text(state.getWindow().getDecorView(), R.id.tv_title));
        waitUntil(() -> text(state.getWindow().getDecorView(), R.id.tv_desc).length() > 0
                && text(state.getWindow().getDecorView(), R.id.tv_state).length() > 0);
        assertEquals("咳嗽两周，夜里加重，需要做什么检查？", text(state.getWindow().getDecorView(), R.id.tv_desc));
        assertEquals("正在通知医生,请稍候...", text(state.getWindow().getDecorView(), R.id.tv_order_state));
        assertEquals("在线", text(state.getWindow().getDecorView(), R.id.tv_state));
        RecyclerView photos = state.findViewById(R.id.img);
        waitUntil(() -> photos.getChildCount() == 1);
        ImageView shown = photos.getChildAt(0).findViewById(R.id.img);
        // A width of 40 matches the uploaded JPEG.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
