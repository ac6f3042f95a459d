/*
 * Fetches the user's past search terms from the server on a pool thread and shows them as wrapping
 * tags; tapping a tag hands its text back to the host through SendKey. getSearchHis parses the
 * reply into hisSearchModel on the background thread and then signals the handler. Message 0 means
 * success and fills the adapter or shows the empty image for no entries. Message 1 means failure
 * and shows the empty image. The host must call setSendKey before any tag can be tapped, since
 * each tag's click listener calls sendKey directly.
 */
package com.norridex.NorriDexPatient.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.anti_model.HisSearchModel;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.base.BaseFragment;

/**
 * Function:搜索历史
 */
public class SearchHisFragment extends BaseFragment {

    private RecyclerView rvListTip;
    private String path = "https://gateway.patient-app.example/community/logController/getSearch";
    private HisSearchModel hisSearchModel;
    private Gson gson;
    SendKey sendKey;
    private String cid;
    private ImageView imgEmpty;

    /**
     * Each row binds one history entry to tvTipItem; the click listener captures that row's item,
     * so the text sent is the tapped entry's searchContent.
     */
    BaseQuickAdapter<HisSearchModel.RetValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<HisSearchModel.RetValueBean, BaseViewHolder>(R.layout.item_tip) {

        @Override
        protected void convert(BaseViewHolder helper, final HisSearchModel.RetValueBean item) {
            TextView textView = helper.getView(R.id.tvTipItem);
            textView.setText(item.getSearchContent());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendKey.sendKey(item.getSearchContent());
                }
            });
        }
    };
    /**
     * Reads hisSearchModel, which the pool thread assigns before sending the message. On success
     * the adapter's own list is cleared, then refilled with the new entries.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://正常
                    adapter.getData().clear();
                    // A null or empty result hides the list and shows the empty image rather than
                    // notifying the adapter; for example, a reply with zero entries leaves the
                    // list gone and only the image visible.
                    if (hisSearchModel.getRetValue() == null || hisSearchModel.getRetValue().size() == 0) {
                        imgEmpty.setVisibility(View.VISIBLE);
                        rvListTip.setVisibility(View.GONE);
                    } else {
                        adapter.getData().addAll(hisSearchModel.getRetValue());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1://请求失败
                    imgEmpty.setVisibility(View.VISIBLE);
                    rvListTip.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        hisSearchModel = new HisSearchModel();
        cid = (String) SharedPreferenciesUtil.getData("cid", "0");
        gson = new Gson();
        // hisSearchModel here is a freshly constructed object, so the adapter starts from whatever
        // retValue it holds before any reply arrives.
        adapter.setNewData(hisSearchModel.getRetValue());
        getSearchHis();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_his, container, false);
    }

    @Override
    protected void findView(View view) {
        rvListTip = (RecyclerView) view.findViewById(R.id.rvListTip);
        imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        rvListTip.setAdapter(adapter);
        // Tags flow left to right and wrap onto new rows; vertical scrolling is switched off, so
        // the list itself never scrolls vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListTip.setLayoutManager(flexboxLayoutManager);
    }

    public void setSendKey(SendKey sendKey) {
        this.sendKey = sendKey;
    }

    /**
     * Callback through which the host receives the text of a tapped history tag.
     */
    public interface SendKey {
        public void sendKey(String key);
    }

    public void getSearchHis() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                // A cid equal to "0", the fallback passed to getData, is sent as a null createId
                // rather than as the string "0".
                if (cid.equals("0")) {
                    jsonObject.put("createId", null);
                } else {
                    jsonObject.put("createId", cid);
                }
                String result = PostAndGet.doHttpPost(path, jsonObject);
                // The reply is compared with a fixed marker string from PostAndGet. A match, or a
                // parsed status other than 0, sends message 1 and the empty state is shown.
                if (result.equals("网络异常")) {
                    handler.sendEmptyMessage(1);
                } else {
                    // Assigned on the pool thread and read afterwards in handleMessage, which runs
                    // after sendEmptyMessage delivers the signal.
                    hisSearchModel = gson.fromJson(result, HisSearchModel.class);
                    if (hisSearchModel.getStatus() == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }
}
