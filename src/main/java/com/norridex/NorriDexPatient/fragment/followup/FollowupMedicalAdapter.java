/*
 * Binds medical record entries to item_medical_list rows, one per record. Each row shows the visit
 * date, a label for the visit type, a label for the source type, and the hospital, doctor,
 * department and diagnosis text. The detail text opens WebActivity on a fixed page. The adapter
 * reads the list the caller passed in at bind time, so rows follow that list's current contents
 * once the adapter is notified.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.MedicalRecordModel;

import java.util.List;

public class FollowupMedicalAdapter extends RecyclerView.Adapter<FollowupMedicalAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself, not a copy. getItemCount and onBindViewHolder read it directly, so
     * the caller must notify the adapter after changing it.
     */
    private List<MedicalRecordModel.RetValueBean> list;

    public FollowupMedicalAdapter(Context context, List<MedicalRecordModel.RetValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_medical_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MedicalRecordModel.RetValueBean  model = list.get(position);

        holder.tvItemDate.setText(model.getVisitingDate());

        // Visit types 0, 1 and 2 each get a fixed label. Any other value sets nothing, so a
        // recycled row keeps the label of whatever record it showed before.
        if (model.getVisitingType() == 0) {
            holder.tvItemType.setText("门诊");
        } else if (model.getVisitingType() == 1) {
            holder.tvItemType.setText("住院");
        } else if (model.getVisitingType() == 2) {
            holder.tvItemType.setText("体检");
        }

        // Source type 0 gets one label and every other value, negatives included, gets the second,
        // so this view is overwritten on every bind.
        if (model.getSourceType() == 0) {
            holder.tvTip.setText("医院同步");
        } else {
            holder.tvTip.setText("自行添加");
        }

        // Hospital, doctor, department and diagnosis are set only when non-empty. A null or empty
        // value clears the view's text.
        if (!TextUtils.isEmpty(model.getHospitalName())) {
            holder.tvHos.setText(model.getHospitalName());
        } else {
            holder.tvHos.setText("");
        }

        if (!TextUtils.isEmpty(model.getPrimaryPhysicianName())) {
            holder.tvDoctor.setText(model.getPrimaryPhysicianName());
        } else {
            holder.tvDoctor.setText("");
        }

        if (!TextUtils.isEmpty(model.getDepartmentName())) {
            holder.tvDep.setText(model.getDepartmentName());
        } else {
            holder.tvDep.setText("");
        }

        if (!TextUtils.isEmpty(model.getDiagnosisName())) {
            holder.tvDisease.setText(model.getDiagnosisName());
        } else {
            holder.tvDisease.setText("");
        }

        // A fresh listener replaces the recycled row's old one on each bind. Every row opens the
        // same page, and nothing about the record is passed along.
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WebActivity.class);
                Bundle b = new Bundle();
                // The page name goes in under the key "url", with no record id attached.
                b.putString("url", "medicalRecords.html");
                i.putExtras(b);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because a null list fails here as soon as RecyclerView asks
        // for the count.
        return list.size();
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets text. Each id must exist
     * in item_medical_list, or findViewById returns null and the bind throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDate;
        public TextView tvItemType;
        public TextView tvTip;
        public TextView tvHos;
        public TextView tvDoctor;
        public TextView tvDisease;
        public TextView tvDep;
        public TextView tvDetail;

        public ViewHolder(View itemView) {
            super(itemView);

            tvItemDate = itemView.findViewById(R.id.tvItemDate);
            tvTip = itemView.findViewById(R.id.tvTip);
            tvItemType = itemView.findViewById(R.id.tvItemType);
            tvHos = itemView.findViewById(R.id.tvHos);
            tvDoctor = itemView.findViewById(R.id.tvDoctor);
            tvDep = itemView.findViewById(R.id.tvDep);
            tvDisease = itemView.findViewById(R.id.tvDisease);
            tvDetail = itemView.findViewById(R.id.tvDetail);
        }
    }
}
