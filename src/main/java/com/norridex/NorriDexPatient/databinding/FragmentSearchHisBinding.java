/*
 * Binds the views of the fragment_search_his layout, two images, a RecyclerView and a title
 * TextView, to typed fields; unlike the list bindings beside it, this one has no
 * SmartRefreshLayout. inflate builds the tree and passes the root to bind, which finds each child
 * by ID and returns an instance only when all four exist. A missing ID stops the binding with a
 * NullPointerException that names it, so fields never hold null.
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

public final class FragmentSearchHisBinding implements ViewBinding {
  /**
   * Exposed through getRoot, the view that a caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvListTip;

  @NonNull
  public final TextView tvTitle;

  private FragmentSearchHisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgEmpty, @NonNull RecyclerView rvListTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgEmpty = imgEmpty;
    this.rvListTip = rvListTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentSearchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_search_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img, imgEmpty, rvListTip, tv_title; a layout missing several of these is
    // reported by the first one in that order.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvListTip;
      RecyclerView rvListTip = ViewBindings.findChildViewById(rootView, id);
      if (rvListTip == null) {
        break missingId;
      }

      // The ID is tv_title in snake case while the field is tvTitle, so renaming the field does
      // not change the ID the layout must declare.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchHisBinding((ConstraintLayout) rootView, img, imgEmpty, rvListTip,
          tvTitle);
    }
    // Builds a readable resource name from the failed ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
