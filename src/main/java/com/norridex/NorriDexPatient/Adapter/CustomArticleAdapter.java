/*
 * Shows community log entries as RecyclerView rows and handles like, collect, privacy, edit and
 * delete actions on them. onBindViewHolder fills each row from an ArticleModel and wires click
 * listeners that either open other activities or start a POST on ThreadPoolManager. Each worker
 * thread reports back through the handler with a message code and the row position, and the
 * handler updates the list entry, refreshes the row and dismisses the loading dialog. The privacy
 * popup is a single shared PopupWindow. showPopSelect records the row in positionList and
 * oldIndex, the radio group writes index, and the popup buttons then read those fields to edit,
 * delete or update the log.
 */
package com.norridex.NorriDexPatient.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.AddRecordActivity;
import com.norridex.NorriDexPatient.activity.AntiActivity;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.model.anti_model.ArticleModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.utils.DownLoadImgWithOut;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomArticleAdapter extends RecyclerView.Adapter<CustomArticleAdapter.ViewHolder>{
    /**
     * Rows are read by position in onBindViewHolder, the worker runnables and the handler. The
     * list is only changed in handler cases 13 and 14 and in setData, addAll and setList.
     */
    private List<ArticleModel> list;
    private Context context;
    /**
     * Holds the most recent delete confirmation dialog; showDeleteDialog replaces it on each call.
     */
    private Dialog builder;
    /**
     * Shown before each network action. It is not cancelable, so it stays up until a handler case
     * dismisses it.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Built once in initPopView and reused for every row; its contents are reset by each
     * showPopSelect call.
     */
    private PopupWindow popupWindow;
    private View popView;
    private ConstraintLayout clPer, clEdit, clDelete;
    private RadioGroup radioGroup;
    private RadioButton rb1, rb2, rb3;
    private TextView tvDivider;
    private TextView tvPopCancel;
    private Gson gson;
    private String cid;
    /**
     * Absolute path of the app's external files directory with a trailing "/"; getLogPicture
     * values are treated as paths relative to it.
     */
    private String imgRootPath;
    /**
     * Reread from preferences on each avatar or comment click, so binding a community takes effect
     * without rebuilding the adapter.
     */
    private boolean isBind;
    //点赞收藏路径
    private String pathAddLike = "https://gateway.example/community/interactionController/addLikes";
    private String pathDeleteLike = "https://gateway.example/community/interactionController/deleteLikes";
    private String pathAddColl = "https://gateway.example/community/interactionController/addCollection";
    private String pathDeleteColl = "https://gateway.example/community/interactionController/delCollection";
    /**
     * Both log endpoints take the log id. doDeleteLog and doUpdateLog treat a zero retValue as
     * failure even when status is 0.
     */
    private String pathDeleteLog = "https://gateway.example/community/logController/deleteLog";
    private String pathUpdateLog = "https://gateway.example/community/logController/updateLog";
    /**
     * Set by the permission icon click and read by the popup's edit action for the
     * AddRecordActivity extra.
     */
    private int currentLogId;
    /**
     * Privacy level picked in the radio group: rb1 gives 2, rb2 gives 1, rb3 gives 0. doUpdateLog
     * sends it, and handler case 13 writes it into the list entry.
     */
    private int index = 0; //点击保密程度
    /**
     * Privacy level of the row when its popup opened; the cancel button posts an update only when
     * index differs from it.
     */
    private int oldIndex = 0;//原保密程度
    /**
     * Row position of the open popup, used by the delete and update actions started from it.
     */
    private int positionList = 0;//点击了条目的position

    /**
     * Only this constructor calls initPopView. showPopSelect and showDeleteDialog both cast
     * context to Activity.
     */
    public CustomArticleAdapter(List<ArticleModel> list, Activity context) {
        this.list = list;
        this.context = context;
        gson = new Gson();
        // Read at construction with a default of "0". It is used to tell own logs apart and as the
        // user id in like and collect requests, which read it again (a profile may be bound since).
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        // Passing "" to getExternalFilesDir returns the base external files directory; the
        // appended "/" lets relative picture paths be concatenated directly.
        imgRootPath = this.context.getExternalFilesDir("").getAbsolutePath() + "/";
        initPopView();
        // Builds the shared loading dialog. Touching outside and the back key cannot dismiss it.
        zLoadingDialog = new ZLoadingDialog(this.context);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("请稍后...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }

    /**
     * Sets up the same data, cid, image root and loading dialog as the Activity constructor, but
     * does not build the privacy popup.
     */
    public CustomArticleAdapter(List<ArticleModel> list, Context context) {
        this.list = list;
        this.context = context;
        gson = new Gson();
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        imgRootPath = this.context.getExternalFilesDir("").getAbsolutePath() + "/";
        zLoadingDialog = new ZLoadingDialog(this.context);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("请稍后...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only so layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_atten, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Listeners set below capture this item and position. The network calls send position back
        // in their message, and the handler uses it to index list.
        final ArticleModel item = list.get(position);
        holder.tvItemTitle.setText(item.getLogName());
        holder.tvItemName.setText(item.getPatientCommunityBriefInfo().getNickName());
        holder.tvItemHos.setText(item.getPatientCommunityBriefInfo().getHospitalName());
        holder.tvItemDep.setText(item.getPatientCommunityBriefInfo().getDepartmentName());
        holder.tvItemDepart.setText(item.getPatientCommunityBriefInfo().getInpatientArea());
        holder.tvItemContent.setText(item.getLogContentAbbreviation());
        // Shows the update time when the server provided one, otherwise the creation time.
        if (item.getUpdateTime() == null){
            holder.tvItemDate.setText(item.getCreateTime());
        } else {
            holder.tvItemDate.setText(item.getUpdateTime());
        }
        // Counts go through String.valueOf because TextView.setText(int) would treat the number as
        // a string resource id.
        holder.tvCount1.setText(String.valueOf(item.getLikesNumber()));
        holder.tvCount2.setText(String.valueOf(item.getCollectionNumber()));
        holder.tvCount3.setText(String.valueOf(item.getCommentNumber()));
        // A liked entry gets the filled praise icon and a black count; otherwise the outline icon
        // and a grey count. The collect icon below follows the same rule.
        if (item.isIsLike()){
            holder.img1.setBackgroundResource(R.drawable.praise_new);
            holder.tvCount1.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.img1.setBackgroundResource(R.drawable.praise);
            holder.tvCount1.setTextColor(Color.parseColor("#999999"));
        }
        if (item.isIsCollection()){
            holder.img2.setBackgroundResource(R.drawable.star_new);
            holder.tvCount2.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.img2.setBackgroundResource(R.drawable.star);
            holder.tvCount2.setTextColor(Color.parseColor("#999999"));
        }
        // Labels are comma separated, and at most the first three are shown. For example, "a,b"
        // sets tvTip1 to "a" and tvTip2 to "b" and hides tvTip3, and "a,b,c,d" shows a, b and c.
        if (!TextUtils.isEmpty(item.getLogLabel())){
            // 复用的条目可能已隐藏标签，先恢复显示
            holder.tvTip1.setVisibility(View.VISIBLE);
            holder.tvTip2.setVisibility(View.VISIBLE);
            holder.tvTip3.setVisibility(View.VISIBLE);
            String[] labels = item.getLogLabel().split(",");
            if (labels.length >= 3){
                holder.tvTip3.setText(labels[2]);
                holder.tvTip2.setText(labels[1]);
                holder.tvTip1.setText(labels[0]);
            } else if (labels.length == 2){
                holder.tvTip3.setVisibility(View.GONE);
                holder.tvTip2.setText(labels[1]);
                holder.tvTip1.setText(labels[0]);
            } else if (labels.length == 1){
                holder.tvTip3.setVisibility(View.GONE);
                holder.tvTip2.setVisibility(View.GONE);
                holder.tvTip1.setText(labels[0]);
            }
        } else {
            holder.tvTip1.setVisibility(View.GONE);
            holder.tvTip2.setVisibility(View.GONE);
            holder.tvTip3.setVisibility(View.GONE);
        }
        //设置点赞和收藏监听事件
        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    cid = (String) SharedPreferenciesUtil.getData("cid", "0");
                    if (item.isIsCollection()) {
                        deleteCollection(position, item.getId());
                    } else {
                        addCollection(position, item.getId());
                    }
                }
            }
        });
        // Same flow as the collect icon, toggling the like through deleteLikes or addLikes.
        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MulityClickUtils.isFastClick()) {
                    zLoadingDialog.show();
                    cid = (String) SharedPreferenciesUtil.getData("cid", "0");
                    if (item.isIsLike()) {
                        deleteLikes(position, item.getId());
                    } else {
                        addLikes(position, item.getId());
                    }
                }
            }
        });
        //隐私设置功能
        if (context instanceof AntiActivity && cid.equals(String.valueOf(item.getCreateId()))) {
            holder.imgItemPermission.setVisibility(View.VISIBLE);
        } else {
            holder.imgItemPermission.setVisibility(View.GONE);
        }
        // The listener is set on every row, but it can only be clicked where the icon is visible.
        // It stores the log id for the edit action before opening the popup.
        holder.imgItemPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentLogId = item.getId();
                showPopSelect(item.getLogState(), item.getJurisdictionState(), position);
            }
        });
        // Under the same owner condition, the state badge shows logState 0 on a blue background
        // and 1 on a red one; any other state hides the badge.
        if (context instanceof AntiActivity && cid.equals(String.valueOf(item.getCreateId()))) {
            holder.tvItemState.setVisibility(View.VISIBLE);
            switch (item.getLogState()) {
                case 0:
                    holder.tvItemState.setText("审核中");
                    holder.tvItemState.setBackgroundResource(R.drawable.btn_back_blue);
                    break;
                case 1:
                    holder.tvItemState.setText("未通过");
                    holder.tvItemState.setBackgroundResource(R.drawable.shape_btn_red);
                    break;
                default:
                    holder.tvItemState.setVisibility(View.GONE);
                    break;
            }
        }
        // A picture is shown only when the relative path is non-empty and its canonical form stays
        // inside imgRootPath. For example, "img/a.jpg" passes, while "../../x.jpg" resolves
        // outside the root and hides the view.
        if (!TextUtils.isEmpty(list.get(position).getLogPicture())
                && isInsideImgRoot(new File(imgRootPath + item.getLogPicture()))){
            holder.imgItemPic.setVisibility(View.VISIBLE);
            File file = new File(imgRootPath + item.getLogPicture());
            // Creates the picture's parent directories under the image root so the file can later
            // be written there.
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            // A file already on disk is loaded by Glide with a placeholder. Otherwise
            // BitmapWorkerTask is given the view, the target file and the relative path to fetch.
            if (file.exists()){
                Glide.with(context).load(file.getAbsoluteFile()).placeholder(R.drawable.loading_back).into(holder.imgItemPic);
            } else {
                new DownLoadImgWithOut.BitmapWorkerTask(holder.imgItemPic, file, context).execute(item.getLogPicture());
            }
        } else {
            holder.imgItemPic.setVisibility(View.GONE);
        }
        //点击日志头像事件 --> 前往用户资料页
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof AntiActivity){
                    return;
                }
                isBind = (boolean)SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    Toast.getInstance(context).show("请先绑定社区", 500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, AntiActivity.class);
                    intent.putExtra("cid", String.valueOf(item.getCreateId()));
                    context.startActivity(intent);
                }
            }
        });
        //点击内容跳转
        holder.tvItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    intent.putExtra("logId", item.getId());
                    intent.putExtra("hos", item.getPatientCommunityBriefInfo().getHospitalName());
                    intent.putExtra("dep", item.getPatientCommunityBriefInfo().getDepartmentName());
                    intent.putExtra("ward", item.getPatientCommunityBriefInfo().getInpatientArea());
                    intent.putExtra("read", item.getReadNumber());
                    intent.putExtra("isLike", item.isIsLike());
                    intent.putExtra("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("isLike", item.isIsLike());
                    SharedPreferenciesUtil.putData("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("comm", item.getCommentNumber());
                    SharedPreferenciesUtil.putData("like", item.getLikesNumber());
                    context.startActivity(intent);
                }
            }
        });
        // Tapping the picture opens the same detail page with the same extras and preference
        // writes as tapping the content.
        holder.imgItemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    intent.putExtra("logId", item.getId());
                    intent.putExtra("hos", item.getPatientCommunityBriefInfo().getHospitalName());
                    intent.putExtra("dep", item.getPatientCommunityBriefInfo().getDepartmentName());
                    intent.putExtra("ward", item.getPatientCommunityBriefInfo().getInpatientArea());
                    intent.putExtra("read", item.getReadNumber());
                    intent.putExtra("isLike", item.isIsLike());
                    intent.putExtra("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("isLike", item.isIsLike());
                    SharedPreferenciesUtil.putData("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("comm", item.getCommentNumber());
                    SharedPreferenciesUtil.putData("like", item.getLikesNumber());
                    context.startActivity(intent);
                }
            }
        });
        //点击评论
        holder.img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBind = (boolean)SharedPreferenciesUtil.getData("isBind", false);
                if (!isBind) {
                    Toast.getInstance(context).show("请先绑定社区", 500);
                    return;
                }
                if (MulityClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    intent.putExtra("logId", item.getId());
                    intent.putExtra("hos", item.getPatientCommunityBriefInfo().getHospitalName());
                    intent.putExtra("dep", item.getPatientCommunityBriefInfo().getDepartmentName());
                    intent.putExtra("ward", item.getPatientCommunityBriefInfo().getInpatientArea());
                    intent.putExtra("read", item.getReadNumber());
                    intent.putExtra("isLike", item.isIsLike());
                    intent.putExtra("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("isLike", item.isIsLike());
                    SharedPreferenciesUtil.putData("isColl", item.isCollection());
                    SharedPreferenciesUtil.putData("comm", item.getCommentNumber());
                    SharedPreferenciesUtil.putData("like", item.getLikesNumber());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparing. The separator
     * appended to the root keeps a sibling such as ".../files2/a.jpg" from matching a root of
     * ".../files". An IOException returns false, which hides the picture.
     */
    private boolean isInsideImgRoot(File file) {
        try {
            String root = new File(imgRootPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(root);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 数据发生变化后重新设置适配器
     * @param list 新数据集合
     */
    public void setData(List<ArticleModel> list){
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     * @param list
     */
    public void addAll(List<ArticleModel> list){
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public List<ArticleModel> getList() {
        return list;
    }

    /**
     * Replaces the held list reference without notifying RecyclerView; the caller must trigger a
     * refresh itself.
     */
    public void setList(List<ArticleModel> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once so rebinding a recycled row does not repeat the findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgItemPermission;
        private TextView tvItemState;
        private TextView tvItemTitle;
        private TextView tvItemName;
        private TextView tvItemHos;
        private TextView tvItemDep;
        private TextView tvItemDepart;
        private ImageView imgItemPic;
        private TextView tvItemContent;
        private TextView tvItemDate;
        private ImageView img3;
        private ImageView img2;
        private ImageView img1;
        private TextView tvCount3;
        private TextView tvCount2;
        private TextView tvCount1;
        private TextView tvTip1;
        private TextView tvTip2;
        private TextView tvTip3;
        private ImageView imgHead;

        public ViewHolder(View view) {
            super(view);
            imgItemPermission = (ImageView) view.findViewById(R.id.img_item_permission);
            imgItemPic = (ImageView) view.findViewById(R.id.img_item_pic);
            tvItemState = (TextView) view.findViewById(R.id.tv_item_state);
            tvItemTitle = (TextView) view.findViewById(R.id.tv_item_title);
            tvItemName= (TextView) view.findViewById(R.id.tv_item_name);
            tvItemHos = (TextView) view.findViewById(R.id.tv_item_hos);
            tvItemDep = (TextView) view.findViewById(R.id.tv_item_dep);
            tvItemDepart = (TextView) view.findViewById(R.id.tv_item_depart);
            tvItemContent = (TextView) view.findViewById(R.id.tv_item_content);
            tvItemDate = (TextView) view.findViewById(R.id.tv_item_date);
            img3 = (ImageView) view.findViewById(R.id.img3);
            img2 = (ImageView) view.findViewById(R.id.img2);
            img1 = (ImageView) view.findViewById(R.id.img1);
            tvCount3 = (TextView) view.findViewById(R.id.tv_count3);
            tvCount2 = (TextView) view.findViewById(R.id.tv_count2);
            tvCount1 = (TextView) view.findViewById(R.id.tv_count1);
            tvTip1 = (TextView) view.findViewById(R.id.tvTip1);
            tvTip2 = (TextView) view.findViewById(R.id.tvTip2);
            tvTip3 = (TextView) view.findViewById(R.id.tvTip3);
            imgHead = view.findViewById(R.id.img_item_head);
        }
    }

    /**
     * 初始化隐私设置弹窗
     */
    public void initPopView(){
        popView = LayoutInflater.from(context).inflate(R.layout.item_pri_layout, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clPer = (ConstraintLayout) popView.findViewById(R.id.cl_permission);
        clEdit = (ConstraintLayout) popView.findViewById(R.id.cl_edit);
        clDelete = (ConstraintLayout) popView.findViewById(R.id.cl_delete);
        tvPopCancel = (TextView) popView.findViewById(R.id.btn_cancel);
        radioGroup = (RadioGroup) popView.findViewById(R.id.radio_group);
        rb1 = (RadioButton) popView.findViewById(R.id.rb1);
        rb2 = (RadioButton) popView.findViewById(R.id.rb2);
        rb3 = (RadioButton) popView.findViewById(R.id.rb3);
        // Gives each radio button's left drawable fixed 50 by 50 pixel bounds.
        reSize(rb1);
        reSize(rb2);
        reSize(rb3);
        tvDivider = (TextView) popView.findViewById(R.id.tv_divider_rb);
        tvPopCancel.setOnClickListener(onPopClick);
        // Lets a touch outside the popup content dismiss the window without going through the
        // cancel button.
        popupWindow.setOutsideTouchable(true);
        clPer.setOnClickListener(onPopClick);
        clEdit.setOnClickListener(onPopClick);
        clDelete.setOnClickListener(onPopClick);
        // Maps the checked button to the privacy level in index. setChecked calls in showPopSelect
        // that change the checked button also pass through here.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1:
                        index = 2;
                        break;
                    case R.id.rb2:
                        index = 1;
                        break;
                    case R.id.rb3:
                        index = 0;
                        break;
                }
            }
        });
    }

    /**
     * The permission row swaps the menu rows for the radio group. Edit opens AddRecordActivity for
     * currentLogId, and delete asks for confirmation on positionList. Cancel closes the popup and,
     * if the chosen level differs from oldIndex, commits it through doUpdateLog, so a privacy
     * change is saved by the cancel button.
     */
    View.OnClickListener onPopClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cl_permission :
                    if (MulityClickUtils.isFastClick()) {
                        clPer.setVisibility(View.GONE);
                        clDelete.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.VISIBLE);
                        tvDivider.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.cl_edit :
                    if (MulityClickUtils.isFastClick()) {
                        Intent intent = new Intent(context, AddRecordActivity.class);
                        intent.putExtra("logId", currentLogId);
                        context.startActivity(intent);
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.cl_delete :
                    if (MulityClickUtils.isFastClick()) {
                        showDeleteDialog(positionList);
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.btn_cancel :
                    if (MulityClickUtils.isFastClick()) {
                        popupWindow.dismiss();
                        if (index != oldIndex){
                            zLoadingDialog.show();
                            doUpdateLog(positionList);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 弹框权限
     * @param logState 日志审核状态
     * @param oldIndex 原保密程度
     * @param position 点击的position
     */
    public void showPopSelect(int logState, int oldIndex, int position) {
        this.positionList = position;
        this.oldIndex = getList().get(position).getJurisdictionState();
        radioGroup.setVisibility(View.GONE);
        tvDivider.setVisibility(View.GONE);
        switch (oldIndex){
            case 2:
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                break;
            case 1:
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                break;
            case 0 :
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                break;
        }
        switch (logState) {
            case 1:
                clPer.setVisibility(View.GONE);
                clEdit.setVisibility(View.VISIBLE);
                clDelete.setVisibility(View.VISIBLE);
                break;
            default:
                clPer.setVisibility(View.VISIBLE);
                clEdit.setVisibility(View.GONE);
                clDelete.setVisibility(View.VISIBLE);
                break;
        }
        popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 重置RadioButton大小
     * @param rb
     */
    public void reSize(RadioButton rb){
        Rect pxRect = new Rect();
        pxRect.set(0, 0, 50, 50);
        Drawable[] drawables = rb.getCompoundDrawables();
        drawables[0].setBounds(pxRect);
        rb.setCompoundDrawables(drawables[0], null, null, null);
    }

    /**
     * 删除日志弹窗
     * @param position
     */
    public void showDeleteDialog(final int position){
        builder = new Dialog(context, R.style.jmui_default_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView ensure = (TextView) view.findViewById(R.id.tv_ensure);
        tvTitle.setText("确定要删除当前日志吗");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                doDeleteLog(position);
            }
        });
        builder.setContentView(view);
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.7);
        dialogWindow.setAttributes(lp);
        builder.show();
    }

    /**
     * 删除日志，修改集合及更新界面
     * @param position
     */
    public void doDeleteLog(final int position){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("id", list.get(position).getId());
                String postResult = PostAndGet.doHttpPost(pathDeleteLog, json);
                // The code treats this exact result string as a failed request and skips JSON
                // parsing.
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    // The response is parsed by Gson into SimpleResultModel, and only its status
                    // and retValue are checked.
                    SimpleResultModel model = gson.fromJson(postResult, SimpleResultModel.class);
                    if (model.getStatus() == 0) {
                        if (model.getRetValue() != 0){
                            Message msg = new Message();
                            msg.what = 14;
                            msg.arg1 = position;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(11);
                        }
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * 添加点赞
     * @param position 当前条目
     * @param logId 条目ID
     */
    public void addLikes(final int position,final int logId){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("likeUserId", cid);
                json.put("likesType", 1);
                json.put("logId", logId);
                String postResult = PostAndGet.doHttpPost(pathAddLike, json);
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    SimpleResultModel m = gson.fromJson(postResult, SimpleResultModel.class);
                    if (m.getStatus() == 0) {
                        Message msg = new Message();
                        msg.what = 7;
                        msg.arg1 = position;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * 取消点赞
     * @param position 当前条目
     * @param logId 条目ID
     */
    public void deleteLikes(final int position, final int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("likeUserId", cid);
                json.put("logId", logId);
                String postResult = PostAndGet.doHttpPost(pathDeleteLike, json);
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    SimpleResultModel m = gson.fromJson(postResult, SimpleResultModel.class);
                    if (m.getStatus() == 0) {
                        Message msg = new Message();
                        msg.what = 8;
                        msg.arg1 = position;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * 添加收藏
     * @param position 当前条目
     * @param logId 条目ID
     */
    public void addCollection(final int position, final int logId) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("collectionUserId", cid);
                json.put("logID", logId);
                String postResult = PostAndGet.doHttpPost(pathAddColl, json);
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    SimpleResultModel m = gson.fromJson(postResult, SimpleResultModel.class);
                    if (m.getStatus() == 0) {
                        Message msg = new Message();
                        msg.what = 9;
                        msg.arg1 = position;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     * @param position 当前条目
     * @param id 条目ID
     */
    public void deleteCollection(final int position, final int id) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("collectionUserId", cid);
                json.put("logID", id);
                String postResult = PostAndGet.doHttpPost(pathDeleteColl, json);
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    SimpleResultModel m = gson.fromJson(postResult, SimpleResultModel.class);
                    if (m.getStatus() == 0) {
                        Message msg = new Message();
                        msg.what = 10;
                        msg.arg1 = position;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * 更改日志隐私程度httpPost
     * @param position
     */
    public void doUpdateLog(final int position){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                json.put("id", list.get(position).getId());
                json.put("jurisdictionState", index);
                String postResult = PostAndGet.doHttpPost(pathUpdateLog, json);
                if (postResult.equals("网络异常")) {
                    handler.sendEmptyMessage(11);
                } else {
                    SimpleResultModel model = gson.fromJson(postResult, SimpleResultModel.class);
                    if (model.getStatus() == 0) {
                        if (model.getRetValue() != 0){
                            Message msg = new Message();
                            msg.what = 13;
                            msg.arg1 = position;
                            handler.sendMessage(msg);
                        } else {
                            //发送提示（操作失败，请稍后重试）
                            handler.sendEmptyMessage(11);
                        }
                    } else {
                        //发送提示（操作失败，请稍后重试）
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, so the
     * list changes and row refreshes below run on that thread. Cases 7 to 10 flip the like or
     * collect flag and move its count by one. Case 11 shows the failure toast, 13 stores the new
     * privacy level and 14 removes a deleted row.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 7:
                    // Marks the entry liked and raises its count, for example from 4 to 5, then
                    // redraws only that row.
                    list.get(msg.arg1).setIsLike(true);
                    list.get(msg.arg1).setLikesNumber(list.get(msg.arg1).getLikesNumber() + 1);
                    notifyItemChanged(msg.arg1);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 8:
                    list.get(msg.arg1).setIsLike(false);
                    list.get(msg.arg1).setLikesNumber(list.get(msg.arg1).getLikesNumber() - 1);
                    notifyItemChanged(msg.arg1);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 9:
                    list.get(msg.arg1).setIsCollection(true);
                    list.get(msg.arg1).setCollectionNumber(list.get(msg.arg1).getCollectionNumber() + 1);
                    notifyItemChanged(msg.arg1);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 10:
                    list.get(msg.arg1).setIsCollection(false);
                    list.get(msg.arg1).setCollectionNumber(list.get(msg.arg1).getCollectionNumber() - 1);
                    notifyItemChanged(msg.arg1);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 11:
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    Toast.getInstance(context).show("操作失败,请稍后重试", 500);
                    break;
                case 13:
                    // index is read when the message is handled, so it holds whatever level the
                    // radio group last set.
                    list.get(msg.arg1).setJurisdictionState(index);
                    notifyItemChanged(msg.arg1);
                    if (zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                case 14:
                    // Removal shifts later positions, so the whole list is redrawn. showEmpty must
                    // be set through setShowEmpty before the last row can be deleted.
                    list.remove(msg.arg1);
                    notifyDataSetChanged();
                    if (list.size() == 0){
                        showEmpty.showListEmpty();
                    }
                    break;
            }
        }
    };
    ShowEmpty showEmpty;
    /**
     * Callback for the owner screen, invoked when deleting a log leaves the list empty.
     */
    public interface ShowEmpty{
        public void showListEmpty();
    }

    /**
     * Registers the callback that handler case 14 calls once the last row has been deleted.
     */
    public void setShowEmpty(ShowEmpty showEmpty) {
        this.showEmpty = showEmpty;
    }
}
