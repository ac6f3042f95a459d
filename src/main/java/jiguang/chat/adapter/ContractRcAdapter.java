/*
 * Shows the friend list in a RecyclerView whose rows slide open to reveal a delete button, with a
 * letter header above the first row of each letter group. When the list is empty, or the network
 * flag is false, the adapter shows a single placeholder row instead. loadLetterMap records the
 * first position of each letter so getLetterIndex can jump to a letter's section; it is rebuilt
 * whenever rows are replaced or removed. Deleting is a chain of steps: confirmation dialog, user
 * lookup, removal from the friend list, local cleanup, a deleteConversation event, then removal of
 * the row.
 */
package jiguang.chat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.example.jichat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.application.JGApplication;
import jiguang.chat.database.FriendEntry;
import jiguang.chat.database.FriendRecommendEntry;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.DialogCreator;
import jiguang.chat.utils.ToastUtil;
import jiguang.chat.utils.oss.ImageLoader;

/**
 * RecyclerView 适配器
 */

public class ContractRcAdapter extends RecyclerSwipeAdapter<ContractRcAdapter.SimpleViewHolder> implements View.OnClickListener {

    /**
     * Letter headers and letterMap both assume that entries with the same letter sit next to each
     * other; otherwise a letter's header appears more than once and getLetterIndex points only at
     * its first run.
     */
    private List<FriendEntry> mDataset = new ArrayList<>();
    private Context mContext;
    /**
     * The confirmation dialog is recreated on every delete tap and kept here so its own listener
     * and dialogBeforeDestory can dismiss it.
     */
    Dialog mDialog ;
    /**
     * The loading dialog stays on screen while the remote lookup and friend removal run, and is
     * dismissed in each result branch.
     */
    Dialog loadingDialog;
    /**
     * When false, getItemCount returns 1 and getItemViewType returns VIEW_NO_NETWORK, whatever the
     * data holds.
     */
    private boolean isNetworkNormal = true;
    /**
     * Width used to size the delete dialog to 60% of it.
     */
    private int mWidth;

    /**
     * Maps each letter to the position of its first row.
     */
    private Map<String, Integer> letterMap = new HashMap<>();

    /**
     * onCreateViewHolder inflates the empty layout only for VIEW_TYPE_EMPTY, so VIEW_NO_NETWORK
     * and VIEW_TYPE_ITEM both use the row layout.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_NO_NETWORK = 1;
    public static final int VIEW_TYPE_ITEM = 2;

    /**
     * The entries are copied into the adapter's own list, so later adds or removes on the caller's
     * list do not change the rows; the letter map is built before the first bind.
     */
    public ContractRcAdapter(Context context, List<FriendEntry> friendList,int width) {
        mContext = context;
        mDataset.addAll(friendList);
        loadLetterMap();
        mWidth = width;
    }
    /**
     * Clearing the data makes the next layout a single placeholder: the no-network row when the
     * flag is false, the empty-list row when it is true.
     */
    public void setNetWorkStatus(boolean netWorkStatus) {
        mDataset.clear();
        this.isNetworkNormal = netWorkStatus;
        notifyDataSetChanged();
    }

    /**
     * Scans in display order and keeps only the first index for each letter; for letters A, A, B,
     * C, C the map becomes A→0, B→2, C→3.
     */
    public void loadLetterMap() {
        letterMap.clear();
        int num = mDataset.size();
        for (int i = 0; i < num; i++) {
            String letter = mDataset.get(i).letter;
            if (!letterMap.containsKey(letter)) {
                letterMap.put(letter, i);
            }
        }
    }

