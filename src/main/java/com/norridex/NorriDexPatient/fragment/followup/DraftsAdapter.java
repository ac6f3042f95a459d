/*
 * Shows up to four report drafts as tiles inflated from item_single_report. Each tile shows the
 * report image and the part of its examine date before the first space. The image is stretched to
 * fill its view and loaded through FastGetImage from the entry's report image value.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.DraftsModel;
import com.norridex.NorriDexPatient.utils.FastGetImage;

import java.util.List;

public class DraftsAdapter extends RecyclerView.Adapter<DraftsAdapter.ViewHolder> {

    private Context context;
    private List<DraftsModel.RetValueBean> list;

    public DraftsAdapter(Context context, List<DraftsModel.RetValueBean> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // split(" ")[0] keeps the text before the first space, so "day time" shows as "day"; a
        // value with no space is shown whole.
        holder.tvItemDesc.setText(list.get(position).getExamineDate().split(" ")[0]);
        holder.imgItemReport.setScaleType(ImageView.ScaleType.FIT_XY);
        FastGetImage.getImage(list.get(position).getReportImgs(), holder.imgItemReport, 1);
    }

    @Override
    public int getItemCount() {
        // Shows at most four tiles: six drafts give four, two give two. Bound positions therefore
        // always stay inside the list.
        return list.size() <= 4 ? list.size() : 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgItemReport;
        public TextView tvItemDesc;

        public ViewHolder(View view) {
            super(view);
            imgItemReport = view.findViewById(R.id.imgItemReport);
            tvItemDesc = view.findViewById(R.id.tvItemDesc);
        }
    }
}
