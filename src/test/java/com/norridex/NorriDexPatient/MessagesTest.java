/*
 * Exercises the community message centre and the signed-in user's own list screens. signInBound
 * registers an account with one profile and one log, signs in, and opens the community tab. It
 * also sets the shared fields me, wang and myLog, so it must run before a test body uses them.
 * Each test then creates likes, collects, comments, follows or pushes, either on the server or
 * through PushDelivery, and walks the screens. Handlers that drop quick taps are tapped through
 * tapSlowly, list rows are awaited with firstRow and fragment swaps with shown, and badge reads a
 * category's count from its badge view.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.activity.AntiActivity;
import com.norridex.NorriDexPatient.activity.HomeContentActivity;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.antimessage.AntiMessageActivity;
import com.norridex.NorriDexPatient.model.AntiMessageModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushDelivery;
import standin.server.Accounts;
import standin.server.Community;

/** The community message centre and my own lists, from the launcher against the stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class MessagesTest extends StandInTest {
    private static final String PHONE = "13900002222";

    /**
     * me and myLog are created by signInBound; wang is a profile the server already holds under
     * that nickname.
     */
    private Community.Profile me;
    private Community.Profile wang;
    private Community.Log myLog;

    /** Signs in a member with one log of her own, as the stand-in knows her; returns the main screen. */
    private Activity signInBound() throws Exception {
        Accounts.User user = server.accounts.register(PHONE);
        me = server.community.addProfile(user.id, "小周", 1, "肿瘤内科", "肺癌");
        myLog = server.community.addLog(me.cid, "我的康复日记", "心情", "今天散步三十分钟。");
        wang = server.community.profileByNick("阳光向前");
        Activity main = signIn(PHONE);
        // The cid preference is written after sign-in completes. Waiting until it equals this
        // profile's cid ensures the app is bound to the profile before the tab opens.
        waitUntil(() -> String.valueOf(me.cid).equals(SharedPreferenciesUtil.getData("cid", "0")));
        tap(main.findViewById(R.id.tab_anti));
        // img_message is null until the community tab's view exists, hence the null check before
        // isShown.
        waitUntil(() -> main.findViewById(R.id.img_message) != null && main.findViewById(R.id.img_message).isShown());
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view whose handler ignores taps within a second of the last one. */
    private static void tapSlowly(View view) throws InterruptedException {
        // 1010 ms clears the one-second window by 10 ms.
        Thread.sleep(1010);
        tap(view);
    }

    /** Waits for the list's first row and returns it. */
    private static View firstRow(Activity screen, int listId) throws InterruptedException {
        // The list is looked up again on each poll because its fragment can be swapped.
        // getChildAt(0) is the first laid-out row.
        waitUntil(() -> screen.findViewById(listId) != null
                && ((RecyclerView) screen.findViewById(listId)).getChildCount() > 0);
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(0);
    }

    /** Waits until the screen shows the view (a fragment swap runs on the main looper). */
    private static View shown(Activity screen, int id) throws InterruptedException {
        waitUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return screen.findViewById(id);
    }

    /** The message centre's badge of a category: its count, or "" when it shows none. */
    private static String badge(Activity centre, int id) {
        TextView count = centre.findViewById(id);
        // A missing or hidden badge reads as "", so a category with nothing new compares equal to
        // the empty string.
        return count != null && count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void messageCentreListsWhatOthersDidAndMarksAllRead() throws Exception {
        Activity main = signInBound();
        // One like, collect and comment by wang on my log, plus a follow, so every category except
        // system messages should show 1.
        server.communityMessages.like(wang.cid, myLog.id);
        server.communityMessages.collect(wang.cid, myLog.id);
        server.communityMessages.comment(wang.cid, myLog.id, "加油！");
        server.community.follow(wang.cid, me.cid);

        tapSlowly(main.findViewById(R.id.img_message));
        AntiMessageActivity centre = next(main);
        waitUntil(() -> badge(centre, R.id.tv_count_atten).equals("1"));
        assertEquals("1", badge(centre, R.id.tv_count_like));
        assertEquals("1", badge(centre, R.id.tv_count_coll));
        assertEquals("1", badge(centre, R.id.tv_count_comm));
        assertEquals("", badge(centre, R.id.tv_count_sys));

        tapSlowly(shown(centre, R.id.ll_guide_like));
        View row = firstRow(centre, R.id.rvListLike);
        assertEquals("点赞", text(centre.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("阳光向前", text(row, R.id.tv_item_name));
        assertEquals("我的康复日记", text(row, R.id.tv_item_title));
        // A row opens the log
        tapSlowly(row.findViewById(R.id.cl_item));
        // The log id travels as an int extra; the default 0 would mean it was missing.
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(myLog.id, detail.getIntExtra("logId", 0));

        // tvBack returns to the guide, and shown waits for the next guide row to be visible before
        // it is tapped.
        tap(centre.findViewById(R.id.tvBack));
        tapSlowly(shown(centre, R.id.ll_guide_comm));
        assertEquals("评论了你: 加油！", text(firstRow(centre, R.id.rvListComm), R.id.tv_item_content));
        tap(centre.findViewById(R.id.tvBack));
        tapSlowly(shown(centre, R.id.ll_guide_coll));
        assertEquals("收藏了这篇日志", text(firstRow(centre, R.id.rvListColl), R.id.tv_item_content));
        tap(centre.findViewById(R.id.tvBack));
        tapSlowly(shown(centre, R.id.ll_guide_atten));
        assertEquals("阳光向前", text(firstRow(centre, R.id.rvListAtten), R.id.tv_item_name));

        // Back on the guide the counts stand (the server reports each event once), until all is marked read
        tap(centre.findViewById(R.id.tvBack));
        waitUntil(() -> badge(centre, R.id.tv_count_like).equals("1"));
        assertEquals("1", badge(centre, R.id.tv_count_comm));
        // tv_right marks everything read, and the badges are already empty when checked right
        // after the tap, with no waiting.
        tap(centre.findViewById(R.id.tv_right));
        assertEquals("", badge(centre, R.id.tv_count_like));
        assertEquals("", badge(centre, R.id.tv_count_coll));
        assertEquals("", badge(centre, R.id.tv_count_comm));
        assertEquals("", badge(centre, R.id.tv_count_atten));
        // Only what comes in later counts again
        server.communityMessages.like(server.community.profileByNick("康复路上").cid, myLog.id);
        tapSlowly(shown(centre, R.id.ll_guide_sys));
        tap(centre.findViewById(R.id.tvBack));
        waitUntil(() -> badge(centre, R.id.tv_count_like).equals("1"));
        assertEquals("", badge(centre, R.id.tv_count_coll));
    }

    @Test
    public void followsBackFromTheFollowersTab() throws Exception {
        Activity main = signInBound();
        server.community.follow(wang.cid, me.cid);
        tapSlowly(main.findViewById(R.id.img_message));
        AntiMessageActivity centre = next(main);
        tapSlowly(shown(centre, R.id.ll_guide_atten));
        View row = firstRow(centre, R.id.rvListAtten);
        assertEquals("+关注", text(row, R.id.tv_item_add));

        tapSlowly(row.findViewById(R.id.tv_item_add));
        // The list row is re-read on each poll because the adapter rebinds it once the follow
        // request completes.
        waitUntil(() -> text(((RecyclerView) centre.findViewById(R.id.rvListAtten)).getChildAt(0), R.id.tv_item_add).equals("取消关注"));
        // I follow her now; her follow of me stands
        assertTrue(server.community.follows(me.cid, wang.cid));
        assertTrue(server.community.follows(wang.cid, me.cid));
    }

    @Test
    public void sysMessagesOpenThePassedLogOrMyPage() throws Exception {
        Activity main = signInBound();
        // The community's review results arrive as pushes
        JSONObject passed = new JSONObject();
        passed.put("type", "systemMessage");
        passed.put("examineState", "1");
        passed.put("logName", "我的康复日记");
        passed.put("logId", myLog.id);
        PushDelivery.deliver(main, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "审核通知",
                "你的日志《我的康复日记》已通过审核", passed.toJSONString());
        JSONObject rejected = new JSONObject();
        rejected.put("type", "systemMessage");
        rejected.put("examineState", "2");
        rejected.put("logName", "第二篇");
        PushDelivery.deliver(main, JPushInterface.ACTION_NOTIFICATION_RECEIVED, "审核通知",
                "您的日志《第二篇》未通过审核，原因为：含有广告。请核实修改后再次提交审核，点击修改。", rejected.toJSONString());
        // Delivery stores the rows asynchronously; waiting for both keeps the centre from opening
        // with only one.
        waitUntil(() -> LitePal.findAll(AntiMessageModel.class).size() == 2);
        tapSlowly(main.findViewById(R.id.img_message));
        AntiMessageActivity centre = next(main);
        tapSlowly(shown(centre, R.id.ll_guide_sys));
        // firstRow waits until the list exists and has a row; the next wait then requires both
        // rows.
        firstRow(centre, R.id.rvListSys);
        RecyclerView list = centre.findViewById(R.id.rvListSys);
        waitUntil(() -> list.getChildCount() == 2);
        // Newest first
        assertEquals("您的日志《第二篇》未通过审核,原因为:含有广告。 请核实修改后再次提交审核,点击修改",
                text(list.getChildAt(0), R.id.tvContent));
        // The rejected message, which has no logId, opens AntiActivity; the passed one opens its
        // log in RecordDetailActivity with the id as an extra.
        tapSlowly(list.getChildAt(0).findViewById(R.id.item));
        assertEquals(AntiActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        tapSlowly(list.getChildAt(1).findViewById(R.id.item));
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(myLog.id, detail.getIntExtra("logId", 0));
    }

    /** Opens my page from the community tab and one of its counters; returns the list's screen. */
    private HomeContentActivity openCounter(Activity main, int counterId) throws Exception {
        // Each call starts from the main screen and opens a fresh AntiActivity. It waits for the
        // nickname before tapping, so the counters belong to the loaded profile.
        tapSlowly(main.findViewById(R.id.img_mine));
        AntiActivity page = next(main);
        waitUntil(() -> text(page.getWindow().getDecorView(), R.id.tv_name).equals("小周"));
        tapSlowly(page.findViewById(counterId));
        return next(page);
    }

    @Test
    public void myCountersListMyCollectionsLikesFansAndFollowing() throws Exception {
        Activity main = signInBound();
        Community.Log wangLog = server.community.logs.get(1);
        server.communityMessages.collect(me.cid, wangLog.id);
        server.communityMessages.like(wang.cid, myLog.id);
        server.community.follow(wang.cid, me.cid);
        Community.Profile li = server.community.profileByNick("康复路上");
        server.community.follow(me.cid, li.cid);

        HomeContentActivity coll = openCounter(main, R.id.llColl);
        assertEquals("收藏", text(coll.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(wangLog.logName, text(firstRow(coll, R.id.rvListColl), R.id.tv_item_title));
        HomeContentActivity like = openCounter(main, R.id.llLike);
        View likeRow = firstRow(like, R.id.rvListLike);
        assertEquals("阳光向前", text(likeRow, R.id.tv_item_name));
        assertEquals("我的康复日记", text(likeRow, R.id.tv_item_title));
        HomeContentActivity fans = openCounter(main, R.id.llFans);
        View fan = firstRow(fans, R.id.rvListFans);
        assertEquals("阳光向前", text(fan, R.id.tvName));
        assertEquals("+关注", text(fan, R.id.tvAdd));
        HomeContentActivity atten = openCounter(main, R.id.llAtten);
        View followed = firstRow(atten, R.id.rvListAtten);
        assertEquals("康复路上", text(followed, R.id.tvName));
        assertEquals("市第一人民医院", text(followed, R.id.tvDesc));
    }

    @Test
    public void unfollowFromMyFollowingListRemovesTheRow() throws Exception {
        Activity main = signInBound();
        server.community.follow(me.cid, wang.cid);
        HomeContentActivity atten = openCounter(main, R.id.llAtten);
        View row = firstRow(atten, R.id.rvListAtten);
        assertEquals("阳光向前", text(row, R.id.tvName));

        // On my following list, tvAdd unfollows. The row goes away, tvEmpty shows, and the server
        // no longer records the follow.
        tapSlowly(row.findViewById(R.id.tvAdd));
        waitUntil(() -> atten.findViewById(R.id.tvEmpty).isShown());
        assertEquals(0, ((RecyclerView) atten.findViewById(R.id.rvListAtten)).getAdapter().getItemCount());
        assertFalse(server.community.follows(me.cid, wang.cid));
    }
}
