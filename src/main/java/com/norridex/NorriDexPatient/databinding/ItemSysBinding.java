/*
 * Binds the ten child views of the item_sys layout, under a ConstraintLayout root, to typed
 * fields. Callers inflate the layout through an inflate overload, which ends in bind, or call bind
 * on an existing view. bind searches the ids in a fixed order and throws with the name of the
 * first id that is absent. The layout ids use underscores and the field names use camel case, for
 * example cl_item maps to clItem.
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

public final class ItemSysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id under the root rather than taken from rootView, so this is a separate view
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgItem;

  /**
   * Held only as a reference; this binding sets no image or listener on it.
   */
  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvItemAdd;

  @NonNull
  public final TextView tvItemContent;

  /**
   * Bound to its own id, tv_item_content1, and separate from tvItemContent.
   */
  @NonNull
  public final TextView tvItemContent1;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  private ItemSysBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imgItem, @NonNull ImageView imgLike, @NonNull ImageView imgTitle,
      @NonNull TextView tvItemAdd, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemContent1, @NonNull TextView tvItemName, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imgItem = imgItem;
    this.imgLike = imgLike;
    this.imgTitle = imgTitle;
    this.tvItemAdd = tvItemAdd;
    this.tvItemContent = tvItemContent;
    this.tvItemContent1 = tvItemContent1;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but attachToRoot false makes inflate return the item root
    // rather than parent. If attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.item_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so that the failure path can report it.
    int id;
    missingId: {
      // The lookups run in the order of the constructor parameters, which is also the order in
      // which missing views are detected.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_add;
      TextView tvItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_content1;
      TextView tvItemContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root itself is cast, not clItem, so the layout root must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ItemSysBinding((ConstraintLayout) rootView, clItem, imgItem, imgLike, imgTitle,
          tvItemAdd, tvItemContent, tvItemContent1, tvItemName, tvItemTime, tvItemTitle);
    }
    // Example: if only tv_item_time is missing, eight lookups succeed and id holds
    // R.id.tv_item_time. The message names that entry, and tv_item_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
