/*
 * Hosts the message screens in the fl_content container, showing one fragment chosen by pageIndex,
 * which starts at 5, the guide fragment. The guide fragment reports the user's choice through its
 * SwitchFragment callback, which sets pageIndex and calls switchFragment again. The back key and
 * tvBack return to the guide unless the title already reads "消息", and then they close the
 * activity. tv_right zeroes five unread counters in preferences and asks the guide fragment to
 * update its counts.
 */
package com.norridex.NorriDexPatient.antimessage;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

public class AntiMessageActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvBack;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    GuideFragment guideFragment;
    /**
     * Values 0 to 4 select a sub-page and 5 the guide; any other value matches no case, so the
     * transaction is begun but never committed.
     */
    private int pageIndex = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_anti_message);
        initView();
        // initView must run first because switchFragment writes to tvTitle and tvRight.
        switchFragment();
    }

    public void changeStateBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The later setSystemUiVisibility call replaces these flags, so LIGHT_STATUS_BAR is
            // the only flag left.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void switchFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (pageIndex) {
            case 0:
                SysMessageFragment sysMessageFragment = new SysMessageFragment();
                fragmentTransaction.replace(R.id.fl_content, sysMessageFragment).commit();
                // Each sub-page hides tv_right and sets its own title; doReturn shows tv_right
                // again and resets the title.
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("系统消息");
                break;
            case 1:
                CommFragment commFragment = new CommFragment();
                fragmentTransaction.replace(R.id.fl_content, commFragment).commit();
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("评论");
                break;
            case 2:
                LikeFragment likeFragment = new LikeFragment();
                fragmentTransaction.replace(R.id.fl_content, likeFragment).commit();
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("点赞");
                break;
            case 3:
                CollFragment collFragment = new CollFragment();
                fragmentTransaction.replace(R.id.fl_content, collFragment).commit();
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("收藏");
                break;
            case 4:
                AttenFragment attenFragment = new AttenFragment();
                fragmentTransaction.replace(R.id.fl_content, attenFragment).commit();
                tvRight.setVisibility(View.GONE);
                tvTitle.setText("关注");
                break;
            case 5:
                guideFragment = new GuideFragment();
                fragmentTransaction.replace(R.id.fl_content, guideFragment).commit();
                // The guide gets a new callback each time it is rebuilt; this callback is how a
                // choice made in the guide reaches pageIndex here.
                guideFragment.setSwitchFragment(new GuideFragment.SwitchFragment() {
                    @Override
                    public void doChange(int i) {
                        pageIndex = i;
                        switchFragment();
                    }
                });
                break;
        }
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvBack = findViewById(R.id.tvBack);

        tvRight.setOnClickListener(titleClick);
        tvBack.setOnClickListener(titleClick);
    }



    @Override
    public void onClick(View v) {
        MulityClickUtils.isFastClick();
    }


    @Override
    public void onBackPressed() {
        doReturn();
    }


    public void doReturn() {
        // The title "消息" means the guide is showing, so back closes the activity; any other title
        // means a sub-page is open.
        if ("消息".equals(tvTitle.getText().toString())) {
            finish();
        } else {
            pageIndex = 5;
            tvTitle.setText("消息");
            tvRight.setVisibility(View.VISIBLE);
            switchFragment();
        }

    }

    View.OnClickListener titleClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tvBack:
                    doReturn();
                    break;
                case R.id.tv_right:
                    // guideFragment is set in onCreate because pageIndex starts at 5, so setCount
                    // here always has an instance to call.
                    SharedPreferenciesUtil.putData("likeUnread",0);
                    SharedPreferenciesUtil.putData("collUnRead",0);
                    SharedPreferenciesUtil.putData("commUnread",0);
                    SharedPreferenciesUtil.putData("attUnread",0);
                    SharedPreferenciesUtil.putData("sysUnread",0);
                    guideFragment.setCount();
                    break;
            }
        }
    };
}
