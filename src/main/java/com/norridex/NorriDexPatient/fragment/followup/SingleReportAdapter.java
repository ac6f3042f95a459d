/*
 * Shows one item_single_report cell per report in a group passed in by ReportAdapter, each with
 * the report name. Tapping the cell's image opens WebActivity on the report detail page for that
 * report's id.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.InspectionReportModel;

import java.util.List;

public class SingleReportAdapter extends RecyclerView.Adapter<SingleReportAdapter.ViewHolder> {

    private Context context;
    /**
     * One group's sub-list from ReportAdapter's reportList, kept by reference.
     */
    private List<InspectionReportModel.RetValueBean.InspectionReportsBean> list;

    public SingleReportAdapter(Context context, List<InspectionReportModel.RetValueBean.InspectionReportsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvItemDesc.setText(list.get(position).getReportName());

        // position is captured at bind, and the report id is read from the list when the click
        // happens.
        holder.imgItemReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WebActivity.class);
                Bundle b = new Bundle();
                // The id goes into the reportId query value, so id 42 gives
                // reportDetail.html?type=2&reportId=42.
                b.putString("url", "reportDetail.html?type=2&reportId=" + list.get(position).getReportId());
                i.putExtras(b);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgItemReport;
        public TextView tvItemDesc;

        public ViewHolder(View itemView) {
            super(itemView);

            imgItemReport = itemView.findViewById(R.id.imgItemReport);
            tvItemDesc = itemView.findViewById(R.id.tvItemDesc);
        }
    }
}
