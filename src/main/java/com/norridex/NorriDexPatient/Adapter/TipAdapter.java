/*
 * Binds each label string into an item_tip_layout chip through BaseQuickAdapter; the list passed
 * in becomes the adapter's data until replaced with setNewData.
 */
package com.norridex.NorriDexPatient.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norridex.NorriDexPatient.R;

import java.util.List;

/**
 * A log's labels shown as read-only chips.
 */
public class TipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TipAdapter(List<String> data) {
        super(R.layout.item_tip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTipItem, item);
    }
}
