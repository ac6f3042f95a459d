/*
 * Binds the views of the item_search layout to typed fields, with a ConstraintLayout as the root.
 * The inflate overloads inflate the layout and pass its root to bind, and bind also works on a
 * view inflated elsewhere. bind finds two image views and four text views by id in order and takes
 * llItem directly from the root. If a lookup fails, it throws an exception carrying the name of
 * the first missing id.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgItemHead;

  /**
   * The same object as rootView and as the result of getRoot, so padding, listeners or visibility
   * set through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemDepAndHos;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTitle;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgItemHead, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvItemCount, @NonNull TextView tvItemDepAndHos,
      @NonNull TextView tvItemName, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgItemHead = imgItemHead;
    this.llItem = llItem;
    this.tvItemCount = tvItemCount;
    this.tvItemDepAndHos = tvItemDepAndHos;
    this.tvItemName = tvItemName;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so layout params come from it, but without attaching. The returned view
    // is then the layout root that bind expects. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path below can report which view was not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Both image lookups run before llItem is taken from the root, so a missing image view is
      // reported before any root type problem can show.
      id = R.id.imgItemHead;
      ImageView imgItemHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemHead == null) {
        break missingId;
      }

      // llItem is the root view itself
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemDepAndHos;
      TextView tvItemDepAndHos = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDepAndHos == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView and llItem refer to the same object, so the binding stores it in two fields. A
      // root that is not a ConstraintLayout already failed with ClassCastException at the earlier
      // llItem cast, before the text views were searched.
      return new ItemSearchBinding((ConstraintLayout) rootView, img, imgItemHead, llItem,
          tvItemCount, tvItemDepAndHos, tvItemName, tvItemTitle);
    }
    // Example: if tvItemName is missing, id equals R.id.tvItemName when the labeled block is left.
    // getResourceName turns it into the full entry name shown in the message, and tvItemTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
