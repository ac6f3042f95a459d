package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.view.InputCodeView;

/**
 * A view binding class for the layout {@code activity_login.xml}.
 *
 * <p>
 * The binding class contains the following fields:
 * </p>
 * <ul>
 * <li>The {@link #getRoot() root view} of the layout is {@link ConstraintLayout}.
 * <li>{@link #btnGetCode @+id/btnGetCode} stored as {@link TextView}.
 * <li>{@link #cbAgree @+id/cbAgree} stored as {@link CheckBox}.
 * <li>{@link #clAll @+id/clAll} stored as {@link ConstraintLayout}.
 * <li>{@link #clBottom @+id/clBottom} stored as {@link ConstraintLayout}.
 * <li>{@link #clCode @+id/clCode} stored as {@link ConstraintLayout}.
 * <li>{@link #clPhone @+id/clPhone} stored as {@link ConstraintLayout}.
 * <li>{@link #clPwd @+id/clPwd} stored as {@link ConstraintLayout}.
 * <li>{@link #etPhone @+id/etPhone} stored as {@link EditText}.
 * <li>{@link #etPwd @+id/etPwd} stored as {@link EditText}.
 * <li>{@link #imgDeletePhone @+id/imgDeletePhone} stored as {@link ImageView}.
 * <li>{@link #imgDeletePwd @+id/imgDeletePwd} stored as {@link ImageView}.
 * <li>{@link #imgLogo @+id/imgLogo} stored as {@link ImageView}.
 * <li>{@link #imgPhoneLine @+id/imgPhoneLine} stored as {@link ImageView}.
 * <li>{@link #imgPwdLine @+id/imgPwdLine} stored as {@link ImageView}.
 * <li>{@link #imgPwdMode @+id/imgPwdMode} stored as {@link ImageView}.
 * <li>{@link #inputCode @+id/inputCode} stored as {@link InputCodeView}.
 * <li>{@link #tvApp @+id/tvApp} stored as {@link TextView}.
 * <li>{@link #tvChangePhone @+id/tvChangePhone} stored as {@link TextView}.
 * <li>{@link #tvDivider @+id/tvDivider} stored as {@link TextView}.
 * <li>{@link #tvGetCode @+id/tvGetCode} stored as {@link TextView}.
 * <li>{@link #tvLeft @+id/tvLeft} stored as {@link TextView}.
 * <li>{@link #tvLogin @+id/tvLogin} stored as {@link TextView}.
 * <li>{@link #tvLoginLeft @+id/tvLoginLeft} stored as {@link TextView}.
 * <li>{@link #tvLoginRight @+id/tvLoginRight} stored as {@link TextView}.
 * <li>{@link #tvOtherLogin @+id/tvOtherLogin} stored as {@link TextView}.
 * <li>{@link #tvPhone @+id/tvPhone} stored as {@link TextView}.
 * <li>{@link #tvPhoneError @+id/tvPhoneError} stored as {@link TextView}.
 * <li>{@link #tvPort @+id/tvPort} stored as {@link LinearLayout}.
 * <li>{@link #tvPort1 @+id/tvPort1} stored as {@link TextView}.
 * <li>{@link #tvPort2 @+id/tvPort2} stored as {@link TextView}.
 * <li>{@link #tvResetPwd @+id/tvResetPwd} stored as {@link TextView}.
 * <li>{@link #tvRight @+id/tvRight} stored as {@link TextView}.
 * <li>{@link #tvSplash @+id/tvSplash} stored as {@link TextView}.
 * <li>{@link #tvWxError @+id/tvWxError} stored as {@link TextView}.
 * <li>{@link #webView @+id/webView} stored as {@link WebView}.
 * </ul>
 */
