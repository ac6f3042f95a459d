package com.norridex.NorriDexPatient.antimessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.anti_model.MessageCountModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;

/**
 * Landing page of the message centre: the five categories with their unread counts. The counts
 * live in the prefs likeUnread, collUnRead, commUnread, attUnread and sysUnread; the server
 * reports the likes, collections, comments and follows that came in since it last answered, and
 * they are added to them. AntiMessageActivity's "mark all read" zeroes them.
 */
public class GuideFragment extends BaseFragment implements View.OnClickListener {

    private String pathGetCount = "https://gateway.example/community/interactionController/getNewMessageNumber";

    private SwitchFragment switchFragment;
    private TextView tvCountSys, tvCountComm, tvCountLike, tvCountColl, tvCountAtten;
    private String cid;
    private Gson gson;

    /**
     * Told which category (the pageIndex of AntiMessageActivity) was chosen.
     */
    public interface SwitchFragment {
        void doChange(int i);
    }

    public void setSwitchFragment(SwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                MessageCountModel.RetValueBean count = (MessageCountModel.RetValueBean) msg.obj;
                addUnread("likeUnread", count.getLikeNumber());
                addUnread("collUnRead", count.getCollectionNumber());
                addUnread("commUnread", count.getCommentNumber());
                addUnread("attUnread", count.getAttentionNumber());
                setCount();
            }
        }
    };

    private void addUnread(String key, int add) {
        SharedPreferenciesUtil.putData(key, (Integer) SharedPreferenciesUtil.getData(key, 0) + add);
    }

    /**
     * Asks for the interactions not reported yet; only a status 0 reply changes the counts.
     */
    public void getNewCount() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("communityUserId", cid);
                String result = PostAndGet.doHttpPost(pathGetCount, jsonObject);
                if (!result.equals("网络异常")) {
                    MessageCountModel model = gson.fromJson(result, MessageCountModel.class);
                    if (model.getStatus() == 0 && model.getRetValue() != null) {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = model.getRetValue();
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Shows the stored unread counts; a category with none shows no badge.
     */
    public void setCount() {
        if (tvCountSys == null) {
            return;
        }
        showCount(tvCountSys, "sysUnread");
        showCount(tvCountComm, "commUnread");
        showCount(tvCountLike, "likeUnread");
        showCount(tvCountColl, "collUnRead");
        showCount(tvCountAtten, "attUnread");
    }

    private void showCount(TextView tvCount, String key) {
        int count = (Integer) SharedPreferenciesUtil.getData(key, 0);
        tvCount.setText(count > 99 ? "99+" : count + "");
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        gson = new Gson();
        getNewCount();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_guide, container, false);
    }

    @Override
    protected void findView(View root) {
        tvCountSys = root.findViewById(R.id.tv_count_sys);
        tvCountComm = root.findViewById(R.id.tv_count_comm);
        tvCountLike = root.findViewById(R.id.tv_count_like);
        tvCountColl = root.findViewById(R.id.tv_count_coll);
        tvCountAtten = root.findViewById(R.id.tv_count_atten);
        root.findViewById(R.id.ll_guide_sys).setOnClickListener(this);
        root.findViewById(R.id.ll_guide_comm).setOnClickListener(this);
        root.findViewById(R.id.ll_guide_like).setOnClickListener(this);
        root.findViewById(R.id.ll_guide_coll).setOnClickListener(this);
        root.findViewById(R.id.ll_guide_atten).setOnClickListener(this);
        setCount();
    }

    @Override
    public void onClick(View v) {
        if (switchFragment == null || !MulityClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_guide_sys:
                switchFragment.doChange(0);
                break;
            case R.id.ll_guide_comm:
                switchFragment.doChange(1);
                break;
            case R.id.ll_guide_like:
                switchFragment.doChange(2);
                break;
            case R.id.ll_guide_coll:
                switchFragment.doChange(3);
                break;
            case R.id.ll_guide_atten:
                switchFragment.doChange(4);
                break;
        }
    }
}
