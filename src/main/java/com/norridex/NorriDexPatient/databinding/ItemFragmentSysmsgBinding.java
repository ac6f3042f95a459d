/*
 * Binds an item_fragment_sysmsg row with a message text and a time text under a ConstraintLayout
 * root. bind resolves the two TextViews by ID in order and throws NullPointerException naming the
 * first missing one. The inflate overloads only build the tree and delegate to bind.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemFragmentSysmsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills llContent with the root view itself, so it and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvSysMsgContent;

  @NonNull
  public final TextView tvSysMsgTime;

  private ItemFragmentSysmsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvSysMsgContent,
      @NonNull TextView tvSysMsgTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvSysMsgContent = tvSysMsgContent;
    this.tvSysMsgTime = tvSysMsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSysmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSysmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_sysmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSysmsgBinding bind(@NonNull View rootView) {
    // The cast runs before any ID lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both text views are present.
    ConstraintLayout llContent = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id holding the missing ID; for example, an absent
    // tv_sys_msg_time is reported by name because tv_sys_msg_content was already found.
    missingId: {
      id = R.id.tv_sys_msg_content;
      TextView tvSysMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_time;
      TextView tvSysMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgTime == null) {
        break missingId;
      }

      return new ItemFragmentSysmsgBinding((ConstraintLayout) rootView, llContent, tvSysMsgContent,
          tvSysMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
