/*
 * Loads further pages of recommended questions matching a title. getMoreAsk sends the page, the
 * stored user id and the title through HttpRequest.moreAsk and posts the reply to the single
 * LiveData.
 */
package com.norridex.bindingViewModel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

public class MyAskRecommendViewModel extends ViewModel {
    public MutableLiveData<AskRecommendModel> askRecommendModelMutableLiveData = new MutableLiveData<>();
    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void getMoreAsk(int page,String askTitle) {
        // Reads the user id with "0" as the default argument; the cast assumes a String is stored.
        String id = (String) SharedPreferenciesUtil.getData("id", "0");
        HttpRequest.getInstance().moreAsk(page, id, askTitle)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<AskRecommendModel>() {
            @Override
            public void success(AskRecommendModel askRecommendModel) {
                askRecommendModelMutableLiveData.postValue(askRecommendModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure an empty model with status -1 is posted without a description, so
                // observers must check the status rather than the text.
                AskRecommendModel askRecommendModel = new AskRecommendModel();
                askRecommendModel.setStatus(-1);
                askRecommendModelMutableLiveData.postValue(askRecommendModel);
            }
        });
    }

}
