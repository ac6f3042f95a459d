/*
 * Binds the activity_delete layout, whose LinearLayout root must contain a Button with ID btn, and
 * exposes that Button as a final field. The inflate methods build the tree and call bind, which is
 * the only way to get an instance.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivityDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  private ActivityDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given; the root is added by addView on the
    // next lines instead.
    View root = inflater.inflate(R.layout.activity_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    Button btn = ViewBindings.findChildViewById(rootView, R.id.btn);
    // Only one view is required, so no labelled block is used: the ID to report is already known,
    // and the message is built straight from it.
    if (btn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityDeleteBinding((LinearLayout) rootView, btn);
  }
}
