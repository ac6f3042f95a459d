/*
 * Holds the pop_select_img layout's ConstraintLayout root and its three TextViews as final fields.
 * Inflation produces the view tree, and bind resolves the ids in album, camera, cancel order. It
 * returns a binding only if all three exist; otherwise it throws a NullPointerException that names
 * the first absent id.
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

public final class PopSelectImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopAlbum;

  @NonNull
  public final TextView tvPopCamera;

  @NonNull
  public final TextView tvPopCancel;

  private PopSelectImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPopAlbum,
      @NonNull TextView tvPopCamera, @NonNull TextView tvPopCancel) {
    this.rootView = rootView;
    this.tvPopAlbum = tvPopAlbum;
    this.tvPopCamera = tvPopCamera;
    this.tvPopCancel = tvPopCancel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent here, so the root gets no layout params from a
    // container; the three-argument form with a parent supplies them.
    View root = inflater.inflate(R.layout.pop_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectImgBinding bind(@NonNull View rootView) {
    // noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // When several ids are absent, only the first in this order is reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.tv_pop_album;
      TextView tvPopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAlbum == null) {
        break missingId;
      }

      id = R.id.tv_pop_camera;
      TextView tvPopCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCamera == null) {
        break missingId;
      }

      id = R.id.tv_pop_cancel;
      TextView tvPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCancel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PopSelectImgBinding((ConstraintLayout) rootView, tvPopAlbum, tvPopCamera,
          tvPopCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
