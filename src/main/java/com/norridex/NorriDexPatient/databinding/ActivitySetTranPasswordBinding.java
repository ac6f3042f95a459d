/*
 * Binds the views of the activity_set_tran_password layout to typed, non-null fields. inflate
 * builds the tree from R.layout.activity_set_tran_password and passes its root to bind, which can
 * also be called on a tree inflated elsewhere. bind resolves all 27 required ids below the root in
 * a fixed order and creates an instance only if every lookup succeeds; the first miss ends the
 * search with an exception naming that id. Instances keep no state beyond these view references,
 * and getRoot returns the ConstraintLayout that was searched.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivitySetTranPasswordBinding implements ViewBinding {
  /**
   * The view bind was given; it is exposed only through getRoot and is never searched for itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnsure;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clPwd1;

  @NonNull
  public final ConstraintLayout clPwd2;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgDeletePwd1;

  @NonNull
  public final ImageView imgDeletePwd2;

  @NonNull
  public final ImageView imgLine1;

  @NonNull
  public final ImageView imgLine2;

  @NonNull
  public final ImageView imgLineCode;

  @NonNull
  public final ImageView imgPhoneLine;

  @NonNull
  public final ImageView imgPwd1;

  @NonNull
  public final ImageView imgPwd2;

  /**
   * A TextView, not a Button, so the view with id tvGetCode must be a TextView or subclass, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivitySetTranPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnsure, @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clPwd, @NonNull ConstraintLayout clPwd1,
      @NonNull ConstraintLayout clPwd2, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd1,
      @NonNull EditText etPwd2, @NonNull ImageView imgBack, @NonNull ImageView imgCode,
      @NonNull ImageView imgDeletePwd1, @NonNull ImageView imgDeletePwd2,
      @NonNull ImageView imgLine1, @NonNull ImageView imgLine2, @NonNull ImageView imgLineCode,
      @NonNull ImageView imgPhoneLine, @NonNull ImageView imgPwd1, @NonNull ImageView imgPwd2,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhone, @NonNull TextView tvPwdError,
      @NonNull TextView tvPwdHint, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.clCode = clCode;
    this.clPhone = clPhone;
    this.clPwd = clPwd;
    this.clPwd1 = clPwd1;
    this.clPwd2 = clPwd2;
    this.clTitle = clTitle;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.imgBack = imgBack;
    this.imgCode = imgCode;
    this.imgDeletePwd1 = imgDeletePwd1;
    this.imgDeletePwd2 = imgDeletePwd2;
    this.imgLine1 = imgLine1;
    this.imgLine2 = imgLine2;
    this.imgLineCode = imgLineCode;
    this.imgPhoneLine = imgPhoneLine;
    this.imgPwd1 = imgPwd1;
    this.imgPwd2 = imgPwd2;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvPwdError = tvPwdError;
    this.tvPwdHint = tvPwdHint;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root fixed in the constructor without any further lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySetTranPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTranPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the layout root rather than the parent; the
    // parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_tran_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Any required id missing from the inflated layout surfaces here as the exception thrown at
    // the end of bind.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing every required id; a root of
   * another type fails at the cast in the final return.
   */
  @NonNull
  public static ActivitySetTranPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the id of the one view not
    // found; views resolved earlier are discarded.
    missingId: {
      id = R.id.btnEnsure;
      // The search covers only descendants of rootView; if rootView is not a ViewGroup this first
      // lookup returns null and bind reports btnEnsure as missing.
      Button btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.clCode;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.clPwd;
      ConstraintLayout clPwd = ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.clPwd1;
      ConstraintLayout clPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (clPwd1 == null) {
        break missingId;
      }

      id = R.id.clPwd2;
      ConstraintLayout clPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (clPwd2 == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCode;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.imgDeletePwd1;
      ImageView imgDeletePwd1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePwd1 == null) {
        break missingId;
      }

      id = R.id.imgDeletePwd2;
      ImageView imgDeletePwd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePwd2 == null) {
        break missingId;
      }

      id = R.id.imgLine1;
      ImageView imgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine1 == null) {
        break missingId;
      }

      id = R.id.imgLine2;
      ImageView imgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.imgLineCode;
      ImageView imgLineCode = ViewBindings.findChildViewById(rootView, id);
      if (imgLineCode == null) {
        break missingId;
      }

      id = R.id.imgPhoneLine;
      ImageView imgPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneLine == null) {
        break missingId;
      }

      id = R.id.imgPwd1;
      ImageView imgPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPwd1 == null) {
        break missingId;
      }

      id = R.id.imgPwd2;
      ImageView imgPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPwd2 == null) {
        break missingId;
      }

      // The view found under tvGetCode is a TextView.
      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPwdError;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tvPwdHint;
      TextView tvPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, every check has passed and the instance below is built.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; since many neighbours share a
      // type, a swap would still compile and bind the wrong views to fields.
      return new ActivitySetTranPasswordBinding((ConstraintLayout) rootView, btnEnsure, clCode,
          clPhone, clPwd, clPwd1, clPwd2, clTitle, etCode, etPhone, etPwd1, etPwd2, imgBack,
          imgCode, imgDeletePwd1, imgDeletePwd2, imgLine1, imgLine2, imgLineCode, imgPhoneLine,
          imgPwd1, imgPwd2, tvGetCode, tvPhone, tvPwdError, tvPwdHint, tvTitle, webView);
    }
    // Reached only by a break; getResourceName maps the id to its package:type/entry name, so a
    // layout without tvPwdHint yields a message ending in id/tvPwdHint.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every caller of bind and inflate from ever holding
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
