/*
 * Shows Drug rows with drug name, patient name and per-dose text plus an input field, hiding the
 * input or the dose view according to each drug's prescriptionType. Text typed into a row is kept
 * in inputs under that row's position and forwarded to the Context, which must implement
 * SaveEditListener because the watcher casts it. Each bound EditText carries its position as a
 * tag, and the watcher reads that tag to learn which row an edit belongs to.
 */
package com.norridex.NorriDexPatient.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.Drug;
import com.norridex.NorriDexPatient.utils.LogUtil;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ItemViewHolder> {

    private Context mContext;
    private List<Drug> lists;
    private int prescriptionType;
    /** The text typed for each row, so that a recycled row shows its own drug's input. */
    private SparseArray<String> inputs = new SparseArray<>();


    /**
     * The raw List is stored as given and must hold Drug elements. It must also be non-empty,
     * since element 0 is read here.
     */
    public CustomAdapter(Context context, List lists) {
        this.mContext = context;
        this.lists = lists;
        LogUtil.e("MainAdapter",lists.size()+"");
        prescriptionType = this.lists.get(0).getPrescriptionType();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item,parent,false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        //判断prescriptionType
        itemViewHolder.etInput.setVisibility(View.VISIBLE);
        // Both views are reset to VISIBLE first, because a recycled holder may still carry GONE
        // from an earlier row. Type 1 hides the input, type 2 hides the dose text, and any other
        // value shows both.
        itemViewHolder.tvTimes.setVisibility(View.VISIBLE);
        if (lists.get(i).getPrescriptionType()==1) {
            itemViewHolder.etInput.setVisibility(View.GONE);
        } else if(lists.get(i).getPrescriptionType()==2) {
            itemViewHolder.tvTimes.setVisibility(View.GONE);
        }

        itemViewHolder.tvName.setText(lists.get(i).getDrugName());
        itemViewHolder.tvPatient.setText(lists.get(i).getPatientName());
        itemViewHolder.tvTimes.setText(lists.get(i).getEachTimeDose());
        itemViewHolder.etInput.addTextChangedListener(new InputWatcher(itemViewHolder));

        // The tag is set before setText, so watchers fired by setText store the restored text
        // under this row's position. When no text was saved, inputs.get yields null and the field
        // is cleared.
        itemViewHolder.etInput.setTag(i);
        itemViewHolder.etInput.setText(inputs.get(i));

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPatient;
        TextView tvTimes;

        EditText etInput;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvPatient=itemView.findViewById(R.id.tv_patient);
            tvTimes=itemView.findViewById(R.id.tv_times);
            etInput=itemView.findViewById(R.id.et_input);
        }
    }

    /**
     * This inner TextWatcher reports each edit of a row's input field.
     */
    class InputWatcher implements TextWatcher {

        private ItemViewHolder mHolder;

        public InputWatcher(ItemViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The cast runs on every edit and throws ClassCastException if the context does not
            // implement SaveEditListener.
            SaveEditListener listener=(SaveEditListener)mContext;
            if(s!=null){
                // The position comes from the tag rather than the constructor because the same
                // holder is rebound to different rows.
                int position = Integer.parseInt(mHolder.etInput.getTag().toString());
                inputs.put(position, s.toString());
                listener.SaveEdit(position,s.toString());
            }

        }
    }

    public interface SaveEditListener{
        void SaveEdit(int position,String content);
    }

}
