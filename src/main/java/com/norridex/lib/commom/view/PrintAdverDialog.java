/*
 * Shows a centered image dialog, 230 by 334 dp, holding a content image and a close image. Tapping
 * the content reports true to the DialogListener given to the three-argument constructor and then
 * dismisses the dialog. Tapping close only dismisses it, without notifying the listener. Views,
 * click handlers and window size are set up in onCreate, so they exist only after the dialog is
 * first created.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.StringUtil;

public class PrintAdverDialog extends Dialog {
    private Context context;
    private ImageView img_dialog_content,img_dialog_close;
    /**
     * Receives a callback only from a tap on the content image, and always with the value true.
     */
    private DialogListener listener;

    public PrintAdverDialog(Context context) {
        super(context);
    }

    public PrintAdverDialog(Context context, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_adver_layout);
        initView();
        initDialog();
    }

    private void initView() {
        img_dialog_content = (ImageView) findViewById(R.id.img_dialog_content);
        img_dialog_close = (ImageView) findViewById(R.id.img_dialog_close);

        img_dialog_content.setOnClickListener(clickListener);
        img_dialog_close.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_dialog_content){
                // The listener is notified before dismiss, while the dialog is still showing.
                listener.sendData(true);
                dismiss();

            }else if (v.getId() == R.id.img_dialog_close){
                dismiss();
            }
        }
    };
    private void initDialog(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        context.getResources().getDisplayMetrics();
        // StringUtil.dip2px is given 230 and 334 dp, a fixed size that does not depend on the
        // screen.
        lp.width = StringUtil.dip2px(context, 230);
        lp.height = StringUtil.dip2px(context, 334);
        window.setAttributes(lp);
    }

    /**
     * Callback for the content-image tap; sendData is called with true and never with false.
     */
    public interface DialogListener {
        void sendData(boolean data);
    }
}
