/*
 * Holds typed references to the views of the activity_record_detail_for_comm layout, following the
 * same pattern as ActivityRecordDetailBinding with a smaller set of views. inflate builds the
 * tree, optionally adds it to a parent and passes it to bind. bind resolves each required child by
 * id and throws if any is absent, so a returned instance never has a null field. The root must be
 * a ConstraintLayout, which getRoot returns.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRecordDetailForCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etToComm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgColl;

  @NonNull
  public final ImageView imgComm;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  /**
   * Declared as a ConstraintLayout, and bind assigns the view with id rv_comm_list to it. That
   * view in the layout must therefore be a ConstraintLayout or subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rvCommList;

  /**
   * Looked up under the id srl_comm, not the srlComm id that ActivityRecordDetailBinding uses, so
   * each layout must carry its own spelling of this id.
   */
  @NonNull
  public final SmartRefreshLayout srlComm;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDetailComm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null. Several arguments share the
   * ImageView and TextView types, so the order in bind's final call must match this parameter list
   * exactly.
   */
  private ActivityRecordDetailForCommBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etToComm, @NonNull ImageView imgBack, @NonNull ImageView imgColl,
      @NonNull ImageView imgComm, @NonNull ImageView imgLike, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout rvCommList, @NonNull SmartRefreshLayout srlComm,
      @NonNull TextView tvBottom, @NonNull TextView tvDetailComm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etToComm = etToComm;
    this.imgBack = imgBack;
    this.imgColl = imgColl;
    this.imgComm = imgComm;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.rvCommList = rvCommList;
    this.srlComm = srlComm;
    this.tvBottom = tvBottom;
    this.tvDetailComm = tvDetailComm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailForCommBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailForCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done manually below, so the returned view is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_record_detail_for_comm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The tree stays attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailForCommBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // On failure, control leaves the block with id naming the first absent view in the order
    // below, starting with et_to_comm.
    missingId: {
      id = R.id.et_to_comm;
      EditText etToComm = ViewBindings.findChildViewById(rootView, id);
      if (etToComm == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_coll;
      ImageView imgColl = ViewBindings.findChildViewById(rootView, id);
      if (imgColl == null) {
        break missingId;
      }

      id = R.id.img_comm;
      ImageView imgComm = ViewBindings.findChildViewById(rootView, id);
      if (imgComm == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rv_comm_list;
      ConstraintLayout rvCommList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommList == null) {
        break missingId;
      }

      id = R.id.srl_comm;
      SmartRefreshLayout srlComm = ViewBindings.findChildViewById(rootView, id);
      if (srlComm == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_detail_comm;
      TextView tvDetailComm = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailComm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityRecordDetailForCommBinding((ConstraintLayout) rootView, etToComm, imgBack,
          imgColl, imgComm, imgLike, imgShare, rvCommList, srlComm, tvBottom, tvDetailComm,
          tvTitle);
    }
    // Turns the failed id into its full package:type/entry name for the message. For example, if
    // img_like is the first view absent, the name ends in id/img_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
