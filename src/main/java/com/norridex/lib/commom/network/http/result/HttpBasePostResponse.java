/*
 * Response model for identity-checked requests: it adds token, key, session and sequence fields to
 * the base status and description, and keeps a return value of any type that it hands out as text.
 */
package com.norridex.lib.commom.network.http.result;

/**
 * 网络请求体（需要身份校验，例如需要token或huidrKey的请求）
*/
public class HttpBasePostResponse extends HttpBaseResponse {

    public String token;
    public String norridexKey;
    public String sid;
    public int seq;

    private Object retValue;

    public void setRetValue(Object retValue) {
        this.retValue = retValue;
    }

    /**
     * Returns null when no value was set, otherwise the value's toString text, so a stored number
     * 5 reads back as "5".
     */
    public String getRetValue() {
        if (retValue == null) {
            return null;
        }
        return retValue.toString();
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
