/*
 * OkHttp interceptor that checks connectivity before each call and throws an HttpException with a
 * user-facing message when offline. Otherwise it passes an unchanged copy of the request down the
 * chain.
 */
package com.norridex.NorriDexPatient.http.httptool;

import com.norridex.NorriDexPatient.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <pre>
 * desc   : 网络检查拦截器，无网络时抛出异常
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (!NetworkUtils.isConnected()) {
            throw new HttpException("网络连接异常，请检查网络后重试");
        }

        return chain.proceed(chain.request().newBuilder().build());
    }
}
