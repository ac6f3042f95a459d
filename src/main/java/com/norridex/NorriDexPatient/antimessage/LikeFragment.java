/*
 * Shows a paged list of likes on the user's logs, fetched from a remote endpoint, with
 * pull-to-refresh and load-more. getLikeList posts the user id and page numbers from a pool
 * thread, then sends message code 0 (first page), 1 (next page) or 2 (failure) to the handler. The
 * handler then fills the adapter and ends the refresh or load-more state. pageIndex, totalPage and
 * sysLikeModel are shared between the listeners, the worker and the handler. Each row opens the
 * log's detail screen and shows the log picture, read from local storage or downloaded when no
 * local copy exists.
 */
package com.norridex.NorriDexPatient.antimessage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.RecordDetailActivity;
import com.norridex.NorriDexPatient.model.anti_model.SysLikeModel;
import com.norridex.NorriDexPatient.utils.DownLoadImg;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;
import com.norridex.lib.commom.util.Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;

import jiguang.chat.utils.oss.OssService;

public class LikeFragment extends BaseFragment {

    private OssService ossService;
    private String imgRootPath;
    private SmartRefreshLayout srlLike;
    private RecyclerView rvListLike;
    private ImageView imgEmpty;
    private TextView tvEmpty;
    private Gson gson;
    private SysLikeModel sysLikeModel;
    private String cid;
    private ZLoadingDialog zLoadingDialog;
    private String pathGetLike = "https://gateway.example/community/interactionController/getLikes";



