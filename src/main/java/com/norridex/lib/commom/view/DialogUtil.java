/*
 * Static factory helpers that build and configure dialogs and popup windows, holding no state, so
 * each call creates a new object. The progress dialog is shown at once and returned so the caller
 * can later pass the same handle to dismissProgressDialog or cancelProgressDialog. The other
 * factories return unshown objects that the caller configures and shows. The two popup variants
 * differ in width and setup: getPopupWindow sizes to its content on a transparent background,
 * while getBottomPopWindow is full width and uses the AnimBottom style.
 */
package com.norridex.lib.commom.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norridex.lib.commom.R;

public class DialogUtil { 

    private DialogUtil() {
        // The constructor is private, and throwing here also blocks instantiation through
        // reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * isCancel sets both back-key cancel and outside-touch cancel together, and the dialog is
     * already showing when it is returned.
     */
    public static Dialog showProgressDialog(Context context, String hintMsg, boolean isCancel) {
        HuiProgressDialog dialog = new HuiProgressDialog(context);
        dialog.setTextTip(hintMsg);
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.showDialog();
        return dialog;
    }

    /**
     * A null handle or one that is not showing is ignored, so calling this twice, or before the
     * dialog is shown, does nothing.
     */
    public static synchronized void dismissProgressDialog(Dialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike dismiss, cancel first runs any cancel listener set on the dialog and then dismisses
     * it.
     */
    public static synchronized void cancelProgressDialog(Dialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    /**
     * 获取AlertDialog
     *
     * @param context
     */
    public static synchronized AlertDialog.Builder getAlertDialog(Context context) {
        // 创建构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }

    /**
     * 获取自定义 Dialog
     *
     * @param context
     */

    public static synchronized HuiDialog getDialog(Context context) {
        HuiDialog builder = new HuiDialog(context);
        return builder;
    }

    /**
     * 获取自定义 Dialog
     *
     * @param context
     */

    public static synchronized HuiDialog getDialogSetting(Context context) {
        HuiDialog builder = new HuiDialog(context, true);
        return builder;
    }

    public static synchronized PopupWindow getPopupWindow(View popupwindwo) {

        PopupWindow popupWindow = new PopupWindow(popupwindwo);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // On older Android releases a non-null background is needed for outside touches to dismiss
        // the popup, and the transparent colour keeps that background invisible.
        popupWindow.setBackgroundDrawable(dw);
        // 设置弹窗的宽度和高度
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外部可点击并可获取焦点
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup receive key events such as back, so both the back key and an
        // outside tap close it.
        popupWindow.setFocusable(true);
        // 绑定动画效果
        popupWindow.setAnimationStyle(R.style.PopupWindowLoadAnimation);
        return popupWindow;
    }

    public static synchronized PopupWindow getBottomPopWindow(View popupwindwo) {
        PopupWindow popupWindow = new PopupWindow(popupwindwo);
        // MATCH_PARENT makes this variant span the full width of its parent, while the height
        // still follows the content.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        return popupWindow;
    }
}
