/*
 * Part of the stand-in backend (see StandInServer): the community message centre and "my" lists,
 * built on Community's stores. Endpoints: likes, collections and comments others gave my logs
 * (getLikes, also on the bare path the app's dev host used, getCollection, getComment), the logs I
 * collected (getMyCollection), follow lists (getAttentionRelationshipList: whom I follow, or my fans)
 * and the new-message counts (getNewMessageNumber: what came in since the last time it answered).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CommunityMessages {
    private final Community community;
    /** Per cid, the likes, collections, comments and follows getNewMessageNumber has reported. */
    private final Map<Integer, Set<Object>> reported = new ConcurrentHashMap<>();

    public CommunityMessages(Community community) {
        this.community = community;
    }

    /** Another member (byCid) likes a log, as addLikes would record it. */
    public Community.Like like(int byCid, int logId) {
        Community.Like like = new Community.Like(byCid, Community.LIKE_LOG, logId);
        community.likes.add(like);
        return like;
    }

    /** Another member (byCid) collects a log, as addCollection would record it. */
    public Community.Collection collect(int byCid, int logId) {
        Community.Collection collection = new Community.Collection(byCid, logId);
        community.collections.add(collection);
        return collection;
    }

    /** Another member (byCid) comments on a log (top level), as addComment would record it. */
    public Community.Comment comment(int byCid, int logId, String text) {
        Community.Log log = community.log(logId);
        synchronized (community) {
            Community.Comment c = new Community.Comment(community.ids.incrementAndGet(), logId, 0, 0, byCid, log.createId, text);
            community.comments.add(c);
            log.commentNumber++;
            return c;
        }
    }

    /** Likes of my logs by others, newest first. */
    private List<Community.Like> likesOf(int cid) {
        List<Community.Like> list = new ArrayList<>();
        for (Community.Like l : community.likes) {
            Community.Log log = l.likesType == Community.LIKE_LOG ? community.log(l.targetId) : null;
            if (log != null && log.createId == cid && l.likeUserId != cid) {
                list.add(0, l);
            }
        }
        return list;
    }

    /** Collections of my logs by others, newest first. */
    private List<Community.Collection> collectionsOf(int cid) {
        List<Community.Collection> list = new ArrayList<>();
        for (Community.Collection c : community.collections) {
            Community.Log log = community.log(c.logId);
            if (log != null && log.createId == cid && c.collectionUserId != cid) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** Comments answering me (on my logs, or replies to my comments) by others, newest first. */
    private List<Community.Comment> commentsTo(int cid) {
        List<Community.Comment> list = new ArrayList<>();
        for (Community.Comment c : community.comments) {
            if (c.beCommentUserId == cid && c.commentUserId != cid && community.log(c.logId) != null) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** Follows of me, newest first. */
    private List<Community.Follow> fansOf(int cid) {
        List<Community.Follow> list = new ArrayList<>();
        for (Community.Follow f : community.follows) {
            if (f.beAttentionId == cid) {
                list.add(0, f);
            }
        }
        return list;
    }

    /** {id, logName, logContentAbbreviation, logPicture}, or null when the viewer can no longer see the log. */
    private JSONObject logInfo(int logId, int viewer) {
        Community.Log log = community.log(logId);
        if (log == null || !community.canSee(log, viewer)) {
            return null;
        }
        JSONObject info = new JSONObject(true);
        info.put("id", log.id);
        info.put("logName", log.logName);
        info.put("logContentAbbreviation", log.logContentAbbreviation);
        info.put("logPicture", log.logPicture);
        return info;
    }

    /** A message row: when, which log, and who did it. */
    private JSONObject row(String time, int logId, int byCid, int viewer) {
        JSONObject row = new JSONObject(true);
        row.put("interactionTime", time);
        row.put("logInfo", logInfo(logId, viewer));
        row.put("patientInfo", community.briefInfo(byCid));
        return row;
    }

    /** A member in a follow list, with whether the list's owner follows them. */
    private JSONObject member(int cid, String createTime, boolean attention) {
        Community.Profile p = community.profiles.get(cid);
        JSONObject o = new JSONObject(true);
        o.put("id", cid);
        o.put("nickName", p == null ? null : p.nickName);
        o.put("createTime", createTime);
        o.put("hospitalName", p == null ? null : p.hospitalName);
        o.put("departmentName", p == null ? null : p.departmentName);
        o.put("mainDisease", p == null ? null : p.mainDisease);
        o.put("attention", attention);
        o.put("isAttention", attention);
        return o;
    }

    private static Reply.Page page(List<?> rows, StandInServer.Request r) {
        int pageIndex = Community.num(r, "pageIndex");
        int pageSize = Community.num(r, "pageSize");
        return new Reply.Page(rows, Math.max(1, pageIndex), pageSize > 0 ? pageSize : 10);
    }

    /** How many of these events are new to the member, marking them reported. */
    private static int countNew(List<?> events, Set<Object> seen) {
        int n = 0;
        for (Object e : events) {
            if (seen.add(e)) {
                n++;
            }
        }
        return n;
    }

    void register(StandInServer server) {
        String info = "/community/patientCommunityInfo/";
        String inter = "/community/interactionController/";

        StandInServer.Endpoint getLikes = r -> {
            Community.Profile me = community.actor(r, "communityUserId");
            List<JSONObject> rows = new ArrayList<>();
            for (Community.Like l : likesOf(me.cid)) {
                rows.add(row(l.interactionTime, l.targetId, l.likeUserId, me.cid));
            }
            return page(rows, r);
        };
        server.post(inter + "getLikes", getLikes);
        // MyLikeFragment's URL names the community service directly, without the gateway prefix.
        server.post("/interactionController/getLikes", getLikes);

        server.post(inter + "getCollection", r -> {
            Community.Profile me = community.actor(r, "communityUserId");
            List<JSONObject> rows = new ArrayList<>();
            for (Community.Collection c : collectionsOf(me.cid)) {
                rows.add(row(c.interactionTime, c.logId, c.collectionUserId, me.cid));
            }
            return page(rows, r);
        });
        server.post(inter + "getComment", r -> {
            Community.Profile me = community.actor(r, "communityUserId");
            List<JSONObject> rows = new ArrayList<>();
            for (Community.Comment c : commentsTo(me.cid)) {
                JSONObject row = row(c.commentTime, c.logId, c.commentUserId, me.cid);
                row.put("commentContent", c.commentContent);
                rows.add(row);
            }
            return page(rows, r);
        });
        // The logs I collected, newest first; logInfo is null for one I may no longer see.
        server.post(inter + "getMyCollection", r -> {
            Community.Profile me = community.actor(r, "cid");
            List<JSONObject> rows = new ArrayList<>();
            for (Community.Collection c : community.collections) {
                if (c.collectionUserId == me.cid) {
                    rows.add(0, row(c.interactionTime, c.logId, me.cid, me.cid));
                }
            }
            return page(rows, r);
        });

        // {attentionId: me} lists whom I follow; {beAttentionId: me} lists my fans, each with
        // whether I follow them back.
        server.post(info + "getAttentionRelationshipList", r -> {
            boolean following = r.param("attentionId") != null;
            Community.Profile me = community.actor(r, following ? "attentionId" : "beAttentionId");
            List<JSONObject> rows = new ArrayList<>();
            if (following) {
                for (Community.Follow f : community.follows) {
                    if (f.attentionId == me.cid) {
                        rows.add(0, member(f.beAttentionId, f.createTime, true));
                    }
                }
            } else {
                for (Community.Follow f : fansOf(me.cid)) {
                    rows.add(member(f.attentionId, f.createTime, community.follows(me.cid, f.attentionId)));
                }
            }
            return page(rows, r);
        });

        server.post(inter + "getNewMessageNumber", r -> {
            Community.Profile me = community.actor(r, "communityUserId");
            Set<Object> seen = reported.computeIfAbsent(me.cid,
                    k -> Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>())));
            JSONObject counts = new JSONObject(true);
            synchronized (seen) {
                counts.put("likeNumber", countNew(likesOf(me.cid), seen));
                counts.put("collectionNumber", countNew(collectionsOf(me.cid), seen));
                counts.put("commentNumber", countNew(commentsTo(me.cid), seen));
                counts.put("attentionNumber", countNew(fansOf(me.cid), seen));
            }
            return counts;
        });
    }
}
