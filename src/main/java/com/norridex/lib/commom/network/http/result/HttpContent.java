/*
 * Generic local holder that pairs a status byte with a typed payload.
 */
package com.norridex.lib.commom.network.http.result;

/**
 * 本地返回体(网络访问)
*/
public class HttpContent<T>{
    /**请求状态**/
    public byte status;

    public T obj;
}
