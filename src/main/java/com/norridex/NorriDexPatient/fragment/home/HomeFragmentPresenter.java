/*
 * Each network request runs on the schedulers from HttpFactory and reports through the RefreshView
 * given to the constructor, while judgeMsg reads three LitePal tables synchronously on the calling
 * thread. The four calls share no state, so the view may make them in any order. getBanner adds no
 * error handling of its own, so refreshBanner is called only when a banner reply succeeds.
 */
package com.norridex.NorriDexPatient.fragment.home;

import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.ArticleModel;
import com.norridex.NorriDexPatient.model.BannerModel;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.QueModel;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.litepal.LitePal;

/**
 * Loads the home tab's content: the banner, the recommended answers and articles of the signed-in
 * user's default patient, and whether a stored message is unread. A failed answer or article
 * request is reported as a model with status -1, so the view hides that section (and, for the
 * answers, closes its loading dialog).
 */
public class HomeFragmentPresenter {
    /**
     * Gets every result, and is held for the presenter's whole life.
     */
    private RefreshView refreshView;

    public HomeFragmentPresenter(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    public void getBanner() {
        // Only the success path is overridden, so on failure refreshBanner is not called and the
        // banner keeps what it showed.
        HttpRequest.getInstance().getBanner()
                .compose(HttpFactory.<BannerModel>schedulers())
                .subscribe(new HttpDisposable<BannerModel>() {
                    @Override
                    public void success(BannerModel bannerModel) {
                        refreshView.refreshBanner(bannerModel);
                    }
                });
    }

    public void getAnswer() {
        // Both ids fall back to an empty string when none is stored, not to the "0" that the
        // fragments use.
        String uid = (String) SharedPreferenciesUtil.getData("id", "");
        String patientId = (String) SharedPreferenciesUtil.getData("DefaultPatientId", "");
        HttpRequest.getInstance().getMedicalAnswer(uid, patientId)
                .compose(HttpFactory.<QueModel>schedulers())
                .subscribe(new HttpDisposable<QueModel>() {
                    @Override
                    public void success(QueModel queModel) {
                        refreshView.refreshAnswer(queModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A model with only status -1 set stands for the failure, so the view can
                        // handle it the same way as a reply that reports a failure.
                        QueModel queModel = new QueModel();
                        queModel.setStatus(-1);
                        refreshView.refreshAnswer(queModel);
                    }
                });
    }

    public void getArticle() {
        String patientId = (String) SharedPreferenciesUtil.getData("DefaultPatientId", "");
        HttpRequest.getInstance().getRecommendArticle(patientId)
                .compose(HttpFactory.<ArticleModel>schedulers())
                .subscribe(new HttpDisposable<ArticleModel>() {
                    @Override
                    public void success(ArticleModel articleModel) {
                        refreshView.refreshArticle(articleModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure path as the answers: a model with only status -1 set.
                        ArticleModel articleModel = new ArticleModel();
                        articleModel.setStatus(-1);
                        refreshView.refreshArticle(articleModel);
                    }
                });
    }

    /**
     * The bell shows unread when a stored system message, consultation record or logistics
     * notice has readFlag 0.
     */
    public void judgeMsg() {
        boolean has = false;
        // The flag is ORed with each row, so once any row has readFlag 0 it stays true; readFlags
        // 1, 0, 1 give true, and empty tables give false.
        for (SysMsgModel model : LitePal.findAll(SysMsgModel.class)) {
            has |= model.getReadFlag() == 0;
        }
        for (ConsultRecordModel model : LitePal.findAll(ConsultRecordModel.class)) {
            has |= model.getReadFlag() == 0;
        }
        for (LogisticInfoModel model : LitePal.findAll(LogisticInfoModel.class)) {
            has |= model.getReadFlag() == 0;
        }
        // Called once, after all three tables have been read.
        refreshView.refreshMsgImg(has);
    }
}
