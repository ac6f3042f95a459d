/*
 * Shows a dialog with a title, a message, an amount field and two buttons, all built once by the
 * constructor through init. Callers chain the setters, each of which returns the dialog, to fill
 * texts and attach listeners before showing it. The positive button checks the typed amount and
 * only then calls its listener and dismisses. The negative button calls its listener and dismisses
 * right away.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.CashInputFilter;
import com.norridex.lib.commom.util.StringUtil;

/**
 * 输入金额的Dialog
 */
public class AmountInputDialog extends Dialog {

    private Context mContext;

    private TextView tv_ok, tv_cancel, tv_title, tv_content;
    private EditText et_content;
    private View.OnClickListener mPositiveClickListener, mNegativeClickListener;

    public AmountInputDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public void init() {
        // This must run before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.view_input_dialog, null));

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparency);
        // The soft keyboard opens as soon as the dialog appears, so the amount can be typed at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        // The dialog spans 80 percent of the screen width, for example 864 pixels on a 1080-pixel
        // display.
        attributes.width = (int) (outMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setFilters(new InputFilter[] {new CashInputFilter(3)});
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no positive listener set, no validation happens and the click only
                // dismisses the dialog.
                if (mPositiveClickListener != null) {
                    String amount = et_content.getText().toString();
                    // Invalid input shows a toast and returns before dismiss, so the dialog stays
                    // open for correction.
                    if( StringUtil.isEmpty(amount)){
                        Toast.makeText(mContext,"请输入价格",Toast.LENGTH_SHORT).show();
                        return;
                    }  else if( Float.valueOf(amount) < 1 || Float.valueOf(amount) > 999){
                        Toast.makeText(mContext,"请输入大于等于1且小于等于999的金额",Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        mPositiveClickListener.onClick(v);
                    }
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick(v);
                }
                dismiss();
            }
        });

    }

    public AmountInputDialog setTitleText(CharSequence text) {
        tv_title.setText(text);
        // Setting a title also makes the title view visible.
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AmountInputDialog setTitleText(int resId) {
        tv_title.setText(mContext.getString(resId));
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AmountInputDialog setContent(CharSequence text) {
        tv_content.setText(text);
        return this;
    }

    public AmountInputDialog setContent(int resId) {
        tv_content.setText(mContext.getString(resId));
        return this;
    }

    public AmountInputDialog setContentLines(int lines) {
        tv_content.setMaxLines(lines);
        return this;
    }

    public AmountInputDialog setPositiveButton(String text, View.OnClickListener onClickListener) {
        tv_ok.setText(text);
        mPositiveClickListener = onClickListener;
        return this;
    }

    public AmountInputDialog setPositiveButton(int resId, View.OnClickListener onClickListener) {
        tv_ok.setText(mContext.getString(resId));
        mPositiveClickListener = onClickListener;
        return this;
    }

    public AmountInputDialog setNegativeButton(String text, View.OnClickListener onClickListener) {
        tv_cancel.setText(text);
        // Setting a negative button also makes the cancel view visible.
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = onClickListener;
        return this;
    }

    public AmountInputDialog setNegativeButton(int resId, View.OnClickListener onClickListener) {
        tv_cancel.setText(mContext.getString(resId));
        tv_cancel.setVisibility(View.VISIBLE);
        mNegativeClickListener = onClickListener;
        return this;
    }


    /**
     * Exposes the message view for changes the setters do not cover.
     */
    public TextView getContentTextView() {
        return tv_content;
    }

    public AmountInputDialog setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
        return this;
    }

    public AmountInputDialog setContentColor(int color) {
        tv_content.setTextColor(color);
        return this;
    }

    public EditText getEditText() {
        return et_content;
    }

    /**
     * Returns the raw field text without the range check that the confirm button applies.
     */
    public String getEditContent(){
        return et_content.getText().toString();
    }

    public void setEditContent(CharSequence content){
        et_content.setText(content);
    }
}
