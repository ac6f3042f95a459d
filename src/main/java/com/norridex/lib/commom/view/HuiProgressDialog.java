/*
 * Shows a loading dialog in the LoadingDialog style, with an animated image and an optional tip
 * line. showDialog starts the image animation and then shows the dialog; closeDialog stops the
 * animation before dismissing. The views are looked up once in the constructor, so every method
 * works right after construction.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norridex.lib.commom.R;

/**
 * Dialog加载 进度
 */

public class HuiProgressDialog extends Dialog {

    private ImageView ivProgress;
    private TextView tvInfo;
    private Context context;

    public HuiProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.view_loading_dialog);
        ivProgress = findViewById(R.id.img);
        tvInfo = findViewById(R.id.tv_tip);
    }

    public void setTextTip(String tip) {
        tvInfo.setText(tip);
    }

    /**
     * Ties two settings together: true makes the dialog cancelable and hides the tip, while false
     * blocks cancelling and shows it.
     */
    public void isSearch(boolean cancel) {
        setCancelable(cancel);
        tvInfo.setVisibility(cancel ? View.GONE : View.VISIBLE);
    }

    /**
     * 加载进度条
     */
    public void showDialog() {
        Animation loadAnim = AnimationUtils.loadAnimation(context, R.anim.anim_dialog_load);
        ivProgress.startAnimation(loadAnim);
        show();
    }


    /**
     * 关闭进度条
     */
    public void closeDialog() {
        ivProgress.clearAnimation();
        dismiss();
    }


}
