/*
 * Lists remind records as item_remind_item rows and lets the user mark each one through the
 * server. The type fixed at construction decides whether an input field is shown and what value is
 * sent. Tapping the row's image posts a JSON body through HttpRequest.changeRemindState. On status
 * 0 the adapter flips the record's local state between 2 and 0, stores the typed value for type 1,
 * and redraws every row. Rows whose state is 2 show the set icon and put the drug dose into the
 * input.
 */
package com.norridex.NorriDexPatient.fragment.followup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.RemindModel;
import com.norridex.NorriDexPatient.model.SimpleResultModel;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemindItemAdapter extends RecyclerView.Adapter<RemindItemAdapter.ViewHolder>{

    private Context context;
    private List<RemindModel.RetValueBean.RemindRecordsBean> list;
    /**
     * Type 0 hides the input, and any other value shows it. Only type 1 requires a typed value and
     * sends it as the result. The server receives type + 1 as prescriptionType.
     */
    private int type;

    public RemindItemAdapter(Context context, List<RemindModel.RetValueBean.RemindRecordsBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remind_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvItemType.setText(list.get(position).getDrugName());

        if (type == 0) {
            holder.etItemInput.setVisibility(View.GONE);
        } else {
            holder.etItemInput.setVisibility(View.VISIBLE);

            // Cleared when empty, so a recycled row does not keep another record's value.
            if (!TextUtils.isEmpty(list.get(position).getIndex())) {
                holder.etItemInput.setText(list.get(position).getIndex());
            } else {
                holder.etItemInput.setText("");
            }
        }

        holder.imgItemCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only type 1 requires input. The toast returns before any request is built.
                if (type == 1 && TextUtils.isEmpty(holder.etItemInput.getText().toString())) {
                    Toast.makeText(context, "请输入数值", Toast.LENGTH_SHORT).show();
                    return;
                }

                JSONObject json = new JSONObject();
                json.put("id", list.get(position).getId());
                // Sent one higher than type, so type 0 sends 1 and type 1 sends 2.
                json.put("prescriptionType", type + 1);

                // A record now in state 2 sends operateId 0, and any other state sends 1. The
                // success handler flips the local state the same way.
                if (list.get(position).getState() == 2) {
                    json.put("operateId", 0);
                } else {
                    json.put("operateId", 1);
                }

                // result carries the typed value for type 1, else the record's stored drug dose.
                final String typed = holder.etItemInput.getText().toString();
                json.put("result", type == 1 ? typed : list.get(position).getDrugDose());

                // FormBody.create is the RequestBody factory, so the body is the raw JSON string
                // with the JSON media type, not form-encoded fields.
                RequestBody body = FormBody.create(MediaType.parse("application/json"), json.toJSONString());
                HttpRequest.getInstance().changeRemindState(body).compose(HttpFactory.schedulers())
                        .subscribe(new HttpDisposable<SimpleResultModel>() {
                            @Override
                            public void success(SimpleResultModel resultModel) {
                                // Only status 0 changes the local record. Any other status leaves
                                // the row as it was, with no message.
                                if (resultModel.getStatus() == 0) {
                                    // Toggle: state 2 becomes 0, and any other state becomes 2,
                                    // mirroring the operateId that was sent.
                                    if (list.get(position).getState() == 2) {
                                        list.get(position).setState(0);
                                    } else {
                                        list.get(position).setState(2);
                                    }
                                    // The row keeps showing the value it was sent with.
                                    if (type == 1) {
                                        list.get(position).setIndex(typed);
                                    }

                                    // Rebinds every row, which redraws the icon and input from the
                                    // updated record.
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error goes to HttpDisposable's own handling, and the local
                                // record stays unchanged.
                                super.onError(e);
                            }
                        });
            }
        });

        // This runs after the type branch above. For a state-2 record, a non-null dose therefore
        // replaces the index shown in the input, even for type 0 where the input is hidden.
        if (list.get(position).getState() == 2) {
            holder.imgItemCom.setBackgroundResource(R.drawable.ico_set);

            if (list.get(position).getDrugDose() != null) {
                holder.etItemInput.setText(String.valueOf(list.get(position).getDrugDose()));
            }

        } else {
            holder.imgItemCom.setBackgroundResource(R.drawable.ico_no_set);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItem;
        public TextView tvItemType;
        public EditText etItemInput;
        public ImageView imgItemCom;

        public ViewHolder(View itemView) {
            super(itemView);

            clItem = itemView.findViewById(R.id.clItem);
            tvItemType = itemView.findViewById(R.id.tvItemType);
            etItemInput = itemView.findViewById(R.id.etItemInput);
            imgItemCom = itemView.findViewById(R.id.imgItemCom);
        }
    }
}
