package com.norridex.NorriDexPatient.http.data;

import com.google.gson.Gson;

/**
 * <pre>
 * desc   : 请求数据提取接口
 */
public interface HttpResponseInterface {

    /**
     * 返回单个对象
     */
    String getResponseData(Gson gson, String response);
}
