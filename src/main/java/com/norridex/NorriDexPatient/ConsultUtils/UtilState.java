package com.norridex.NorriDexPatient.ConsultUtils;

import android.os.Handler;
import android.os.Looper;

import com.norridex.NorriDexPatient.http.request.ServerAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Online state of an IM user (a doctor's IM user name is the doctor's id), asked from the IM
 * service's REST API. The answer comes to the callback on the main thread.
 */
public class UtilState {
    private static final String IM_API = "https://api.im.jpush.cn/";

    interface UserStateApi {
        @GET("v1/users/{username}/userstat")
        Call<UserStateBean> userState(@Path("username") String username);
    }

    public static void isFriendState(String username, Callback<UserStateBean> callback) {
        new Retrofit.Builder()
                .baseUrl(ServerAddress.of(IM_API))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(UserStateApi.class)
                .userState(username)
                .enqueue(callback);
    }
}
