package com.norridex.NorriDexPatient.http.request;

/**
 * Hands out the app's ApiAddress client, built once per server address.
 */
public class HttpRequest {
    private static ApiAddress apiAddress;
    private static String builtFor;

    public static synchronized ApiAddress getInstance() {
        String server = ServerAddress.get();
        if (apiAddress == null || !String.valueOf(server).equals(builtFor)) {
            apiAddress = HttpFactory.create();
            builtFor = String.valueOf(server);
        }
        return apiAddress;
    }
}
