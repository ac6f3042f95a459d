/*
 * Maps a FrameLayout-rooted layout to sixteen typed child views: a Button, a ConstraintLayout,
 * three ImageViews, a ViewPager, a LinearLayout, two RelativeLayouts and seven TextViews. inflate
 * builds the tree and passes its root to bind. bind searches for each child by id in a fixed order
 * and, when all are present, passes them with the cast root to the private constructor. If any is
 * absent, bind throws a NullPointerException carrying the resource name of the first missing id,
 * so a partly filled holder is never produced.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norridex.NorriDexPatient.R;

public final class ActivityConsultStateBinding implements ViewBinding {
  /**
   * Not public; reachable only through getRoot, which returns the exact view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestOth;

  /**
   * Typed as ConstraintLayout, so the view under the img id must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView imgHead;

  /**
   * A ViewPager, not an ImageView; this holder only finds it and sets no adapter.
   */
  @NonNull
  public final ViewPager imgPro;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RelativeLayout rlAdvice;

  @NonNull
  public final RelativeLayout rlConsult;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvBackOnline;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the seventeen references, root included, without validation; bind is its only caller
   * and has checked each one.
   */
  private ActivityConsultStateBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRequestOth, @NonNull ConstraintLayout img, @NonNull ImageView imgBack,
      @NonNull ImageView imgDoctor, @NonNull ImageView imgHead, @NonNull ViewPager imgPro,
      @NonNull LinearLayout llImg, @NonNull RelativeLayout rlAdvice,
      @NonNull RelativeLayout rlConsult, @NonNull TextView tvAdvice,
      @NonNull TextView tvBackOnline, @NonNull TextView tvDesc, @NonNull TextView tvOrderState,
      @NonNull TextView tvState, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRequestOth = btnRequestOth;
    this.img = img;
    this.imgBack = imgBack;
    this.imgDoctor = imgDoctor;
    this.imgHead = imgHead;
    this.imgPro = imgPro;
    this.llImg = llImg;
    this.rlAdvice = rlAdvice;
    this.rlConsult = rlConsult;
    this.tvAdvice = tvAdvice;
    this.tvBackOnline = tvBackOnline;
    this.tvDesc = tvDesc;
    this.tvOrderState = tvOrderState;
    this.tvState = tvState;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root instead of parent, which is the view
    // bind must receive; addView then attaches it separately, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultStateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks here with id still
    // holding that lookup's id, skipping the constructor call.
    missingId: {
      id = R.id.btn_request_oth;
      Button btnRequestOth = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOth == null) {
        break missingId;
      }

      id = R.id.img;
      // findChildViewById searches the views under rootView, and its generic result is cast to
      // ConstraintLayout on this assignment; a different class under img throws
      // ClassCastException.
      ConstraintLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ViewPager imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.rl_advice;
      RelativeLayout rlAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvice == null) {
        break missingId;
      }

      id = R.id.rl_consult;
      RelativeLayout rlConsult = ViewBindings.findChildViewById(rootView, id);
      if (rlConsult == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_back_online;
      TextView tvBackOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvBackOnline == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views; the cast requires rootView
      // to be a FrameLayout.
      return new ActivityConsultStateBinding((FrameLayout) rootView, btnRequestOth, img, imgBack,
          imgDoctor, imgHead, imgPro, llImg, rlAdvice, rlConsult, tvAdvice, tvBackOnline, tvDesc,
          tvOrderState, tvState, tvTip, tvTitle);
    }
    // With tv_state and everything before it found but tv_tip absent, id equals the tv_tip id, and
    // the message ends with its package:id/tv_tip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
