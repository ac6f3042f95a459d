/*
 * Generic version of the identity-checked response: it has the same token, key, session and
 * sequence fields plus client type and server time, and its return value stays typed as T instead
 * of being turned into text.
 */
package com.norridex.lib.commom.network.http.result;

/**
 * 网络请求体（需要身份校验，例如需要token或huidrKey的请求）
 */
public class HttpResult<T> extends HttpBaseResponse {

    public String token;
    public String norridexKey;
    public String sid;
    public int seq;
    private T retValue;
    public String clientType;
    public String serverTime;

    public T getRetValue() {
        return retValue;
    }

    public void setRetValue(T retValue) {
        this.retValue = retValue;
    }

    @Override
    public String toString() {
        return "HttpBasePostResponse{" +
                super.toString() +
                ", norridexKey='" + norridexKey + '\'' +
                ", seq=" + seq +
                ", retValue=" + getRetValue() +
                "} ";
    }
}
