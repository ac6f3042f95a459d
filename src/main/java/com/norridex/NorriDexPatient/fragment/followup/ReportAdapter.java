/*
 * Groups inspection reports into runs of consecutive entries that share an examine date, with one
 * item_report row per group. The grouping is built once in the constructor into reportList, which
 * drives the count and binding. Each row shows the date part of the group's first entry, a visit
 * type label with the department, and a four-column grid of the group's reports through
 * SingleReportAdapter. The more indicator appears when a group holds four or more reports.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.InspectionReportModel;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    private Context context;
    private List<InspectionReportModel.RetValueBean.InspectionReportsBean> list;
    /**
     * Built only in the constructor. Later changes to list do not reach it, and getItemCount
     * counts these groups.
     */
    private List<List<InspectionReportModel.RetValueBean.InspectionReportsBean>> reportList = new ArrayList<>();

    public ReportAdapter(Context context, List<InspectionReportModel.RetValueBean.InspectionReportsBean> list) {
        this.context = context;
        this.list = list;

        // Only adjacent equal dates merge: dates A, A, B, A give groups [A,A], [B], [A]. For one
        // row per date, equal dates must be adjacent in the input. An empty list gives no rows.
        for (int i = 0; i < list.size(); i++) {

            InspectionReportModel.RetValueBean.InspectionReportsBean bean = list.get(i);

            if (i == 0) {
                List<InspectionReportModel.RetValueBean.InspectionReportsBean> singleList = new ArrayList<>();
                singleList.add(bean);
                reportList.add(singleList);
            } else {

                // Compares the whole date string, time part included, while the row shows only the
                // text before the first space. Entries on the same day with different times
                // therefore land in separate groups. A null date here throws NullPointerException.
                if (bean.getExamineDate().equals(list.get(i - 1).getExamineDate())) {
                    reportList.get(reportList.size() - 1).add(bean);
                } else {
                    List<InspectionReportModel.RetValueBean.InspectionReportsBean> singleList = new ArrayList<>();
                    singleList.add(bean);
                    reportList.add(singleList);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Header fields come from the group's first entry. Every group has at least one, since
        // each is created holding one bean.
        InspectionReportModel.RetValueBean.InspectionReportsBean model = reportList.get(position).get(0);
        // Shows the text before the first space, and a value with no space is shown whole.
        holder.tvItemDate.setText(model.getExamineDate().split(" ")[0]);

        String types = "";

        // types stays empty for any other visiting type, so the tip then shows the department
        // after two leading spaces, or nothing at all.
        if (model.getVisitingType() == 0) {
            types = "门诊";
        } else if (model.getVisitingType() == 1) {
            types = "住院";
        } else if (model.getVisitingType() == 2) {
            types = "体检";
        }

        if (!TextUtils.isEmpty(model.getDepartmentName())) {
            holder.tvItemTip.setText(types + "  " + model.getDepartmentName());
        } else {
            holder.tvItemTip.setText(types);
        }

        // Each bind creates a new child adapter and GridLayoutManager, replacing those from the
        // recycled row.
        SingleReportAdapter adapter = new SingleReportAdapter(context, reportList.get(position));
        holder.rvItemList.setAdapter(adapter);
        holder.rvItemList.setLayoutManager(new GridLayoutManager(context, 4));

        // With four columns, four or more entries fill at least one full grid row. For example, 3
        // entries hide the more views and 4 show them.
        if (reportList.get(position).size() >= 4) {
            holder.tvItemMore.setVisibility(View.VISIBLE);
            holder.imgItemMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemMore.setVisibility(View.GONE);
            holder.imgItemMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDate;
        public TextView tvItemTip;
        public TextView tvItemMore;
        public ImageView imgItemMore;
        public RecyclerView rvItemList;

        public ViewHolder(View itemView) {
            super(itemView);

            tvItemDate = itemView.findViewById(R.id.tvItemDate);
            tvItemTip = itemView.findViewById(R.id.tvItemTip);
            tvItemMore = itemView.findViewById(R.id.tvItemMore);
            imgItemMore = itemView.findViewById(R.id.imgItemMore);
            rvItemList = itemView.findViewById(R.id.rvItemList);
        }
    }
}
