package com.norridex.NorriDexPatient.http.httptool;

import java.io.IOException;

/**
 * A call that failed before reaching the server; the message is shown to the user.
 */
public class HttpException extends IOException {
    public HttpException(String message) {
        super(message);
    }
}
