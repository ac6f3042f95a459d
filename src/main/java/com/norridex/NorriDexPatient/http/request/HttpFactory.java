package com.norridex.NorriDexPatient.http.request;

import com.norridex.NorriDexPatient.http.httptool.AddCookiesInterceptor;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of ApiAddress: the gateway root (or the address of the server
 * setting), Gson replies, RxJava 2 calls, and the signed-in user's token in the "jwt" header.
 */
public class HttpFactory {
    private static final String BASE_URL = "https://gateway.patient-app.example/";

    public static ApiAddress create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("jwt", SharedPreferenciesUtil.getData("jwt", "").toString())
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.of(BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiAddress.class);
    }

    /**
     * Subscribes on the IO pool and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
