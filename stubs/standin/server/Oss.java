/*
 * Part of the stand-in backend (see StandInServer): the object storage the app's OSS client talks
 * to, and the gateway's two OSS endpoints. Objects are kept in memory by bucket and key and are
 * written and read over OSS's REST protocol (PUT/GET /<bucket>/<key>: the client uses path-style
 * URLs for an IP endpoint, which the server setting makes it). Every object request must be signed
 * with credentials this server issued: temporary ones from the STS endpoint (signature in the
 * Authorization header plus the security token), or a URL the presign endpoint made.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import sun.misc.Unsafe;

public class Oss {
    /** The bucket of the app's images, the one the presign endpoint signs URLs for. */
    public static final String BUCKET = "example-bucket";
    /** Lifetime of issued credentials and of presigned URLs. */
    static final long CREDENTIAL_SECONDS = 3600;
    static final long PRESIGN_SECONDS = 300;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Credential> credentials = new ConcurrentHashMap<>();
    /** The backend's own key, which signs the URLs of the presign endpoint. */
    private final Credential backend = new Credential(null, "backend-" + hex(8), hex(20), null, Long.MAX_VALUE);
    private StandInServer server;

    /** A key pair (+ security token for temporary ones) and when it expires. */
    static class Credential {
        final Accounts.User user;
        final String accessKeyId;
        final String accessKeySecret;
        final String securityToken;
        final long expires;

        Credential(Accounts.User user, String accessKeyId, String accessKeySecret, String securityToken, long expires) {
            this.user = user;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expires = expires;
        }
    }

    /** Stores an object (what an upload does). */
    public void put(String bucket, String key, byte[] content) {
        objects.put(bucket + "/" + key, content);
    }

    /** The stored object, or null. */
    public byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Keys stored in a bucket, sorted. */
    public List<String> keys(String bucket) {
        List<String> keys = new ArrayList<>();
        for (String name : objects.keySet()) {
            if (name.startsWith(bucket + "/")) {
                keys.add(name.substring(bucket.length() + 1));
            }
        }
        Collections.sort(keys);
        return keys;
    }

    void register(StandInServer server) {
        this.server = server;
        // Temporary credentials for the signed-in user; retValue is their JSON as text.
        server.get("/user/aliyunSTS/getAliyunSTS", r -> {
            Accounts.User user = r.user();
            long expires = System.currentTimeMillis() + CREDENTIAL_SECONDS * 1000;
            Credential credential = new Credential(user, "STS." + hex(8), hex(20), hex(32), expires);
            credentials.put(credential.accessKeyId, credential);
            JSONObject json = new JSONObject(true);
            json.put("accessKeyId", credential.accessKeyId);
            json.put("accessKeySecret", credential.accessKeySecret);
            json.put("securityToken", credential.securityToken);
            json.put("expiration", iso8601(expires));
            return json.toJSONString();
        });
        // A time-limited URL of an object of the app's bucket, to show it without credentials.
        server.get("/user/aliyunSTS/getAliyunGeneratePresignedUrl", r -> {
            r.user();
            String key = r.param("path");
            if (key == null || key.isEmpty()) {
                throw new Reply(-2, "path不能为空");
            }
            long expires = System.currentTimeMillis() / 1000 + PRESIGN_SECONDS;
            String signature = sign(backend.accessKeySecret, "GET\n\n\n" + expires + "\n/" + BUCKET + "/" + key);
            return this.server.address() + "/" + BUCKET + "/" + encodePath(key) + "?OSSAccessKeyId="
                    + backend.accessKeyId + "&Expires=" + expires + "&Signature=" + encode(signature);
        });
        server.raw(this::object);
    }

    /** An object request (PUT/GET/HEAD /<bucket>/<key>) carrying OSS credentials; false for others. */
    private boolean object(HttpExchange exchange, StandInServer.Request request) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String authorization = headers.getFirst("Authorization");
        boolean signedHeader = authorization != null && authorization.startsWith("OSS ");
        if (!signedHeader && !request.query.containsKey("OSSAccessKeyId")) {
            return false;
        }
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        if (slash < 0 || slash == path.length() - 1) {
            return false;
        }
        String bucket = path.substring(1, slash);
        String key = path.substring(slash + 1);
        String method = exchange.getRequestMethod();

        // Who signed, and what they signed: OSS's string to sign for this request
        String accessKeyId;
        String signature;
        String date;
        Credential credential;
        // The Date header is signed but not compared with the clock here, so any date passes; OSS
        // rejects a header-signed request whose Date is more than 15 minutes from its own time
        // with RequestTimeTooSkewed.
        if (signedHeader) {
            int colon = authorization.lastIndexOf(':');
            accessKeyId = authorization.substring(4, colon).trim();
            signature = authorization.substring(colon + 1).trim();
            date = header(headers, "Date");
            credential = credentials.get(accessKeyId);
        } else {
            accessKeyId = request.query.get("OSSAccessKeyId");
            signature = request.query.get("Signature");
            date = request.query.get("Expires");
            credential = backend.accessKeyId.equals(accessKeyId) ? backend : credentials.get(accessKeyId);
            if (date == null || !date.matches("\\d+") || Long.parseLong(date) * 1000 < System.currentTimeMillis()) {
                return error(exchange, 403, "AccessDenied", "Request has expired.");
            }
        }
        if (credential == null) {
            return error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        }
        if (credential.expires < System.currentTimeMillis()) {
            return error(exchange, 403, "SecurityTokenExpired", "The security token you provided has expired.");
        }
        String token = signedHeader ? header(headers, "x-oss-security-token") : request.query.get("security-token");
        if (credential.securityToken != null && !credential.securityToken.equals(token)) {
            return error(exchange, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        StringBuilder toSign = new StringBuilder();
        toSign.append(method).append('\n')
                .append(header(headers, "Content-MD5")).append('\n')
                .append(header(headers, "Content-Type")).append('\n')
                .append(date).append('\n');
        List<String> ossHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) {
                ossHeaders.add(name + ":" + h.getValue().get(0).trim());
            }
        }
        Collections.sort(ossHeaders);
        for (String h : ossHeaders) {
            toSign.append(h).append('\n');
        }
        // The resource signed here is only /bucket/key, plus security-token for a URL; OSS also
        // signs sub-resources in the query, such as acl or response-content-type.
        toSign.append('/').append(bucket).append('/').append(key);
        if (!signedHeader && token != null) {
            toSign.append("?security-token=").append(token);
        }
        if (!sign(credential.accessKeySecret, toSign.toString()).equals(signature)) {
            return error(exchange, 403, "SignatureDoesNotMatch",
                    "The request signature we calculated does not match the signature you provided. StringToSign: " + toSign);
        }

        String requestId = hex(12);
        // Any bucket name is accepted and stored under; OSS answers NoSuchBucket for a bucket that
        // does not exist.
        if ("PUT".equals(method)) {
            // A Content-MD5 header is only signed, not checked against the body; OSS refuses a
            // body whose MD5 differs with InvalidDigest.
            put(bucket, key, request.bytes);
            exchange.getResponseHeaders().set("ETag", etag(request.bytes));
            ossHeader(exchange, "x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(request.bytes)));
            ossHeader(exchange, "x-oss-request-id", requestId);
            StandInServer.send(exchange, 200, "application/xml", new byte[0]);
            return true;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] content = get(bucket, key);
            if (content == null) {
                return error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            }
            exchange.getResponseHeaders().set("ETag", etag(content));
            // Last-Modified is the time of this response, not of the upload as in OSS.
            exchange.getResponseHeaders().set("Last-Modified", rfc822(System.currentTimeMillis()));
            ossHeader(exchange, "x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(content)));
            ossHeader(exchange, "x-oss-request-id", requestId);
            // The type comes from the key's extension; OSS returns the Content-Type given when the
            // object was uploaded.
            StandInServer.send(exchange, 200, contentType(key), content);
            return true;
        }
        // Only PUT, GET and HEAD are served; OSS also deletes objects on DELETE, which gets 405
        // here.
        return error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    /**
     * Sets a response header with its name in lower case, as OSS sends its x-oss-* headers: the
     * client looks them up case-sensitively, and the JDK server's Headers.set would capitalise the
     * name, so the value goes into the Headers' map directly.
     */
    private static void ossHeader(HttpExchange exchange, String name, String value) {
        try {
            Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Unsafe unsafe = (Unsafe) unsafeField.get(null);
            long offset = unsafe.objectFieldOffset(Headers.class.getDeclaredField("map"));
            @SuppressWarnings("unchecked")
            Map<String, List<String>> map = (Map<String, List<String>>) unsafe.getObject(exchange.getResponseHeaders(), offset);
            map.put(name, new ArrayList<>(Collections.singletonList(value)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(Headers headers, String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value.trim();
    }

    private boolean error(HttpExchange exchange, int code, String ossCode, String message) throws IOException {
        String requestId = hex(12);
        ossHeader(exchange, "x-oss-request-id", requestId);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + ossCode + "</Code>\n  <Message>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</Message>\n  <RequestId>" + requestId
                + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        StandInServer.send(exchange, code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static String contentType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (k.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    static String sign(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02X", b));
            }
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 in OSS's reflected form (as the x-oss-hash-crc64ecma header gives it). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String iso8601(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String rfc822(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encodePath(String key) {
        return encode(key).replace("%2F", "/");
    }
}
