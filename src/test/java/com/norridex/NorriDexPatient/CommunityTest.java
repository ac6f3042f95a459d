/*
 * Tests the community tab itself, inside the main activity's `AntiFragment` and its child pages:
 * binding a profile through EditActivity's pickers, the recommended and following feeds with
 * paging, following from a user's page, liking and collecting from feed rows, and search with
 * history. Screens are reached through the base class's `next`. List contents are read from the
 * `CustomArticleAdapter` model list, so rows that are not laid out still count. Views guarded
 * against repeat taps go through `tapSlowly`. The `@Config` qualifier fixes the screen at 411 by
 * 891 dp, and that size sets the view sizes the picker and swipe coordinates are computed from.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.Adapter.CustomArticleAdapter;
import com.norridex.NorriDexPatient.activity.AntiActivity;
import com.norridex.NorriDexPatient.activity.EditActivity;
import com.norridex.NorriDexPatient.anti.AttentFragment;
import com.norridex.NorriDexPatient.anti.RecommendFragment;
import com.norridex.NorriDexPatient.fragment.anti.AntiFragment;
import com.norridex.NorriDexPatient.search.AntiSearchActivity;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Accounts;
import standin.server.Community;

/** The community tab's jobs, from the launcher through the real screens against the stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class CommunityTest extends StandInTest {
    private static final String PHONE = "13900001111";


    /** Signs in a user whose community profile the stand-in already has; waits until the app knows its cid. */
    private Activity signInBound(Community.Profile[] me) throws Exception {
        Accounts.User user = server.accounts.register(PHONE);
        me[0] = server.community.addProfile(user.id, "小林", 1, "肿瘤内科", "肺癌");
        Activity main = signIn(PHONE);
        // The app stores the cid as a string preference with a default of "0". The wait ends once
        // it matches the profile made above.
        waitUntil(() -> String.valueOf(me[0].cid).equals(SharedPreferenciesUtil.getData("cid", "0")));
        return main;
    }

    /**
     * Returns null until the community tab's fragment has been added. `openCommunity` polls on
     * that.
     */
    private static AntiFragment community(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AntiFragment) {
                return (AntiFragment) f;
            }
        }
        return null;
    }

    /**
     * The view of the first child fragment of the given type, or null while none is added or its
     * view is not yet made.
     */
    private static View page(AntiFragment anti, Class<? extends Fragment> type) {
        for (Fragment f : anti.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Opens the community tab and waits for the recommended feed's rows. */
    private AntiFragment openCommunity(Activity main) throws Exception {
        tap(main.findViewById(R.id.tab_anti));
        // The fragment is looked up again on every poll because it may not exist yet when the tab
        // is tapped.
        waitUntil(() -> community(main) != null && page(community(main), RecommendFragment.class) != null
                && !titles(page(community(main), RecommendFragment.class).findViewById(R.id.rv_list_recommend)).isEmpty());
        return community(main);
    }

    /** The titles of the log rows a list holds. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's model list, not the laid-out rows, so the titles include rows off
        // screen.
        for (ArticleModel log : ((CustomArticleAdapter) list.getAdapter()).getList()) {
            titles.add(log.getLogName());
        }
        return titles;
    }

    /** The row shown for a list position (null while it is not laid out). */
    private static View row(RecyclerView list, int position) {
        // Returns null when the position is not laid out. Callers use it only on the first rows of
        // a feed that has already loaded.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean toasted(String text) {
        // True if any toast shown so far had this text in its `toast_text` view, not only the
        // latest toast.
        return ShadowToast.showedCustomToast(text, R.id.toast_text);
    }

    private static String text(View root, int id) {
        // A null root reads as "", so a wait on a row that is not laid out keeps polling instead
        // of throwing.
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view whose handler ignores taps within a second of the last one, as a user does: not in a hurry. */
    private static void tapSlowly(View view) throws InterruptedException {
        Thread.sleep(1010);
        tap(view);
    }

    private static PopupWindow popup() {
        // May be null before any popup is shown, which the department wait checks for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the row below the wheel's middle one in EditActivity's picker and confirms. */
    private static void pickNext() throws Exception {
        View wheel = popup().getContentView().findViewById(R.id.wheel_year);
        waitUntil(() -> wheel.getHeight() > 0);
        // Pressing at 70% of the wheel's height touches the item just below the centred one, and
        // that item gets selected. In the tests this gives "胸外科" for departments and "胃癌" for
        // diseases.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 0.7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        tap(popup().getContentView().findViewById(R.id.tv_ensure));
    }

    @Test
    public void bindsProfileWithPickersThenOpensMyPage() throws Exception {
        // This user has no community profile yet.
        Activity main = signIn(PHONE);
        Accounts.User user = server.accounts.byPhone(PHONE);
        // The last visit of the user's first family member, keyed by that member's id, supplies
        // the hospital and department the form starts with.
        JSONObject visit = new JSONObject();
        visit.put("hospitalId", 1);
        visit.put("hospitalName", "市第一人民医院");
        visit.put("departmentId", 11);
        visit.put("departmentName", "肿瘤内科");
        server.community.latestVisits.put(user.family.get(0).getIntValue("id"), visit);
        // Without a profile, the my-page button opens the profile form instead.
        tapSlowly(openCommunity(main).getView().findViewById(R.id.img_mine));
        EditActivity edit = next(main);
        // The default patient's last visit fills in hospital and department
        waitUntil(() -> text(edit.getWindow().getDecorView(), R.id.tv_hos_input).equals("市第一人民医院"));
        View form = edit.getWindow().getDecorView();
        assertEquals("患者1111(默认随访人)", text(form, R.id.tv_patient_input));
        // The department picker lists the hospital's departments once they have arrived
        waitUntil(() -> {
            tap(form.findViewById(R.id.tv_dep_input));
            return popup() != null && popup().isShowing();
        });
        pickNext();
        assertEquals("胸外科", text(form, R.id.tv_dep_input));
        ((EditText) form.findViewById(R.id.tv_depart_input)).setText("3病区");
        tap(form.findViewById(R.id.tv_disease_input1));
        pickNext();
        assertEquals("胃癌", text(form, R.id.tv_disease_input1));
        // Adds one row for another disease and waits until it is laid out, so its field can be
        // filled.
        tap(form.findViewById(R.id.tv_add));
        RecyclerView others = form.findViewById(R.id.rv_list);
        waitUntil(() -> others.getChildCount() == 1);
        ((EditText) others.getChildAt(0).findViewById(R.id.etDiseaseItem)).setText("高血压");
        // A blank nickname is replaced by the follow-up patient's name
        ((EditText) form.findViewById(R.id.et_nick_input)).setText("  ");
        tap(form.findViewById(R.id.btn_save));
        waitUntil(edit::isFinishing);

        Community.Profile me = server.community.profileOfUser(user.id);
        // The five profile fields come back as entered, with the department taken from the picker.
        assertEquals("患者1111", me.nickName);
        assertEquals("市第一人民医院 胸外科 3病区 胃癌 高血压",
                me.hospitalName + " " + me.departmentName + " " + me.inpatientArea + " " + me.mainDisease + " " + me.otherDisease);
        assertEquals(String.valueOf(me.cid), SharedPreferenciesUtil.getData("cid", "0"));
        assertTrue((Boolean) SharedPreferenciesUtil.getData("isBind", false));
        // After saving, the form opens the member's own page, whose header shows hospital,
        // department and disease.
        AntiActivity page = next(edit);
        waitUntil(() -> text(page.getWindow().getDecorView(), R.id.tv_name).equals("患者1111"));
        assertEquals("我的互助", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("市第一人民医院 | 胸外科 | 胃癌", text(page.getWindow().getDecorView(), R.id.tv_hos));

        // Back on the feed, its rows (made before binding) like as the new profile
        RecyclerView feed = page(community(main), RecommendFragment.class).findViewById(R.id.rv_list_recommend);
        // Feed row 0 is the third seeded log.
        tapSlowly(row(feed, 0).findViewById(R.id.img1));
        waitUntil(() -> text(row(feed, 0), R.id.tv_count1).equals("1"));
        assertNotNull(server.community.like(me.cid, Community.LIKE_LOG, server.community.logs.get(2).id));
    }

    @Test
    public void blankNicknameWithNoPatientNameIsRefused() throws Exception {
        Activity main = signIn(PHONE);
        Accounts.User user = server.accounts.byPhone(PHONE);
        // With no family members there is no patient name to fall back on when the nickname is
        // blank.
        user.family.clear();
        // The write button also leads an unbound user to the profile form.
        tapSlowly(openCommunity(main).getView().findViewById(R.id.tv_add_log));
        EditActivity edit = next(main);
        View form = edit.getWindow().getDecorView();
        tap(form.findViewById(R.id.btn_save));
        // A disease is checked before anything else.
        assertTrue(toasted("请输入疾病"));
        tap(form.findViewById(R.id.tv_disease_input1));
        // Confirming without moving the wheel picks its current item.
        tap(popup().getContentView().findViewById(R.id.tv_ensure));
        tap(form.findViewById(R.id.btn_save));
        // With a blank nickname and no patient name, binding fails: the form stays open and no
        // profile is stored.
        waitUntil(() -> toasted("绑定失败"));
        assertFalse(edit.isFinishing());
        assertNull(server.community.profileOfUser(user.id));

        ((EditText) form.findViewById(R.id.et_nick_input)).setText("小明");
        tap(form.findViewById(R.id.btn_save));
        waitUntil(edit::isFinishing);
        assertEquals("小明", server.community.profileOfUser(user.id).nickName);
        // type 2: on to writing a log
        assertEquals("com.norridex.NorriDexPatient.activity.AddRecordActivity",
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unboundFollowingFeedSendsToProfileOnce() throws Exception {
        Activity main = signIn(PHONE);
        AntiFragment anti = openCommunity(main);
        // Opening the tab does not by itself send an unbound user anywhere.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(anti.getView().findViewById(R.id.tv_attention));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back without binding, the following feed shows again: its empty state, not the profile screen again
        tap(anti.getView().findViewById(R.id.tv_recommend));
        tap(anti.getView().findViewById(R.id.tv_attention));
        waitUntil(() -> true);
        // `getNextStartedActivity` consumed the earlier intent, so null here means no second
        // start.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(page(anti, AttentFragment.class).findViewById(R.id.btn).isShown());
    }

    @Test
    public void recommendedAndFollowingFeeds() throws Exception {
        Community.Profile[] me = new Community.Profile[1];
        Activity main = signInBound(me);
        AntiFragment anti = openCommunity(main);
        // The three seeded logs, in the order the recommended feed shows them.
        assertEquals(Arrays.asList("放疗期间的皮肤护理", "术后复查顺利", "化疗第一周的饮食记录"),
                titles(page(anti, RecommendFragment.class).findViewById(R.id.rv_list_recommend)));

        // Following nobody: the empty following feed's button leads back to the recommended logs
        ViewPager pages = anti.getView().findViewById(R.id.vp_anti);
        tap(anti.getView().findViewById(R.id.tv_attention));
        View following = page(anti, AttentFragment.class);
        waitUntil(() -> following.findViewById(R.id.btn).isShown());
        tap(following.findViewById(R.id.btn));
        // The empty-state button switches the pager back to page 0, the recommended feed.
        assertEquals(0, pages.getCurrentItem());

        // The follow is made straight on the server. Reopening the tab reloads the feed, which
        // then holds that author's one log.
        server.community.follow(me[0].cid, server.community.profileByNick("阳光向前").cid);
        tap(anti.getView().findViewById(R.id.tv_attention));
        RecyclerView list = following.findViewById(R.id.rv_attention_list);
        waitUntil(() -> list.isShown() && titles(list).size() == 1);
        assertEquals("术后复查顺利", titles(list).get(0));
    }

    @Test
    public void followingFeedLoadsItsNextPage() throws Exception {
        Community.Profile[] me = new Community.Profile[1];
        Activity main = signInBound(me);
        Community.Profile wang = server.community.profileByNick("阳光向前");
        server.community.follow(me[0].cid, wang.cid);
        // Eleven new logs plus the author's seeded one make 12. The first page shows 10.
        for (int i = 1; i <= 11; i++) {
            server.community.addLog(wang.cid, "日记" + i, "日常", "第" + i + "天");
        }
        AntiFragment anti = openCommunity(main);
        tap(anti.getView().findViewById(R.id.tv_attention));
        View following = page(anti, AttentFragment.class);
        RecyclerView list = following.findViewById(R.id.rv_attention_list);
        waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 10);
        // Pull up at the end of the list
        list.scrollBy(0, 100000);
        waitUntil(() -> !list.canScrollVertically(1));
        View refresh = following.findViewById(R.id.sl_attention);
        // An upward drag of 400 px starting at 80% of the refresh layout's height, which loads the
        // next page, here the last 2 logs.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 400, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Back on this tab the feed starts again from its first page
        tap(anti.getView().findViewById(R.id.tv_recommend));
        tap(anti.getView().findViewById(R.id.tv_attention));
        // Switching tabs and back reloads the feed, which returns to 10 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void followsAndUnfollowsFromUsersPage() throws Exception {
        Community.Profile[] me = new Community.Profile[1];
        Activity main = signInBound(me);
        Community.Profile wang = server.community.profileByNick("阳光向前");
        RecyclerView feed = page(openCommunity(main), RecommendFragment.class).findViewById(R.id.rv_list_recommend);
        // Row 1 of the recommended feed is "阳光向前"'s log. Its avatar opens that user's page.
        tapSlowly(row(feed, 1).findViewById(R.id.img_item_head));
        AntiActivity page = next(main);
        View root = page.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_name).equals("阳光向前"));
        assertEquals("TA的互助", text(root, R.id.tv_title));
        assertEquals("+关注", text(root, R.id.tv_add_atten));
        RecyclerView logs = root.findViewById(R.id.rv_article_list);
        waitUntil(() -> titles(logs).equals(Arrays.asList("术后复查顺利")));

        // The button toggles the follow. Its label and the server's record change together.
        tapSlowly(root.findViewById(R.id.tv_add_atten));
        waitUntil(() -> text(root, R.id.tv_add_atten).equals("取消关注"));
        assertTrue(server.community.follows(me[0].cid, wang.cid));
        tapSlowly(root.findViewById(R.id.tv_add_atten));
        waitUntil(() -> text(root, R.id.tv_add_atten).equals("+关注"));
        assertFalse(server.community.follows(me[0].cid, wang.cid));
    }

    @Test
    public void likesAndCollectsFromTheFeed() throws Exception {
        Community.Profile[] me = new Community.Profile[1];
        Activity main = signInBound(me);
        RecyclerView feed = page(openCommunity(main), RecommendFragment.class).findViewById(R.id.rv_list_recommend);
        Community.Log log = server.community.logs.get(2);
        // The third seeded log is the first row of the feed.
        assertEquals(log.logName, titles(feed).get(0));

        // `img1` likes and `img2` collects. Each row count becomes 1 and the server records the
        // action.
        tapSlowly(row(feed, 0).findViewById(R.id.img1));
        waitUntil(() -> text(row(feed, 0), R.id.tv_count1).equals("1"));
        assertNotNull(server.community.like(me[0].cid, Community.LIKE_LOG, log.id));
        tapSlowly(row(feed, 0).findViewById(R.id.img2));
        waitUntil(() -> text(row(feed, 0), R.id.tv_count2).equals("1"));
        assertNotNull(server.community.collection(me[0].cid, log.id));

        // The log's detail is handed the row's present state
        tapSlowly(row(feed, 0).findViewById(R.id.tv_item_content));
        // The detail intent is only inspected, not followed. It carries the log id and the row's
        // like and collect state.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(log.id, detail.getIntExtra("logId", 0));
        assertTrue(detail.getBooleanExtra("isLike", false));
        assertTrue(detail.getBooleanExtra("isColl", false));

        // A second tap on `img2` removes the collection and brings the count back to 0.
        tapSlowly(row(feed, 0).findViewById(R.id.img2));
        waitUntil(() -> text(row(feed, 0), R.id.tv_count2).equals("0"));
        assertNull(server.community.collection(me[0].cid, log.id));
    }

    @Test
    public void searchesLogsAndKeepsHistory() throws Exception {
        Community.Profile[] me = new Community.Profile[1];
        Activity main = signInBound(me);
        AntiFragment anti = openCommunity(main);
        tapSlowly(anti.getView().findViewById(R.id.img_search));
        AntiSearchActivity search = next(main);
        // With no searches yet, the screen shows its empty image.
        waitUntil(() -> search.findViewById(R.id.imgEmpty).isShown());
        EditText input = search.findViewById(R.id.etInput);
        // The user is typing in the field (Robolectric's activity keeps its own current focus)
        input.requestFocus();
        shadowOf(search).setCurrentFocus(input);

        input.setText("饮食");
        // Search runs from the keyboard's search action, not from a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.findViewById(R.id.rvListSearch) != null
                && titles(search.findViewById(R.id.rvListSearch)).equals(Arrays.asList("化疗第一周的饮食记录")));
        // When the key matches logs, the title header stays hidden.
        assertFalse(search.findViewById(R.id.cl_title).isShown());

        input.setText("骨折");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "骨折" matches none of the seeded titles. The screen then shows its header together with
        // three logs.
        waitUntil(() -> search.findViewById(R.id.cl_title).isShown()
                && titles(search.findViewById(R.id.rvListSearch)).size() == 3);
        // The server keeps this member's history with the newest key first.
        waitUntil(() -> Arrays.asList("骨折", "饮食").equals(server.community.searches.get(me[0].cid)));

        // The history lists both keys, and a key searches again
        tapSlowly(anti.getView().findViewById(R.id.img_search));
        AntiSearchActivity again = next(main);
        RecyclerView chips = again.findViewById(R.id.rvListTip);
        waitUntil(() -> chips.getChildCount() == 2);
        // Chip 1 is the older key, "饮食". Tapping it runs that search again.
        tap(chips.getChildAt(1).findViewById(R.id.tvTipItem));
        waitUntil(() -> again.findViewById(R.id.rvListSearch) != null
                && titles(again.findViewById(R.id.rvListSearch)).equals(Arrays.asList("化疗第一周的饮食记录")));
    }
}
