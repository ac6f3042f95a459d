package com.norridex.NorriDexPatient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.content.MyAttenFragment;
import com.norridex.NorriDexPatient.content.MyCollFragment;
import com.norridex.NorriDexPatient.content.MyLikeFragment;
import com.norridex.NorriDexPatient.content.MyfansFragment;

/**
 * My own lists behind the counters of my community page (AntiActivity): extra "title" is one of
 * 收藏, 粉丝, 关注, 点赞 and picks the list; extra "cid" is my community id.
 */
public class HomeContentActivity extends AppCompatActivity {

    ImageView imgBack;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_content);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        String cid = getIntent().getStringExtra("cid");
        Fragment fragment = null;
        if ("收藏".equals(title)) {
            fragment = new MyCollFragment();
        } else if ("粉丝".equals(title)) {
            fragment = new MyfansFragment();
        } else if ("关注".equals(title)) {
            fragment = new MyAttenFragment(cid);
        } else if ("点赞".equals(title)) {
            fragment = new MyLikeFragment();
        }
        if (fragment == null) {
            // A counter tapped again within the fast-click interval sends no title.
            finish();
            return;
        }
        tvTitle.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
