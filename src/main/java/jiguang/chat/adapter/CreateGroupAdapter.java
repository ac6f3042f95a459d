/*
 * Shows the avatars of the usernames selected for a new group in an adapter-backed view. The list
 * starts with a single null entry, drawn as an empty image, so the view has one cell before
 * anything is chosen. For each non-null username, getView asks the messaging client for the user's
 * info and then the avatar bitmap, both asynchronously, and sets the image when they return; a
 * failed avatar fetch shows the default head icon. setContact swaps in a new list.
 */
package jiguang.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jichat.R;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupAdapter extends BaseAdapter {

    private Context context;
    private List<String> selectItem;


    /**
     * The single null placeholder makes getCount return 1 from the start.
     */
    public CreateGroupAdapter(Context c) {
        this.context = c;
        selectItem = new ArrayList<String>();
        selectItem.add(null);
    }

    @Override
    public int getCount() {
            return selectItem.size();
    }

    @Override
    public Object getItem(int position) {
        return selectItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ImageView imageView;

        // The holder caches the image view so a recycled row skips the lookup by id.
        if (convertView == null) {
            GalleryItemViewHolder holder = new GalleryItemViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.create_group_select,
                    null);
            imageView = (ImageView) view.findViewById(R.id.contact_select_area_image);
            holder.imageView = imageView;
            view.setTag(holder);
        } else {
            view = convertView;
            imageView = ((GalleryItemViewHolder) view.getTag()).imageView;
        }
        String select = selectItem.get(position);
        // A null entry clears the image, since a recycled view may still show an earlier avatar.
        if (select == null) {
            imageView.setImageDrawable(null);
        } else {
            // Final copy so the nested callbacks can set the image when the fetch completes.
            ImageView finalImageView = imageView;
            JMessageClient.getUserInfo(select, new GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                    // A non-zero response leaves the image as it was, so a recycled view may keep
                    // its previous picture.
                    if (responseCode == 0) {
                        userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int status, String desc, Bitmap bitmap) {
                                if (status == 0) {
                                    finalImageView.setImageBitmap(bitmap);
                                } else {
                                    finalImageView.setImageResource(R.drawable.jmui_head_icon);
                                }
                            }
                        });
                    }
                }
            });
        }
        return view;
    }

    /**
     * Stores the given list itself and does not notify, so the view redraws only after
     * notifyDataSetChanged is called.
     */
    public void setContact(ArrayList<String> selectItem) {
        this.selectItem = selectItem;
    }

    private class GalleryItemViewHolder {
        ImageView imageView;
    }
}
