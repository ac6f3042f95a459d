/*
 * Wraps a layout whose root is a ChatView and which has no child references, so inflate and bind
 * only produce a holder around that root.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridex.NorriDexPatient.R;

import jiguang.chat.view.ChatView;

public final class ActivityConsultBinding implements ViewBinding {
  @NonNull
  private final ChatView rootView;

  private ActivityConsultBinding(@NonNull ChatView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here explicitly; with no child
    // lookups, this is the only check before the cast to ChatView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityConsultBinding((ChatView) rootView);
  }
}
