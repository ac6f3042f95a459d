/*
 * Shows the chosen image paths in a grid with one extra trailing tile that opens the image
 * selector, and keeps a parallel list of object keys for upload. The path list is the caller's own
 * list instance, so additions and deletions here are visible to the activity. Each add or delete
 * clears the keys and regenerates one per path from the stored id, the current time in
 * milliseconds and the index, so key i belongs to path i.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private List<String> imagesKey;
    private String id;

    public ImgAdapter(Context context, List<String> data) {
        this.context = context;
        list = data;
        imagesKey = new ArrayList<>();
        // Read once at construction and used as the first segment of every key.
        id = (String) SharedPreferenciesUtil.getData("id", "");
        Log.e("patientId--------------", id);
    }

    public void addImages(List<String> data) {
        list.addAll(data);
        notifyDataSetChanged();
        imagesKey.clear();
        for (int i = 0; i < list.size(); i++) {
            // The millisecond value and the index are joined as text, so time t and index 2 give
            // id/patient/t2.jpg; all keys from one rebuild share the same time prefix.
            imagesKey.add(id + "/patient/" + System.currentTimeMillis() + i + ".jpg");
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_single_img_with_delete, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With nine images the tenth slot, at position 9, is hidden entirely, which caps the grid
        // at nine pictures.
        if (list.size() == 9 && position == 9) {
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgItem.setVisibility(View.GONE);
        } else {
            holder.imgItem.setVisibility(View.VISIBLE);
            // Positions inside the list show a picture with its delete button; the single position
            // past the end is the add tile.
            if (position <= list.size() - 1) {
                Glide.with(context).load(list.get(position)).into(holder.imgItem);
                holder.imgDelete.setVisibility(View.VISIBLE);
            } else {//最后一张显示+
                Glide.with(context).load(R.drawable.icon_add).into(holder.imgItem);
                holder.imgDelete.setVisibility(View.GONE);
            }
        }

        holder.imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tile opens the selector while fewer than nine images exist, limited to the
                // remaining slots, so six images allow three more; request code 1 is matched in
                // the hosting activity's onActivityResult.
                if (list.size() < 9) {
                    ImageSelector.builder()
                            .useCamera(false)
                            .setMaxSelectCount(9 - list.size())
                            .canPreview(false)
                            .start((Activity) context, 1);
                }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this holder was bound; notifyDataSetChanged
                // rebinds every holder so the captured indices follow the shortened list.
                list.remove(position);
                notifyDataSetChanged();
                imagesKey.clear();
                for (int i = 0; i < list.size(); i++) {
                    imagesKey.add(id + "/patient/" + System.currentTimeMillis() + i + ".jpg");
                }
            }
        });
    }

    public List<String> getList() {
        return list;
    }

    public List<String> getImagesKey() {
        return imagesKey;
    }

    @Override
    public int getItemCount() {
        // One more than the path count, for the add tile.
        return list.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgItem;
        public ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.itemImg);
            imgDelete = itemView.findViewById(R.id.itemDelete);
        }
    }
}
