/*
 * Generic response envelope holding an error message, an error code and a typed data payload.
 */
package com.norridex.NorriDexPatient.http.data;

import java.io.Serializable;

/**
 * <pre>
 * desc   : Http请求数据基类
 */
public class HttpBaseResponse<T> implements Serializable {
    public String errorMsg;

    public int errorCode;

    public T data;

}
