/*
 * Builds a confirm-style dialog from one inflated layout, with a transparent window that is 80
 * percent of the screen width. The constructors set the close-icon flag, then init wires the views
 * and click handlers once. After that, the chained setters only change text, colors, visibility
 * and the two stored listeners. Both button handlers look up their listener at click time and then
 * dismiss, so the setters can be called in any order before the user taps. The message can go to
 * either tv_content or tv_content_new, and each layout preset switches which one is shown.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.norridex.lib.commom.R;

public class HuiDialog extends Dialog {

    /**
     * Kept after construction because every resource-based setter uses it for strings and colors.
     */
    private Context mContext;
    private TextView tv_title, tv_content, tv_ok, tv_cancel,tv_content_new;
    private ImageView img_close;
    /**
     * Stays null until a setter stores one; the handlers check for null, so a button without a
     * listener just dismisses.
     */
    private View.OnClickListener mPositiveClickListener, mNegativeClickListener;
    /**
     * Read only inside init, so it must hold its final value before init runs, as both
     * constructors ensure.
     */
    private boolean flag_img_close;

    public HuiDialog(Context context) {
        super(context);
        flag_img_close = false;
        mContext = context;
        init();
    }

    public HuiDialog(Context context, boolean close) {
        super(context);
        mContext = context;
        flag_img_close = close;
        init();
    }

    public void init() {
        // The feature request has to come before setContentView, because a Dialog rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.view_dialog, null));

        Window dialogWindow = getWindow();
        // Clears the default window background so only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int width = dm.widthPixels;
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide; the cast drops
        // any fraction.
        lp.width = (int) (0.8 * width);
        dialogWindow.setAttributes(lp);


        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_content_new = findViewById(R.id.tv_content_new);
        // The alternate content view starts hidden; only setContentNew and setContentOneButton
        // show it.
        tv_content_new.setVisibility(View.GONE);
        img_close = findViewById(R.id.img_close);
        // The close icon appears only when the two-argument constructor received true.
        if (flag_img_close) {
            img_close.setVisibility(View.VISIBLE);
        } else {
            img_close.setVisibility(View.GONE);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                // Dismissal follows the listener, so the listener runs while the dialog is still
                // showing, and dismissal happens even when no listener is set.
                dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The close icon dismisses without calling either stored listener.
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick(view);
                }
                dismiss();
            }
        });
    }

    /**
     * Also makes the title visible again, undoing setTitleTextNo or a preset that hid it.
     */
    public HuiDialog setTitleText(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }
    public HuiDialog setTitleTextNo() {
        tv_title.setVisibility(View.GONE);
        return this;
    }

    /**
     * Preset for a message without a title: it hides the title and tv_content, shows the text in
     * tv_content_new and recolors both buttons. A later setContent writes to the now hidden
     * tv_content.
     */
    public HuiDialog setContentNew(CharSequence content) {
        tv_title.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        tv_content_new.setVisibility(View.VISIBLE);
        tv_content_new.setText(content);
        tv_cancel.setTextColor(mContext.getResources().getColor(R.color.text_red));
        tv_ok.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        return this;
    }

    /**
     * Switches to tv_content_new like setContentNew, but hides the cancel button instead of
     * recoloring it; setNegativeButton makes that button visible again.
     */
    public HuiDialog setContentOneButton(CharSequence content) {
        tv_title.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        tv_content_new.setVisibility(View.VISIBLE);
        tv_content_new.setText(content);
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        return this;
    }

    /**
     * Preset with title, tv_content and only the confirm button; it reverses the views that
     * setContentNew or setContentOneButton hid.
     */
    public HuiDialog setTitleOneButton(CharSequence title,CharSequence content) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        tv_content_new.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        return this;
    }

    public HuiDialog setTitleText(@StringRes int title) {
        tv_title.setText(mContext.getString(title));
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Only sets the text; tv_content stays as visible or hidden as the last preset left it.
     */
    public HuiDialog setContent(CharSequence content) {
        tv_content.setText(content);
        return this;
    }

    public HuiDialog setContent(@StringRes int content) {
        tv_content.setText(mContext.getString(content));
        return this;
    }

    /**
     * Limits tv_content only; tv_content_new keeps its own line settings.
     */
    public HuiDialog setContentLines(int count) {
        tv_content.setMaxLines(count);
        return this;
    }

    public HuiDialog setPositiveButton(String text, View.OnClickListener clickListener) {
        tv_ok.setText(text);
        mPositiveClickListener = clickListener;
        return this;
    }

    public HuiDialog setPositiveButton(@StringRes int text, View.OnClickListener clickListener) {
        tv_ok.setText(mContext.getString(text));
        mPositiveClickListener = clickListener;
        return this;
    }
    /**
     * Same as the resource-id setPositiveButton, plus an explicit color that replaces any color a
     * preset applied.
     */
    public HuiDialog setPositiveButton1(@StringRes int text,@ColorInt int textColor, View.OnClickListener clickListener) {
        tv_ok.setText(mContext.getString(text));
        tv_ok.setTextColor(textColor);
        mPositiveClickListener = clickListener;
        return this;
    }

    /**
     * Forces the cancel button visible, so calling it after a one-button preset brings that button
     * back.
     */
    public HuiDialog setNegativeButton(String text, View.OnClickListener clickListener) {
        tv_cancel.setText(text);
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = clickListener;
        return this;
    }

    public HuiDialog setNegativeButton(@StringRes int text, View.OnClickListener clickListener) {
        tv_cancel.setText(mContext.getString(text));
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = clickListener;
        return this;
    }
    /**
     * Overrides only the cancel text color with a fixed value; a later preset or
     * setNegativeButton1 replaces it.
     */
    public HuiDialog setNegativeGrayColor() {
        tv_cancel.setTextColor(Color.parseColor("#959595"));
        return this;
    }
    public HuiDialog setNegativeButton1(@StringRes int text,@ColorInt int textColor, View.OnClickListener clickListener) {
        tv_cancel.setText(mContext.getString(text));
        tv_cancel.setTextColor(textColor);
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = clickListener;
        return this;
    }

    /**
     * Exposes tv_content itself, not tv_content_new, for styling that the setters don't cover.
     */
    public TextView getContentTextView() {
        return tv_content;
    }

    public HuiDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public HuiDialog setContentColor(@ColorInt int color) {
        tv_content.setTextColor(color);
        return this;
    }

}