    /**
     * 首字母对应的数据位置
     */
    public Integer getLetterIndex(String letter) {
        // Returns null for a letter with no rows, so callers must check before unboxing.
        return letterMap.get(letter);
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    public List<FriendEntry> getData() {
        return mDataset;
    }

    /**
     * Replaces the contents in place, then rebuilds the letter map before redrawing so jumps match
     * the new rows.
     */
    public void setNewData(List<FriendEntry> data) {
        mDataset.clear();
        mDataset.addAll(data);
        loadLetterMap();
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_EMPTY) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_tab, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_rcy_h, parent, false);
        }
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // An empty list means this is the single placeholder at position 0, so no entry is read.
        if (mDataset.size() != 0) {
            final FriendEntry entry = mDataset.get(position);
            final String letter = entry.letter;
            final String userIcon;
            // LayDown keeps the hidden buttons still while the content slides over them;
            // click-to-close shuts an open row when it is tapped.
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.swipeLayout.setClickToClose(true);
            holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            });
            holder.doctorName.setText(entry.nickName);

            // Shows the header only when this row's letter differs from the row above; position 0
            // compares against an empty string, so for B after A the header shows B, and a second
            // B hides it.
            String preLetter;
            if (position == 0) {
                preLetter = "";
            } else {
                preLetter = mDataset.get(position - 1).letter;
            }
            if (preLetter.equals(letter)) {
                holder.letterType.setVisibility(View.GONE);
            } else {
                holder.letterType.setText(letter);
                holder.letterType.setVisibility(View.VISIBLE);
            }

            // 加载用户头像
               final FriendEntry friend = mDataset.get(position);
                 userIcon = friend.userIcon;
               ImageLoader.getInstance(mContext).loadPhoto(mContext,holder.imgHeadUrl, userIcon, R.drawable.default_photo);
             // While any row is swiped open, a tap only closes all rows; otherwise it opens the
             // personal page for this friend, passing the username in the url extra.
             holder.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!allItemClosed()){
                            mItemManger.closeAllItems();
                        }else {
                            Intent intent = new Intent("com.norridex.doctor.src.main.java.activity.webactivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("url","personal.html?id=" + friend.username);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                    }
                });

            // The delete tap passes the position bound here; delBtnAction reads the entry from it
            // once the user confirms.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delBtnAction(position);
                }
            });

            // Registers the row with the swipe item manager so its open or closed state follows
            // the position when views are recycled.
            mItemManger.bind(holder.itemView, position);
        }else if (isNetworkNormal) {
            holder.emptyTipMsg.setText("去添加几个同事，一起愉快地工作吧～");
        }


    }
    /**
     * Closes every open swipe row; also called after a successful delete.
     */
    public void closeAllItemSwipe(){
         mItemManger.closeAllItems();
    }
    /**
     * Returns true when no row is open, including for an empty list; the loop stops at the first
     * open row.
     */
    private boolean allItemClosed() {
        boolean result = true;
        for (int i = 0; i < mDataset.size(); i++) {
            if (mItemManger.isOpen(i)) {
               result = false;
                break;
            }else {
               result = true;
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Never returns 0: an empty list or the no-network state still yields one placeholder row.
        if (isNetworkNormal) {
            return mDataset.size() == 0 ? 1 : mDataset.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isNetworkNormal) {
            return mDataset.size() == 0 ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
        } else {
            return VIEW_NO_NETWORK;
        }
    }

    /**
     * Every row uses the same swipe layout id, which the swipe item manager looks up in each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_contact;
    }

    /**
     * 判断是否当前有侧滑布局打开
     *
     * @return true：表示当前有打开， false：表示没有打开
     */
    private boolean judgeSwipeOpend() {
        // Same scan as allItemClosed with the result inverted: true at the first open row.
        for (int i = 0; i < mDataset.size(); i++) {
            if (mItemManger.isOpen(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike setNewData, this adopts the caller's list object itself, so later changes to it show
     * on the next redraw; letterMap keeps its old contents until loadLetterMap runs.
     */
    public void refresh(List<FriendEntry> list) {
        mDataset = list;
            notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Both ids are matched but neither branch acts; the delete button's handling is set in
        // onBindViewHolder.
        switch (view.getId()) {
            case R.id.item_contact_btn_delete:
                break;
            case R.id.item_contact_cancel_assist:
                break;
        }
    }
    public void setAssis(int crntPositon){
    }
    public void cancelAssis(int crntPositon){
    }

    /**
     * Builds a confirmation dialog whose listener handles both buttons: cancel closes the swipe
     * rows, confirm starts the async removal of the entry at crrtPosition.
     */
    private void delBtnAction(final int crrtPosition) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                // Both branches end at mDialog.dismiss below, so the confirmation closes at once
                // while the loading dialog covers the request.
                if (i == R.id.jmui_cancel_btn) {
                    mItemManger.closeAllItems();
                } else if (i == R.id.jmui_commit_btn) {
                    loadingDialog = DialogCreator.createLoadingDialog(mContext, mContext.getString(R.string.processing));
                    loadingDialog.show();

                    // The entry is captured before the async calls so the row is later removed by
                    // object, not by an index that may have shifted.
                    final FriendEntry target = mDataset.get(crrtPosition);
                    JMessageClient.getUserInfo(target.username, new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, final UserInfo info) {
                            // A null user means the lookup failed, so the loading dialog is
                            // dropped and a failure toast shown.
                            if (info == null) {
                                loadingDialog.dismiss();
                                ToastUtil.shortToast(mContext, "移除失败");
                                return;
                            }
                            info.removeFromFriendList(new BasicCallback() {
                                @Override
                                public void gotResult(int status, String desc) {
                                    // Status 0 is success; the user is dropped from the
                                    // pending-add set and the blacklist, and its local friend and
                                    // recommendation records are deleted when present.
                                    if (status == 0) {
                                        JGApplication.forAddFriend.remove(info.getUserName());
                                        List<String> removeBlackName = new ArrayList<>();
                                        removeBlackName.add(info.getUserName());
                                        JMessageClient.delUsersFromBlacklist(removeBlackName, null);
                                        FriendEntry entry = FriendEntry.getFriend(JGApplication.getUserEntry(), info.getUserName(), info.getAppKey());
                                        if (entry != null) {
                                            entry.delete();
                                        }
                                        FriendRecommendEntry entry1 = FriendRecommendEntry.getEntry(JGApplication.getUserEntry(), info.getUserName(), info.getAppKey());
                                        if (entry1 != null) {
                                            entry1.delete();
                                        }
                                        ToastUtil.shortToast(mContext, "移除好友");

                                        // The conversation is fetched and posted in the
                                        // deleteConversation event before it is deleted, so
                                        // subscribers still receive the conversation object.
                                        Conversation conv = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());
                                        EventBus.getDefault().post(new Event.Builder().setType(EventType.deleteConversation).setConversation(conv).build());
                                        JMessageClient.deleteSingleConversation(info.getUserName(), info.getAppKey());
                                        loadingDialog.dismiss();
                                        // Removing by object, then rebuilding the letter map
                                        // before redrawing, keeps headers and letter jumps in line
                                        // with the shorter list.
                                        mDataset.remove(target);
                                        loadLetterMap();
                                        notifyDataSetChanged();
                                        closeAllItemSwipe();

                                    } else {
                                        loadingDialog.dismiss();
                                        ToastUtil.shortToast(mContext, "移除失败");
                                    }
                                }
                            });
                        }
                    });
                }
                mDialog.dismiss();
            }
        };
        // The dialog is 60% of mWidth wide; with a width of 1080 that is 648 pixels.
        mDialog = DialogCreator.createBaseDialogWithTitle(mContext,mContext.getString(R.string.delete_friend_dialog_title),listener);
        Window window = mDialog.getWindow();
        window.setLayout((int) (0.6*mWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

 /**
  * Dismisses both dialogs so neither stays attached to a closing host; each is checked for null
  * because it is created only on the first delete.
  */
 public void dialogBeforeDestory(){
        if(mDialog!=null) mDialog.dismiss();
        if(loadingDialog!=null) loadingDialog.cancel();
 }


    /**
     * One holder type serves both layouts; views absent from the inflated layout come back null,
     * so in the empty layout only emptyTipMsg is set, and in the row layout emptyTipMsg is null.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        ImageView imgHeadUrl;
        Button buttonDelete;
        TextView doctorName;
        Button cancelAssisBtn;
        Button setAssisBtn;
        TextView letterType;
        TextView assist;
        RelativeLayout itemContent;
        TextView emptyTipMsg;

        SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_contact);
            imgHeadUrl = (ImageView) itemView.findViewById(R.id.contact_head_img);
            buttonDelete = (Button) itemView.findViewById(R.id.item_contact_btn_delete);
            doctorName = (TextView) itemView.findViewById(R.id.contact_name);
            cancelAssisBtn = (Button) itemView.findViewById(R.id.item_contact_cancel_assist);
            setAssisBtn = (Button) itemView.findViewById(R.id.item_contact_assist);
            assist = (TextView)itemView.findViewById(R.id.contact_is_assist);
            letterType = (TextView) itemView.findViewById(R.id.contact_letter_navi);
            itemContent = (RelativeLayout) itemView.findViewById(R.id.layout_contact);
            emptyTipMsg = (TextView) itemView.findViewById(R.id.empty_view_message);
        }
    }
}
