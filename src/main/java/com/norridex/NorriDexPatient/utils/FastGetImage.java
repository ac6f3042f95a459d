/*
 * Loads a stored image into an ImageView in two steps. First a GET goes to a presign endpoint with
 * the storage path appended, run on RxJava's io scheduler; then, on the main thread, Glide loads
 * the URL found in the JSON reply's retValue. getImage and getCircleImage choose a placeholder by
 * type and differ only in circle cropping, while getImageWithDefault takes its fallback image from
 * the caller. A reply equal to the fixed string 网络异常 is treated as a failed request. Glide is
 * bound to the application context, so requests follow the app's lifetime rather than a screen's.
 */
package com.norridex.NorriDexPatient.utils;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.MainApplication;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.SimpleVoiceModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FastGetImage {
    /**
     * type 0 uses the doctor placeholder and type 1 the report placeholder; any other type loads
     * nothing after a successful reply.
     */
    public static void getImage(String imgPath, final ImageView img, final int type){
        // imgPath is concatenated as given; the code does no URL encoding of it.
        Observable.just("https://gateway.example/user/aliyunSTS/getAliyunGeneratePresignedUrl?path="+imgPath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // A throw here skips the success handler and reaches the error consumer.
                        return PostAndGet.doGetHttp(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        if(json.equals("网络异常")){
                            // On the error string the report image is shown whatever the type.
                            Glide.with(MainApplication.getMainApplication()).load(R.drawable.report).placeholder(R.drawable.report).into(img);
                        }else {
                            JSONObject jsonObject= JSON.parseObject(json);
                            // A missing status makes the unboxing in the next test throw, and
                            // RxJava then routes that exception to the error consumer, which does
                            // nothing here. A non-zero status leaves the view unchanged.
                            Integer status=(Integer)jsonObject.get("status");
                            if(status==0) {
                                if(type==0){
                                    Glide.with(MainApplication.getMainApplication()).load(jsonObject.get("retValue").toString()).placeholder(R.drawable.doctor).into(img);
                                }else if(type==1){
                                    Glide.with(MainApplication.getMainApplication()).load(jsonObject.get("retValue").toString()).placeholder(R.drawable.report).into(img);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are dropped, leaving the view as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Every outcome sets an image: the signed URL with defImg as placeholder when status is 0, and
     * defImg itself on the error string, a non-zero status or any error.
     */
    public static void getImageWithDefault(String imgPath, final ImageView img, final int defImg){
        Observable.just("https://gateway.example/user/aliyunSTS/getAliyunGeneratePresignedUrl?path="+imgPath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return PostAndGet.doGetHttp(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (s.equals("网络异常")) {
                            Glide.with(MainApplication.getMainApplication()).load(defImg).
                                    into(img);
                        } else {
                            // Parsed with Gson into SimpleVoiceModel, where getImage uses
                            // fastjson; only getStatus and getRetValue are read.
                            SimpleVoiceModel model = new Gson().fromJson(s, SimpleVoiceModel.class);
                            if (model.getStatus() == 0) {
                                Glide.with(MainApplication.getMainApplication()).load(model.getRetValue()).
                                        placeholder(defImg).
                                        into(img);
                            } else {
                                Glide.with(MainApplication.getMainApplication()).load(defImg).
                                        into(img);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Exceptions thrown by the success handler also arrive here, so a malformed
                    // reply still shows defImg.
                    @Override
                    public void accept(Throwable throwable) {
                        Glide.with(MainApplication.getMainApplication()).load(defImg).
                                into(img);
                    }
                });
    }

    /**
     * Same flow and type values as getImage, with the loaded URL circle-cropped.
     */
    public static void getCircleImage(String imgPath, final ImageView img, final int type){
        Observable.just("https://gateway.example/user/aliyunSTS/getAliyunGeneratePresignedUrl?path="+imgPath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return PostAndGet.doGetHttp(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        if(json.equals("网络异常")){
                            // This fallback is not cropped, because requestOptions is applied only
                            // to the signed-URL loads.
                            Glide.with(MainApplication.getMainApplication()).load(R.drawable.report).placeholder(R.drawable.report).into(img);
                        }else {
                            JSONObject jsonObject= JSON.parseObject(json);
                            Integer status=(Integer)jsonObject.get("status");
                            if(status==0) {
                                RequestOptions requestOptions = RequestOptions.circleCropTransform();
                                if(type==0){
                                    Glide.with(MainApplication.getMainApplication()).load(jsonObject.get("retValue").toString()).placeholder(R.drawable.doctor).apply(requestOptions).into(img);
                                }else if(type==1){
                                    Glide.with(MainApplication.getMainApplication()).load(jsonObject.get("retValue").toString()).placeholder(R.drawable.report).apply(requestOptions).into(img);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
