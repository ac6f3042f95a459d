/*
 * Keeps an article's collected state in LiveData and switches it on the server. The click handler
 * reads isCollArticle and calls either the collect or the cancel request. Both requests send a
 * JSON body with type 2 and an aboutId taken from articleDetailModel, and both run through
 * HttpFactory.schedulers(). Each one posts the new flag only when the response status is 0. Both
 * articleDetailModel and isCollArticle must hold values before the first click.
 */
package com.norridex.bindingViewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.ArticleDetailModel;
import com.norridex.NorriDexPatient.model.SimpleResultModel;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewWebViewModel extends ViewModel {
    public MutableLiveData<Boolean> isCollArticle = new MutableLiveData<>();
    public ArticleDetailModel articleDetailModel = new ArticleDetailModel();

    public void collOrCancel(View view){
        // getValue() stays null until a value is set or posted, and unboxing null throws
        // NullPointerException, so the flag needs an initial value.
        if(isCollArticle.getValue()){
            doUnCollArticle();
        }else{
            doCollArticle();
        }
    }

    public void doCollArticle(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",2);
        jsonObject.put("aboutId",articleDetailModel.getId());
        // The JSON text goes out as the raw request body with a JSON media type, not as form
        // fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonObject.toJSONString());
        HttpRequest.getInstance().collArticle(requestBody).compose(HttpFactory.schedulers()).subscribe(new HttpDisposable<SimpleResultModel>() {
            @Override
            public void success(SimpleResultModel s) {
                // Any other status leaves the flag unchanged, so the toggle stays as it was.
                if(s.getStatus() == 0){
                    isCollArticle.postValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void doUnCollArticle(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",2);
        jsonObject.put("aboutId",articleDetailModel.getId());
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonObject.toJSONString());
        HttpRequest.getInstance().cancelCollArticle(requestBody).
                compose(HttpFactory.schedulers()).subscribe(new HttpDisposable<SimpleResultModel>() {
            @Override
            public void success(SimpleResultModel s) {
                if(s.getStatus() == 0){
                    isCollArticle.postValue(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
