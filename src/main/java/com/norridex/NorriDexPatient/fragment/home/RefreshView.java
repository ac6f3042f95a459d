package com.norridex.NorriDexPatient.fragment.home;

import com.norridex.NorriDexPatient.model.ArticleModel;
import com.norridex.NorriDexPatient.model.BannerModel;
import com.norridex.NorriDexPatient.model.QueModel;

/**
 * What HomeFragmentPresenter reports back to the home tab.
 */
public interface RefreshView {
    void refreshBanner(BannerModel bannerModel);

    void refreshAnswer(QueModel queModel);

    void refreshArticle(ArticleModel articleModel);

    /** true when a stored message is unread. */
    void refreshMsgImg(boolean has);
}
