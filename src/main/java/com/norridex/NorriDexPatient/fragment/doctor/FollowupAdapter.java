/*
 * Lists up to four doctors in a RecyclerView. The doctors come from the list held in the first
 * entry of the outer list, not from the outer list itself. Each row is inflated from item_follow
 * and filled with avatar, name, department and hospital. Its click handler opens WebActivity on
 * the doctor's information page. One lastClick timestamp on the adapter is shared by every row, so
 * any tap within 500 ms of the last accepted one is ignored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.DoctorFollowupModel;
import com.norridex.NorriDexPatient.utils.FastGetImage;

import java.util.List;

public class FollowupAdapter extends RecyclerView.Adapter<FollowupAdapter.ViewHolder> {

    public Context context;
    public List<DoctorFollowupModel.RetValueBean> list;

    /**
     * Millisecond time of the last accepted click. Starting at 0 lets the first tap through,
     * because the current time is far past 500.
     */
    private long lastClick = 0;

    public FollowupAdapter(Context context, List<DoctorFollowupModel.RetValueBean> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public FollowupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);
        FollowupAdapter.ViewHolder holder = new FollowupAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FollowupAdapter.ViewHolder holder, int position) {
        // Position indexes the doctor list inside the first outer entry, so the outer list must
        // hold at least one element; later outer entries are never read.
        final DoctorFollowupModel.RetValueBean.Doctor item = list.get(0).getConsultDoctor().get(position);

        // With no icon URL, the stock doctor drawable is set as the background; otherwise
        // FastGetImage loads the URL as a circular image into the same view.
        if (TextUtils.isEmpty(item.getUserIcon())) {
            holder.imgItemHead.setBackgroundResource(R.drawable.doctor);
        } else {
            FastGetImage.getCircleImage(item.getUserIcon(), holder.imgItemHead, 0);
        }
        holder.tvItemName.setText(item.getUserName());
        holder.tvItemDep.setText(item.getHospitalDepartment());
        holder.tvItemHos.setText(item.getHospitalName());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a tap accepted at 1000 ms sets lastClick to 1000. A tap at 1300 gives
                // 300, not over 500, and is dropped. A tap at 1600 gives 600 and opens the page.
                if (System.currentTimeMillis() - lastClick > 500) {
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
                    // WebActivity receives, under the url key, a relative page path with the
                    // doctor's id as its query parameter.
                    bundle.putString("url", "doctorInformation.html?doctorId=" + item.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    lastClick = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four, which also bounds the positions onBindViewHolder reads:
        // seven doctors give four rows, three give three.
        return list.get(0).getConsultDoctor().size() <= 4 ? list.get(0).getConsultDoctor().size() : 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        public ImageView imgItemHead;
        public TextView tvItemName;
        public TextView tvItemDep;
        public TextView tvItemHos;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.llItem);
            imgItemHead = view.findViewById(R.id.imgItemHead);
            tvItemName = view.findViewById(R.id.tvItemName);
            tvItemDep = view.findViewById(R.id.tvItemDep);
            tvItemHos = view.findViewById(R.id.tvItemHos);
        }
    }
}
