package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.activity.PatientUpdateActivity;
import com.norridex.NorriDexPatient.fragment.doctor.DoctorHallFragment;
import com.norridex.NorriDexPatient.fragment.followup.FollowupFragment;
import com.norridex.NorriDexPatient.fragment.followup.RemindItemAdapter;
import com.norridex.NorriDexPatient.fragment.mine.MineFragment;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.RemindModel;
import com.norridex.NorriDexPatient.sysmsg.SysMsgActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.server.Accounts;
import standin.server.Clinic;

/** Jobs of the doctor hall, follow-up and mine tabs, and the web-bundle update check. */
public class TabsTest extends StandInTest {
    private static final String PHONE = "13800000007";
    private Accounts.User user;
    private String patientId;

    /** Signs in a user whose default patient is known, and returns the main screen. */
    private Activity signInWithPatient() throws Exception {
        // The patient is added before signIn, so signIn finds a non-empty family and adds no
        // default patient; mineTabShowsUserAndBalance relies on this when it expects a family
        // count of 1.
        user = server.accounts.register(PHONE);
        patientId = server.accounts.addFamilyMember(user, "陈晓", "女", "1975-05-05", true).getString("id");
        return signIn(PHONE);
    }

    private <F extends Fragment> View openTab(Activity main, int tabId, Class<F> type) throws Exception {
        // Tapping the tab can add its fragment later, so the wait needs both the fragment and its
        // view; getView stays null until the fragment has created its layout.
        tap(main.findViewById(tabId));
        waitUntil(() -> fragment(main, type) != null && fragment(main, type).getView() != null);
        return fragment(main, type).getView();
    }

