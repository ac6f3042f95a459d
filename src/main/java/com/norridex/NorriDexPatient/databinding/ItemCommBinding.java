/*
 * Binds the item_comm layout: three ImageViews and five TextViews under a ConstraintLayout root,
 * with clItem as a second reference to that root. inflate creates the views and hands the root to
 * bind. bind resolves each child by id and stops at the first missing one with a
 * NullPointerException naming it; otherwise it builds the binding. All fields are final, so a
 * binding stays tied to the tree it was made from.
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

public final class ItemCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot. bind fills it by casting the root rather than by a child
   * lookup, so it can never be missing, only of the wrong type.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgCommComm;

  @NonNull
  public final ImageView imgCommLike;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final TextView tvCommContent;

  @NonNull
  public final TextView tvCommLikeCount;

  @NonNull
  public final TextView tvCommName;

  @NonNull
  public final TextView tvCommTime;

  @NonNull
  public final TextView tvItem3;

  private ItemCommBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imgCommComm, @NonNull ImageView imgCommLike,
      @NonNull ImageView imgItemHead, @NonNull TextView tvCommContent,
      @NonNull TextView tvCommLikeCount, @NonNull TextView tvCommName, @NonNull TextView tvCommTime,
      @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imgCommComm = imgCommComm;
    this.imgCommLike = imgCommLike;
    this.imgItemHead = imgItemHead;
    this.tvCommContent = tvCommContent;
    this.tvCommLikeCount = tvCommLikeCount;
    this.tvCommName = tvCommName;
    this.tvCommTime = tvCommTime;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check jumps past the return to the error lines below, with id set to the view
    // being sought.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any missing id could be reported.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.img_comm_comm;
      ImageView imgCommComm = ViewBindings.findChildViewById(rootView, id);
      if (imgCommComm == null) {
        break missingId;
      }

      id = R.id.img_comm_like;
      ImageView imgCommLike = ViewBindings.findChildViewById(rootView, id);
      if (imgCommLike == null) {
        break missingId;
      }

      id = R.id.img_item_head;
      ImageView imgItemHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemHead == null) {
        break missingId;
      }

      id = R.id.tv_comm_content;
      TextView tvCommContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommContent == null) {
        break missingId;
      }

      id = R.id.tv_comm_like_count;
      TextView tvCommLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_comm_name;
      TextView tvCommName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommName == null) {
        break missingId;
      }

      id = R.id.tv_comm_time;
      TextView tvCommTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTime == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      return new ItemCommBinding((ConstraintLayout) rootView, clItem, imgCommComm, imgCommLike,
          imgItemHead, tvCommContent, tvCommLikeCount, tvCommName, tvCommTime, tvItem3);
    }
    // Gives the failing id's resource name for the message; for example, one ending in
    // :id/tv_comm_time when that lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
