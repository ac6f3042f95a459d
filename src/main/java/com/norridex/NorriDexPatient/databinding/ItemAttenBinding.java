/*
 * Holds references to the twenty views of one item_atten layout instance: six ImageViews and
 * fourteen TextViews under a ConstraintLayout root. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id and builds the binding through the private
 * constructor. Callers then read the public final fields instead of searching the tree themselves.
 * No field changes after construction, so a binding stays tied to the one tree it was made from.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so instances come only from bind.
 */
public final class ItemAttenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final ImageView imgItemPermission;

  @NonNull
  public final ImageView imgItemPic;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemDep;

  @NonNull
  public final TextView tvItemDepart;

  @NonNull
  public final TextView tvItemHos;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemState;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Only stores references; it does no lookups or checks and relies on bind having found every
   * view first.
   */
  private ItemAttenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgItemHead,
      @NonNull ImageView imgItemPermission, @NonNull ImageView imgItemPic,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemDate, @NonNull TextView tvItemDep,
      @NonNull TextView tvItemDepart, @NonNull TextView tvItemHos, @NonNull TextView tvItemName,
      @NonNull TextView tvItemState, @NonNull TextView tvItemTitle, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgItemHead = imgItemHead;
    this.imgItemPermission = imgItemPermission;
    this.imgItemPic = imgItemPic;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvItemContent = tvItemContent;
    this.tvItemDate = tvItemDate;
    this.tvItemDep = tvItemDep;
    this.tvItemDepart = tvItemDepart;
    this.tvItemHos = tvItemHos;
    this.tvItemName = tvItemName;
    this.tvItemState = tvItemState;
    this.tvItemTitle = tvItemTitle;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout params from the layout file are not
   * applied, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemAttenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent as false, so parent only supplies layout params. The view is
   * then added by hand when asked, which means parent must be non-null whenever attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemAttenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_atten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty children in a fixed order, img1 through tvTip3. Each lookup first stores
   * its id in id, so when a check breaks out of the labeled block, id still names the view that
   * was absent, and only the first absent one is reported.
   */
  @NonNull
  public static ItemAttenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_item_head;
      ImageView imgItemHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.img_item_permission;
      ImageView imgItemPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPermission == null) {
        break missingId;
      }

      id = R.id.img_item_pic;
      ImageView imgItemPic = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPic == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_dep;
      TextView tvItemDep = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDep == null) {
        break missingId;
      }

      id = R.id.tv_item_depart;
      TextView tvItemDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDepart == null) {
        break missingId;
      }

      id = R.id.tv_item_hos;
      TextView tvItemHos = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHos == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_state;
      TextView tvItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast happens here, after the
      // lookups.
      return new ItemAttenBinding((ConstraintLayout) rootView, img1, img2, img3, imgItemHead,
          imgItemPermission, imgItemPic, tvCount1, tvCount2, tvCount3, tvItemContent, tvItemDate,
          tvItemDep, tvItemDepart, tvItemHos, tvItemName, tvItemState, tvItemTitle, tvTip1, tvTip2,
          tvTip3);
    }
    // Turns the numeric id into a readable name of the form package:id/entry; for example, it
    // would end in :id/tv_item_date if that were the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name, instead of leaving a null field, is what lets every field
    // above be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
