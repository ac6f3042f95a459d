package com.norridex.NorriDexPatient.fragment.anti;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.AddRecordActivity;
import com.norridex.NorriDexPatient.activity.AntiActivity;
import com.norridex.NorriDexPatient.activity.EditActivity;
import com.norridex.NorriDexPatient.anti.AttentFragment;
import com.norridex.NorriDexPatient.anti.RecommendFragment;
import com.norridex.NorriDexPatient.antimessage.AntiMessageActivity;
import com.norridex.NorriDexPatient.search.AntiSearchActivity;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Community tab (互助): the recommended logs and the logs of people I follow, and the way to the
 * search, the message centre, my page and writing a log. The last three need a community profile;
 * without one EditActivity opens first with the type that names where to go after binding.
 */
public class AntiFragment extends Fragment implements View.OnClickListener {

    private TextView tvRecommend;
    private TextView tvAttention;
    private TextView imgSearch;
    private TextView imgMessage;
    private TextView imgMine;
    private TextView tvAddLog;
    private ViewPager vpAnti;
    private List<Fragment> fragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anti, container, false);
        tvRecommend = view.findViewById(R.id.tv_recommend);
        tvAttention = view.findViewById(R.id.tv_attention);
        imgSearch = view.findViewById(R.id.img_search);
        imgMessage = view.findViewById(R.id.img_message);
        imgMine = view.findViewById(R.id.img_mine);
        tvAddLog = view.findViewById(R.id.tv_add_log);
        vpAnti = view.findViewById(R.id.vp_anti);
        tvRecommend.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgMessage.setOnClickListener(this);
        imgMine.setOnClickListener(this);
        tvAddLog.setOnClickListener(this);

        vpAnti.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTitle(position);
            }
        });
        refreshTitle(0);
        if (getUserVisibleHint()) {
            showPages();
        }
        return view;
    }

    /**
     * The main pager keeps this tab alive beside the one shown, so the feeds (which load on every
     * resume) are put in only once the tab is seen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && vpAnti != null && vpAnti.getAdapter() == null) {
            showPages();
        }
    }

    /**
     * Page 0 recommended logs, page 1 logs of the people I follow. Only the page shown is resumed,
     * so the following feed (which sends an unbound user to EditActivity) loads when it is chosen.
     */
    private void showPages() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new RecommendFragment());
            fragments.add(new AttentFragment());
        }
        vpAnti.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    public void refreshTitle(int position) {
        tvRecommend.setTextColor(position == 0 ? Color.parseColor("#2B7CF6") : Color.parseColor("#999999"));
        tvAttention.setTextColor(position == 1 ? Color.parseColor("#2B7CF6") : Color.parseColor("#999999"));
    }

    /**
     * The empty following feed's button posts what 200: go and look at the recommended logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (msg.what == 200 && vpAnti != null) {
            vpAnti.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recommend:
                vpAnti.setCurrentItem(0);
                break;
            case R.id.tv_attention:
                vpAnti.setCurrentItem(1);
                break;
            case R.id.img_search:
                if (MulityClickUtils.isFastClick()) {
                    startActivity(new Intent(getContext(), AntiSearchActivity.class));
                }
                break;
            case R.id.img_message:
                if (MulityClickUtils.isFastClick()) {
                    openBound(AntiMessageActivity.class, 1);
                }
                break;
            case R.id.img_mine:
                if (MulityClickUtils.isFastClick()) {
                    openBound(AntiActivity.class, 0);
                }
                break;
            case R.id.tv_add_log:
                if (MulityClickUtils.isFastClick()) {
                    openBound(AddRecordActivity.class, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen when a community profile is bound, else EditActivity with the type that
     * leads there once the profile is saved (0 my page, 1 message centre, 2 write a log).
     */
    private void openBound(Class<?> screen, int type) {
        boolean isBind = (boolean) SharedPreferenciesUtil.getData("isBind", false);
        Intent intent = new Intent();
        if (isBind) {
            intent.setClass(getContext(), screen);
            intent.putExtra("cid", (String) SharedPreferenciesUtil.getData("cid", "0"));
        } else {
            intent.setClass(getContext(), EditActivity.class);
            intent.putExtra("type", type);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
