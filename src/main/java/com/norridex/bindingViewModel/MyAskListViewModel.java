/*
 * Loads two question lists for the UI: recommended or searched questions into
 * askRecommendModelMutableLiveData, and the user's own questions into
 * askMyReplyListModelMutableLiveData. Each request reads the user id from shared preferences, runs
 * on HttpFactory's schedulers and posts the reply. On failure the recommend and own-list loaders
 * post a status -1 placeholder, while the search branch posts nothing.
 */
package com.norridex.bindingViewModel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.AccountModel;
import com.norridex.NorriDexPatient.model.AskMyReplyListModel;
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import java.util.HashMap;
import java.util.Map;

public class MyAskListViewModel extends ViewModel {
    public MutableLiveData<AskRecommendModel> askRecommendModelMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<AskMyReplyListModel> askMyReplyListModelMutableLiveData = new MutableLiveData<>();
    public void getAccount(){
        HttpRequest.getInstance().getAccount()
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<AccountModel>() {
                    @Override
                    public void success(AccountModel accountModel) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * An empty or null askSearch loads the recommendation list for the stored user and default
     * patient ids and ignores page; any other text runs a paged search. Both branches post to the
     * same LiveData, so the stream does not show which request produced a value, and a late reply
     * can replace a newer one.
     */
    public void getRecommend(int page,String askSearch) {
        String id = (String) SharedPreferenciesUtil.getData("id", "0");
        // Both ids are read with "0" as the default argument.
        String patientId = (String) SharedPreferenciesUtil.getData("DefaultPatientId", "0");

        //获取推荐问题
        if(TextUtils.isEmpty(askSearch)){
            HttpRequest.getInstance().getAskRecommend(id, patientId)
                    .compose(HttpFactory.schedulers())
                    .subscribe(new HttpDisposable<AskRecommendModel>() {

                        @Override
                        public void success(AskRecommendModel askRecommendModel) {
                            askRecommendModelMutableLiveData.postValue(askRecommendModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Posts a model with status -1 and a fixed description, letting the
                            // observer detect a failed recommendation load.
                            AskRecommendModel askRecommendModel = new AskRecommendModel();
                            askRecommendModel.setStatus(-1);
                            askRecommendModel.setDesc("网络异常");
                            askRecommendModelMutableLiveData.postValue(askRecommendModel);
                        }
                    });
        }else{
            HttpRequest.getInstance().getAskSearch(page,id,askSearch)
                    .compose(HttpFactory.schedulers())
                    .subscribe(new HttpDisposable<AskRecommendModel>() {
                        @Override
                        public void success(AskRecommendModel askMyReplyListModelLiveData) {
                            askRecommendModelMutableLiveData.postValue(askMyReplyListModelLiveData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * CheckResult is suppressed because the value returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void getMyList(int page, String questionTitle) {
        String id = (String) SharedPreferenciesUtil.getData("id", "0");
        Map<String, String> map = new HashMap<>();
        // Sends page as a string, so page 2 becomes "2".
        map.put("page", "" + page);
        map.put("uid", id);
        // questionTitle must not be null. An empty title omits the title key, so no title filter
        // is sent.
        if (questionTitle.length() > 0)
            map.put("title", questionTitle);
        HttpRequest.getInstance().getAskMyAskListWithTitle(map
        ).compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<AskMyReplyListModel>() {
                    @Override
                    public void success(AskMyReplyListModel askMyReplyListModel) {
                        askMyReplyListModelMutableLiveData.postValue(askMyReplyListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure placeholder carries status -1 and a fixed description,
                        // matching the recommend loader's error form.
                        AskMyReplyListModel askMyReplyListModel = new AskMyReplyListModel();
                        askMyReplyListModel.setStatus(-1);
                        askMyReplyListModel.setDesc("网络异常");
                        askMyReplyListModelMutableLiveData.postValue(askMyReplyListModel);
                    }
                });
    }

}
