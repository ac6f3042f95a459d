/*
 * Shows a modal loading dialog with a spinning image and optional tip text. showDialog starts the
 * animation and shows the dialog as non-cancelable, then schedules a task that makes it cancelable
 * after 10 seconds. Both cancel methods clear the animation, cancel the dialog and drop every
 * pending Handler callback, so the unlock task cannot fire after closing. The Handler is created
 * in initDialog with no Looper argument, so it binds to the thread that constructs the dialog and
 * all posted tasks run there.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.StringUtil;

public class LoadingDialog extends Dialog {
    private Context context;
    private String mContent;
    private ImageView ivProgress;
    private TextView tvInfo;
    private Handler mHandler;
    private Runnable mUnlockTask;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        initDialog();
    }

    public LoadingDialog(Context context,String mContent) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        this.mContent = mContent;
        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.view_loading_dialog);
        ivProgress = findViewById(R.id.img);
        tvInfo = findViewById(R.id.tv_tip);
        // The tip text is replaced only when mContent passes StringUtil.isNotEmpty; otherwise the
        // text from the layout stays.
        if (StringUtil.isNotEmpty(mContent)){
            tvInfo.setText(mContent);
        }
        mHandler = new Handler();
    }

    public void showDialog(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Animation mAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_load);
        ivProgress.startAnimation(mAnim);
        show();
        // The dialog becomes cancelable by the user after 10 seconds
        if (mUnlockTask != null) {
            // Removing the earlier unlock task means a second showDialog call restarts the
            // 10-second timer instead of letting an older task unlock the new showing early.
            mHandler.removeCallbacks(mUnlockTask);
        }
        mUnlockTask = new Runnable() {
            @Override
            public void run() {
                setCancelable(true);
                setCanceledOnTouchOutside(true);
            }
        };
        // 10*1000 gives a delay of 10000 ms.
        mHandler.postDelayed(mUnlockTask, 10*1000);
    }

    public void cancelDialogDelay(){
        // The close waits 1000 ms; the removeCallbacksAndMessages inside runs after cancel and
        // also discards any unlock task still pending.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivProgress.clearAnimation();
                cancel();
                mHandler.removeCallbacksAndMessages(null);
            }
        },1000);
    }

    public void cancelDialog(){
        ivProgress.clearAnimation();
        // Callbacks are cleared before cancel so that a pending unlock or delayed close cannot act
        // on the dismissed dialog.
        mHandler.removeCallbacksAndMessages(null);
        cancel();
    }

    public void setTipContent(String value){
        tvInfo.setText(value);
    }

    public void setTipContentVisibility(int visibility){
        tvInfo.setVisibility(visibility);
    }
}
