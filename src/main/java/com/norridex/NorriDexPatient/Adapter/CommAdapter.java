/*
 * Binds comment records into RecyclerView rows showing author, time, like count, like state and a
 * reply summary, and lets a bound user like or unlike a comment or open the detail screen. A like
 * toggle shows a blocking loading dialog and posts a JSON body on a ThreadPoolManager worker. The
 * worker reports back through handler with the row position in arg1, and handler then flips the
 * item's like flag, moves its count by one and redraws that row. addTempList, addOne, clearList,
 * doRefresh and doLoadMore all mutate the same list in place and then notify the whole data set.
 * Each click listener first rereads the "isBind" preference and does nothing when it is false.
 */
package com.norridex.NorriDexPatient.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.CommDetailActivity;
import com.norridex.NorriDexPatient.model.anti_model.CommModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class CommAdapter extends RecyclerView.Adapter<CommAdapter.ViewHolder> {

    /**
     * Never null after construction, because a null argument is replaced by an empty ArrayList;
     * getList hands out this same instance.
     */
    private List<CommModel.RetValueBean> list;
    private Context context;
    /**
     * Sent as likeUserId. It is read once from the "cid" preference in the constructor with "0" as
     * the fallback, so later changes to that preference are not seen here.
     */
    private String currentCid;
    /**
     * Passed unchanged as the "logId" extra whenever CommDetailActivity is started from a row.
     */
    private int logId;
    private Gson gson;
    private String pathAddLike="https://gateway.example/community/interactionController/addLikes";


    private String pathDeleteLike="https://gateway.example/community/interactionController/deleteLikes";

    public List<CommModel.RetValueBean> getList() {
        return list;
    }

    public CommAdapter(List<CommModel.RetValueBean> list, Context context,int logId) {
        this.context = context;
        if(list==null){
            this.list = new ArrayList<>();
        }else{
            this.list = list;
        }
        currentCid = (String) SharedPreferenciesUtil.getData("cid","0");
        gson=new Gson();
        this.logId=logId;

        // The dialog is not cancelable by touch or back, so it stays up until handler dismisses it
        // on message 0, 1 or 2.
        zLoadingDialog=new ZLoadingDialog(context);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("请稍后...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }

    /**
     * Each click listener overwrites this from preferences before testing it, so a previously
     * stored value is never relied on.
     */
    boolean isBind;

    /**
     * Optional row-tap callback; the clItem listener skips the call while it is null.
     */
    public sendCommId sendCommId;

    public void setSendCommId(CommAdapter.sendCommId sendCommId) {
        this.sendCommId = sendCommId;
    }

    public interface sendCommId {
        void sendId(int position, int userId);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comm, viewGroup, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CommModel.RetValueBean item = list.get(position);
        holder.tvCommName.setText(item.getCommentUserName());
        holder.tvCommTime.setText(item.getCommentTime());
        holder.tvCommLikeCount.setText("" + item.getLikesNumbers());

        // Top-level comments (fatherId 0) and replies whose fatherId equals targetCommentId show
        // plain content. Any other reply gets the replied-to user's name in a colored font through
        // Html.fromHtml; for example fatherId 5 with targetCommentId 7 takes the prefixed form.
        if (item.getFatherId() == 0 || item.getFatherId() == item.getTargetCommentId()) {
            holder.tvCommContent.setText(item.getCommentContent());
        } else {
            String temp="评论<font color='#248cfa'>"+item.getBeCommentUserName()+"</font>:"+item.getCommentContent();
            holder.tvCommContent.setText(Html.fromHtml(temp));
        }

        // The icon follows isIsLike, so it changes when handler flips that flag and calls
        // notifyItemChanged for the row.
        if (item.isIsLike()) {
            holder.imgCommLIke.setBackgroundResource(R.drawable.praise_new);
        } else {
            holder.imgCommLIke.setBackgroundResource(R.drawable.praise);
        }


        holder.imgCommLIke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBind = (boolean) SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    return;
                }
                // The action runs only when isFastClick returns true. The dialog is shown before
                // the request starts, and the like flag read at tap time decides between
                // deleteLikes and addLikes.
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    if (item.isIsLike()) {
                        deleteLikes(position);
                    } else {
                        addLikes(position);
                    }
                }
            }
        });
        holder.imgCommComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBind = (boolean) SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    // Inside CommDetailActivity this icon is hidden further down and a tap does
                    // nothing, so that screen never starts another copy of itself from here.
                    if (!(context instanceof CommDetailActivity)) {
                        // The extras copy the id, author id, name, content, time, like count and
                        // like flag of the row at the bound position.
                        Intent intent = new Intent(context, CommDetailActivity.class);
                        intent.putExtra("logId", logId);
                        intent.putExtra("commId", list.get(position).getId());
                        intent.putExtra("beCommentUserId", list.get(position).getCommentUserId());

                        intent.putExtra("itemName", list.get(position).getCommentUserName());
                        intent.putExtra("itemContent", list.get(position).getCommentContent());
                        intent.putExtra("itemTime", list.get(position).getCommentTime());
                        intent.putExtra("itemLikeCount", list.get(position).getLikesNumbers());
                        intent.putExtra("itemIsLike", list.get(position).isIsLike());
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBind = (boolean) SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    // Unlike the comment icon, the reply summary starts CommDetailActivity even
                    // when the context already is that activity.
                    Intent intent = new Intent(context, CommDetailActivity.class);
                    intent.putExtra("logId", logId);
                    intent.putExtra("commId", list.get(position).getId());
                    intent.putExtra("beCommentUserId", list.get(position).getCommentUserId());

                    intent.putExtra("itemName", list.get(position).getCommentUserName());
                    intent.putExtra("itemContent", list.get(position).getCommentContent());
                    intent.putExtra("itemTime", list.get(position).getCommentTime());
                    intent.putExtra("itemLikeCount", list.get(position).getLikesNumbers());
                    intent.putExtra("itemIsLike", list.get(position).isIsLike());
                    context.startActivity(intent);
                }
            }
        });

        // The summary joins sonName, a literal, sonNumber and another literal. A count of zero or
        // less removes the view from layout with GONE.
        if (item.getSonNumber() > 0  ) {
            holder.tvItem3.setVisibility(View.VISIBLE);
            holder.tvItem3.setText(item.getSonName()+"等"+item.getSonNumber()+"条评论");
        } else {
            holder.tvItem3.setVisibility(View.GONE);
        }

        if(context instanceof CommDetailActivity){
            // Nothing sets this back to VISIBLE, but the context is fixed for the adapter's
            // lifetime, so every row in CommDetailActivity keeps it hidden.
            holder.imgCommComm.setVisibility(View.GONE);
        }
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBind = (boolean) SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    return;
                }
                // Only CommDetailActivity sets a listener.
                if(MulityClickUtils.isFastClick() && sendCommId != null){
                    sendCommId.sendId(position,item.getCommentUserId());
                }
            }
        });
    }

    /**
     * Appends without checking for duplicates, so a page added twice shows its rows twice;
     * doLoadMore behaves the same way.
     */
    public void addTempList(List<CommModel.RetValueBean> tempList) {
        list.addAll(tempList);
        notifyDataSetChanged();
    }

    public void addOne(CommModel.RetValueBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCommName;
        TextView tvCommContent;
        TextView tvCommLikeCount;
        TextView tvCommTime;

        ImageView imgCommLIke;
        ImageView imgCommComm;

        TextView tvItem3;

        ConstraintLayout clItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommName = itemView.findViewById(R.id.tv_comm_name);
            tvCommContent = itemView.findViewById(R.id.tv_comm_content);
            tvCommTime = itemView.findViewById(R.id.tv_comm_time);

            tvCommLikeCount = itemView.findViewById(R.id.tv_comm_like_count);
            imgCommComm = itemView.findViewById(R.id.img_comm_comm);
            imgCommLIke = itemView.findViewById(R.id.img_comm_like);

            tvItem3 = itemView.findViewById(R.id.tv_item_3);

            clItem=itemView.findViewById(R.id.clItem);
        }
    }

    /**
     * Clears and refills the existing instance instead of replacing it, so a list obtained earlier
     * from getList stays in step.
     */
    public void doRefresh(List<CommModel.RetValueBean> tempList) {
        list.clear();
        list.addAll(tempList);
        notifyDataSetChanged();
    }

    public void doLoadMore(List<CommModel.RetValueBean> tempList) {

        list.addAll(tempList);

        notifyDataSetChanged();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so list
     * changes made by the pool workers' results are applied there rather than on a worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if(zLoadingDialog!=null){
                        zLoadingDialog.dismiss();
                    }
                    //点赞成功
                    list.get(msg.arg1).setIsLike(true);
                    // Message 0 means a like succeeded for row arg1; for example a count of 4
                    // becomes 5 and only that row is redrawn.
                    list.get(msg.arg1).setLikesNumbers(list.get(msg.arg1).getLikesNumbers() + 1);
                    notifyItemChanged(msg.arg1);
                    break;
                case 1:
                    if(zLoadingDialog!=null){
                        zLoadingDialog.dismiss();
                    }
                    // Message 1 means an unlike succeeded; the flag is cleared and the count drops
                    // by one, e.g. 5 becomes 4.
                    list.get(msg.arg1).setIsLike(false);
                    list.get(msg.arg1).setLikesNumbers(list.get(msg.arg1).getLikesNumbers() - 1);
                    notifyItemChanged(msg.arg1);
                    break;
                case 2:
                    // Message 2 is sent with sendEmptyMessage, so arg1 is unused; the model is
                    // left untouched and only a toast is shown for 500.
                    if(zLoadingDialog!=null){
                        zLoadingDialog.dismiss();
                    }
                    Toast.getInstance(context).show("操作失败,请稍后重试",500);
                    break;
            }
        }
    };

    /**
     * Declared after its first use but assigned in the constructor, which runs after all field
     * initializers, so it is set before any click can reach it.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * Reads list.get(position) when the task runs on the pool thread, not at tap time. Success
     * requires a parsed model with status 0; a response equal to the literal compared below, or a
     * missing or nonzero status, leads to message 2.
     */
    public void addLikes(final int position) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId", currentCid);
                // Only the add request carries likesType 2; deleteLikes sends just the user and
                // comment ids.
                jsonObject.put("likesType", 2);
                jsonObject.put("commentId", list.get(position).getId());
                String res = PostAndGet.doHttpPost(pathAddLike, jsonObject);
                if (res.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SimpleResultModel simpleResultModel = PostAndGet.parse(gson, res, SimpleResultModel.class);
                    if (simpleResultModel != null && simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = position;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Mirrors addLikes against pathDeleteLike, and on status 0 posts message 1 so that handler
     * decrements the count.
     */
    public void deleteLikes(final int position) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("likeUserId", currentCid);
                jsonObject.put("commentId", list.get(position).getId());
                String res = PostAndGet.doHttpPost(pathDeleteLike, jsonObject);
                if (res.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {

                    SimpleResultModel simpleResultModel = PostAndGet.parse(gson, res, SimpleResultModel.class);
                    if (simpleResultModel != null && simpleResultModel.getStatus() == 0) {
                        Message message = new Message();
                        message.arg1 = position;
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }
}
