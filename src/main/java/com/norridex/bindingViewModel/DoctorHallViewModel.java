/*
 * Backs the doctor hall screen with four LiveData fields: follow-up doctors, hospital
 * recommendations, search results and a flag for showing search. Each loader issues one
 * HttpRequest call through HttpFactory's schedulers and posts the reply. On failure the follow-up
 * and recommend loaders post a placeholder with status -1, while search posts nothing. clearData
 * swaps every field for a new, empty LiveData.
 */
package com.norridex.bindingViewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.DoctorFollowupModel;
import com.norridex.NorriDexPatient.model.DoctorRecommendModel;
import com.norridex.NorriDexPatient.model.DoctorSearchModel;

public class DoctorHallViewModel extends ViewModel {
    public MutableLiveData<DoctorFollowupModel> doctorFollowupModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DoctorRecommendModel> doctorRecommendModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DoctorSearchModel> doctorSearchModelMutableLiveData = new MutableLiveData<>();

    /**
     * Holds no value until setShowSearch is called, so getShowSearch can return null.
     */
    public MutableLiveData<Boolean> showSearch = new MutableLiveData<>();

    public Boolean getShowSearch() {
        return showSearch.getValue();
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike the loaders, which use postValue.
     */
    public void setShowSearch(Boolean show) {
        showSearch.setValue(show);
    }

    public void getFollowupDoctor(String patientId) {
        HttpRequest.getInstance().getFollowerUpDoctor(patientId)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<DoctorFollowupModel>() {
                    @Override
                    public void success(DoctorFollowupModel doctorFollowupModel) {
                        doctorFollowupModelMutableLiveData.postValue(doctorFollowupModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posts a model with status -1 and a fixed description, so an observer can
                        // tell a failure from a real reply by its status.
                        DoctorFollowupModel doctorFollowupModel = new DoctorFollowupModel();
                        doctorFollowupModel.setStatus(-1);
                        doctorFollowupModel.setDesc("网络异常");
                        doctorFollowupModelMutableLiveData.postValue(doctorFollowupModel);
                    }
                });
    }

    public void getRecommendDoctor(String hospitalId) {
        // Passes the hospital id together with the fixed arguments 1 and 20.
        HttpRequest.getInstance().getRecommendDoctor(hospitalId, 1, 20)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<DoctorRecommendModel>() {
                    @Override
                    public void success(DoctorRecommendModel doctorRecommendModel) {
                        doctorRecommendModelMutableLiveData.postValue(doctorRecommendModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DoctorRecommendModel doctorRecommendModel = new DoctorRecommendModel();
                        doctorRecommendModel.setStatus(-1);
                        doctorRecommendModel.setDesc("网络异常");
                        doctorRecommendModelMutableLiveData.postValue(doctorRecommendModel);
                    }
                });
    }

    public void searchDoctor(String key) {
        HttpRequest.getInstance().searchDoctor(key)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<DoctorSearchModel>() {
                    @Override
                    public void success(DoctorSearchModel doctorSearchModel) {
                        doctorSearchModelMutableLiveData.postValue(doctorSearchModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search posts nothing, so the previous result stays in place.
                        super.onError(e);
                    }
                });
    }

    public void clearData() {
        // The fresh instances hold no value and have no observers. Anything still observing the
        // old fields keeps its old source, so observers must subscribe to the new fields after
        // this call.
        doctorFollowupModelMutableLiveData = new MutableLiveData<>();
        doctorRecommendModelMutableLiveData = new MutableLiveData<>();
        doctorSearchModelMutableLiveData = new MutableLiveData<>();
        showSearch = new MutableLiveData<>();
        Log.e("数据清理", "数据清理");
    }
}
