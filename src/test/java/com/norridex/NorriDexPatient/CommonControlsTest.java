/*
 * Tests the shared dialogs and widgets of the common library and the date-picker component inside
 * a bare AppCompatActivity, built fresh before each test. Each control is driven through its own
 * views: clicks, keys typed one at a time, and touch events. Because Robolectric queues posted
 * work, the main looper is run by hand with the idle helpers. SwipeScreen is the one custom host,
 * used for the swipe-back base. The last test loads every ViewBinding class found in the source
 * tree by reflection, calls its static inflate, and compares the failures against a fixed list.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norridex.component.datepicker.TimePickerDialog;
import com.norridex.lib.commom.R;
import com.norridex.lib.commom.base.BaseSwipeBackActivity;
import com.norridex.lib.commom.view.AmountInputDialog;
import com.norridex.lib.commom.view.DialogUtil;
import com.norridex.lib.commom.view.ExitPrintPayDialog;
import com.norridex.lib.commom.view.FilterDialog;
import com.norridex.lib.commom.view.GuideDialog;
import com.norridex.lib.commom.view.HuiDialog;
import com.norridex.lib.commom.view.LabelInputView;
import com.norridex.lib.commom.view.LastInputEditText;
import com.norridex.lib.commom.view.LoadingDialog;
import com.norridex.lib.commom.view.MultiPageLayout;
import com.norridex.lib.commom.view.NoticeDialog;
import com.norridex.lib.commom.view.PrintAdverDialog;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import jiguang.chat.adapter.CreateGroupAdapter;
import jiguang.chat.adapter.ForwardMsgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The common controls and dialogs of lib/commom and component, which no screen of the app uses,
 * driven through their own views; and every ViewBinding class bound to its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonControlsTest {

    /**
     * Kept so that datePickerSetsTheDate can recreate the host as after a rotation.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void host() {
        // setup() takes the host through create, start and resume, so dialogs and fragments can
        // attach to a visible window.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void datePickerSetsTheDate() {
        // The label_text and operate_type "date" attributes make the row open a date picker from
        // its right-hand icon.
        LabelInputView row = new LabelInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label_text, "就诊日期").addAttribute(R.attr.operate_type, "date").build());
        activity.setContentView(row);
        row.setText("2019-06-01");
        row.iv_right.performClick();
        // Lets the fragment transaction that shows the picker commit before it is looked up by
        // tag.
        idle();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("year_month_day");
        // The wheels come back in layout order: year, month, day.
        List<NumberPicker> wheels = find(picker.getView(), NumberPicker.class);
        // The picker opens on the field's date, and nothing earlier than 20 years back can be picked
        assertEquals(Arrays.asList(2019, 6, 1), values(wheels));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 20, wheels.get(0).getMinValue());

        // Day 15 exists in every month, so setting it after month 3 cannot be clamped.
        wheels.get(0).setValue(2020);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(15);
        tapText(picker.getView(), "确定");
        idle();
        assertEquals("2020-03-15", row.getText());
        assertFalse(picker.isAdded());

        // A picker rebuilt after a rotation has no callback to give a date to, so it closes
        row.iv_right.performClick();
        idle();
        AppCompatActivity rotated = controller.recreate().get();
        idle();
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("year_month_day"));
    }

    @Test
    public void swipeFromTheLeftEdgeClosesTheActivity() {
        SwipeScreen screen = Robolectric.buildActivity(SwipeScreen.class).setup().get();
        View window = screen.getWindow().getDecorView();
        // Move distances are tenths of the window width; with width 320 the x values go 34, 66,
        // 98, 130, 162, 194.
        int width = window.getWidth();
        long t = SystemClock.uptimeMillis();
        // x = 2 puts the touch-down right at the left edge, which is where an edge swipe starts.
        touch(window, t, t, MotionEvent.ACTION_DOWN, 2);
        for (int i = 1; i <= 6; i++) {
            touch(window, t, t + i * 16, MotionEvent.ACTION_MOVE, 2 + i * width / 10);
        }
        // Released at six tenths of the width after 112 ms.
        touch(window, t, t + 112, MotionEvent.ACTION_UP, 2 + 6 * width / 10);
        // Released past the threshold it slides out, one frame at a time (Robolectric draws no
        // frames itself, so the test draws them)
        for (int i = 0; i < 60 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new android.graphics.Canvas());
        }
        assertTrue(screen.isFinishing());

        // A drag that starts away from the edge leaves the screen alone
        SwipeScreen other = Robolectric.buildActivity(SwipeScreen.class).setup().get();
        View otherWindow = other.getWindow().getDecorView();
        // Starting at half the width is not an edge touch, even though the drag reaches the right
        // edge.
        touch(otherWindow, t, t, MotionEvent.ACTION_DOWN, width / 2);
        touch(otherWindow, t, t + 16, MotionEvent.ACTION_MOVE, width - 2);
        touch(otherWindow, t, t + 32, MotionEvent.ACTION_UP, width - 2);
        idle();
        assertFalse(other.isFinishing());
    }

    @Test
    public void amountDialogRefusesWhatIsNotAnAmount() {
        // An array so the lambda can record the click.
        boolean[] confirmed = {false};
        AmountInputDialog dialog = new AmountInputDialog(activity)
                .setPositiveButton("确定", v -> confirmed[0] = true);
        dialog.show();
        EditText amount = dialog.getEditText();
        // Typed key by key: a third decimal, a fourth integer digit, a second point or a leading
        // point is refused
        type(amount, "12.345");
        assertEquals("12.34", dialog.getEditContent());
        amount.setText("");
        // Tracing ".1000.5": the leading point is dropped, then "100" is kept, the next 0 would be
        // a fourth integer digit and is dropped, and "." and 5 give "100.5".
        type(amount, ".1000.5");
        assertEquals("100.5", dialog.getEditContent());

        amount.setText("");
        // 0.5 is below the minimum of 1: a toast, the dialog stays open, and the listener does not
        // run.
        type(amount, "0.5");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入大于等于1且小于等于999的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(confirmed[0]);

        amount.setText("");
        // 999 is the inclusive upper bound, so it is accepted and the dialog closes.
        type(amount, "999");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridFilterReportsTheChosenCell() {
        List<Integer> reported = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(activity, 0, Arrays.asList("全部", "待回复", "已回复", "已关闭", "已取消"),
                0, reported::add);
        dialog.show();
        idle();
        GridView grid = dialog.findViewById(R.id.grid_view);
        // Cell 2 is highlighted in white, while the initially chosen cell 0 is no longer white.
        tapCell(grid, 2);
        // The chosen cell is the highlighted one
        assertEquals(Color.WHITE, ((TextView) grid.getChildAt(2)).getCurrentTextColor());
        assertTrue(((TextView) grid.getChildAt(0)).getCurrentTextColor() != Color.WHITE);
        // Reset reports -1 right away but leaves the dialog open; confirm then reports the newly
        // tapped cell 4.
        dialog.findViewById(R.id.tv_reset).performClick();
        assertTrue(dialog.isShowing());
        tapCell(grid, 4);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList(-1, 4), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void huiDialogButtonsRunTheirListenerThenClose() {
        List<String> clicked = new ArrayList<>();
        HuiDialog dialog = DialogUtil.getDialogSetting(activity).setContentOneButton("确认删除？")
                .setPositiveButton("删除", v -> clicked.add("ok"));
        dialog.show();
        // The one-button variant hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("ok"), clicked);
        assertFalse(dialog.isShowing());

        // The close icon only closes
        dialog.show();
        dialog.findViewById(R.id.img_close).performClick();
        assertEquals(1, clicked.size());
        assertFalse(dialog.isShowing());

        // The third argument is false here; the tip text is what gets checked.
        Dialog progress = DialogUtil.showProgressDialog(activity, "正在上传", false);
        assertEquals("正在上传", ((TextView) progress.findViewById(R.id.tv_tip)).getText().toString());
        DialogUtil.dismissProgressDialog(progress);
        assertFalse(progress.isShowing());
    }

    @Test
    public void loadingDialogCanBeCancelledOnlyAfterTenSeconds() {
        LoadingDialog dialog = new LoadingDialog(activity, "加载中");
        dialog.showDialog();
        // The dialog cannot be cancelled at first, and becomes cancellable after ten seconds of
        // looper time.
        assertFalse(shadowOf(dialog).isCancelable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(dialog).isCancelable());
        // The dismissal is delayed, so one more second of looper time is run before checking.
        dialog.cancelDialogDelay();
        idle(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guideStepsThroughItsImagesThenCloses() {
        GuideDialog guide = new GuideDialog(activity, 0, "main_doctor");
        guide.show();
        View layout = guide.findViewById(R.id.activity_guide_layout);
        // Five taps leave the guide open; the sixth closes it.
        for (int i = 0; i < 5; i++) {
            layout.performClick();
        }
        assertTrue(guide.isShowing());
        layout.performClick();
        assertFalse(guide.isShowing());
    }

    @Test
    public void smallDialogsAndFieldsDoWhatTheySay() {
        ExitPrintPayDialog exit = new ExitPrintPayDialog(activity);
        exit.show();
        exit.tv_cancel.performClick();
        assertFalse(exit.isShowing());

        List<Boolean> sent = new ArrayList<>();
        // The listener receives true when the advert image is tapped, and the dialog then closes.
        PrintAdverDialog advert = new PrintAdverDialog(activity, 0, sent::add);
        advert.show();
        advert.findViewById(R.id.img_dialog_content).performClick();
        assertEquals(Arrays.asList(true), sent);
        assertFalse(advert.isShowing());

        // The "upload_fail" key picks a network-failure message and hides the second line.
        NoticeDialog notice = new NoticeDialog(activity, 0, "upload_fail");
        notice.show();
        assertEquals("可能是网络走失了，请检查您的网络", ((TextView) notice.findViewById(R.id.tv_1)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.tv_2).getVisibility());

        // The caret always goes back to the end
        LastInputEditText phone = new LastInputEditText(activity);
        phone.setText("13800000000");
        phone.setSelection(3);
        // After setSelection(3) the caret sits at 11, the text's full length.
        assertEquals(11, phone.getSelectionStart());
    }

    @Test
    public void multiPageShowsOnePageAndRetryReloads() {
        MultiPageLayout pages = new MultiPageLayout(activity);
        // Wraps a layout from the app module as the content page.
        pages.setContentView(com.norridex.NorriDexPatient.R.layout.activity_delete);
        activity.setContentView(pages);
        assertEquals(MultiPageLayout.STATE_LOADING, pages.getStatus());
        int[] retries = {0};
        pages.setOnRetryListener(() -> retries[0]++);
        pages.setStatus(MultiPageLayout.STATE_NO_NETWORK);
        List<View> retry = new ArrayList<>();
        // The same retry id can occur in more than one state page, so exactly one of them must be
        // visible.
        for (View b : find(pages, android.widget.Button.class)) {
            if (b.getId() == R.id.btn_retry && b.isShown()) {
                retry.add(b);
            }
        }
        assertEquals(1, retry.size());
        // Retrying calls the listener once and switches back to the loading state.
        retry.get(0).performClick();
        assertEquals(1, retries[0]);
        assertEquals(MultiPageLayout.STATE_LOADING, pages.getStatus());
        pages.setStatus(MultiPageLayout.STATE_SUCCESS);
        // In the success state the wrapped layout's button is visible.
        assertTrue(pages.findViewById(com.norridex.NorriDexPatient.R.id.btn).isShown());
    }

    @Test
    public void chatAdaptersShowTheOtherUserAndFallBackToTheHeadIcon() {
        // Registers two chat users and makes the first the current one. The finally block clears
        // myInfo, because it is static and would otherwise carry into later tests.
        ImStore.addUser("doctor01", "pw");
        ImStore.addUser("patient02", "pw");
        ImStore.myInfo = ImStore.user("doctor01", null);
        try {
            Conversation conv = Conversation.createSingleConversation("patient02", null);
            // In a one-to-one conversation the row shows the other user's name.
            View row = new ForwardMsgAdapter(activity, Arrays.asList(conv)).getView(0, null, null);
            assertEquals("patient02", ((TextView) row.findViewById(com.example.jichat.R.id.name)).getText().toString());

            CreateGroupAdapter members = new CreateGroupAdapter(activity);
            // A null entry must leave its image empty, while a real user without an avatar gets
            // the default head icon.
            members.setContact(new ArrayList<>(Arrays.asList(null, "patient02")));
            ImageView blank = members.getView(0, null, null).findViewById(com.example.jichat.R.id.contact_select_area_image);
            ImageView avatar = members.getView(1, null, null).findViewById(com.example.jichat.R.id.contact_select_area_image);
            // Runs the posted image loads before the drawables are checked.
            idle();
            assertNull(blank.getDrawable());
            // patient02 has no avatar: the default head icon
            assertEquals(com.example.jichat.R.drawable.jmui_head_icon, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        } finally {
            ImStore.myInfo = null;
        }
    }

    /**
     * Each ViewBinding class binds its layout, except those whose layout follows the code that
     * inflates it where the two disagree on a view's type.
     */
    @Test
    public void viewBindingsBindTheirLayouts() throws Exception {
        List<String> unbound = new ArrayList<>();
        // A path relative to the working directory, so it only resolves when tests run from the
        // app module's folder.
        File dir = new File("src/main/java/com/norridex/NorriDexPatient/databinding");
        String[] names = dir.list();
        // Sorting keeps the failure list in the same order as the expected list.
        Arrays.sort(names);
        for (String name : names) {
            String cls = name.replace(".java", "");
            try {
                // Calls the static inflate(LayoutInflater) of each binding. Only exceptions thrown
                // by inflate itself are collected; a missing class or method fails the test.
                Class.forName("com.norridex.NorriDexPatient.databinding." + cls)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(activity));
            } catch (java.lang.reflect.InvocationTargetException e) {
                unbound.add(cls + ": " + e.getCause().getClass().getSimpleName());
            }
        }
        // Guards against a near-empty directory listing passing with no failures.
        assertTrue(names.length > 60);
        // Exactly these four bindings fail, each with a ClassCastException.
        assertEquals(Arrays.asList("ActivityConsultStateBinding: ClassCastException",
                "ActivityRecordDetailForCommBinding: ClassCastException", "FragmentMyLikeBinding: ClassCastException",
                "LayoutAlarmTipBinding: ClassCastException"), unbound);
    }

    /** A screen built on the swipe-back base. */
    public static class SwipeScreen extends BaseSwipeBackActivity {
        /**
         * Nothing to load; the swipe test only needs a content view.
         */
        @Override
        protected void initData() {
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            TextView text = new TextView(this);
            text.setText("swipe me");
            setContentView(text);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void touch(View window, long down, long time, int action, float x) {
        // Every event uses y = 300 and a single pointer. The event is recycled after dispatch
        // because nothing keeps it.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, 300, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending to the Editable one character at a time runs the field's input filters and
            // watchers on each key, as typing would.
            field.getText().append(key);
        }
    }

    private static void tapCell(GridView grid, int position) {
        // Passes the position as both position and id, then idles so the adapter's redraw runs.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    private static void tapText(View root, String text) {
        // Clicks the first TextView in pre-order whose text matches exactly, and fails the test if
        // none does.
        for (TextView view : find(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<Integer> values(List<NumberPicker> wheels) {
        List<Integer> values = new ArrayList<>();
        for (NumberPicker wheel : wheels) {
            values.add(wheel.getValue());
        }
        return values;
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        // Depth-first and pre-order, including root itself, so the results follow layout order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
