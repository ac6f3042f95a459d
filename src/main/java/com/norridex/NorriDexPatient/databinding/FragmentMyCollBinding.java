/*
 * Holds typed references to the views of the fragment_my_coll layout: an image and text pair, a
 * RecyclerView and the SmartRefreshLayout around it. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up each required child by ID and builds the object only after
 * all four are found. A missing child ends in a NullPointerException that names the missing
 * resource, so a layout edit that drops or renames one of these IDs fails when the view is bound,
 * not later when the field is used.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyCollBinding implements ViewBinding {
  /**
   * Returned by getRoot; a fragment would use that as the view it shows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvListColl;

  @NonNull
  public final SmartRefreshLayout srlColl;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyCollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView rvListColl, @NonNull SmartRefreshLayout srlColl,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.rvListColl = rvListColl;
    this.srlColl = srlColl;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMyCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws.
   */
  @NonNull
  public static FragmentMyCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_my_coll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null jumps past the return, leaving id set to that view's ID
    // for the error message.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvListColl;
      RecyclerView rvListColl = ViewBindings.findChildViewById(rootView, id);
      if (rvListColl == null) {
        break missingId;
      }

      id = R.id.srlColl;
      SmartRefreshLayout srlColl = ViewBindings.findChildViewById(rootView, id);
      if (srlColl == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentMyCollBinding((ConstraintLayout) rootView, imgEmpty, rvListColl, srlColl,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
