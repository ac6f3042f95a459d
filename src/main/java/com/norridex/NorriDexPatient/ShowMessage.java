/*
 * Builds a borderless dialog from the ShowMessage layout, fills its title and text, and shows it
 * at once; the close image dismisses it. Nothing is returned, so the caller cannot dismiss it
 * later.
 */
package com.norridex.NorriDexPatient;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.norridex.NorriDexPatient.databinding.ShowMessageBinding;

/**
 * Shows a message (e.g. a system message from the push service) as a dialog with its title, its
 * text and a close button.
 */
public class ShowMessage {

    public static void showDialogMessage(Context context, String title, String content) {
        // Created before the listener so the close click can capture it.
        final Dialog dialog = new Dialog(context);
        ShowMessageBinding binding = ShowMessageBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(content);
        binding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
