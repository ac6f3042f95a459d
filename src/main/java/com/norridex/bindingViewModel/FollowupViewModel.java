/*
 * Supplies the follow-up screen with LiveData for its plan list, recommended articles, records,
 * medical reports and an unread-message flag. The network loaders each build a request, run it on
 * HttpFactory's schedulers and post the decoded model; only the article loader posts an error
 * placeholder. judgeUnReadMsg instead scans three local LitePal tables and posts whether any row
 * is unread. A private helper turns a countdown into HH:MM:SS strings posted to a given LiveData.
 */
package com.norridex.bindingViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.FollowupArticleModel;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.MedicalRecordModel;
import com.norridex.NorriDexPatient.model.PlanListModel;
import com.norridex.NorriDexPatient.model.RecordList;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class FollowupViewModel extends ViewModel {
    public MutableLiveData<FollowupArticleModel> article = new MutableLiveData<>();
    public MutableLiveData<RecordList> records = new MutableLiveData<>();
    public MutableLiveData<PlanListModel> planList = new MutableLiveData<>();
    public MutableLiveData<MedicalRecordModel> medicalList = new MutableLiveData<>();
    /**
     * Starts as false, so observers see a value before judgeUnReadMsg ever runs.
     */
    public MutableLiveData<Boolean> haveUnRead = new MutableLiveData<>(false);


    public FollowupViewModel() {
        // Posts false again through postValue, which is delivered later on the main thread.
        haveUnRead.postValue(false);
    }

    public void getFollowupPlan(String patientId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", patientId);
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        // The body is the JSON object with a single patientId field, sent with content type
        // application/json and UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toJSONString());
        HttpRequest.getInstance().getFollowupPlan(body)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<PlanListModel>() {
                    @Override
                    public void success(PlanListModel planListModel) {
                        planList.postValue(planListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //获取推荐文章数据
    public void getRecommendArticle(String hospital) {
        JSONObject jsonObject = new JSONObject();
        // The hospital argument travels in the body under the key patientId.
        jsonObject.put("patientId", hospital);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toJSONString());
        HttpRequest.getInstance().getFollowupRecommendArticle(body)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<FollowupArticleModel>() {

                    @Override
                    public void success(FollowupArticleModel followupArticleModel) {
                        article.postValue(followupArticleModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure an empty model with status -1 is posted, so the observer can
                        // tell the request failed.
                        FollowupArticleModel errModel = new FollowupArticleModel();
                        errModel.setStatus(-1);
                        article.postValue(errModel);
                    }
                });
    }

    public void getRecord() {
        // Reads the user id from shared preferences with "0" as the default argument; the cast
        // assumes a String is stored.
        String id = (String) SharedPreferenciesUtil.getData("id", "0");
        HttpRequest.getInstance().getRecord(id)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<RecordList>() {
                    @Override
                    public void success(RecordList records) {
                        FollowupViewModel.this.records.postValue(records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Counts down from time seconds. intervalRange emits 0 up to time-1, one value per second
     * starting at once, and each tick posts the remaining time. The last string shown is therefore
     * 00:00:01, and 00:00:00 is never posted.
     */
    private void refreshTime(int time, MutableLiveData<String> t) {
        Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS).compose(HttpFactory.schedulers()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Long aLong) {
                // Example: time 3725 and tick 0 give 3725 seconds left, hou 1, minu (3725-3600)/60
                // = 2 and sec 5, posted as "01:02:05". Integer division already truncates, so
                // Math.floor changes nothing.
                int all_time = time - aLong.intValue();
                int hou = (int) Math.floor(all_time / 3600);
                int minu = (int) Math.floor((all_time - hou * 3600) / 60);
                int sec = all_time - 3600 * hou - 60 * minu;

                String hou_str = String.valueOf(hou);
                String minu_str = String.valueOf(minu);
                String sec_str = String.valueOf(sec);

                // Pads single digits with a leading zero; hours of 100 or more print with three
                // digits.
                hou_str = (hou < 10) ? "0" + hou_str : hou_str;
                minu_str = (minu < 10) ? "0" + minu_str : minu_str;
                sec_str = (sec < 10) ? "0" + sec_str : sec_str;
                t.postValue(hou_str + ":" + minu_str + ":" + sec_str);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getFollowupMedical(String hospitalNumber) {
        // Requests reports for the given hospital number with the fixed second argument 1.
        HttpRequest.getInstance().getReport(hospitalNumber, 1)
                .compose(HttpFactory.schedulers())
                .subscribe(new HttpDisposable<MedicalRecordModel>() {
                    @Override
                    public void success(MedicalRecordModel medicalRecordModel) {
                        medicalList.postValue(medicalRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs three LitePal queries on the calling thread. Because it uses postValue, it can be
     * called from a background thread.
     */
    public void judgeUnReadMsg() {
        List<SysMsgModel> sysMsgs = LitePal.findAll(SysMsgModel.class);
        List<ConsultRecordModel> consultRecords = LitePal.findAll(ConsultRecordModel.class);
        List<LogisticInfoModel> logisticInfos = LitePal.findAll(LogisticInfoModel.class);
        // A row counts as unread when its read flag is 0. Each loop stops at the first match, and
        // the remaining tables are skipped once one is found. If all tables are empty, the flag
        // stays false.
        boolean hasUnread = false;
        if (sysMsgs.size() > 0) {
            for (SysMsgModel sysMsgModel : sysMsgs) {
                if (sysMsgModel.getReadFlag() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        if (!hasUnread && consultRecords.size() > 0) {
            for (ConsultRecordModel consultRecordModel : consultRecords) {
                if (consultRecordModel.getReadFlag() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        if (!hasUnread && logisticInfos.size() > 0) {
            for (LogisticInfoModel logisticInfoModel : logisticInfos) {
                if (logisticInfoModel.getReadFlag() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        haveUnRead.postValue(hasUnread);

    }
}
