/*
 * Holds the detail of one question for the UI. getCurrentAskInfo asks HttpRequest for the question
 * by id on HttpFactory's schedulers and posts the reply into the LiveData. On failure only the
 * base handler runs, so observers get no new value and keep whatever was last posted.
 */
package com.norridex.bindingViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.QuestionDetailModel;

public class AskDetailViewModel extends ViewModel {
    public MutableLiveData<QuestionDetailModel> questionDetailModelMutableLiveData;

    public AskDetailViewModel() {
        questionDetailModelMutableLiveData = new MutableLiveData<>();
    }

    /**
     * postValue lets the callback deliver from any thread. Each call starts an independent
     * request, so replies from repeated calls may arrive in any order.
     */
    public void getCurrentAskInfo(int questionId){
        HttpRequest.getInstance().getQuestionInfo(questionId)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<QuestionDetailModel>() {
                    @Override
                    public void success(QuestionDetailModel questionDetailModel) {
                        questionDetailModelMutableLiveData.postValue(questionDetailModel);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    //获取医推荐问题列表
    public void getRecommendList(){

    }
}
