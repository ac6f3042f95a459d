/*
 * Holds typed references to the views of the activity_record_detail layout, so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways. The first is
 * inflate, which builds the view tree from that layout and hands it to bind. The second is calling
 * bind directly on a tree the caller already has. bind resolves every listed child view by id
 * before the private constructor runs, so it either returns an object with no null field or
 * throws. The instance keeps no state beyond these final references, and getRoot returns the
 * outermost ConstraintLayout.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRecordDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind fills it by casting the view it
   * receives, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor from views that bind has already
   * checked for null, so callers can read them without null checks for as long as this object
   * lives.
   */
  @NonNull
  public final Button btnComm;

  @NonNull
  public final Button btnToWrite;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etToComm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgColl;

  @NonNull
  public final ImageView imgComm;

  @NonNull
  public final ImageView imgDetailHead;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView rvListComm;

  @NonNull
  public final RecyclerView rvTipList;

  /**
   * This type comes from the com.scwang.smartrefresh library, and bind assigns the view with id
   * srlComm to it. That view in the layout must therefore be a SmartRefreshLayout or a subclass,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlComm;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCommCount;

  @NonNull
  public final TextView tvDetailComm;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvDetailDep;

  @NonNull
  public final TextView tvDetailHos;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDetailWard;

  @NonNull
  public final TextView tvDiv;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. Many
   * parameters share a type, so the argument order in bind's final call must match this list; a
   * swap would still compile and would silently bind the wrong views.
   */
  private ActivityRecordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComm,
      @NonNull Button btnToWrite, @NonNull ConstraintLayout clContent,
      @NonNull EditText etToComm, @NonNull ImageView imgBack, @NonNull ImageView imgColl,
      @NonNull ImageView imgComm, @NonNull ImageView imgDetailHead, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull RecyclerView rvListComm,
      @NonNull RecyclerView rvTipList, @NonNull SmartRefreshLayout srlComm,
      @NonNull ScrollView svContent, @NonNull TextView tvAdd, @NonNull TextView tvBottom,
      @NonNull TextView tvCommCount, @NonNull TextView tvDetailComm,
      @NonNull TextView tvDetailContent, @NonNull TextView tvDetailDate,
      @NonNull TextView tvDetailDep, @NonNull TextView tvDetailHos,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvDetailWard, @NonNull TextView tvDiv, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReadCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.btnToWrite = btnToWrite;
    this.clContent = clContent;
    this.etToComm = etToComm;
    this.imgBack = imgBack;
    this.imgColl = imgColl;
    this.imgComm = imgComm;
    this.imgDetailHead = imgDetailHead;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.rvListComm = rvListComm;
    this.rvTipList = rvTipList;
    this.srlComm = srlComm;
    this.svContent = svContent;
    this.tvAdd = tvAdd;
    this.tvBottom = tvBottom;
    this.tvCommCount = tvCommCount;
    this.tvDetailComm = tvDetailComm;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailDep = tvDetailDep;
    this.tvDetailHos = tvDetailHos;
    this.tvDetailName = tvDetailName;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailWard = tvDetailWard;
    this.tvDiv = tvDiv;
    this.tvLikeCount = tvLikeCount;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate the root's layout parameters. Attachment is
    // always false here and done by hand below, which keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the inflated tree has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView in a fixed order and builds the binding
   * only if all of them are found.
   */
  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Every failed lookup jumps past the block while id still holds the id that failed. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The lookup order decides which view gets reported. For example, if both btnComm and
      // tv_title were absent, the block stops here and the message names only btnComm.
      id = R.id.btnComm;
      Button btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.btn_to_write;
      Button btnToWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnToWrite == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.img_detail_head;
      ImageView imgDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailHead == null) {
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

      id = R.id.rvListComm;
      RecyclerView rvListComm = ViewBindings.findChildViewById(rootView, id);
      if (rvListComm == null) {
        break missingId;
      }

      id = R.id.rv_tip_list;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.srlComm;
      SmartRefreshLayout srlComm = ViewBindings.findChildViewById(rootView, id);
      if (srlComm == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_comm_count;
      TextView tvCommCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_comm;
      TextView tvDetailComm = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailComm == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_date;
      TextView tvDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_dep;
      TextView tvDetailDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDep == null) {
        break missingId;
      }

      id = R.id.tv_detail_hos;
      TextView tvDetailHos = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHos == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_ward;
      TextView tvDetailWard = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWard == null) {
        break missingId;
      }

      id = R.id.tv_div;
      TextView tvDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The cast of rootView happens here, so
      // a root of the wrong type fails with ClassCastException only after all child lookups have
      // passed.
      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, btnComm, btnToWrite,
          clContent, etToComm, imgBack, imgColl, imgComm, imgDetailHead, imgLike, imgShare,
          rvListComm, rvTipList, srlComm, svContent, tvAdd, tvBottom, tvCommCount, tvDetailComm,
          tvDetailContent, tvDetailDate, tvDetailDep, tvDetailHos, tvDetailName, tvDetailTitle,
          tvDetailWard, tvDiv, tvLikeCount, tvReadCount, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id. For example, if
    // tv_detail_ward was the first absent view, the name ends in id/tv_detail_ward.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because the views after it in the order are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
