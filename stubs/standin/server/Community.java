/*
 * Part of the stand-in backend (see StandInServer): the patient community. It holds the community's
 * shared stores (profiles by cid, logs, comments, follows, likes, collections, search history) that
 * CommunityLogs and CommunityMessages build on, the hospital directory, and these endpoints:
 * profiles (isBindCommunity, getPatientCommunityInfo, addOrUpdatePatientCommunityInfo, home pages,
 * getPatientList), hospitals and departments, the latest visit, the log feeds (recommended, followed,
 * mine, another user's), deleteLog, search and search history, follow / unfollow, like / unlike
 * (logs and comments), collect / uncollect.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Community {
    /** likesType of a like on a log / on a comment. */
    public static final int LIKE_LOG = 1, LIKE_COMMENT = 2;
    /** logState: under review, rejected, passed (the stand-in has no reviewer: logs pass at once). */
    public static final int UNDER_REVIEW = 0, REJECTED = 1, PASSED = 2;
    /** jurisdictionState: everyone, the author's fans, the author only. */
    public static final int PUBLIC = 0, FANS_ONLY = 1, PRIVATE = 2;

    /** A community profile; cid is the community id the app keeps as prefs "cid". */
    public static class Profile {
        public final int cid;
        /** The account (Accounts.User id) it belongs to; 0 for seeded members. */
        public final int uid;
        public String nickName;
        public String userIcon;
        public int followupPersonId;
        public String followupPersonName;
        public int hospitalId;
        public String hospitalName;
        public int departmentId;
        public String departmentName;
        public String inpatientArea;
        public String mainDisease;
        /** Comma list. */
        public String otherDisease;
        public final String createTime = now();

        Profile(int cid, int uid) {
            this.cid = cid;
            this.uid = uid;
        }
    }

    /** A log (user post). */
    public static class Log {
        public final int id;
        /** cid of the author. */
        public final int createId;
        public String createName;
        public String logName;
        /** Comma list. */
        public String logLabel;
        /** JSON-array text of {font, bold, title, image?} parts. */
        public String logContent;
        /** OSS key of the first picture. */
        public String logPicture;
        public String logContentAbbreviation;
        public final String createTime = now();
        public String updateTime;
        public int readNumber;
        public int logState = PASSED;
        public int jurisdictionState = PUBLIC;
        /** Kept by CommunityLogs as comments are added and removed. */
        public int commentNumber;
        /** Kept by CommunityLogs as the log is shared. */
        public int shareNumber;

        public Log(int id, int createId) {
            this.id = id;
            this.createId = createId;
        }
    }

    /** follower follows followed. */
    public static class Follow {
        public final int attentionId;
        public final int beAttentionId;
        public final String createTime = now();

        Follow(int attentionId, int beAttentionId) {
            this.attentionId = attentionId;
            this.beAttentionId = beAttentionId;
        }
    }

    /** A like by likeUserId on a log (LIKE_LOG, targetId = log id) or a comment (LIKE_COMMENT). */
    public static class Like {
        public final int likeUserId;
        public final int likesType;
        public final int targetId;
        public final String interactionTime = now();

        Like(int likeUserId, int likesType, int targetId) {
            this.likeUserId = likeUserId;
            this.likesType = likesType;
            this.targetId = targetId;
        }
    }

    public static class Collection {
        public final int collectionUserId;
        public final int logId;
        public final String interactionTime = now();

        Collection(int collectionUserId, int logId) {
            this.collectionUserId = collectionUserId;
            this.logId = logId;
        }
    }

    /** A comment on a log: top level (fatherId 0) or a reply in the thread of the top comment fatherId. */
    public static class Comment {
        public final int id;
        public final int logId;
        public final int fatherId;
        /** The comment replied to (the top comment or a reply in its thread); 0 for a top-level one. */
        public final int targetCommentId;
        public final int commentUserId;
        /** cid of the one answered: the log's author for a top-level comment. */
        public final int beCommentUserId;
        public final String commentContent;
        public final String commentTime = now();

        public Comment(int id, int logId, int fatherId, int targetCommentId, int commentUserId, int beCommentUserId, String commentContent) {
            this.id = id;
            this.logId = logId;
            this.fatherId = fatherId;
            this.targetCommentId = targetCommentId;
            this.commentUserId = commentUserId;
            this.beCommentUserId = beCommentUserId;
            this.commentContent = commentContent;
        }
    }

    /** Ids for cids, logs and anything else the community numbers (comments too). */
    public final AtomicInteger ids = new AtomicInteger(100);
    public final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
    /** In creation order; feeds list them newest first. */
    public final List<Log> logs = new CopyOnWriteArrayList<>();
    public final List<Follow> follows = new CopyOnWriteArrayList<>();
    public final List<Like> likes = new CopyOnWriteArrayList<>();
    public final List<Collection> collections = new CopyOnWriteArrayList<>();
    /** In creation order. */
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** Search keys by cid, newest first. */
    public final Map<Integer, List<String>> searches = new ConcurrentHashMap<>();
    /** Cooperating hospitals [{id, hospitalName}] and their departments by hospital id [{id, hdName}]. */
    public final List<JSONObject> hospitals = new CopyOnWriteArrayList<>();
    public final Map<Integer, List<JSONObject>> departments = new ConcurrentHashMap<>();
    /** A patient's latest visit {hospitalId, hospitalName, departmentId, departmentName} by patient id. */
    public final Map<Integer, JSONObject> latestVisits = new ConcurrentHashMap<>();

    public Community() {
        addHospital(1, "市第一人民医院", 11, "肿瘤内科", 12, "胸外科", 13, "消化内科");
        addHospital(2, "省肿瘤医院", 21, "放疗科", 22, "肝胆外科", 23, "头颈外科");
        Profile li = addProfile(0, "康复路上", 1, "肿瘤内科", "肺癌");
        Profile wang = addProfile(0, "阳光向前", 2, "肝胆外科", "肝癌");
        addLog(li.cid, "化疗第一周的饮食记录", "饮食,化疗", "化疗后胃口不好，每天少吃多餐，多喝小米粥。");
        addLog(wang.cid, "术后复查顺利", "复查", "今天去医院复查，各项指标都正常，继续加油。");
        addLog(li.cid, "放疗期间的皮肤护理", "护理,放疗", "放疗部位不要用力擦洗，穿宽松的棉质衣服。");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void addHospital(int id, String name, Object... deps) {
        JSONObject hospital = new JSONObject(true);
        hospital.put("id", id);
        hospital.put("hospitalName", name);
        hospitals.add(hospital);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < deps.length; i += 2) {
            JSONObject dep = new JSONObject(true);
            dep.put("id", deps[i]);
            dep.put("hdName", deps[i + 1]);
            list.add(dep);
        }
        departments.put(id, list);
    }

    public String hospitalName(int hospitalId) {
        for (JSONObject h : hospitals) {
            if (h.getIntValue("id") == hospitalId) {
                return h.getString("hospitalName");
            }
        }
        return null;
    }

    /** A new community member (uid 0 for one with no account here), at a hospital department. */
    public synchronized Profile addProfile(int uid, String nickName, int hospitalId, String departmentName, String mainDisease) {
        Profile p = new Profile(ids.incrementAndGet(), uid);
        p.nickName = nickName;
        p.hospitalId = hospitalId;
        p.hospitalName = hospitalName(hospitalId);
        p.departmentName = departmentName;
        p.mainDisease = mainDisease;
        profiles.put(p.cid, p);
        return p;
    }

    /** A new passed, public log by cid whose content is one plain paragraph. */
    public synchronized Log addLog(int cid, String title, String labels, String text) {
        Log log = new Log(ids.incrementAndGet(), cid);
        Profile author = profiles.get(cid);
        log.createName = author == null ? null : author.nickName;
        log.logName = title;
        log.logLabel = labels;
        JSONObject part = new JSONObject(true);
        part.put("font", 16);
        part.put("bold", 0);
        part.put("title", text);
        log.logContent = new JSONArray(java.util.Collections.singletonList(part)).toJSONString();
        log.logContentAbbreviation = text.length() > 80 ? text.substring(0, 80) : text;
        logs.add(log);
        return log;
    }

    /** follower now follows followed. */
    public synchronized Follow follow(int follower, int followed) {
        Follow f = new Follow(follower, followed);
        follows.add(f);
        return f;
    }

    public Profile profileOfUser(int uid) {
        for (Profile p : profiles.values()) {
            if (p.uid == uid) {
                return p;
            }
        }
        return null;
    }

    public Profile profileByNick(String nickName) {
        for (Profile p : profiles.values()) {
            if (p.nickName != null && p.nickName.equals(nickName)) {
                return p;
            }
        }
        return null;
    }

    public Log log(int id) {
        for (Log log : logs) {
            if (log.id == id) {
                return log;
            }
        }
        return null;
    }

    public boolean follows(int follower, int followed) {
        for (Follow f : follows) {
            if (f.attentionId == follower && f.beAttentionId == followed) {
                return true;
            }
        }
        return false;
    }

    public Like like(int cid, int likesType, int targetId) {
        for (Like l : likes) {
            if (l.likeUserId == cid && l.likesType == likesType && l.targetId == targetId) {
                return l;
            }
        }
        return null;
    }

    public int likeCount(int likesType, int targetId) {
        int n = 0;
        for (Like l : likes) {
            if (l.likesType == likesType && l.targetId == targetId) {
                n++;
            }
        }
        return n;
    }

    public Collection collection(int cid, int logId) {
        for (Collection c : collections) {
            if (c.collectionUserId == cid && c.logId == logId) {
                return c;
            }
        }
        return null;
    }

    public int collectionCount(int logId) {
        int n = 0;
        for (Collection c : collections) {
            if (c.logId == logId) {
                n++;
            }
        }
        return n;
    }

    /** Whether viewer (0 = not bound) may see the log: the author always; others by review state and privacy. */
    public boolean canSee(Log log, int viewer) {
        if (log.createId == viewer) {
            return true;
        }
        if (log.logState == REJECTED) {
            return false;
        }
        switch (log.jurisdictionState) {
            case PUBLIC:
                return true;
            case FANS_ONLY:
                return follows(viewer, log.createId);
            default:
                return false;
        }
    }

    /** {nickName, hospitalName, departmentName, inpatientArea} of a member, as log rows carry it. */
    public JSONObject briefInfo(int cid) {
        Profile p = profiles.get(cid);
        JSONObject info = new JSONObject(true);
        if (p != null) {
            info.put("nickName", p.nickName);
            info.put("hospitalName", p.hospitalName);
            info.put("departmentName", p.departmentName);
            info.put("inpatientArea", p.inpatientArea);
        }
        return info;
    }

    /** A log as the feeds list it, with the viewer's like and collect state. */
    public JSONObject logItem(Log log, int viewer) {
        JSONObject item = new JSONObject(true);
        item.put("id", log.id);
        item.put("createId", log.createId);
        item.put("logName", log.logName);
        item.put("logLabel", log.logLabel);
        item.put("logContentAbbreviation", log.logContentAbbreviation);
        item.put("logPicture", log.logPicture);
        item.put("createTime", log.createTime);
        item.put("updateTime", log.updateTime);
        item.put("likesNumber", likeCount(LIKE_LOG, log.id));
        item.put("collectionNumber", collectionCount(log.id));
        item.put("commentNumber", log.commentNumber);
        item.put("readNumber", log.readNumber);
        item.put("isLike", like(viewer, LIKE_LOG, log.id) != null);
        item.put("isCollection", collection(viewer, log.id) != null);
        item.put("logState", log.logState);
        item.put("jurisdictionState", log.jurisdictionState);
        item.put("patientCommunityBriefInfo", briefInfo(log.createId));
        return item;
    }

    /** The text of a log's content parts (image parts left out). */
    public static String plainText(Log log) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray parts = JSON.parseArray(log.logContent);
            for (int i = 0; parts != null && i < parts.size(); i++) {
                JSONObject part = parts.getJSONObject(i);
                if (part.getString("image") == null && part.getString("title") != null) {
                    text.append(part.getString("title")).append('\n');
                }
            }
        } catch (RuntimeException e) {
            text.append(log.logContent);
        }
        return text.toString();
    }

    /** Logs newest first that the viewer may see and the filter keeps, as feed rows. */
    private List<JSONObject> feed(int viewer, java.util.function.Predicate<Log> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log log = logs.get(i);
            if (canSee(log, viewer) && filter.test(log)) {
                rows.add(logItem(log, viewer));
            }
        }
        return rows;
    }

    /** A number sent as text or number; 0 when absent or not a number. */
    static int num(StandInServer.Request r, String name) {
        String value = r.param(name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply.Page page(List<?> rows, StandInServer.Request r) {
        int pageIndex = num(r, "pageIndex");
        int pageSize = num(r, "pageSize");
        return new Reply.Page(rows, Math.max(1, pageIndex), pageSize > 0 ? pageSize : 10);
    }

    /** The signed-in user's own profile named by the param; -2 when it is not theirs or not bound. */
    public Profile actor(StandInServer.Request r, String name) throws Reply {
        Accounts.User user = r.user();
        Profile p = profiles.get(num(r, name));
        if (p == null || p.uid != user.id) {
            throw new Reply(-2, "请先绑定社区");
        }
        return p;
    }

    private Log visibleLog(int id, int viewer) throws Reply {
        Log log = log(id);
        if (log == null || !canSee(log, viewer)) {
            throw new Reply(-2, "日志不存在");
        }
        return log;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JSONObject homePage(Profile owner, int viewer) {
        int fans = 0, attention = 0, collected = 0, liked = 0, logCount = 0;
        for (Follow f : follows) {
            if (f.beAttentionId == owner.cid) {
                fans++;
            }
            if (f.attentionId == owner.cid) {
                attention++;
            }
        }
        for (Collection c : collections) {
            if (c.collectionUserId == owner.cid) {
                collected++;
            }
        }
        for (Like l : likes) {
            Log log = l.likesType == LIKE_LOG ? log(l.targetId) : null;
            if (log != null && log.createId == owner.cid) {
                liked++;
            }
        }
        for (Log log : logs) {
            if (log.createId == owner.cid && canSee(log, viewer)) {
                logCount++;
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("nickName", owner.nickName);
        info.put("hospitalName", owner.hospitalName);
        info.put("departmentName", owner.departmentName);
        info.put("mainDisease", owner.mainDisease);
        info.put("fansNumber", fans);
        info.put("attentionNumber", attention);
        info.put("likesNumber", liked);
        info.put("collectionNumber", collected);
        info.put("logNumber", logCount);
        info.put("attention", follows(viewer, owner.cid));
        return info;
    }

    void register(StandInServer server) {
        String info = "/community/patientCommunityInfo/";
        String logPath = "/community/logController/";
        String inter = "/community/interactionController/";

        // Profiles
        server.post(info + "isBindCommunity", r -> {
            Accounts.User user = r.user();
            int uid = num(r, "uid");
            Profile p = profileOfUser(uid != 0 ? uid : user.id);
            return p == null ? 0 : p.cid;
        });
        server.post(info + "getPatientCommunityInfo", r -> {
            r.user();
            Profile p = profiles.get(num(r, "cid"));
            if (p == null) {
                throw new Reply(-2, "未绑定社区");
            }
            JSONObject o = new JSONObject(true);
            o.put("nickName", p.nickName);
            o.put("userIcon", p.userIcon);
            o.put("followupPersonId", p.followupPersonId);
            o.put("followupPersonName", p.followupPersonName);
            o.put("hospitalId", p.hospitalId);
            o.put("hospitalName", p.hospitalName);
            o.put("departmentId", p.departmentId);
            o.put("departmentName", p.departmentName);
            o.put("inpatientArea", p.inpatientArea);
            o.put("mainDisease", p.mainDisease);
            o.put("otherDisease", p.otherDisease);
            return o;
        });
        server.post(info + "addOrUpdatePatientCommunityInfo", r -> {
            Accounts.User user = r.user();
            String nickName = r.param("nickName");
            if (blank(nickName)) {
                throw new Reply(-2, "昵称不能为空");
            }
            if (blank(r.param("mainDisease"))) {
                throw new Reply(-2, "请输入疾病");
            }
            synchronized (this) {
                Profile p = profileOfUser(user.id);
                Profile same = profileByNick(nickName.trim());
                if (same != null && same != p) {
                    throw new Reply(-2, "昵称已被使用");
                }
                if (p == null) {
                    p = new Profile(ids.incrementAndGet(), user.id);
                    profiles.put(p.cid, p);
                }
                p.nickName = nickName.trim();
                p.userIcon = r.param("userIcon");
                p.followupPersonId = num(r, "followupPersonId");
                p.followupPersonName = r.param("followupPersonName");
                p.hospitalId = num(r, "hospitalId");
                p.hospitalName = r.param("hospitalName");
                p.departmentId = num(r, "departmentId");
                p.departmentName = r.param("departmentName");
                p.inpatientArea = r.param("inpatientArea");
                p.mainDisease = r.param("mainDisease");
                p.otherDisease = r.param("otherDisease");
                return p.cid;
            }
        });
        server.post(info + "getMyCommunityHomePage", r -> {
            Profile p = actor(r, "cid");
            return homePage(p, p.cid);
        });
        server.post(info + "getOtherCommunityHomePage", r -> {
            r.user();
            Profile owner = profiles.get(num(r, "otherId"));
            if (owner == null) {
                throw new Reply(-2, "用户不存在");
            }
            return homePage(owner, num(r, "cid"));
        });
        server.post(info + "getPatientList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject member : r.user().family) {
                JSONObject o = new JSONObject(true);
                o.put("id", member.get("id"));
                o.put("userName", member.get("userName"));
                o.put("userIcon", member.get("userIcon"));
                o.put("bindUserRelationship", member.get("bindUserRelationship"));
                o.put("isNormal", member.getBooleanValue("isNormal"));
                list.add(o);
            }
            return list;
        });

        // Follows
        server.post(info + "addAttentionRelationship", r -> {
            Profile me = actor(r, "attentionId");
            int other = num(r, "beAttentionId");
            if (!profiles.containsKey(other) || other == me.cid) {
                throw new Reply(-2, "不能关注该用户");
            }
            synchronized (this) {
                if (follows(me.cid, other)) {
                    throw new Reply(-2, "已关注");
                }
                follow(me.cid, other);
            }
            return 1;
        });
        server.post(info + "deleteAttentionRelationship", r -> {
            Profile me = actor(r, "attentionId");
            int other = num(r, "beAttentionId");
            if (!follows.removeIf(f -> f.attentionId == me.cid && f.beAttentionId == other)) {
                throw new Reply(-2, "未关注");
            }
            return 1;
        });

        // Hospital directory and the latest visit
        server.get("/hospital/hospitalDepartment/getCooperationHospitalList", r -> new ArrayList<>(hospitals));
        server.get("/hospital/hospitalDepartment/getDepartmentList", r -> {
            List<JSONObject> list = departments.get(num(r, "hospitalId"));
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        });
        server.get("/patient/patientMedical/getAllPatientLatelyVisitingRecord", r -> {
            r.user();
            JSONObject visit = latestVisits.get(num(r, "patientId"));
            if (visit == null) {
                throw new Reply(-2, "暂无就诊记录");
            }
            return visit;
        });

        // Feeds
        server.post(logPath + "getRecommendLog", r -> {
            r.user();
            return page(feed(num(r, "cid"), log -> true), r);
        });
        server.post(logPath + "getLogAttentionLog", r -> {
            r.user();
            int viewer = num(r, "cid");
            return page(feed(viewer, log -> follows(viewer, log.createId)), r);
        });
        server.post(logPath + "getMyLogs", r -> {
            Profile me = actor(r, "cid");
            return page(feed(me.cid, log -> log.createId == me.cid), r);
        });
        server.post(logPath + "getOtherLogs", r -> {
            r.user();
            int author = num(r, "createId");
            return page(feed(num(r, "cid"), log -> log.createId == author), r);
        });
        server.post(logPath + "deleteLog", r -> {
            Accounts.User user = r.user();
            Log log = log(num(r, "id"));
            Profile author = log == null ? null : profiles.get(log.createId);
            if (author == null || author.uid != user.id) {
                throw new Reply(-2, "日志不存在");
            }
            logs.remove(log);
            likes.removeIf(l -> l.likesType == LIKE_LOG && l.targetId == log.id);
            collections.removeIf(c -> c.logId == log.id);
            comments.removeIf(c -> c.logId == log.id);
            return 1;
        });

        // Search: logs whose title, labels or text hold the key; none gives searchLogs null and the
        // recommended logs.
        server.post(logPath + "getLogForSearch", r -> {
            r.user();
            int viewer = num(r, "cid");
            String key = r.param("searchContent") == null ? "" : r.param("searchContent").trim();
            List<JSONObject> found = key.isEmpty() ? new ArrayList<>() : feed(viewer, log ->
                    (log.logName != null && log.logName.contains(key))
                            || (log.logLabel != null && log.logLabel.contains(key))
                            || plainText(log).contains(key));
            JSONObject result = new JSONObject(true);
            Reply.Page page;
            if (found.isEmpty()) {
                page = page(feed(viewer, log -> true), r);
                result.put("searchLogs", null);
                result.put("recommendLogs", page.items);
            } else {
                page = page(found, r);
                result.put("searchLogs", page.items);
                result.put("recommendLogs", null);
            }
            return new Reply.Page(result, page.totalPage);
        });
        server.post(logPath + "addSearch", r -> {
            Profile me = actor(r, "createId");
            String key = r.param("searchContent");
            if (blank(key)) {
                throw new Reply(-2, "搜索内容为空");
            }
            List<String> keys = searches.computeIfAbsent(me.cid, k -> new CopyOnWriteArrayList<>());
            synchronized (keys) {
                keys.remove(key.trim());
                keys.add(0, key.trim());
                while (keys.size() > 10) {
                    keys.remove(keys.size() - 1);
                }
            }
            return 1;
        });
        server.post(logPath + "getSearch", r -> {
            r.user();
            List<JSONObject> list = new ArrayList<>();
            List<String> keys = r.param("createId") == null ? null : searches.get(actor(r, "createId").cid);
            if (keys != null) {
                for (String key : keys) {
                    JSONObject o = new JSONObject(true);
                    o.put("searchContent", key);
                    list.add(o);
                }
            }
            return list;
        });

        // Likes (of logs and of comments) and collections
        server.post(inter + "addLikes", r -> {
            Profile me = actor(r, "likeUserId");
            boolean onComment = r.param("commentId") != null;
            int target = onComment ? num(r, "commentId") : visibleLog(num(r, "logId"), me.cid).id;
            int type = onComment ? LIKE_COMMENT : LIKE_LOG;
            synchronized (this) {
                if (like(me.cid, type, target) != null) {
                    throw new Reply(-2, "已点赞");
                }
                likes.add(new Like(me.cid, type, target));
            }
            return 1;
        });
        server.post(inter + "deleteLikes", r -> {
            Profile me = actor(r, "likeUserId");
            boolean onComment = r.param("commentId") != null;
            int target = onComment ? num(r, "commentId") : num(r, "logId");
            int type = onComment ? LIKE_COMMENT : LIKE_LOG;
            if (!likes.removeIf(l -> l.likeUserId == me.cid && l.likesType == type && l.targetId == target)) {
                throw new Reply(-2, "未点赞");
            }
            return 1;
        });
        server.post(inter + "addCollection", r -> {
            Profile me = actor(r, "collectionUserId");
            Log log = visibleLog(r.param("logID") != null ? num(r, "logID") : num(r, "logId"), me.cid);
            synchronized (this) {
                if (collection(me.cid, log.id) != null) {
                    throw new Reply(-2, "已收藏");
                }
                collections.add(new Collection(me.cid, log.id));
            }
            return 1;
        });
        server.post(inter + "delCollection", r -> {
            Profile me = actor(r, "collectionUserId");
            int logId = r.param("logID") != null ? num(r, "logID") : num(r, "logId");
            if (!collections.removeIf(c -> c.collectionUserId == me.cid && c.logId == logId)) {
                throw new Reply(-2, "未收藏");
            }
            return 1;
        });
    }
}
