/*
 * Binds one ConstraintLayout-rooted layout to twenty typed child references: a Button, a nested
 * ConstraintLayout, an EditText, eight ImageViews, a RecyclerView, a SmartRefreshLayout and seven
 * TextViews. inflate builds the view tree and forwards its root to bind. bind resolves every child
 * by id in a fixed order and either returns a fully populated holder or throws, naming the first
 * id it could not find. The holder keeps no state beyond these final references, and getRoot
 * returns the same root that was passed into bind.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityCommDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComm;

  /**
   * A ConstraintLayout looked up beneath the root by the cl_comm id, separate from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout clComm;

  @NonNull
  public final EditText etToComm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgColl;

  @NonNull
  public final ImageView imgComm;

  @NonNull
  public final ImageView imgCommComm;

  @NonNull
  public final ImageView imgCommLike;

  @NonNull
  public final ImageView imgItemHead;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView rvListCommItem;

  /**
   * Typed with the third-party SmartRefreshLayout class, so the view under srl_comm must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlComm;

  @NonNull
  public final TextView tvBottom;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and checks nothing, relying on bind to have verified every argument
   * first.
   */
  private ActivityCommDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComm,
      @NonNull ConstraintLayout clComm, @NonNull EditText etToComm, @NonNull ImageView imgBack,
      @NonNull ImageView imgColl, @NonNull ImageView imgComm, @NonNull ImageView imgCommComm,
      @NonNull ImageView imgCommLike, @NonNull ImageView imgItemHead, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull RecyclerView rvListCommItem,
      @NonNull SmartRefreshLayout srlComm, @NonNull TextView tvBottom,
      @NonNull TextView tvCommContent, @NonNull TextView tvCommLikeCount,
      @NonNull TextView tvCommName, @NonNull TextView tvCommTime, @NonNull TextView tvItem3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.clComm = clComm;
    this.etToComm = etToComm;
    this.imgBack = imgBack;
    this.imgColl = imgColl;
    this.imgComm = imgComm;
    this.imgCommComm = imgCommComm;
    this.imgCommLike = imgCommLike;
    this.imgItemHead = imgItemHead;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.rvListCommItem = rvListCommItem;
    this.srlComm = srlComm;
    this.tvBottom = tvBottom;
    this.tvCommContent = tvCommContent;
    this.tvCommLikeCount = tvCommLikeCount;
    this.tvCommName = tvCommName;
    this.tvCommTime = tvCommTime;
    this.tvItem3 = tvItem3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates with no parent and no attaching, so the root gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which bind requires;
    // attaching is done separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each view that is found falls through to the next lookup, and any null jumps
    // past the return to the error path below, with id still set to the failed lookup.
    missingId: {
      id = R.id.btnComm;
      // findChildViewById is generic, so its result is cast to the declared type; a view of
      // another class under this id raises ClassCastException instead of being treated as missing.
      Button btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.cl_comm;
      ConstraintLayout clComm = ViewBindings.findChildViewById(rootView, id);
      if (clComm == null) {
        break missingId;
      }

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

      id = R.id.rv_list_comm_item;
      RecyclerView rvListCommItem = ViewBindings.findChildViewById(rootView, id);
      if (rvListCommItem == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; rootView is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException.
      return new ActivityCommDetailBinding((ConstraintLayout) rootView, btnComm, clComm, etToComm,
          imgBack, imgColl, imgComm, imgCommComm, imgCommLike, imgItemHead, imgLike, imgShare,
          rvListCommItem, srlComm, tvBottom, tvCommContent, tvCommLikeCount, tvCommName, tvCommTime,
          tvItem3, tvTitle);
    }
    // getResourceName turns the integer id into a readable name of the form package:type/entry,
    // for example package:id/img_share when img_share is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, while an id with no matching resource
    // would instead throw Resources.NotFoundException from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
