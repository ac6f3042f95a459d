/*
 * Binds the fragment_my_like layout's views to typed fields: an empty-state image and text, a
 * ConstraintLayout held as rvListLike, and a SmartRefreshLayout. inflate creates the view tree and
 * calls bind; bind resolves each ID below the given root and constructs the object only when none
 * is missing. Callers show the tree through getRoot and work on the child fields directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Typed as ConstraintLayout, so the view with ID rvListLike must be a ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  public final ConstraintLayout rvListLike;

  @NonNull
  public final SmartRefreshLayout srlLike;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull ConstraintLayout rvListLike, @NonNull SmartRefreshLayout srlLike,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.rvListLike = rvListLike;
    this.srlLike = srlLike;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params, then adds to parent by hand only when asked; a null
   * parent with attachToParent true throws in addView.
   */
  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id naming the first missing view, in the order imgEmpty,
    // rvListLike, srlLike, tvEmpty.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvListLike;
      // The generic return type is inferred from the variable, so a view of another class under
      // this ID fails with ClassCastException on this assignment instead of returning null.
      ConstraintLayout rvListLike = ViewBindings.findChildViewById(rootView, id);
      if (rvListLike == null) {
        break missingId;
      }

      id = R.id.srlLike;
      SmartRefreshLayout srlLike = ViewBindings.findChildViewById(rootView, id);
      if (srlLike == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casts the root itself, so the layout's top element must be a ConstraintLayout.
      return new FragmentMyLikeBinding((ConstraintLayout) rootView, imgEmpty, rvListLike, srlLike,
          tvEmpty);
    }
    // getResourceName turns the failed ID into a readable name such as package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