    private static <F extends Fragment> F fragment(Activity main, Class<F> type) {
        // Returns the first attached fragment of the given class, or null while none is attached,
        // which lets waitUntil keep polling.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of one view of each shown row. */
    private static List<String> rows(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        // Only attached children are read, so the result is the rows laid out on screen, not every
        // adapter item. A hidden list gives an empty result rather than stale rows.
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Whether the update offer (not another screen's loading dialog) is the dialog on top. */
    private static boolean updateOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A loading dialog can be the latest one, so the offer is recognised by its btn_update
        // button, not only by a dialog showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void doctorHallShowsFollowupAndRecommendedDoctors() throws Exception {
        Activity main = signInWithPatient();
        // The follow-up doctor is seeded before the tab is opened, so the tab's first load already
        // sees it.
        server.clinic.addFollowupDoctor(patientId, server.clinic.doctorByName("赵强").id);

        View hall = openTab(main, R.id.tab_doctor, DoctorHallFragment.class);

        waitUntil(() -> rows(hall.findViewById(R.id.rvFollowupDoctor), R.id.tvItemName).equals(Arrays.asList("赵强")));
        // Recommended doctors, most liked first; 赵强 is not recommended.
        waitUntil(() -> rows(hall.findViewById(R.id.rvRecommendDoctor), R.id.tvItemName)
                .equals(Arrays.asList("张明", "李华", "王芳")));
        // The first recommended row is 张明, the most liked, so this hospital and department text
        // belongs to that doctor.
        assertEquals("市第一人民医院 | 心血管内科", rows(hall.findViewById(R.id.rvRecommendDoctor), R.id.tvItemDepAndHos).get(0));

        // Child 2 is the third row, 王芳 in the order checked above; the started page carries her id
        // in its url extra.
        tap(((RecyclerView) hall.findViewById(R.id.rvRecommendDoctor)).getChildAt(2));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("doctorInformation.html?doctorId=" + server.clinic.doctorByName("王芳").id,
                page.getExtras().getString("url"));
    }

    @Test
    public void doctorSearchFindsByNameAndNoneForUnknownName() throws Exception {
        Activity main = signInWithPatient();
        View hall = openTab(main, R.id.tab_doctor, DoctorHallFragment.class);
        EditText search = hall.findViewById(R.id.etSearch);

        search.setText("王芳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(hall.findViewById(R.id.rvRecommendDoctor), R.id.tvItemName).equals(Arrays.asList("王芳")));
        // In search mode the section title changes and the follow-up list is hidden, leaving one
        // list for the results.
        assertEquals("搜索结果", text(hall, R.id.tvRecommendDoctor));
        assertEquals(View.GONE, hall.findViewById(R.id.rvFollowupDoctor).getVisibility());

        search.setText("无此医生");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> hall.findViewById(R.id.imgEmpty).isShown());
        assertEquals(View.GONE, hall.findViewById(R.id.rvRecommendDoctor).getVisibility());

        // Clearing the search brings the recommended doctors back.
        search.setText("");
        // No search action is sent here: clearing the text alone brings back all three recommended
        // doctors.
        waitUntil(() -> rows(hall.findViewById(R.id.rvRecommendDoctor), R.id.tvItemName).size() == 3);
        assertEquals("推荐专家", text(hall, R.id.tvRecommendDoctor));
    }

    @Test
    public void followupTabShowsPlansVisitsArticleAndCountdowns() throws Exception {
        Activity main = signInWithPatient();
        server.clinic.addPlan(patientId, 1, "心内科复诊", LocalDate.now().plusDays(10));
        server.clinic.addVisit(patientId, LocalDate.now().minusDays(30), 0, 0, "市第一人民医院", "张明", "心血管内科", "冠心病");
        // The last value is read as seconds, as the timers show: 3725 s is 1 h 2 min 5 s, so
        // "01:02:05" counts down while the test waits, hence 0[0-5]. For 7200 s, "02:00:00" falls
        // to 01:59:59 within a second, hence 0[12].
        server.clinic.addRemind(user.id, 1, "阿司匹林", "100mg", 3725);
        server.clinic.addRemind(user.id, 2, "血压", null, 7200);

        View followup = openTab(main, R.id.tab_follow, FollowupFragment.class);

        waitUntil(() -> rows(followup.findViewById(R.id.rvPlanList), R.id.tvItemTitle).equals(Arrays.asList("门诊：心内科复诊")));
        // A plan 10 days ahead shows as "10天后", and the plan type 1 shows the "门诊：" prefix on its
        // title.
        assertEquals("10天后", rows(followup.findViewById(R.id.rvPlanList), R.id.tvItemDays).get(0));
        waitUntil(() -> rows(followup.findViewById(R.id.rvReportList), R.id.tvDisease).equals(Arrays.asList("冠心病")));
        // The article on the patient's diagnosis.
        waitUntil(() -> text(followup, R.id.tvArticleTitle).equals("冠心病患者的饮食建议"));
        // The countdowns count from the stand-in's reminders.
        waitUntil(() -> text(followup, R.id.tvTimer1).matches("01:02:0[0-5]"));
        assertEquals("阿司匹林", text(followup, R.id.tvPlan1));
        waitUntil(() -> text(followup, R.id.tvTimer2).matches("0[12]:[0-5]\\d:[0-5]\\d"));
        assertEquals("血压", text(followup, R.id.tvPlan2));
    }

    @Test
    public void bellMarksMessagesReadForGood() throws Exception {
        Activity main = signInWithPatient();
        ConsultRecordModel record = new ConsultRecordModel();
        record.setConsultContent("医生已回复");
        record.setReadFlag(0);
        // The record is saved to the local LitePal database; its read flag 0 is what turns the
        // bell to the unread drawable.
        record.save();

        View followup = openTab(main, R.id.tab_follow, FollowupFragment.class);
        View bell = followup.findViewById(R.id.imgMsg);
        waitUntil(() -> shadowOf(bell.getBackground()).getCreatedFromResId() == R.drawable.home_msg_un_read);
        // The bell's double-tap guard counts real time, from the last guarded tap of any test
        Thread.sleep(1001);
        tap(bell);

        assertEquals(SysMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The flag is checked in the database, so the message stays read after the screen is gone.
        assertEquals(1, LitePal.findAll(ConsultRecordModel.class).get(0).getReadFlag());
    }

    @Test
    public void measurementReminderIsTickedOffWithTheTypedValue() throws Exception {
        Activity main = signInWithPatient();
        Clinic.Remind remind = server.clinic.addRemind(user.id, 2, "血糖", null, 600);
        // No screen of the app lists reminder rows; they are shown here as the adapter shows them.
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        main.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setAdapter(new RemindItemAdapter(main, reminders(), 1));
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("血糖", text(row, R.id.tvItemType));

        tap(row.findViewById(R.id.imgItemCom));
        // With an empty input the tick is refused with a toast, and the server's reminder stays in
        // state 0.
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        assertEquals(0, remind.state);

        ((EditText) row.findViewById(R.id.etItemInput)).setText("6.5");
        tap(row.findViewById(R.id.imgItemCom));
        // The server records the tick as state 2 with the typed text as its result.
        waitUntil(() -> remind.state == 2);
        assertEquals("6.5", remind.result);
        waitUntil(() -> text(list.getChildAt(0), R.id.etItemInput).equals("6.5"));

        // Listed again, the row shows the value it was ticked off with.
        list.setAdapter(new RemindItemAdapter(main, reminders(), 1));
        // The list is fetched again from the server, so the row's value comes from the stored
        // result, not the old view.
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.etItemInput).equals("6.5"));
    }

    private List<RemindModel.RetValueBean.RemindRecordsBean> reminders() {
        return HttpRequest.getInstance().getRemindList(String.valueOf(user.id), 2).blockingFirst()
                .getRetValue().getRemindRecords();
    }

    @Test
    public void mineTabShowsUserAndBalance() throws Exception {
        Activity main = signInWithPatient();
        // The balance is set after sign-in but before the tab opens, so the tab's fetch sees it;
        // 1234 shows as 12.34.
        user.money = 1234;

        View mine = openTab(main, R.id.tab_mine, MineFragment.class);

        waitUntil(() -> text(mine, R.id.tvAccount).equals("12.34"));
        assertEquals("陈晓", text(mine, R.id.tvUserName));
        assertEquals("1", text(mine, R.id.tvFamily));
    }

    @Test
    public void updateCheckOffersAndUnpacksTheNewBundle() throws Exception {
        Activity main = signInWithPatient();
        View mine = openTab(main, R.id.tab_mine, MineFragment.class);
        RecyclerView options = mine.findViewById(R.id.rvOption);
        waitUntil(() -> rows(options, R.id.tvOptionName).contains("检查更新"));

        // The option is tapped by its position among the shown rows, found by its name.
        tap(options.getChildAt(rows(options, R.id.tvOptionName).indexOf("检查更新")));
        PatientUpdateActivity update = next(main);

        // The stand-in's version.json asks for the comparison, and its 1.0.1 is newer than none
        waitUntil(TabsTest::updateOffered);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(Clinic.BUNDLE_VERSION, ((TextView) offer.findViewById(R.id.version_text)).getText().toString());
        tap(offer.findViewById(R.id.btn_update));
        waitUntil(() -> "更新成功,请重新打开".equals(ShadowToast.getTextOfLatestToast()));
        // Success stores the new version under "version" in the updateDownload preferences and
        // unpacks the bundle into a folder named after that version.
        assertEquals(Clinic.BUNDLE_VERSION, update.getSharedPreferences("updateDownload", Activity.MODE_PRIVATE).getString("version", null));
        assertTrue(new File(update.getFilesDir(), Clinic.BUNDLE_VERSION + "/apps/Patient/www/views/pages/followPlanList.html").exists());
    }

    @Test
    public void updateCheckTellsCurrentOrFailedAndCloses() throws Exception {
        // The update screen is started directly, without sign-in, and each stage below starts a
        // fresh instance of it.
        Intent check = new Intent(RuntimeEnvironment.getApplication(), PatientUpdateActivity.class);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("updateDownload", Activity.MODE_PRIVATE);

        // A truncated archive is not unpacked, nor reported as installed
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("Patient/www/views/pages/followPlanList.html"));
            // 2000 short paragraphs make the entry big enough that cutting the archive in half
            // drops part of its data and the zip central directory, which sits at the archive's
            // end.
            for (int i = 0; i < 2000; i++) {
                out.write(("<p>" + i + "</p>").getBytes("UTF-8"));
            }
        }
        server.publish("/pro/patient/" + Clinic.BUNDLE_VERSION + ".zip", Arrays.copyOf(zip.toByteArray(), zip.size() / 2));
        PatientUpdateActivity update = start(check);
        waitUntil(TabsTest::updateOffered);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        waitUntil(update::isFinishing);
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        // After the failed install the stored version is still absent.
        assertNull(prefs.getString("version", null));

        // The installed bundle is the published one
        prefs.edit().putString("version", Clinic.BUNDLE_VERSION).commit();
        PatientUpdateActivity current = start(check);
        waitUntil(() -> "已经是最新版".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(current::isFinishing);

        // The version file can't be read
        server.publish("/pro/patient/version.json", "{".getBytes("UTF-8"));
        PatientUpdateActivity unreadable = start(check);
        waitUntil(unreadable::isFinishing);
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
    }
}
