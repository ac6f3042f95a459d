/*
 * Part of the stand-in backend (see StandInServer): the app's user accounts and sign-in. It keeps
 * users by phone, issues a jwt at sign-in, and stands in for the SMS and voice-code services: a
 * requested code is kept for its phone and printed, so that a test or a person can read it.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.jpush.im.android.api.model.ImStore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class Accounts {
    /** Codes one phone may request a day. */
    static final int CODES_PER_PHONE = 10;
    /** Codes one device (equipmentId) may request a day. */
    static final int CODES_PER_DEVICE = 20;
    /** Codes one IP address (equipmentIp) may request a day. */
    static final int CODES_PER_IP = 50;
    /** How long a code stays valid. */
    static final long CODE_LIFETIME = 10L * 60 * 1000;
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeTimes = new ConcurrentHashMap<>();
    /** Request times of the last day, keyed "phone:…", "device:…" and "ip:…". */
    private final Map<String, List<Long>> requests = new ConcurrentHashMap<>();
    private final Map<String, String> wechatBindings = new ConcurrentHashMap<>();

    public static class User {
        public final int id;
        public final String mobile;
        public final String imPassword;
        public String passwordMD5;
        public String payPassword;
        /** Balance in fen (cents). */
        public int money;
        public final List<JSONObject> family = new ArrayList<>();

        User(int id, String mobile, String imPassword) {
            this.id = id;
            this.mobile = mobile;
            this.imPassword = imPassword;
        }
    }

    /** The user with this phone, created if new (code sign-in registers), with its IM account. */
    public synchronized User register(String phone) {
        User user = byPhone.get(phone);
        if (user == null) {
            user = new User(ids.incrementAndGet(), phone, UUID.randomUUID().toString().substring(0, 8));
            byPhone.put(phone, user);
            // its IM account: user name = user id, password = the imPassword sign-in returns
            ImStore.addUser(String.valueOf(user.id), user.imPassword);
        }
        return user;
    }

    public User byPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    User byToken(String jwt) {
        return jwt == null ? null : byToken.get(jwt);
    }

    /** Adds a family member (a patient the user manages); the app's web pages would do this. */
    public synchronized JSONObject addFamilyMember(User user, String name, String sex, String birth, boolean normal) {
        JSONObject member = new JSONObject(true);
        member.put("id", ids.incrementAndGet());
        member.put("userName", name);
        member.put("userSex", sex);
        member.put("userBirth", birth);
        member.put("isNormal", normal);
        user.family.add(member);
        return member;
    }

    /** The last code sent to this phone and not used yet, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * Sends a code to the phone (printed here instead of an SMS or a call) and returns how many
     * codes the phone has had in the last day. The daily limits per phone, device and IP answer
     * the app's limit texts.
     */
    private synchronized int sendCode(StandInServer.Request r, String channel) throws Reply {
        String phone = r.param("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Reply(-2, "请填入正确的手机号");
        }
        long now = System.currentTimeMillis();
        List<Long> byPhone = recent("phone:" + phone, now);
        List<Long> byDevice = recent("device:" + r.param("equipmentId"), now);
        List<Long> byIp = recent("ip:" + r.param("equipmentIp"), now);
        if (byPhone.size() >= CODES_PER_PHONE) {
            throw new Reply(-2, "此号码获取验证码已达到最大次数限制，请联系禾悦助手");
        }
        if (r.param("equipmentId") != null && byDevice.size() >= CODES_PER_DEVICE) {
            throw new Reply(-2, "此设备获取验证码次数已达最大限制，请联系禾悦助手");
        }
        if (r.param("equipmentIp") != null && !r.param("equipmentIp").isEmpty() && byIp.size() >= CODES_PER_IP) {
            throw new Reply(-2, "此IP获取验证码次数已达最大限制，请联系禾悦助手");
        }
        byPhone.add(now);
        byDevice.add(now);
        byIp.add(now);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        codeTimes.put(phone, now);
        System.out.println("[stand-in server] " + channel + " code for " + phone + ": " + code);
        return byPhone.size();
    }

    /** The request times under this key within the last day. */
    private List<Long> recent(String key, long now) {
        List<Long> times = requests.computeIfAbsent(key, k -> new ArrayList<>());
        times.removeIf(t -> now - t > DAY);
        return times;
    }

    /** Uses up the phone's code; status -2 "验证码错误" when it does not match. */
    synchronized void checkCode(String phone, String code) throws Reply {
        String expected = phone == null ? null : codes.get(phone);
        Long sent = phone == null ? null : codeTimes.get(phone);
        if (expected != null && System.currentTimeMillis() - sent > CODE_LIFETIME) {
            codes.remove(phone);
            expected = null;
        }
        if (expected == null || !expected.equals(code)) {
            throw new Reply(-2, "验证码错误");
        }
        codes.remove(phone);
    }

    private JSONObject signIn(User user) {
        String jwt = UUID.randomUUID().toString().replace("-", "");
        byToken.put(jwt, user);
        return loginResult(user, jwt);
    }

    private JSONObject loginResult(User user, String jwt) {
        JSONObject result = new JSONObject(true);
        result.put("id", user.id);
        result.put("jwt", jwt);
        result.put("mobile", user.mobile);
        result.put("imPassword", user.imPassword);
        result.put("isSetLoginPassword", user.passwordMD5 != null);
        result.put("familyInfo", new JSONArray(new ArrayList<>(user.family)));
        return result;
    }

    void register(StandInServer server) {
        server.post("/user/vcode/getVerificationCode", r -> {
            // An SMS code needs the ticket of the captcha page (verify.html).
            if (isEmpty(r.param("ticket")) || isEmpty(r.param("randStr"))) {
                throw new Reply(-2, "请先完成安全验证");
            }
            return sendCode(r, "SMS");
        });
        server.post("/user/vcode/getVoiceVerificationCode", r -> String.valueOf(sendCode(r, "voice")));
        server.post("/patient/familyUser/login", r -> {
            String phone = r.param("phone");
            if (r.param("passwordMD5") != null) {
                User user = byPhone(phone);
                if (user == null) {
                    throw new Reply(-2, "没有该用户");
                }
                if (!r.param("passwordMD5").equalsIgnoreCase(String.valueOf(user.passwordMD5))) {
                    throw new Reply(-2, "用户密码错误");
                }
                return signIn(user);
            }
            checkCode(phone, r.param("vcode"));
            return signIn(register(phone));
        });
        server.post("/patient/familyUser/fastLogin", r -> loginResult(r.user(), r.jwt));
        server.post("/user/weiXinUser/getWeChatBindingState", r -> {
            String mobile = wechatBindings.get(String.valueOf(r.param("openid")));
            JSONObject state = new JSONObject(true);
            state.put("isBinding", mobile != null);
            state.put("mobile", mobile);
            return state;
        });
        server.post("/patient/weiXinUserController/weChatAuthorizationLogin", r -> {
            String mobile = r.param("mobile");
            String openid = r.param("wxLoginOpenid");
            if (mobile == null || !PHONE.matcher(mobile).matches()) {
                throw new Reply(-2, "请填入正确的手机号");
            }
            if (openid == null || !mobile.equals(wechatBindings.get(openid))) {
                checkCode(mobile, r.param("vcode"));
                if (openid != null) {
                    wechatBindings.put(openid, mobile);
                }
            }
            return signIn(register(mobile));
        });
        server.post("/user/user/resetLoginPassword", r -> {
            User user = byPhone(r.param("mobile"));
            if (user == null) {
                throw new Reply(-2, "没有该用户");
            }
            String passwordMD5 = r.param("passwordMD5");
            if (passwordMD5 == null || !passwordMD5.matches("[0-9a-fA-F]{1,32}")) {
                throw new Reply(-2, "密码格式不正确");
            }
            checkCode(user.mobile, r.param("vcode"));
            user.passwordMD5 = passwordMD5;
            return "设置成功";
        });
        server.post("/pay/account/setPayPassword", r -> {
            User user = r.user();
            String password = r.param("password");
            if (password == null || !password.matches("\\d{6}")) {
                throw new Reply(-2, "请输入6位数字密码");
            }
            checkCode(user.mobile, r.param("vcode"));
            user.payPassword = password;
            return "设置成功";
        });
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
