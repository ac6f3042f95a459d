/*
 * Stand-in for WeChat's sign-in service, which can't be had here: the two calls an app makes with
 * the code the WeChat app hands it after the user agrees (reached, like every host, through the
 * server setting), answered in WeChat's own bare JSON, errcode/errmsg on failure:
 *   GET /sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code
 *       -> {access_token, expires_in, refresh_token, openid, scope}
 *   GET /sns/userinfo?access_token&openid -> {openid, nickname, headimgurl}
 * The WeChat app's part, a user agreeing, is authorize(nickname), which issues a one-time code for
 * that WeChat user. A user's openid is computed from the app id and the user, so it stays the
 * same for one app; tokens are random.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatLogin {
    /** Unused codes and issued access tokens, each to the WeChat user (nickname) it stands for. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    /** The user agrees in the WeChat app: a one-time code for them, which the app gets in SendAuth.Resp. */
    public String authorize(String nickname) {
        String code = random();
        codes.put(code, nickname);
        return code;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user's openid for an app: "o" and 27 characters of a digest of both. */
    static String openid(String appid, String nickname) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((appid + "/" + nickname).getBytes(StandardCharsets.UTF_8));
            return "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest).substring(0, 27);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.raw(this::answer);
    }

    private boolean answer(HttpExchange exchange, StandInServer.Request r) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            return false;
        }
        JSONObject reply = new JSONObject(true);
        if (r.path.equals("/sns/oauth2/access_token")) {
            String nickname = r.query.get("code") == null ? null : codes.remove(r.query.get("code"));
            if (r.query.get("appid") == null || r.query.get("secret") == null
                    || !"authorization_code".equals(r.query.get("grant_type"))) {
                error(reply, 41002, "appid, secret or grant_type missing");
            } else if (nickname == null) {
                error(reply, 40029, "invalid code");
            } else {
                String token = random();
                String openid = openid(r.query.get("appid"), nickname);
                tokens.put(token, new String[]{openid, nickname});
                reply.put("access_token", token);
                reply.put("expires_in", 7200);
                reply.put("refresh_token", random());
                reply.put("openid", openid);
                reply.put("scope", "snsapi_userinfo");
            }
        } else if (r.path.equals("/sns/userinfo")) {
            String[] user = r.query.get("access_token") == null ? null : tokens.get(r.query.get("access_token"));
            if (user == null || !user[0].equals(r.query.get("openid"))) {
                error(reply, 40003, "invalid access_token or openid");
            } else {
                reply.put("openid", user[0]);
                reply.put("nickname", user[1]);
                reply.put("headimgurl", "https://wx.qlogo.example/mmopen/" + user[0] + "/132");
            }
        } else {
            return false;
        }
        StandInServer.send(exchange, 200, "application/json;charset=UTF-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static void error(JSONObject reply, int code, String message) {
        reply.put("errcode", code);
        reply.put("errmsg", message);
    }
}
