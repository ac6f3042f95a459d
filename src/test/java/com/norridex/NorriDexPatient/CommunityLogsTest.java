/*
 * Drives the patient app's community-log screens under Robolectric against the in-process `server`
 * of the base test, then checks both what the screens show and what the server stored: logs,
 * comments, likes, collections, shares and uploads. Each test first runs `openCommunity`, which
 * registers a phone number, gives it a community profile and signs in. It then walks the screens
 * by tapping views and passing each started intent to `follow`. `follow` builds the real activity
 * and records its controller in `controllers`, so `close` and manual pause/resume can drive that
 * screen's lifecycle later. Most taps come after `later`, which waits out the app's one-second
 * repeat guard. Helpers read list rows, toast text and the JSON content parts of a log, so the
 * assertions can compare plain strings and storage keys.
 */
package com.norridex.NorriDexPatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.norridex.NorriDexPatient.activity.AddRecordActivity;
import com.norridex.NorriDexPatient.activity.CommDetailActivity;
import com.norridex.NorriDexPatient.activity.PreviewActivity;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.activity.RecordDetailForCommActivity;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.server.Accounts;
import standin.server.Community;
import standin.server.Oss;
import standin.server.Reply;

/** Jobs of the community logs: write, draft, edit, preview and publish; read, comment, reply, like, collect, share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityLogsTest extends StandInTest {
    /**
     * `openCommunity` registers this number in every test, and `signIn` is then handed the same
     * number.
     */
    private static final String PHONE = "13800000009";
    /**
     * Holds each activity built by `follow` together with its controller. `close` and the manual
     * pause/resume of a screen left behind another look it up here. Activities not made by
     * `follow`, such as the one `signIn` returns, have no entry, so `close` on them would throw a
     * NullPointerException.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /**
     * Set by `openCommunity`. Its `cid` is the value the tests compare with `createId`,
     * `commentUserId` and the keys of likes and collections.
     */
    private Community.Profile me;

    /** Signs in a member of the community and opens the community tab. */
    private Activity openCommunity() throws Exception {
        Accounts.User user = server.accounts.register(PHONE);
        // The profile exists on the server before sign-in, so the app should find the user already
        // bound.
        me = server.community.addProfile(user.id, "小林", 1, "肿瘤内科", "肺癌");
        Activity main = signIn(PHONE);
        tap(main.findViewById(R.id.tab_anti));
        // Waits for two things: the app has stored `isBind` as true, and the recommended feed
        // shows at least one titled row. Later steps tap feed rows and post as this member, so
        // both must hold first.
        waitUntil(() -> (boolean) SharedPreferenciesUtil.getData("isBind", false)
                && rows(main.findViewById(R.id.rv_list_recommend), R.id.tv_item_title).size() > 0);
        return main;
    }

    /** The write screen from the community tab, once its labels (and the draft) are in. */
    private AddRecordActivity openEditor(Activity main) throws Exception {
        // The tab was tapped a moment ago, so the test waits out the repeat guard before tapping
        // the write button.
        later();
        tap(main.findViewById(R.id.tv_add_log));
        AddRecordActivity add = follow(main);
        RecyclerView tips = add.findViewById(R.id.rv_tip_list);
        // The label list is filled once labels arrive from the server. `write` picks a label by
        // row position, so the rows must exist first.
        waitUntil(() -> tips.getAdapter().getItemCount() > 0);
        waitUntil(() -> true);
        return add;
    }

    /** Title, the label at the given place and text, as a user enters them. */
    private static void write(AddRecordActivity add, String title, int label, String text) throws Exception {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        // A negative `label` skips picking. Otherwise `label` is a zero-based row in the label
        // list. For example, 3 gives the label the first test asserts ("复查"), and 4 gives "护理".
        if (label >= 0) {
            tap(add.findViewById(R.id.tv_tip));
            RecyclerView tips = add.findViewById(R.id.rv_tip_list);
            // `getChildAt(label)` returns null until that many rows are laid out, so the wait
            // needs more than `label` children.
            waitUntil(() -> tips.getChildCount() > label);
            tap(tips.getChildAt(label).findViewById(R.id.tvTipItem));
        }
        type(add, text);
    }

    /**
     * Appends to the rich editor instead of replacing its text, and leaves the cursor at the end,
     * as typing would.
     */
    private static void type(AddRecordActivity add, String text) {
        EditText rich = add.findViewById(R.id.rich_et);
        rich.append(text);
        rich.setSelection(rich.length());
    }

    /** Picks a photo from the album (the test plays the picker). */
    private static void addAlbumPhoto(AddRecordActivity add, File photo) throws Exception {
        tap(add.findViewById(R.id.radio_img));
        tap(popup().findViewById(R.id.tv_pop_album));
        // The album option starts a picker for a result. The test takes that intent and answers it
        // with RESULT_OK and a one-path list under `ImageSelector.SELECT_RESULT`, shaped the way
        // the picker library returns a choice.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // `putStringArrayListExtra` takes an `ArrayList`, so the singleton list is copied into
        // one.
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
    }

    /** Takes a photo (the test plays the camera app, writing the file it was handed). */
    private static void addCameraPhoto(AddRecordActivity add) throws Exception {
        // Grants CAMERA before the tap, so any permission check the app makes finds it already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(add.findViewById(R.id.radio_img));
        tap(popup().findViewById(R.id.tv_pop_camera));
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        // The app must ask for an image capture and hand over an output location. A camera app
        // writes the photo there instead of returning it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The test expects the app to have already created the output file in the `img` folder of
        // its external files dir. It fills the first file there with a 60x40 PNG, as the camera
        // would. If the folder were empty or missing, `shots[0]` would throw.
        File[] shots = new File(add.getExternalFilesDir(""), "img").listFiles();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", shots[0]);
        // The result carries no data because the photo lives in the file the app chose, so the app
        // has to read it from there.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * Writes an all-black 40x30 PNG called `<name>.png` into the cache dir, overwriting any
     * earlier file with that name.
     */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void writeWithLabelAndTwoPhotosThenPublish() throws Exception {
        Activity main = openCommunity();
        AddRecordActivity add = openEditor(main);
        // Label row 3 is expected to come back as "复查" on the stored log.
        write(add, "术后第一周", 3, "今天拆线了，伤口恢复得很好。");
        // Text, album photo, text, camera photo: the content alternates, so the image parts sit
        // between text parts.
        addAlbumPhoto(add, photo("wound"));
        type(add, "晚饭喝了小米粥，精神不错。");
        addCameraPhoto(add);
        later();
        tap(add.findViewById(R.id.tv_release));
        // Publishing ends the editor once the server has accepted the log.
        waitUntil(add::isFinishing);
        assertEquals("发布成功", toastText());

        // The new log is the last entry in the server's list.
        Community.Log log = lastLog();
        assertEquals("术后第一周", log.logName);
        assertEquals("复查", log.logLabel);
        assertEquals(me.cid, log.createId);
        // Both photos come back as image parts in content order. The cover picture is the first
        // one, so `logPicture` must equal `images.get(0)`.
        List<String> images = images(log);
        assertEquals(2, images.size());
        assertEquals(images.get(0), log.logPicture);
        // The summary is taken from the start of the text, so it begins with the first sentence
        // typed.
        assertTrue(log.logContentAbbreviation.startsWith("今天拆线了"));
        // Each image key must reach the OSS bucket. Uploads can finish after the publish, hence
        // one wait per key.
        for (String key : images) {
            waitUntil(() -> server.oss.get(Oss.BUCKET, key) != null);
        }

        // The feed does not show the new log until a pull-to-refresh reloads it.
        pullDown(main.findViewById(R.id.srl_recommend));
        waitUntil(() -> rows(main.findViewById(R.id.rv_list_recommend), R.id.tv_item_title).contains("术后第一周"));
        later();
        // The member's own page lists the log as well.
        tap(main.findViewById(R.id.img_mine));
        Activity myPage = follow(main);
        waitUntil(() -> rows(myPage.findViewById(R.id.rv_article_list), R.id.tv_item_title).contains("术后第一周"));
    }

    @Test
    public void draftIsKeptAndReopened() throws Exception {
        Activity main = openCommunity();
        AddRecordActivity add = openEditor(main);
        // Label row 0 is picked, which the reopened draft must show as checked.
        write(add, "复查前的准备", 0, "空腹抽血，带上以前的检查报告。");
        later();
        tap(add.findViewById(R.id.tv_draft));
        // Saving a draft finishes the editor at once, without a server round trip, so this is
        // asserted without waiting.
        assertTrue(add.isFinishing());
        assertEquals("草稿保存成功", toastText());
        // The editor must be destroyed so the next tap on the tab starts a fresh one, which reads
        // the draft back.
        close(add);

        AddRecordActivity again = openEditor(main);
        waitUntil(() -> text(again, R.id.rich_et).contains("空腹抽血"));
        assertEquals("复查前的准备", text(again, R.id.et_title));
        RecyclerView tips = again.findViewById(R.id.rv_tip_list);
        tap(again.findViewById(R.id.tv_tip));
        waitUntil(() -> tips.getChildCount() > 0);
        assertTrue(((android.widget.CheckBox) tips.getChildAt(0).findViewById(R.id.tvTipItem)).isChecked());
        // Saving a draft stores nothing on the server: the three seeded logs are still the only
        // ones.
        assertEquals(3, server.community.logs.size());
        close(again);

        // When the labels can't be had, the draft still comes back
        server.post("/community/logController/getLogLabel", r -> {
            throw new Reply(1, "查询失败");
        });
        later();
        tap(main.findViewById(R.id.tv_add_log));
        AddRecordActivity bare = follow(main);
        waitUntil(() -> text(bare, R.id.rich_et).contains("空腹抽血"));
        assertEquals("复查前的准备", text(bare, R.id.et_title));
    }

    @Test
    public void editRejectedLogFromMyPage() throws Exception {
        Activity main = openCommunity();
        // A log by this member, added straight into the server and then marked rejected, so the
        // app has to offer it for editing.
        Community.Log log = server.community.addLog(me.cid, "第一次化疗", "化疗", "化疗后有点恶心，吃不下饭。");
        log.logState = Community.REJECTED;
        later();
        tap(main.findViewById(R.id.img_mine));
        Activity myPage = follow(main);
        RecyclerView list = myPage.findViewById(R.id.rv_article_list);
        waitUntil(() -> rows(list, R.id.tv_item_title).contains("第一次化疗"));
        later();
        // The row's permission icon opens a popup whose edit entry leads to the editor. Row 0 is
        // this log, the only one the member has.
        tap(list.getChildAt(0).findViewById(R.id.img_item_permission));
        later();
        tap(popup().findViewById(R.id.cl_edit));
        AddRecordActivity edit = follow(myPage);
        // The editor is filled from the stored log, not from a draft.
        waitUntil(() -> text(edit, R.id.rich_et).contains("化疗后有点恶心"));
        assertEquals("第一次化疗", text(edit, R.id.et_title));

        ((EditText) edit.findViewById(R.id.et_title)).setText("第一次化疗（更新）");
        type(edit, "第三天好多了，能喝粥。");
        later();
        tap(edit.findViewById(R.id.tv_release));
        waitUntil(edit::isFinishing);
        close(edit);
        // Publishing an edit updates the same server log in place: new title, new text, an update
        // time, and the state back to passed. The count of 4 is the three seeded logs plus the one
        // added above, so no new log was made.
        assertEquals("第一次化疗（更新）", log.logName);
        assertTrue(Community.plainText(log).contains("第三天好多了"));
        assertNotNull(log.updateTime);
        assertEquals(Community.PASSED, log.logState);
        assertEquals(4, server.community.logs.size());
        // A successful publish clears the saved draft title.
        assertEquals("", SharedPreferenciesUtil.getData("LogTitle", ""));
    }

    @Test
    public void previewShowsTheLogAndPublishesIt() throws Exception {
        Activity main = openCommunity();
        AddRecordActivity add = openEditor(main);
        write(add, "放疗第十天", 4, "皮肤有点发红，按医生说的涂了药膏。");
        addAlbumPhoto(add, photo("skin"));
        // Reads the image key from the editor's content list before anything is published, using
        // the same part format as stored logs.
        String key = images(JSON.parseArray(((com.norridex.NorriDexPatient.utils.CustomEditTextWithStyle)
                add.findViewById(R.id.rich_et)).getContentList())).get(0);
        // Shown from the OSS copy when this device has none.
        File local = new File(add.getExternalFilesDir(""), key);
        // The upload must have finished before the local copy is removed, or the preview would
        // have nowhere to fetch the photo from.
        waitUntil(() -> server.oss.get(Oss.BUCKET, key) != null);
        assertTrue(local.delete());
        later();
        tap(add.findViewById(R.id.tv_preview));
        PreviewActivity preview = follow(add);
        waitUntil(() -> text(preview, R.id.tv_content).contains("皮肤有点发红"));
        assertEquals("放疗第十天", text(preview, R.id.tv_content_title));
        // Label row 4 shows in the preview as the single label "护理".
        assertEquals(Collections.singletonList("护理"), rows(preview.findViewById(R.id.rv_tip_list), R.id.tvTipItem));
        // The preview writes the fetched photo back to the same local path.
        waitUntil(local::exists);

        // A failed publish, then one that goes through: the summary is taken once.
        Community.Profile profile = server.community.profiles.remove(me.cid);
        later();
        tap(preview.findViewById(R.id.tvRight));
        waitUntil(() -> "发布失败,请稍后重试".equals(toastText()));
        server.community.profiles.put(me.cid, profile);
        later();
        tap(preview.findViewById(R.id.tvRight));
        waitUntil(preview::isFinishing);
        // Publishing from the preview also finishes the editor that opened it.
        assertTrue(add.isFinishing());
        Community.Log log = lastLog();
        assertEquals("放疗第十天", log.logName);
        // The summary is the typed sentence followed by one newline, even though two publish
        // attempts were made.
        assertEquals("皮肤有点发红，按医生说的涂了药膏。\n", log.logContentAbbreviation);
        assertEquals(key, log.logPicture);
        // As with edits, the draft title is cleared once publishing succeeds.
        assertEquals("", SharedPreferenciesUtil.getData("LogTitle", ""));
    }

    @Test
    public void emptyTitleOrContentIsRefused() throws Exception {
        Activity main = openCommunity();
        AddRecordActivity add = openEditor(main);
        // Content with no title is refused by both publish and preview, with the same toast.
        type(add, "今天天气很好，出去散步了。");
        later();
        tap(add.findViewById(R.id.tv_release));
        assertEquals("请输入标题", toastText());
        later();
        tap(add.findViewById(R.id.tv_preview));
        assertEquals("请输入标题", toastText());

        ((EditText) add.findViewById(R.id.et_title)).setText("散步");
        ((EditText) add.findViewById(R.id.rich_et)).setText("");
        later();
        tap(add.findViewById(R.id.tv_preview));
        assertEquals("请输入正文", toastText());
        type(add, "很开心");
        later();
        tap(add.findViewById(R.id.tv_release));
        // With a short body, publish is refused with a different toast than preview gives for an
        // empty body.
        assertEquals("请编辑内容", toastText());
        waitUntil(() -> true);
        // After every refusal the editor is still open and the server still has only its three
        // seeded logs.
        assertFalse(add.isFinishing());
        assertEquals(3, server.community.logs.size());
    }

    @Test
    public void readCommentLikeCollectAndShare() throws Exception {
        Activity main = openCommunity();
        // The second seeded log, written by "阳光向前" with label "复查".
        Community.Log log = server.community.logs.get(1);
        RecordDetailActivity detail = openDetail(main, log);
        waitUntil(() -> text(detail, R.id.tv_detail_content).contains("各项指标都正常"));
        assertEquals("阳光向前", text(detail, R.id.tv_detail_name));
        // Opening the detail counts one read, both on screen and on the server.
        assertEquals("阅读 1", text(detail, R.id.tv_read_count));
        assertEquals(1, log.readNumber);
        assertEquals(Collections.singletonList("复查"), rows(detail.findViewById(R.id.rv_tip_list), R.id.tvTipItem));

        later();
        tap(detail.findViewById(R.id.img_like));
        // The like is confirmed once the on-screen count shows 1. The collection has no count
        // here, so it is checked on the server.
        waitUntil(() -> "点赞 1".equals(text(detail, R.id.tv_like_count)));
        later();
        tap(detail.findViewById(R.id.img_coll));
        waitUntil(() -> server.community.collection(me.cid, log.id) != null);
        assertNotNull(server.community.like(me.cid, Community.LIKE_LOG, log.id));

        later();
        tap(detail.findViewById(R.id.img_comm));
        // `follow` does not move the screen left behind, so the detail is paused by hand. Resuming
        // it later is what refreshes its comment count.
        ActivityController<?> detailLife = controllers.get(detail);
        detailLife.pause();
        RecordDetailForCommActivity comments = follow(detail);
        tap(comments.findViewById(R.id.img_comm));
        // Sending an empty comment is refused with a toast.
        assertEquals("请输入评论", toastText());
        ((EditText) comments.findViewById(R.id.et_to_comm)).setText("加油！");
        tap(comments.findViewById(R.id.img_comm));
        RecyclerView list = comments.findViewById(R.id.rv_comm_list);
        waitUntil(() -> rows(list, R.id.tv_comm_content).contains("加油！"));
        assertEquals("评论成功", toastText());
        // The comment screen shows its count with two spaces after the colon.
        assertEquals("评论：  1", text(comments, R.id.tv_detail_comm));
        Community.Comment comment = server.community.comments.get(0);
        // A top-level comment is addressed to the log's author, and the log's comment count goes
        // up.
        assertEquals(log.createId, comment.beCommentUserId);
        assertEquals(1, log.commentNumber);
        later();
        // Tapping the posted comment row adds nothing: the server still holds one comment after
        // the share.
        tap(list.getChildAt(0));

        later();
        tap(comments.findViewById(R.id.img_share));
        // Sharing opens the system chooser and counts one share on the server.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(comments).getNextStartedActivity().getAction());
        waitUntil(() -> log.shareNumber == 1);
        assertEquals(1, server.community.comments.size());
        close(comments);
        detailLife.resume();
        // Once the comment screen is gone and the detail resumes, the detail shows the new comment
        // count.
        waitUntil(() -> "评论 1".equals(text(detail, R.id.tv_comm_count)));

        // Opened again from my collections, it shows its author's hospital and department, not mine
        close(detail);
        later();
        tap(main.findViewById(R.id.img_mine));
        Activity page = follow(main);
        later();
        tap(page.findViewById(R.id.llColl));
        Activity coll = follow(page);
        RecyclerView collected = coll.findViewById(R.id.rvListColl);
        waitUntil(() -> rows(collected, R.id.tv_item_title).contains(log.logName));
        later();
        // The collected log is the first row, since this member has collected only this one log.
        tap(collected.getChildAt(0).findViewById(R.id.cl_item));
        RecordDetailActivity again = follow(coll);
        waitUntil(() -> "阳光向前".equals(text(again, R.id.tv_detail_name)));
        Community.Profile author = server.community.profiles.get(log.createId);
        assertEquals(author.hospitalName, text(again, R.id.tv_detail_hos));
        assertEquals("肝胆外科", text(again, R.id.tv_detail_dep));
    }

    @Test
    public void replyInAThreadAndLikeTheComment() throws Exception {
        Activity main = openCommunity();
        Community.Log log = server.community.logs.get(1);
        // The author of the first seeded log, used as the writer of an existing comment.
        Community.Profile other = server.community.profiles.get(server.community.logs.get(0).createId);
        // A comment on log 1 by that profile, addressed to the log's author and added straight
        // into the server. Because it skips the app, the log's comment count is raised by hand.
        Community.Comment top = new Community.Comment(server.community.ids.incrementAndGet(), log.id, 0, 0,
                other.cid, log.createId, "我也是上个月复查的");
        server.community.comments.add(top);
        log.commentNumber++;

        RecordDetailActivity detail = openDetail(main, log);
        RecyclerView inline = detail.findViewById(R.id.rvListComm);
        waitUntil(() -> rows(inline, R.id.tv_comm_content).contains("我也是上个月复查的"));
        later();
        // The reply icon on an inline comment opens that comment's thread screen.
        tap(inline.getChildAt(0).findViewById(R.id.img_comm_comm));
        CommDetailActivity thread = follow(detail);
        assertEquals("我也是上个月复查的", text(thread, R.id.tv_comm_content));
        later();
        tap(thread.findViewById(R.id.img_comm));
        ((EditText) thread.findViewById(R.id.et_to_comm)).setText("谢谢，一起加油");
        // The send button shows with the soft keyboard, which Robolectric does not raise.
        later();
        thread.findViewById(R.id.btnComm).performClick();
        RecyclerView replies = thread.findViewById(R.id.rv_list_comm_item);
        waitUntil(() -> rows(replies, R.id.tv_comm_content).contains("谢谢，一起加油"));
        // The reply is the second stored comment. Its parent is the top comment, it is addressed
        // to that comment's writer, and it comes from this member.
        Community.Comment reply = server.community.comments.get(1);
        assertEquals(top.id, reply.fatherId);
        assertEquals(other.cid, reply.beCommentUserId);
        assertEquals(me.cid, reply.commentUserId);

        later();
        // Likes in the thread apply to the top comment, which the server records as a comment
        // like.
        tap(thread.findViewById(R.id.img_comm_like));
        waitUntil(() -> "1".equals(text(thread, R.id.tv_comm_like_count)));
        assertNotNull(server.community.like(me.cid, Community.LIKE_COMMENT, top.id));
    }

    /** A log's detail, opened from its row in the community feed. */
    private RecordDetailActivity openDetail(Activity main, Community.Log log) throws Exception {
        RecyclerView feed = main.findViewById(R.id.rv_list_recommend);
        // Finds the log's row by title among the laid-out rows. If the row is not laid out,
        // `indexOf` gives -1, `getChildAt` returns null and the tap throws.
        int row = rows(feed, R.id.tv_item_title).indexOf(log.logName);
        later();
        tap(feed.getChildAt(row).findViewById(R.id.tv_item_content));
        return follow(main);
    }

    /**
     * Newly published logs are found at the end of the server's list.
     */
    private Community.Log lastLog() {
        return server.community.logs.get(server.community.logs.size() - 1);
    }

    private static List<String> images(Community.Log log) {
        // A log's `logContent` holds the same JSON parts the editor produces.
        return images(JSON.parseArray(log.logContent));
    }

    /**
     * Collects the `image` key of every part whose `title` is "[image]", in content order. For
     * example, the parts text, image A, text, image B give [A, B], and the text parts are skipped.
     */
    private static List<String> images(JSONArray parts) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            if ("[image]".equals(parts.getJSONObject(i).getString("title"))) {
                keys.add(parts.getJSONObject(i).getString("image"));
            }
        }
        return keys;
    }

    /** Follows the screen the activity started, keeping its lifecycle at hand. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from) throws Exception {
        // `getNextStartedActivity` consumes the intent, so each started screen can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // Builds the screen named by the intent's component, with that intent, and `setup` brings
        // it to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Ends a screen as the system does once it has finished or is left. */
    private void close(Activity activity) {
        // Throws a NullPointerException for an activity not built by `follow`.
        controllers.get(activity).pause().stop().destroy();
    }

    /** Lets a second pass (real time) for the app's double-tap guard. */
    private static void later() throws InterruptedException {
        Thread.sleep(1001);
    }

    private static View popup() {
        // The content view of the popup the app showed most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Pulls the list down from its top and lets go. */
    private static void pullDown(View layout) {
        // A drag from y=10 down to y=600 across the middle of the view, lasting 150 ms: down, two
        // moves (190 px and then 400 px), then up. The 590 px pull is long enough to set off the
        // refresh.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float[] ys = {10, 200, 600};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, ys[2], 0));
    }

    private static List<String> rows(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        // A list that is not shown yields no rows, so a wait for some row text keeps polling until
        // the list appears. Only laid-out children are read.
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's toasts use their own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet. Otherwise it reads the `toast_text` view
        // of the app's custom toast layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
