/*
 * Lists conversations, such as a forward-target picker would show, one row each with a name and an
 * icon. Group conversations show their title and a fixed group icon. Any other conversation is
 * treated as single-user: its row shows the user's display name and the avatar decoded from the
 * user's local avatar file, or the default head icon when there is no such file.
 */
package jiguang.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jichat.R;

import java.util.List;

public class ForwardMsgAdapter extends BaseAdapter {

    private Context mContext;
    private List<Conversation> mConvList;

    /**
     * Keeps the caller's list object, so changes to it appear on the next redraw.
     */
    public ForwardMsgAdapter(Context context, List<Conversation> convlist) {
        mContext = context;
        mConvList = convlist;
    }

    @Override
    public int getCount() {
        return mConvList.size();
    }

    @Override
    public Object getItem(int position) {
        return mConvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the two child views only for a new row; a recycled row reuses its
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.avatar = (ImageView) convertView.findViewById(R.id.head_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conv = mConvList.get(position);
        // Group rows never read the target info; only other types cast it to UserInfo.
        if (conv.getType() == ConversationType.group) {
            holder.name.setText(conv.getTitle());
            holder.avatar.setImageResource(R.drawable.group);
        } else {
            UserInfo userInfo = (UserInfo) conv.getTargetInfo();
            holder.name.setText(userInfo.getDisplayName());
            // The avatar file path is decoded into a bitmap here; without a file the default icon
            // replaces any image left in a recycled row.
            if (userInfo.getAvatarFile() != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(userInfo.getAvatarFile().getAbsolutePath());
                holder.avatar.setImageBitmap(bitmap);
            } else {
                holder.avatar.setImageResource(R.drawable.jmui_head_icon);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView avatar;
        TextView name;
    }
}
