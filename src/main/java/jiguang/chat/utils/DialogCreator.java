package jiguang.chat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.jichat.R;

public class DialogCreator {

    /**
     * A spinner with a message; the caller shows and dismisses it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_loading_view, null);
        ((TextView) view.findViewById(R.id.jmui_loading_text)).setText(msg);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A question with cancel (jmui_cancel_btn) and confirm (jmui_commit_btn) buttons, both handed
     * to listener, which tells them apart by id.
     */
    public static Dialog createBaseDialogWithTitle(Context context, String title, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_dialog_base_with_title, null);
        ((TextView) view.findViewById(R.id.jmui_title)).setText(title);
        view.findViewById(R.id.jmui_cancel_btn).setOnClickListener(listener);
        view.findViewById(R.id.jmui_commit_btn).setOnClickListener(listener);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }
}
