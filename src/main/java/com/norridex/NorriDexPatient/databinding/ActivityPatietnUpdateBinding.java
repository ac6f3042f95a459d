/*
 * Wraps the root of the activity_patietn_update layout and exposes no child views. bind looks
 * nothing up; it only rejects null and casts the root to ConstraintLayout, which getRoot then
 * returns.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norridex.NorriDexPatient.R;

public final class ActivityPatietnUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPatietnUpdateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPatietnUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatietnUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_patietn_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatietnUpdateBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, null is still checked at run time and rejected with a
        // NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout; no children are
        // checked, so any layout with such a root binds.
        return new ActivityPatietnUpdateBinding((ConstraintLayout) rootView);
    }
}