@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same view as clAll, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgDeletePwd;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPhoneLine;

  @NonNull
  public final ImageView imgPwdLine;

  @NonNull
  public final ImageView imgPwdMode;

  @NonNull
  public final InputCodeView inputCode;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLeft;

  @NonNull
  public final TextView tvLoginRight;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final LinearLayout tvPort;

  @NonNull
  public final TextView tvPort1;

  @NonNull
  public final TextView tvPort2;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSplash;

  @NonNull
  public final TextView tvWxError;

  @NonNull
  public final WebView webView;

  /**
   * Private. Instances come only from bind, which passes views found under one root and never
   * passes null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CheckBox cbAgree, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clPwd,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView imgDeletePhone,
      @NonNull ImageView imgDeletePwd, @NonNull ImageView imgLogo,
      @NonNull ImageView imgPhoneLine, @NonNull ImageView imgPwdLine,
      @NonNull ImageView imgPwdMode, @NonNull InputCodeView inputCode, @NonNull TextView tvApp,
      @NonNull TextView tvChangePhone, @NonNull TextView tvDivider, @NonNull TextView tvGetCode,
      @NonNull TextView tvLeft, @NonNull TextView tvLogin, @NonNull TextView tvLoginLeft,
      @NonNull TextView tvLoginRight, @NonNull TextView tvOtherLogin, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneError, @NonNull LinearLayout tvPort, @NonNull TextView tvPort1,
      @NonNull TextView tvPort2, @NonNull TextView tvResetPwd, @NonNull TextView tvRight,
      @NonNull TextView tvSplash, @NonNull TextView tvWxError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.cbAgree = cbAgree;
    this.clAll = clAll;
    this.clBottom = clBottom;
    this.clCode = clCode;
    this.clPhone = clPhone;
    this.clPwd = clPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imgDeletePhone = imgDeletePhone;
    this.imgDeletePwd = imgDeletePwd;
    this.imgLogo = imgLogo;
    this.imgPhoneLine = imgPhoneLine;
    this.imgPwdLine = imgPwdLine;
    this.imgPwdMode = imgPwdMode;
    this.inputCode = inputCode;
    this.tvApp = tvApp;
    this.tvChangePhone = tvChangePhone;
    this.tvDivider = tvDivider;
    this.tvGetCode = tvGetCode;
    this.tvLeft = tvLeft;
    this.tvLogin = tvLogin;
    this.tvLoginLeft = tvLoginLeft;
    this.tvLoginRight = tvLoginRight;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhone = tvPhone;
    this.tvPhoneError = tvPhoneError;
    this.tvPort = tvPort;
    this.tvPort1 = tvPort1;
    this.tvPort2 = tvPort2;
    this.tvResetPwd = tvResetPwd;
    this.tvRight = tvRight;
    this.tvSplash = tvSplash;
    this.tvWxError = tvWxError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes. The root takes its
    // layout params from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. parent only resolves the root's layout_
    // attributes, and the explicit addView below does the attaching, so attach happens before
    // bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced when attachToParent is true, so that
      // combination requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Every lookup sets id before searching, so a break carries the ID of the view that was absent
    // to the throw below. Only the first missing view in this order is reported. If several are
    // absent, fixing one can reveal the next on the following run.
    missingId: {
      id = R.id.btnGetCode;
      // The generic result is cast to the local's type on assignment. A view that has this ID but
      // a different class throws ClassCastException instead of being reported as missing.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // clAll is the root view itself, not a child lookup, so clAll and getRoot() always refer to
      // the same object. Where the clAll ID sits in the layout does not matter. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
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

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.imgDeletePhone;
      ImageView imgDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePhone == null) {
        break missingId;
      }

      id = R.id.imgDeletePwd;
      ImageView imgDeletePwd = ViewBindings.findChildViewById(rootView, id);
      if (imgDeletePwd == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPhoneLine;
      ImageView imgPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneLine == null) {
        break missingId;
      }

      id = R.id.imgPwdLine;
      ImageView imgPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdLine == null) {
        break missingId;
      }

      id = R.id.imgPwdMode;
      ImageView imgPwdMode = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdMode == null) {
        break missingId;
      }

      id = R.id.inputCode;
      // The view with this ID must be an InputCodeView or a subclass. A plain view with the same
      // ID fails the cast rather than the null check.
      InputCodeView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.tvApp;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvChangePhone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLeft;
      TextView tvLoginLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLeft == null) {
        break missingId;
      }

      id = R.id.tvLoginRight;
      TextView tvLoginRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRight == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      // Despite its prefix, tvPort is declared a LinearLayout. The layout's view with this ID must
      // be a LinearLayout or a subclass, or the assignment throws.
      id = R.id.tvPort;
      LinearLayout tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvPort1;
      TextView tvPort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPort1 == null) {
        break missingId;
      }

      id = R.id.tvPort2;
      TextView tvPort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPort2 == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      id = R.id.tvWxError;
      TextView tvWxError = ViewBindings.findChildViewById(rootView, id);
      if (tvWxError == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null. rootView is cast a
      // second time here and is the same object passed as clAll.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetCode, cbAgree, clAll,
          clBottom, clCode, clPhone, clPwd, etPhone, etPwd, imgDeletePhone, imgDeletePwd, imgLogo,
          imgPhoneLine, imgPwdLine, imgPwdMode, inputCode, tvApp, tvChangePhone, tvDivider,
          tvGetCode, tvLeft, tvLogin, tvLoginLeft, tvLoginRight, tvOtherLogin, tvPhone, tvPhoneError,
          tvPort, tvPort1, tvPort2, tvResetPwd, tvRight, tvSplash, tvWxError, webView);
    }
    // getResourceName returns the "package:type/entry" form, so a missing tvLogin yields a message
    // ending in "id/tvLogin". Callers see a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
