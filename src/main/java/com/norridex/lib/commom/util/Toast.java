package com.norridex.lib.commom.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norridex.lib.commom.R;

/**
 * Toast提示
 */
public class Toast {

    static TextView toastContent; // toast对应的文字

    private static android.widget.Toast toast;

    private static Context mcontext;

    private static Toast mToast;

    private Toast() {
    }

    /**
     * Only the first call builds the shared toast and its view. Later calls only replace mcontext,
     * which show(int, int) uses for string lookup. Both keep the application context, not the
     * caller's activity, so no finished activity stays referenced.
     */
    public static synchronized Toast getInstance(Context context) {
        mcontext = context.getApplicationContext();
        if (toast == null) {
            toast = android.widget.Toast.makeText(context.getApplicationContext(), null, android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.custom_toast, null);
            toastContent = (TextView) view.findViewById(R.id.toast_text);
            toast.setView(view);
            mToast = new Toast();
        }
        return mToast;
    }

    public void show(CharSequence msg, int duration) {
        // There is one shared toast, so a new message replaces the text of one that is already
        // showing.
        toastContent.setText(msg);
        toast.setDuration(duration);
        toast.show();
    }

    public void show(int resId, int duration) {
        toastContent.setText(mcontext.getResources().getString(resId));
        toast.setDuration(duration);
        toast.show();
    }

}
