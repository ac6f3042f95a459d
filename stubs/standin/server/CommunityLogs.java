/*
 * Part of the stand-in backend (see StandInServer): writing community logs and talking about them,
 * on Community's stores. Endpoints: the labels to choose from (getLogLabel), addLog, updateLog (an
 * edit, or only the privacy level), getLogContent (for editing), getLogDetail (the detail screen;
 * counts a reading), comments and replies (addComment, getCommentForLog) and addShare (counts a share).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommunityLogs {
    private final Community community;
    /** The labels a log may carry. */
    public final List<String> labels = new CopyOnWriteArrayList<>(Arrays.asList("饮食", "化疗", "放疗", "复查", "护理", "心情", "康复"));

    public CommunityLogs(Community community) {
        this.community = community;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The log of the param "id" that the signed-in user wrote; -2 otherwise. */
    private Community.Log ownLog(StandInServer.Request r) throws Reply {
        Accounts.User user = r.user();
        Community.Log log = community.log(Community.num(r, "id"));
        Community.Profile author = log == null ? null : community.profiles.get(log.createId);
        if (author == null || author.uid != user.id) {
            throw new Reply(-2, "日志不存在");
        }
        return log;
    }

    private Community.Log visibleLog(int id, int viewer) throws Reply {
        Community.Log log = community.log(id);
        if (log == null || !community.canSee(log, viewer)) {
            throw new Reply(-2, "日志不存在");
        }
        return log;
    }

    /** Title, labels, content, cover and summary as addLog and an edit send them. */
    private static void write(Community.Log log, StandInServer.Request r) throws Reply {
        String name = r.param("logName");
        String content = r.param("logContent");
        if (blank(name)) {
            throw new Reply(-2, "请输入标题");
        }
        if (blank(content) || blank(r.param("logContentAbbreviation"))) {
            throw new Reply(-2, "请编辑内容");
        }
        log.logName = name.trim();
        log.logLabel = r.param("logLabel");
        log.logContent = content;
        log.logPicture = r.param("logPicture");
        log.logContentAbbreviation = r.param("logContentAbbreviation");
    }

    private Community.Comment comment(int id) {
        for (Community.Comment c : community.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private String nickName(int cid) {
        Community.Profile p = community.profiles.get(cid);
        return p == null ? null : p.nickName;
    }

    /** A comment row with the viewer's like state and, for a top comment, its thread's size. */
    private JSONObject commentRow(Community.Comment c, int viewer) {
        JSONObject row = new JSONObject(true);
        row.put("id", c.id);
        row.put("fatherId", c.fatherId);
        row.put("targetCommentId", c.targetCommentId);
        row.put("commentUserId", c.commentUserId);
        row.put("commentUserName", nickName(c.commentUserId));
        row.put("commentTime", c.commentTime);
        row.put("commentContent", c.commentContent);
        row.put("beCommentUserId", c.beCommentUserId);
        row.put("beCommentUserName", nickName(c.beCommentUserId));
        row.put("likesNumbers", community.likeCount(Community.LIKE_COMMENT, c.id));
        row.put("isLike", community.like(viewer, Community.LIKE_COMMENT, c.id) != null);
        int sons = 0;
        String sonName = null;
        for (Community.Comment son : community.comments) {
            if (son.fatherId == c.id) {
                if (sons == 0) {
                    sonName = nickName(son.commentUserId);
                }
                sons++;
            }
        }
        row.put("sonNumber", sons);
        row.put("sonName", sonName);
        return row;
    }

    void register(StandInServer server) {
        String logPath = "/community/logController/";
        String inter = "/community/interactionController/";

        server.post(logPath + "getLogLabel", r -> {
            r.user();
            List<JSONObject> list = new ArrayList<>();
            for (String label : labels) {
                JSONObject o = new JSONObject(true);
                o.put("logLabelName", label);
                list.add(o);
            }
            return list;
        });
        server.post(logPath + "addLog", r -> {
            Community.Profile me = community.actor(r, "createId");
            synchronized (community) {
                Community.Log log = new Community.Log(community.ids.incrementAndGet(), me.cid);
                log.createName = me.nickName;
                write(log, r);
                community.logs.add(log);
            }
            return 1;
        });
        // An edit (title and content sent: passes review at once, as the stand-in has no reviewer)
        // or only a new privacy level.
        server.post(logPath + "updateLog", r -> {
            Community.Log log = ownLog(r);
            if (r.param("logName") != null || r.param("logContent") != null) {
                synchronized (community) {
                    write(log, r);
                    log.logState = Community.PASSED;
                    log.updateTime = Community.now();
                }
                return 1;
            }
            int level = Community.num(r, "jurisdictionState");
            if (r.param("jurisdictionState") == null || level < Community.PUBLIC || level > Community.PRIVATE) {
                throw new Reply(-2, "参数错误");
            }
            log.jurisdictionState = level;
            return 1;
        });
        server.post(logPath + "getLogContent", r -> {
            Accounts.User user = r.user();
            Community.Profile me = community.profileOfUser(user.id);
            Community.Log log = visibleLog(Community.num(r, "id"), me == null ? 0 : me.cid);
            JSONObject o = new JSONObject(true);
            o.put("logName", log.logName);
            o.put("logContent", log.logContent);
            return o;
        });
        server.post(logPath + "getLogDetail", r -> {
            r.user();
            int viewer = Community.num(r, "cid");
            Community.Log log = visibleLog(Community.num(r, "id"), viewer);
            synchronized (community) {
                log.readNumber++;
            }
            JSONObject item = community.logItem(log, viewer);
            item.put("logContent", log.logContent);
            return item;
        });

        // Comments: a top-level one answers the log's author; a reply sits in the thread of the
        // top comment fatherId and answers the comment targetCommentId of that thread.
        server.post(inter + "addComment", r -> {
            Community.Profile me = community.actor(r, "commentUserId");
            String content = r.param("commentContent");
            if (blank(content)) {
                throw new Reply(-2, "请输入评论");
            }
            int fatherId = Community.num(r, "fatherId");
            int targetId = Community.num(r, "targetCommentId");
            int logId = Community.num(r, "logId");
            if (fatherId != 0) {
                Community.Comment father = comment(fatherId);
                if (father == null || father.fatherId != 0) {
                    throw new Reply(-2, "评论不存在");
                }
                logId = father.logId;
                Community.Comment target = targetId == 0 ? father : comment(targetId);
                if (target == null || (target.id != fatherId && target.fatherId != fatherId)) {
                    throw new Reply(-2, "评论不存在");
                }
                targetId = target.id;
            } else {
                targetId = 0;
            }
            Community.Log log = visibleLog(logId, me.cid);
            int beCommentUserId = Community.num(r, "beCommentUserId");
            if (!community.profiles.containsKey(beCommentUserId)) {
                beCommentUserId = fatherId == 0 ? log.createId : comment(targetId).commentUserId;
            }
            Community.Comment c;
            synchronized (community) {
                c = new Community.Comment(community.ids.incrementAndGet(), log.id, fatherId, targetId, me.cid, beCommentUserId, content.trim());
                community.comments.add(c);
                log.commentNumber++;
            }
            return c.id;
        });
        // The top comments of a log (fatherId 0) newest first, or a thread's replies in order.
        server.post(inter + "getCommentForLog", r -> {
            r.user();
            int viewer = Community.num(r, "cid");
            int fatherId = Community.num(r, "fatherId");
            List<JSONObject> rows = new ArrayList<>();
            if (fatherId == 0) {
                Community.Log log = visibleLog(Community.num(r, "logId"), viewer);
                for (int i = community.comments.size() - 1; i >= 0; i--) {
                    Community.Comment c = community.comments.get(i);
                    if (c.logId == log.id && c.fatherId == 0) {
                        rows.add(commentRow(c, viewer));
                    }
                }
            } else {
                Community.Comment father = comment(fatherId);
                if (father == null) {
                    throw new Reply(-2, "评论不存在");
                }
                visibleLog(father.logId, viewer);
                for (Community.Comment c : community.comments) {
                    if (c.fatherId == fatherId) {
                        rows.add(commentRow(c, viewer));
                    }
                }
            }
            int pageIndex = Community.num(r, "pageIndex");
            int pageSize = Community.num(r, "pageSize");
            return new Reply.Page(rows, Math.max(1, pageIndex), pageSize > 0 ? pageSize : 10);
        });
        server.post(inter + "addShare", r -> {
            Accounts.User user = r.user();
            Community.Profile me = community.profileOfUser(user.id);
            Community.Log log = visibleLog(Community.num(r, "id"), me == null ? 0 : me.cid);
            synchronized (community) {
                return ++log.shareNumber;
            }
        });
    }
}
