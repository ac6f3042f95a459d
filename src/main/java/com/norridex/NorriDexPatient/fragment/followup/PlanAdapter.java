/*
 * Shows follow-up plan entries as item_plan_followup rows. Each row gets a title prefixed by plan
 * type, a countdown text and a background chosen from its days value. Only the first row also
 * shows the next visit date with its weekday label, coloured by the same days bands. Tapping a row
 * opens WebActivity on the plan list page, gated by MulityClickUtils.isFastClick.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.model.PlanListModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    private Context context;
    private List<PlanListModel.RetValueBean> list;

    /**
     * Keys 0 to 6 match Calendar.DAY_OF_WEEK minus one, where Sunday is 1, so key 0 holds Sunday's
     * label and key 6 Saturday's.
     */
    private HashMap<Integer, String> weekMap = new HashMap<>();

    public PlanAdapter(Context context, List<PlanListModel.RetValueBean> list) {
        this.context = context;
        this.list = list;
        this.weekMap.put(0, "星期日");
        this.weekMap.put(1, "星期一");
        this.weekMap.put(2, "星期二");
        this.weekMap.put(3, "星期三");
        this.weekMap.put(4, "星期四");
        this.weekMap.put(5, "星期五");
        this.weekMap.put(6, "星期六");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_followup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanListModel.RetValueBean model = list.get(position);

        // Plan types 1 to 3 prefix the name with a fixed label. Any other value leaves the
        // recycled row's previous title in place.
        switch (model.getPlaneType()) {
            case 1:
                holder.tvItemTitle.setText("门诊：" + model.getPlaneName());
                break;
            case 2:
                holder.tvItemTitle.setText("检查：" + model.getPlaneName());
                break;
            case 3:
                holder.tvItemTitle.setText("治疗：" + model.getPlaneName());
                break;
        }

        // Only row 0 shows and colours the date line. Every other row sets it to GONE, so it takes
        // no space.
        if (position == 0) {
            holder.tvItemDate.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            // The date must split on "-" into three numeric parts, year first. Fewer parts throw
            // ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and
            // a null date throws NullPointerException.
            String[] ds = model.getNextVisitingDate().split("-");
            // Calendar months are zero-based
            calendar.set(Integer.valueOf(ds[0]), Integer.valueOf(ds[1]) - 1, Integer.valueOf(ds[2]));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A Wednesday gives 4, and minus
            // one is 3, the Wednesday label.
            holder.tvItemDate.setText(model.getNextVisitingDate() + "  " + weekMap.get(calendar.get(Calendar.DAY_OF_WEEK) - 1));

            // Bands for the date and countdown colour: more than 15 days, 8 to 15, 4 to 7, and 3
            // or fewer, with zero and overdue negatives in that last band. For example, 10 days
            // falls in the second band.
            if (model.getDays() > 15) {
                holder.tvItemDate.setTextColor(Color.parseColor("#91d142"));
                holder.tvItemDays.setTextColor(Color.parseColor("#91d142"));
            } else if (model.getDays() > 7) {
                holder.tvItemDate.setTextColor(Color.parseColor("#F57C23"));
                holder.tvItemDays.setTextColor(Color.parseColor("#F57C23"));
            } else if (model.getDays() > 3) {
                holder.tvItemDate.setTextColor(Color.parseColor("#4282FE"));
                holder.tvItemDays.setTextColor(Color.parseColor("#4282FE"));
            } else {
                holder.tvItemDate.setTextColor(Color.parseColor("#EB5463"));
                holder.tvItemDays.setTextColor(Color.parseColor("#EB5463"));
            }

        } else {
            holder.tvItemDate.setVisibility(View.GONE);
        }

        // Negative days print as overdue with the absolute count, so -2 shows 2. Zero prints the
        // today label, and a positive count prints that count followed by the "days later" suffix.
        if (model.getDays() < 0) {
            holder.tvItemDays.setText("已逾期" + Math.abs(model.getDays()) + "天");
        } else if (model.getDays() == 0) {
            holder.tvItemDays.setText("今天");
        } else {
            holder.tvItemDays.setText(model.getDays() + "天后");
        }

        // For whole-number days, >= 16 is the same cut as > 15 above. The background bands (16 and
        // up, 8 to 15, 4 to 7, 3 or fewer) therefore line up with the text colours.
        if (model.getDays() >= 16) {
            holder.clItem.setBackgroundResource(R.drawable.back_plan_3);
        } else if (model.getDays() > 7) {
            holder.clItem.setBackgroundResource(R.drawable.back_plan_2);
        } else if (model.getDays() > 3) {
            holder.clItem.setBackgroundResource(R.drawable.back_plan_4);
        } else {
            holder.clItem.setBackgroundResource(R.drawable.back_plan_1);
        }

        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page opens only when MulityClickUtils.isFastClick() returns true; otherwise
                // the click is dropped.
                if (!MulityClickUtils.isFastClick()) {
                    return;
                }

                Intent i = new Intent(context, WebActivity.class);
                Bundle b = new Bundle();
                // Every row opens the same page, and the plan itself is not passed.
                b.putString("url", "followPlanList.html");
                i.putExtras(b);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four views looked up once per inflated row. Only tvItemDate's visibility changes
     * from row to row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemDate;
        public TextView tvItemTitle;
        public TextView tvItemDays;
        public ConstraintLayout clItem;


        public ViewHolder(View itemView) {
            super(itemView);

            clItem = itemView.findViewById(R.id.clItem);
            tvItemTitle = itemView.findViewById(R.id.tvItemTitle);
            tvItemDays = itemView.findViewById(R.id.tvItemDays);
            tvItemDate = itemView.findViewById(R.id.tvItemDate);
        }
    }
}
