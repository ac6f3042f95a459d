/*
 * Binds each banner page by loading the entry's png path into the holder's image with Glide,
 * showing loading_back both while it loads and when the load fails.
 */
package com.norridex.NorriDexPatient.fragment.home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.BannerModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The home banner's pages: one picture each, loaded from its address.
 */
public class ImageAdapter extends BannerImageAdapter<BannerModel.RetValueBean> {
    /**
     * Glide needs a context for each load; the one passed in is kept for all pages.
     */
    private Context context;

    public ImageAdapter(List<BannerModel.RetValueBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerModel.RetValueBean data, int position, int size) {
        // The load is made for each bind, so the position and size of the page play no part.
        Glide.with(context)
                .load(data.getPngPath())
                .placeholder(R.drawable.loading_back)
                .error(R.drawable.loading_back)
                .into(holder.imageView);
    }
}
