/*
 * Builds a notice dialog whose text and window size depend on a type string given to the
 * three-argument constructor. onCreate inflates the layout, then initView adjusts the text by type
 * and initDialog sizes the window, so both run only when the dialog is first created. An
 * "upload_fail" type gets a fixed message in dark grey with the second text line hidden. The two
 * upload types get a 270 by 113 dp window, and every other type a window the size of the display.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.StringUtil;

public class NoticeDialog extends Dialog {
    private Context context;
    private ImageView img_dialog_notice;
    private RelativeLayout rl_upload;
    private TextView tv_1,tv_2;
    /**
     * type is compared with equals in onCreate, so it must be non-null by the time the dialog is
     * created.
     */
    private String type;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog(Context context, int themeResId,String type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_layout);
        initView();
        initDialog();
    }

    private void initView() {
        img_dialog_notice = (ImageView) findViewById(R.id.img_dialog_notice);
        rl_upload = (RelativeLayout) findViewById(R.id.rl_upload);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);

        // Only "upload_fail" changes the text; other types keep the texts from the layout.
        if (type.equals("upload_fail")){
            tv_1.setText("可能是网络走失了，请检查您的网络");
            tv_1.setTextColor(Color.parseColor("#4b4b4b"));
            tv_2.setVisibility(View.GONE);
        }

        if (type.equals("msg_auth")){

        }

    }




    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private void initDialog(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The display metrics give the screen size in pixels for the full-size case.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Upload result notices use a fixed small size; others fill the screen
        if (type.equals("upload_fail") || type.equals("upload_success")){
            // StringUtil.dip2px is given 270 and 113 dp for the fixed upload notice size.
            lp.width = StringUtil.dip2px(context, 270);
            lp.height = StringUtil.dip2px(context, 113);
        }else {
            // Multiplying by 1.0 and casting to int keeps the full pixel count, so a
            // 1080-pixel-wide display gives a width of 1080.
            lp.width = (int) (displayMetrics.widthPixels * 1.0);
            lp.height = (int) (displayMetrics.heightPixels * 1.0);
        }

        // The edits to lp take effect on the window only once they are passed back through
        // setAttributes.
        window.setAttributes(lp);
    }

}
