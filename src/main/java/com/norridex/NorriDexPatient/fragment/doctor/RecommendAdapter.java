/*
 * Binds a list of recommended doctors to RecyclerView rows inflated from item_search, one row per
 * list entry. Each bind fills avatar, name, title, hospital with department, and a count. It then
 * attaches a click handler that opens WebActivity on the doctor's information page. A single
 * lastClick field on the adapter throttles those clicks across all rows to one launch per 500 ms.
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
import com.norridex.NorriDexPatient.model.DoctorRecommendModel;
import com.norridex.NorriDexPatient.utils.FastGetImage;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    private Context context;
    private List<DoctorRecommendModel.RetValueBean> list;

    /**
     * Millisecond time of the last accepted row click; the initial 0 lets the first tap pass.
     */
    private long lastClick = 0;

    public RecommendAdapter(Context context, List<DoctorRecommendModel.RetValueBean> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows map one to one onto list entries, so position indexes the list directly and
        // getItemCount returns its full size.
        final DoctorRecommendModel.RetValueBean item = list.get(position);

        // Holders are recycled, so any image drawable the reused view still holds is cleared
        // before the stock doctor background is set for an entry with an empty or null icon URL.
        if (TextUtils.isEmpty(item.getUserIcon())) {
            holder.imgItemHead.setImageDrawable(null);
            holder.imgItemHead.setBackgroundResource(R.drawable.doctor);
        } else {
            FastGetImage.getCircleImage(item.getUserIcon(), holder.imgItemHead, 0);
        }
        holder.tvItemName.setText(item.getUserName());
        holder.tvItemTitle.setText(item.getUserTitle());
        // Hospital and department are joined with a bar: hospital A and department B show as "A |
        // B".
        holder.tvItemDepAndHos.setText(item.getHospitalName() + " | " + item.getHospitalDepartment());
        holder.tvItemCount.setText(String.valueOf(item.getFabulousCount()));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timestamp is shared by all rows, so a tap on one doctor within 500 ms of an
                // accepted tap on another is also ignored. The time is recorded only after the
                // activity has been started.
                if (System.currentTimeMillis() - lastClick > 500) {
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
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
        // Every entry gets a row; no cap is applied.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout llItem;
        public ImageView imgItemHead;
        public TextView tvItemName;
        public TextView tvItemTitle;
        public TextView tvItemDepAndHos;
        public TextView tvItemCount;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.llItem);
            imgItemHead = view.findViewById(R.id.imgItemHead);
            tvItemName = view.findViewById(R.id.tvItemName);
            tvItemTitle = view.findViewById(R.id.tvItemTitle);
            tvItemDepAndHos = view.findViewById(R.id.tvItemDepAndHos);
            tvItemCount = view.findViewById(R.id.tvItemCount);
        }
    }
}
