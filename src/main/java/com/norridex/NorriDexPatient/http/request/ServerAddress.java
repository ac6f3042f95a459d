package com.norridex.NorriDexPatient.http.request;

/**
 * The one server setting. The system property "norridex.server" (for example
 * http://127.0.0.1:8080) points all of the app's server traffic at that address: every URL the
 * code writes keeps its path and query and gets this scheme, host and port. Unset, URLs stay as
 * the code writes them.
 */
public class ServerAddress {
    public static final String PROPERTY = "norridex.server";

    /**
     * The configured address without a trailing slash, or null when unset.
     */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * Rewrites "scheme://host[:port]/path?query" to the configured address with the same path and
     * query. A URL without a scheme (an OSS endpoint such as "oss-cn-hangzhou.aliyuncs.com") is
     * treated as a bare host.
     */
    public static String of(String url) {
        String server = get();
        if (server == null || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        start = start < 0 ? 0 : start + 3;
        int path = url.indexOf('/', start);
        return path < 0 ? server : server + url.substring(path);
    }
}
