/*
 * Part of the stand-in backend (see StandInServer): questions to doctors ("一问医答") and the
 * orders that pay for them, with the account balances of Accounts.User. A question is asked as an
 * order ("一问医答提问") and reaches the doctors once that order is paid; reading someone else's
 * answer takes a paid "一元查看" order; a picture-text consultation is a "图文咨询" order, and once it
 * is paid the doctor's IM conversation with the patient opens (JMessage stand-in's registry). Balance
 * payment checks the pay password and the balance and takes the price off; Alipay and WeChat Pay
 * only get their order parameters here (no payment service answers, so those orders stay unpaid).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import cn.jpush.im.android.api.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AskPay {
    public static final String ASK = "一问医答提问";
    public static final String READ = "一元查看";
    public static final String CONSULT = "图文咨询";
    /** Prices in fen. */
    public static final int ASK_PRICE = 1000;
    public static final int READ_PRICE = 100;
    public static final int CONSULT_PRICE = 3000;
    static final int PAGE_SIZE = 10;

    private final AtomicInteger questionIds = new AtomicInteger(5000);
    private final AtomicInteger orderIds = new AtomicInteger(880000);
    private final List<Question> questions = new CopyOnWriteArrayList<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    public static class Question {
        public final int id;
        /** The asking user's id (0 for questions not asked through the app). */
        public final int uid;
        public final String userName;
        public final String problemContent;
        public final String diseaseLabel;
        public int patientId;
        public String userSex;
        public int userAge;
        public int chaseId;
        public List<String> diseasePicturePaths = new ArrayList<>();
        public boolean isOpenImage;
        public String supplementInformation;
        public String hospitalName;
        public String userDepartmentName;
        public String userWardName;
        /** Set once the asking order is paid: only then doctors and lists see it. */
        public boolean submitted;
        public String doctorName;
        public String doctorTitle;
        public String replyContent;
        public int readingQuantity;
        /** Users who paid to read the answer. */
        public final Set<Integer> readers = new HashSet<>();
        final long created = System.nanoTime();

        Question(int id, int uid, String userName, String problemContent, String diseaseLabel) {
            this.id = id;
            this.uid = uid;
            this.userName = userName;
            this.problemContent = problemContent;
            this.diseaseLabel = diseaseLabel;
        }

        public boolean answered() {
            return replyContent != null;
        }

        boolean mayRead(int userId) {
            return uid == userId || readers.contains(userId);
        }

        /** The list title: the content, cut to 30 characters. */
        String problemTitle() {
            return problemContent.length() <= 30 ? problemContent : problemContent.substring(0, 30) + "…";
        }

        /** 0 answer not paid for, 1 waiting, 4 waiting (follow-up question), 2 own answered, 3 paid answer. */
        int replyState(int userId) {
            if (uid == userId) {
                return answered() ? 2 : chaseId != 0 ? 4 : 1;
            }
            return readers.contains(userId) ? 3 : 0;
        }

        boolean matches(String title) {
            return title == null || title.isEmpty() || problemContent.contains(title)
                    || (diseaseLabel != null && diseaseLabel.contains(title));
        }
    }

    public static class Order {
        public final String orderId;
        public final String orderTopic;
        public final int uid;
        public final int price;
        /** The question of an ask / read order, 0 otherwise. */
        public final int replyId;
        /** For a consultation: the doctor's IM user name (the doctor's id), the patient's request and photo keys. */
        public String doctorName;
        public String needHelp;
        public List<String> pics = new ArrayList<>();
        public boolean paid;
        public int payPlatformKind;

        Order(String orderId, String orderTopic, int uid, int price, int replyId) {
            this.orderId = orderId;
            this.orderTopic = orderTopic;
            this.uid = uid;
            this.price = price;
            this.replyId = replyId;
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject(true);
            json.put("orderId", orderId);
            json.put("orderTopic", orderTopic);
            // ids as text: the app hands the order on as JSON text and puts replyId into a page URL
            json.put("replyId", String.valueOf(replyId));
            json.put("orderPrice", price);
            return json;
        }
    }

    AskPay() {
        seed("张**", "确诊肝癌半年，介入治疗后甲胎蛋白又升高了，下一步应该怎么治疗？", "肝癌",
                "市第一人民医院", "肝胆外科", "二病区", "李建国", "主任医师",
                "甲胎蛋白再次升高提示可能有残留或复发，建议先做增强CT或磁共振评估，再决定是否再次介入或联合靶向治疗。", 36);
        seed("王**", "肺癌术后三个月，一直咳嗽，有痰，需要复查什么项目？", "肺癌",
                "省肿瘤医院", "胸外科", "一病区", "陈明", "副主任医师",
                "术后咳嗽较常见，建议复查胸部CT和血常规，排除感染；痰多可以先对症化痰，按时随访。", 21);
        seed("刘**", "胃癌化疗期间恶心呕吐吃不下饭，有什么办法缓解？", "胃癌",
                "市第一人民医院", "肿瘤内科", "三病区", "李建国", "主任医师",
                "化疗前后可以规范使用止吐药，少量多餐，清淡饮食；体重下降明显时请及时告诉主治医生调整方案。", 12);
    }

    private void seed(String userName, String content, String label, String hospital, String department,
                      String ward, String doctor, String doctorTitle, String reply, int reads) {
        Question q = new Question(questionIds.incrementAndGet(), 0, userName, content, label);
        q.hospitalName = hospital;
        q.userDepartmentName = department;
        q.userWardName = ward;
        q.submitted = true;
        q.doctorName = doctor;
        q.doctorTitle = doctorTitle;
        q.replyContent = reply;
        q.readingQuantity = reads;
        questions.add(q);
    }

    /** A submitted (paid) question, as if asked through the app by this user. */
    public synchronized Question addQuestion(Accounts.User user, String userName, String content, String diseaseLabel) {
        Question q = new Question(questionIds.incrementAndGet(), user.id, userName, content, diseaseLabel);
        q.submitted = true;
        questions.add(q);
        return q;
    }

    /** A doctor answers the question (the doctors' side of the service). */
    public synchronized void answer(int questionId, String doctorName, String doctorTitle, String hospitalName, String reply) {
        Question q = question(questionId);
        q.doctorName = doctorName;
        q.doctorTitle = doctorTitle;
        if (q.hospitalName == null) {
            q.hospitalName = hospitalName;
        }
        q.replyContent = reply;
    }

    /** A picture-text consultation order with a doctor (booked on the doctor's page). */
    public synchronized Order createConsultOrder(Accounts.User user, String doctorName, String needHelp, List<String> pics) {
        Order order = newOrder(CONSULT, user.id, CONSULT_PRICE, 0);
        order.doctorName = doctorName;
        order.needHelp = needHelp;
        order.pics.addAll(pics);
        return order;
    }

    public Question question(int id) {
        for (Question q : questions) {
            if (q.id == id) {
                return q;
            }
        }
        return null;
    }

    public Order order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** The questions the user asked (submitted), newest first. */
    public List<Question> questionsOf(Accounts.User user) {
        List<Question> mine = new ArrayList<>();
        for (Question q : questions) {
            if (q.uid == user.id && q.submitted) {
                mine.add(q);
            }
        }
        mine.sort(Comparator.comparingLong((Question q) -> q.created).reversed());
        return mine;
    }

    private Order newOrder(String topic, int uid, int price, int replyId) {
        Order order = new Order(String.valueOf(orderIds.incrementAndGet()), topic, uid, price, replyId);
        orders.put(order.orderId, order);
        return order;
    }

    /** Answered questions of other users, best read first (or newest first), whose text matches. */
    private List<Question> answeredOfOthers(Accounts.User user, String title, boolean byReads) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions) {
            if (q.submitted && q.answered() && q.uid != user.id && q.matches(title)) {
                list.add(q);
            }
        }
        if (byReads) {
            list.sort(Comparator.comparingInt((Question q) -> q.readingQuantity).reversed());
        } else {
            list.sort(Comparator.comparingLong((Question q) -> q.created).reversed());
        }
        return list;
    }

    private static List<JSONObject> items(List<Question> list, Accounts.User user) {
        List<JSONObject> items = new ArrayList<>();
        for (Question q : list) {
            JSONObject item = new JSONObject(true);
            item.put("id", q.id);
            item.put("userName", q.userName);
            item.put("hospitalName", q.hospitalName);
            item.put("userDepartmentName", q.userDepartmentName);
            item.put("userWardName", q.userWardName);
            item.put("diseaseLabel", q.diseaseLabel);
            item.put("problemTitle", q.problemTitle());
            item.put("problemContent", q.problemContent);
            item.put("replyState", q.replyState(user.id));
            item.put("doctorName", q.doctorName);
            item.put("doctorTitle", q.doctorTitle);
            item.put("readingQuantity", q.readingQuantity);
            items.add(item);
        }
        return items;
    }

    /** The answered questions of others, most read first: the recommended answers (home page). */
    public List<JSONObject> recommendedAnswers(Accounts.User user) {
        return items(answeredOfOthers(user, null, true), user);
    }

    private static int page(StandInServer.Request r) {
        String page = r.param("page");
        try {
            return page == null ? 1 : Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int intParam(StandInServer.Request r, String name) throws Reply {
        try {
            return Integer.parseInt(String.valueOf(r.param(name)));
        } catch (NumberFormatException e) {
            throw new Reply(-2, "参数错误");
        }
    }

    private synchronized Object ask(StandInServer.Request r) throws Reply {
        Accounts.User user = r.user();
        String patientId = r.param("patientId");
        JSONObject patient = null;
        for (JSONObject member : user.family) {
            if (String.valueOf(member.get("id")).equals(patientId)) {
                patient = member;
            }
        }
        if (patient == null) {
            throw new Reply(-2, "就诊人不存在");
        }
        String content = r.param("problemContent");
        if (content == null || content.trim().length() < 10 || content.length() > 300) {
            throw new Reply(-2, "请输入10-300字的问题内容");
        }
        Question q = new Question(questionIds.incrementAndGet(), user.id, patient.getString("userName"), content,
                r.param("consultationDisease"));
        q.patientId = patient.getIntValue("id");
        q.userSex = r.param("userSex");
        q.userAge = r.body().getIntValue("userAge");
        q.chaseId = r.body().getIntValue("chaseId");
        String paths = r.param("diseasePicturePaths");
        if (paths != null && !paths.isEmpty()) {
            q.diseasePicturePaths.addAll(Arrays.asList(paths.split(",")));
        }
        q.isOpenImage = r.body().getBooleanValue("isOpenImage");
        q.supplementInformation = r.param("supplementInformation");
        questions.add(q);
        return newOrder(ASK, user.id, ASK_PRICE, q.id).toJson();
    }

    private synchronized Object createReadOrder(StandInServer.Request r) throws Reply {
        Accounts.User user = r.user();
        Question q = question(intParam(r, "replyId"));
        if (q == null || !q.submitted || !q.answered()) {
            throw new Reply(-2, "该问题暂无回答");
        }
        if (q.mayRead(user.id)) {
            throw new Reply(-2, "您已可以查看该回答");
        }
        for (Order order : orders.values()) {
            if (READ.equals(order.orderTopic) && order.uid == user.id && order.replyId == q.id && !order.paid) {
                return order.toJson();
            }
        }
        return newOrder(READ, user.id, READ_PRICE, q.id).toJson();
    }

    private synchronized Object detail(StandInServer.Request r) throws Reply {
        Accounts.User user = r.user();
        Question q = question(intParam(r, "id"));
        if (q == null || !(q.submitted || q.uid == user.id)) {
            throw new Reply(-2, "问题不存在");
        }
        boolean mayRead = q.mayRead(user.id);
        if (mayRead && q.uid != user.id && q.answered()) {
            q.readingQuantity++;
        }
        JSONObject detail = new JSONObject(true);
        detail.put("id", q.id);
        detail.put("userName", q.userName);
        detail.put("hospitalName", q.hospitalName);
        detail.put("userDepartmentName", q.userDepartmentName);
        detail.put("userWardName", q.userWardName);
        detail.put("diseaseLabel", q.diseaseLabel);
        detail.put("problemContent", q.problemContent);
        detail.put("supplementInformation", mayRead ? q.supplementInformation : null);
        detail.put("diseasePicturePaths", mayRead || q.isOpenImage ? String.join(",", q.diseasePicturePaths) : "");
        detail.put("replyState", q.replyState(user.id));
        detail.put("doctorName", q.doctorName);
        detail.put("doctorTitle", q.doctorTitle);
        detail.put("replyContent", mayRead ? q.replyContent : null);
        return detail;
    }

    private synchronized Object pay(StandInServer.Request r) throws Reply {
        Accounts.User user = r.user();
        Order order = order(r.param("orderId"));
        if (order == null || order.uid != user.id) {
            throw new Reply(-2, "订单不存在");
        }
        if (order.paid) {
            throw new Reply(-2, "订单已支付");
        }
        int kind = intParam(r, "payPlatformKind");
        order.payPlatformKind = kind;
        switch (kind) {
            case 1:
                return alipayOrderString(order);
            case 2:
                return wechatPayParams(order);
            case 3:
                if (user.payPassword == null) {
                    throw new Reply(-2, "请先设置支付密码");
                }
                if (!user.payPassword.equals(r.param("payPassword"))) {
                    throw new Reply(-2, "支付密码错误");
                }
                if (user.money < order.price) {
                    throw new Reply(-2, "账户余额不足");
                }
                user.money -= order.price;
                paid(order);
                return "支付成功";
            default:
                throw new Reply(-2, "不支持的支付方式");
        }
    }

    /** What a paid order does. */
    private void paid(Order order) {
        order.paid = true;
        Question q = question(order.replyId);
        if (ASK.equals(order.orderTopic) && q != null) {
            q.submitted = true;
        } else if (READ.equals(order.orderTopic) && q != null) {
            q.readers.add(order.uid);
        } else if (CONSULT.equals(order.orderTopic)) {
            // the doctor's side opens the conversation with the patient (the registry's conversations
            // are those of the app's IM user)
            Conversation.createSingleConversation(order.doctorName, null);
        }
    }

    /** The order string Alipay's PayTask.payV2 takes; unsigned, since no merchant key is here. */
    private static String alipayOrderString(Order order) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.orderId);
        biz.put("total_amount", String.format("%.2f", order.price / 100.0));
        biz.put("subject", order.orderTopic);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // The Alipay app-pay order string normally carries a timestamp and a sign among its common
        // parameters; this string has neither.
        return "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + biz.toJSONString()
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
    }

    /** The parameters of a WeChat PayReq, as JSON text; unsigned, since no merchant key is here. */
    private static String wechatPayParams(Order order) {
        JSONObject params = new JSONObject(true);
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("partnerid", "YOUR_WECHAT_MCH_ID");
        // Unlike WeChat Pay, where the prepayid comes from the merchant's unified-order request to
        // the WeChat service, this one is built from the order id, so no WeChat order stands
        // behind it.
        params.put("prepayid", "wx" + order.orderId);
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("package", "Sign=WXPay");
        params.put("sign", "");
        return params.toJSONString();
    }

    private synchronized Object consultOrderInfo(StandInServer.Request r) throws Reply {
        r.user();
        Order order = order(r.param("orderId"));
        if (order == null || !CONSULT.equals(order.orderTopic)) {
            throw new Reply(-2, "订单不存在");
        }
        JSONObject details = new JSONObject(true);
        details.put("needHelp", order.needHelp);
        details.put("pics", order.pics);
        JSONObject info = new JSONObject(true);
        info.put("orderDetails", details.toJSONString());
        // 0 unpaid, 1 paid and the doctor is being notified
        info.put("orderStatus", order.paid ? 1 : 0);
        info.put("orderStatusAction", 0);
        return info;
    }

    void register(StandInServer server) {
        server.get("/recommend/uploadProblem/getReplyHistoryListsNewRecommend", r -> {
            Accounts.User user = r.user();
            return new Reply.Page(items(answeredOfOthers(user, r.param("title"), true), user), page(r), PAGE_SIZE);
        });
        server.get("/recommend/uploadProblem/getMoreReplyLists", r -> {
            Accounts.User user = r.user();
            return new Reply.Page(items(answeredOfOthers(user, r.param("title"), false), user), page(r), PAGE_SIZE);
        });
        server.get("/recommend/uploadProblem/getReplyHistoryListsNewClassification", r -> {
            Accounts.User user = r.user();
            List<Question> mine = new ArrayList<>();
            for (Question q : questionsOf(user)) {
                if (q.matches(r.param("title"))) {
                    mine.add(q);
                }
            }
            return new Reply.Page(items(mine, user), page(r), PAGE_SIZE);
        });
        server.post("/recommend/askAnswerOptimizationController/addQuestionsAnswersSubject", this::ask);
        server.get("/recommend/askAnswerOptimizationController/getPatientProblemDetails", this::detail);
        server.get("/recommend/uploadProblem/createOrderReply", this::createReadOrder);
        server.get("/pay/account/getAccount", r -> {
            Accounts.User user = r.user();
            JSONObject account = new JSONObject(true);
            account.put("money", user.money);
            account.put("isSetPayPassword", user.payPassword != null);
            return account;
        });
        server.post("/pay/account/pay", this::pay);
        server.post("/pay/orderSearch/searchOrderyByOrderId", this::consultOrderInfo);
    }
}
