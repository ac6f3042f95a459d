/*
 * Shows doctor search results in a RecyclerView, one item_search row per result. Each bind sets
 * the avatar, name, title, hospital with department, and a count. It then wires the row's root
 * ConstraintLayout to open WebActivity at the doctor's information page, passing the doctor id.
 * Clicks from any row go through one adapter-wide lastClick timestamp, so at most one launch is
 * accepted per 500 ms.
 */
package com.norridex.NorriDexPatient.fragment.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.DoctorSearchModel;
import com.norridex.NorriDexPatient.utils.FastGetImage;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference as passed in. Changes made to it show only after the caller
     * notifies the adapter.
     */
    private List<DoctorSearchModel.RetValueBean.DoctorBean> list;

    /**
     * Millisecond time of the last accepted click; the initial 0 lets the first tap through.
     */
    private long lastClick = 0;

    public SearchAdapter(Context context, List<DoctorSearchModel.RetValueBean.DoctorBean> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        SearchAdapter.ViewHolder holder = new SearchAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, int position) {
        final DoctorSearchModel.RetValueBean.DoctorBean item = list.get(position);

        // TextUtils.isEmpty treats a null URL as empty too. In that case the recycled view's image
        // drawable is cleared and the stock doctor background is shown; otherwise the URL is
        // loaded as a circular image.
        if (TextUtils.isEmpty(item.getUserIcon())) {
            holder.imgItemHead.setImageDrawable(null);
            holder.imgItemHead.setBackgroundResource(R.drawable.doctor);
        } else {
            FastGetImage.getCircleImage(item.getUserIcon(), holder.imgItemHead, 0);
        }
        holder.tvItemName.setText(item.getUserName());
        holder.tvItemTitle.setText(item.getUserTitle());
        // Hospital and department are separated by a single space in this list.
        holder.tvItemDepAndHos.setText(item.getHospitalName() + " " + item.getHospitalDepartment());
        holder.tvItemCount.setText(String.valueOf(item.getFabulousCount()));

        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClick > 500) {
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "doctorInformation.html?doctorId=" + item.getId());
                    intent.putExtras(bundle);
                    // The timestamp is stored before startActivity, so the 500 ms window counts
                    // from the accepted tap. With a tap accepted at 1000 ms, a tap at 1400 is
                    // dropped and one at 1600 passes.
                    lastClick = System.currentTimeMillis();
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Every search result gets a row; no cap is applied.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found under the llItem id of item_search; this is the row's root container and its click
         * target.
         */
        public ConstraintLayout clItem;
        public ImageView imgItemHead;
        public TextView tvItemName;
        public TextView tvItemTitle;
        public TextView tvItemDepAndHos;
        public TextView tvItemCount;

        public ViewHolder(View view) {
            super(view);
            clItem = view.findViewById(R.id.llItem);
            imgItemHead = view.findViewById(R.id.imgItemHead);
            tvItemName = view.findViewById(R.id.tvItemName);
            tvItemTitle = view.findViewById(R.id.tvItemTitle);
            tvItemDepAndHos = view.findViewById(R.id.tvItemDepAndHos);
            tvItemCount = view.findViewById(R.id.tvItemCount);
        }
    }
}
