/*
 * Binds the item_single_img_with_delete layout, which has a ConstraintLayout root, to its two
 * image views. inflate builds the layout and passes its root to bind. bind finds itemDelete and
 * then itemImg by id, and throws with the missing id's name if either is absent.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemSingleImgWithDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from itemImg; this binding sets no click listener on it.
   */
  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImg;

  private ItemSingleImgWithDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDelete, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleImgWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleImgWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached, so bind gets the
    // layout root. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_single_img_with_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleImgWithDeleteBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that a failed lookup can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemDelete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout root; any other type throws
      // ClassCastException.
      return new ItemSingleImgWithDeleteBinding((ConstraintLayout) rootView, itemDelete, itemImg);
    }
    // Example: if itemDelete exists but itemImg does not, id is R.id.itemImg here and the message
    // ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
