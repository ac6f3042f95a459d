/*
 * Holds direct references to the back image, tip RecyclerView and four TextViews of the
 * activity_preview layout. Both inflate methods end in bind, which finds each of the six children
 * beneath the root by id. It builds the binding only when all are present, so no public field of a
 * returned instance is null. The root must be a ConstraintLayout, which bind casts it to for
 * getRoot.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivityPreviewBinding implements ViewBinding {
    /**
     * The view passed to bind; every public field was found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView rvTipList;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after all six lookups have returned a view.
     */
    private ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
            @NonNull RecyclerView rvTipList, @NonNull TextView tvContent,
            @NonNull TextView tvContentTitle, @NonNull TextView tvRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rvTipList = rvTipList;
        this.tvContent = tvContent;
        this.tvContentTitle = tvContentTitle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns the new root; when attachToParent is true the
        // method adds it itself, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs all six ids present beneath the root; it returns a complete binding or throws, never a
     * partly filled one.
     */
    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by resource name.
        int id;
        // A failed lookup leaves this block past the return with id set to that resource. Example:
        // if img_back and rv_tip_list exist but tv_content does not, the message names tv_content.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rv_tip_list;
            RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
            if (rvTipList == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            // This id is spelled tvRight in the layout, unlike the underscore style of the other
            // ids here, and the lookup must match that spelling exactly.
            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast follows the six lookups, so a missing child is reported
            // before a wrong root type.
            return new ActivityPreviewBinding((ConstraintLayout) rootView, imgBack, rvTipList,
                    tvContent, tvContentTitle, tvRight, tvTitle);
        }
        // Reports the missing view by resource name inside a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