    /**
     * 1-based page to request: load-more moves it forward, refresh resets it to 1, and a failure
     * moves it back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set from each successful response; starting at 1 means load-more is refused until a first
     * page has loaded.
     */
    private int totalPage = 1;




    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so view
     * changes run there and not on the pool thread that sends the codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Code 0 replaces the list rather than appending to it, so a refresh drops
                    // every page loaded before.
                    adapter.getData().clear();
                    if (sysLikeModel.getRetValue() == null||sysLikeModel.getRetValue().size()==0) {
                        srlLike.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getData().addAll(sysLikeModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    srlLike.finishRefresh();
                    // The loading dialog is closed 500 ms later rather than at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    break;

                case 1:
                    // Code 1 appends the newest page after the rows already shown.
                    adapter.getData().addAll(sysLikeModel.getRetValue());
                    adapter.notifyDataSetChanged();
                    srlLike.finishLoadMore();
                    break;
                case 2:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (zLoadingDialog != null) {
                                zLoadingDialog.dismiss();
                            }
                        }
                    }, 500);
                    srlLike.finishLoadMore();
                    srlLike.finishRefresh();
                    // Moves back to the page that failed so the next load-more asks for it again;
                    // for example 3 becomes 2, while 1 stays 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // The empty view appears only if nothing was loaded before, so a failed later
                    // page keeps the rows already shown.
                    if (adapter.getData().isEmpty()) {
                        srlLike.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }
    };

    public void getLikeList() {
        //请求点赞列表
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("communityUserId", cid);
                jsonObject.put("pageIndex", pageIndex);
                jsonObject.put("pageSize", pageSize);
                String json = PostAndGet.doHttpPost(pathGetLike, jsonObject);
                // A response equal to this text marks a network failure and is not parsed.
                if (json.equals("网络异常")) {
                    handler.sendEmptyMessage(2);
                } else {
                    SysLikeModel model = gson.fromJson(json, SysLikeModel.class);
                    // Status 0 counts as success. The model and totalPage are updated only then,
                    // so a failed page keeps the previous ones.
                    if (model.getStatus() == 0) {
                        sysLikeModel = model;
                        totalPage = sysLikeModel.getTotalPage();
                        // The page number decides between code 0 (replace) and code 1 (append).
                        if (pageIndex == 1) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The user id sent with each request, read from preferences with "0" as the default.
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        ossService = new OssService(getContext());
        // Log pictures are cached under the app's external files directory, with each picture key
        // used as a relative path.
        imgRootPath = getContext().getExternalFilesDir("").getAbsolutePath() + "/";
        gson = new Gson();
        sysLikeModel = new SysLikeModel();
        zLoadingDialog = new ZLoadingDialog(getContext());
        // The dialog cannot be cancelled by the user; only the handler's delayed dismiss closes
        // it.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        getLikeList();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_l_ike, container, false);
    }

    @Override
    protected void findView(View rootView) {
        srlLike = (SmartRefreshLayout) rootView.findViewById(R.id.srlLike);
        rvListLike = (RecyclerView) rootView.findViewById(R.id.rvListLike);
        imgEmpty = rootView.findViewById(R.id.imgEmpty);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);

        srlLike.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages are fetched only if pages remain and the last page came back full;
                // for example, with totalPage 3, pageIndex 2 and 20 items, it asks for page 3, but
                // with 12 items it stops.
                if (pageIndex < totalPage&&sysLikeModel.getRetValue().size()==pageSize) {
                    pageIndex += 1;
                    getLikeList();
                } else {
                    Toast.getInstance(getContext()).show("数据加载全部",500);
                    srlLike.finishLoadMore();
                }
            }
        });

        srlLike.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the handler take code 0, which clears the list before
                // the new rows are added.
                pageIndex = 1;
                getLikeList();
            }
        });
        rvListLike.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListLike.setAdapter(adapter);
    }

    /**
     * Each row shows one like: who liked it, when, and the liked log's title, excerpt and optional
     * picture.
     */
    BaseQuickAdapter<SysLikeModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<SysLikeModel.RetValueBean, BaseViewHolder>(R.layout.item_sys) {
        @Override
        protected void convert(BaseViewHolder helper, SysLikeModel.RetValueBean item) {
            ImageView imgTitle = helper.getView(R.id.img_title);
            TextView tvItemName = helper.getView(R.id.tv_item_name);
            TextView tvItemTime = helper.getView(R.id.tv_item_time);
            TextView tvItemContent = helper.getView(R.id.tv_item_content);
            TextView tvItemAdd = helper.getView(R.id.tv_item_add);
            final ConstraintLayout cl_item = helper.getView(R.id.cl_item);
            TextView tv_item_title = helper.getView(R.id.tv_item_title);
            TextView tv_item_content1 = helper.getView(R.id.tv_item_content1);
            ImageView img_item = helper.getView(R.id.img_item);

            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen opens only when isFastClick returns true.
                    if (MulityClickUtils.isFastClick()){
                        Intent intent = new Intent(getContext(), RecordDetailActivity.class);
                        // Passes the log id and the liker's hospital, department and ward to the
                        // detail screen.
                        intent.putExtra("logId", item.getLogInfo().getId());
                        intent.putExtra("hos", item.getPatientInfo().getHospitalName());
                        intent.putExtra("dep", item.getPatientInfo().getDepartmentName());
                        intent.putExtra("ward", item.getPatientInfo().getInpatientArea());
                        startActivity(intent);
                    }
                }
            });

            imgTitle.setBackgroundResource(R.drawable.daughter);
            tvItemName.setText(item.getPatientInfo().getNickName());
            // Appending "" turns the interaction time into text, whatever its type.
            tvItemTime.setText(item.getInteractionTime() + "");
            tvItemContent.setText("点赞了这篇日志");
            ImageView img_like = helper.getView(R.id.img_like);
            img_like.setVisibility(View.VISIBLE);
            tvItemAdd.setVisibility(View.GONE);
            tv_item_title.setText(item.getLogInfo().getLogName());
            tv_item_content1.setText(item.getLogInfo().getLogContentAbbreviation());
            if (!TextUtils.isEmpty(item.getLogInfo().getLogPicture())) {
                img_item.setVisibility(View.VISIBLE);
                // The picture key is stored as the view's tag so the view's current item can be
                // checked before an image is set on it.
                img_item.setTag(item.getLogInfo().getLogPicture());
                File file = new File(imgRootPath + item.getLogInfo().getLogPicture());
                // Picture keys may hold subfolders, so the parent folders are created before the
                // file is used.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // Sets the image only if the view's tag still holds this item's key.
                        if (item.getLogInfo().getLogPicture().equals(img_item.getTag())) {
                            img_item.setBackgroundDrawable(drawable);
                        }
                    }
                } else {
                    // With no local copy, the task gets the view, the target file and the storage
                    // service, plus the picture key.
                    DownLoadImg.BitmapWorkerTask task = new DownLoadImg.BitmapWorkerTask(img_item, file, ossService);
                    task.execute(item.getLogInfo().getLogPicture());
                }
            } else {
                img_item.setVisibility(View.GONE);
            }


        }
    };

}
