/*
 * A fixed-size centred dialog with confirm and cancel text views. onCreate inflates the layout,
 * looks up both views, then sizes the window. The dialog wires only cancel to dismiss itself, and
 * tv_confirm is public so the caller can attach its own handling. Both fields stay null until
 * onCreate has run.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.StringUtil;

public class ExitPrintPayDialog extends Dialog{
    
    private Context context;
    public TextView tv_confirm;
    public TextView tv_cancel;
  
    public ExitPrintPayDialog(Context context) {
        super(context);
        this.context = context;
    }
    
    public ExitPrintPayDialog(Context context, int theme) {
      super(context, theme);
      this.context = context;
  }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_pay_layout);
        initView();
        initDialog();
    } 
    
    private void initView()
    {
        tv_confirm=(TextView)findViewById(R.id.tv_confirm);
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        
        tv_cancel.setOnClickListener(clickListener);
    }
    
    private void initDialog()
    {
        Window window = getWindow();       
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;         // 居中
        context.getResources().getDisplayMetrics();
        // 270 by 180 dp are converted to pixels through StringUtil.dip2px, so the dialog keeps the
        // same physical size on screens of any density.
        lp.width=StringUtil.dip2px(context, 270);
        lp.height=StringUtil.dip2px(context, 180);
        
        // The edited attributes take effect only once they are written back through setAttributes.
        window.setAttributes(lp);
        
      //使得点击对话框外部不消失对话框
        setCanceledOnTouchOutside(false);
    }
    
    private View.OnClickListener clickListener=new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Only tv_cancel has this listener set, so clicks on the confirm view never reach this
            // method.
            if (v.getId()==R.id.tv_cancel){
                dismiss();
            }
        }
    };
}
