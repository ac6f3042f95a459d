/*
 * Shows a reminder screen listing the medicines due at one time, and keeps an alarm going until
 * the user dismisses it. initData reads the "alarmList" and "remindTime" extras and the vibrator
 * and power services; initView needs those before it fills the list and calls startAlarm.
 * startAlarm starts a looping sound, a repeating vibration and a screen wake lock. The finish and
 * cancel buttons and onDestroy all end in releaseAlarm, where mStop makes the teardown happen
 * once.
 */
package com.norridex.NorriDexPatient.alarm;

import android.app.Service;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.MedicineDTO;
import com.norridex.lib.commom.base.BaseActivity;

import java.util.List;

public class AlarmActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivcancel;
    private RelativeLayout layoutcontent;
    private TextView tvtime;
    private TextView btndelay;
    private Button btnfinish;
    private RecyclerView list;
    private String remindTime;
    private List<MedicineDTO> mAlarm;
    /**
     * Each row shows the drug name, the dose joined to its unit as text (dose 2 with unit mg reads
     * "2mg") and the route of use.
     */
    private BaseQuickAdapter<MedicineDTO, BaseViewHolder> mAdapter = new BaseQuickAdapter<MedicineDTO, BaseViewHolder>(R.layout.item_medicine_desc) {
        @Override
        protected void convert(BaseViewHolder helper, MedicineDTO item) {
            helper.setText(R.id.tv_medicine, item.getDrugName())
                    .setText(R.id.tv_amount, item.getEachTimeDose() + item.getEachTimeDoseUnit())
                    .setText(R.id.route_of_use, item.getRouteOfUse());
        }
    };
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    private boolean mStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_alarm_tip);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Both extras come from getExtras(), so an intent started without extras fails here; the
        // list is cast unchecked to MedicineDTO items.
        mAlarm = (List<MedicineDTO>) getIntent().getExtras().getSerializable("alarmList");
        remindTime = (String) getIntent().getExtras().get("remindTime");
        vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivcancel = findViewById(R.id.iv_cancel);
        layoutcontent = findViewById(R.id.layout_content);
        tvtime = findViewById(R.id.tv_time);
        btndelay = findViewById(R.id.btn_delay);
        btnfinish = findViewById(R.id.btn_finish);
        list = findViewById(R.id.list_alram);
        ivcancel.setOnClickListener(this);
        btnfinish.setOnClickListener(this);

        list.setLayoutManager(new LinearLayoutManager(this));
        tvtime.setText(remindTime);
        mAdapter.setNewData(mAlarm);
        list.setAdapter(mAdapter);

        startAlarm();

    }

    public void startAlarm() {
        mediaPlayer = MediaPlayer.create(this, R.raw.in_call_alarm);
        mediaPlayer.setLooping(true);
        // No timeout is given, so the lock holds until stopAlarm or onDestroy releases it.
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken.
        wl = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Tag");
        wl.acquire();
        mediaPlayer.start();
        // The pattern reads wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate 600 ms. Repeat index
        // 0 restarts it from the first entry, so it runs until vibrator.cancel().
        vibrator.vibrate(new long[]{100, 10, 100, 600}, 0);
        mStop = false;
    }

    /**
     * onBackPressed closes the activity, which reaches onDestroy and calls releaseAlarm a second
     * time; the mStop guard turns that call into a no-op.
     */
    public void stopAlarm() {
        releaseAlarm();
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releaseAlarm();
        super.onDestroy();
    }

    private void releaseAlarm() {
        // Without this guard the second pass would stop a released MediaPlayer, which throws
        // IllegalStateException, and would release a wake lock no longer held, which also throws.
        if (!mStop) {
            mStop = true;
            mediaPlayer.stop();
            mediaPlayer.release();
            vibrator.cancel();
            wl.release();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                stopAlarm();
                break;
            case R.id.iv_cancel:
                stopAlarm();
                break;
        }
    }
}
