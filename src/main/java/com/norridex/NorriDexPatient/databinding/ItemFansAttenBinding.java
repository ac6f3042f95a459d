/*
 * Binds the item_fans_atten layout: one ImageView and seven TextViews, including tvDivider1 and
 * tvDivider2, under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each child by its id. bind then either returns a binding whose public final fields point at
 * those views or throws a NullPointerException naming the first id it could not find. The binding
 * holds no other state.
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

/**
 * Instances are made only by bind through the private constructor, so every field is non-null once
 * a binding exists.
 */
public final class ItemFansAttenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvName;

  private ItemFansAttenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView tvAdd, @NonNull TextView tvDep, @NonNull TextView tvDesc,
      @NonNull TextView tvDivider1, @NonNull TextView tvDivider2, @NonNull TextView tvIns,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvAdd = tvAdd;
    this.tvDep = tvDep;
    this.tvDesc = tvDesc;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvIns = tvIns;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving the caller to place getRoot in a container.
   */
  @NonNull
  public static ItemFansAttenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater; the view is added afterwards with addView, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemFansAttenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans_atten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansAttenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: imgHead, tvAdd, tvDep, tvDesc, tvDivider1, tvDivider2, tvIns, tvName.
    // The first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDivider1;
      TextView tvDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      TextView tvDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider2 == null) {
        break missingId;
      }

      id = R.id.tvIns;
      TextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new ItemFansAttenBinding((ConstraintLayout) rootView, imgHead, tvAdd, tvDep, tvDesc,
          tvDivider1, tvDivider2, tvIns, tvName);
    }
    // If tvIns were the first view absent, id would hold its id here, and the message would end in
    // :id/tvIns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
