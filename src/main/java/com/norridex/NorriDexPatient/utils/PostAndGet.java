package com.norridex.NorriDexPatient.utils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norridex.NorriDexPatient.http.request.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking JSON calls to the app's gateway, made from ThreadPoolManager threads. The signed-in
 * user's token goes in the "jwt" header. The reply body comes back as text; any failure returns
 * the literal "网络异常", which the callers test for.
 */
public class PostAndGet {
    private static final String NETWORK_ERROR = "网络异常";

    public static String doHttpPost(String url, JSONObject body) {
        return request("POST", url, body == null ? "{}" : body.toJSONString());
    }

    public static String doGetHttp(String url) {
        return request("GET", url, null);
    }

    /** A reply as the given model, or null when it is empty or not such JSON. */
    public static <T> T parse(Gson gson, String reply, Class<T> type) {
        try {
            return gson.fromJson(reply, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String request(String method, String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.setRequestProperty("accept", "application/json");
            connection.setRequestProperty("jwt", SharedPreferenciesUtil.getData("jwt", "").toString());
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return NETWORK_ERROR;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            return NETWORK_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
