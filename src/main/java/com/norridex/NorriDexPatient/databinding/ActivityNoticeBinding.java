/*
 * Holds direct references to the edit button, confirm button, RecyclerView and title text of the
 * activity_notice layout. Both inflate methods end in bind, which finds those four children
 * beneath the root and constructs the binding only when all are present. The root must be a
 * LinearLayout, which bind casts it to for getRoot.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivityNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnSureEdit;

    @NonNull
    public final RecyclerView rcvShow;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all four views already checked for null.
     */
    private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
            @NonNull Button btnSureEdit, @NonNull RecyclerView rcvShow,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnSureEdit = btnSureEdit;
        this.rcvShow = rcvShow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns the new root; the method adds it to parent
        // itself when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by resource name.
        int id;
        // A missing view breaks out here and skips the return, so id names the failed lookup.
        // Example: with btn_edit present and btn_sure_edit absent, the message names btn_sure_edit
        // and rcv_show is never looked up.
        missingId: {
            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_sure_edit;
            Button btnSureEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnSureEdit == null) {
                break missingId;
            }

            id = R.id.rcv_show;
            RecyclerView rcvShow = ViewBindings.findChildViewById(rootView, id);
            if (rcvShow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast follows all four lookups, so a missing child is reported
            // before a wrong root type.
            return new ActivityNoticeBinding((LinearLayout) rootView, btnEdit, btnSureEdit, rcvShow,
                    tvTitle);
        }
        // Converts the id to its resource name so the NullPointerException message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
