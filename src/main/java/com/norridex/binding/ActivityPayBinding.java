/*
 * Holds typed references to the nineteen id-carrying views of activity_pay and provides static
 * entry points to inflate that layout or bind an inflated tree. The overloads without a component
 * use the default DataBindingComponent, and every inflate path ends in inflateInternal with the
 * activity_pay id. The layout declares no variables, so the class has no getters or setters beyond
 * these views.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Holds one field per view with an id in activity_pay (pay method choice and the six-digit password panel).
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnsure;

  @NonNull
  public final ImageView cbSelect1;

  @NonNull
  public final ImageView cbSelect2;

  @NonNull
  public final ImageView cbSelect3;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAli;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final ImageView imgShow;

  /**
   * pwd1 to pwd6 are six separate text views; the binding only holds them, and the caller decides
   * what each one shows.
   */
  @NonNull
  public final TextView pwd1;

  @NonNull
  public final TextView pwd2;

  @NonNull
  public final TextView pwd3;

  @NonNull
  public final TextView pwd4;

  @NonNull
  public final TextView pwd5;

  @NonNull
  public final TextView pwd6;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRetPwd;

  /**
   * white is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View white;

  /**
   * Parameters follow the field order; the concrete binding passes each view from its own slot in
   * this order.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEnsure,
      ImageView cbSelect1,
      ImageView cbSelect2,
      ImageView cbSelect3,
      ConstraintLayout clAccount,
      ConstraintLayout clAli,
      ConstraintLayout clPwd,
      ConstraintLayout clWx,
      EditText etInputPwd,
      ImageView imgShow,
      TextView pwd1,
      TextView pwd2,
      TextView pwd3,
      TextView pwd4,
      TextView pwd5,
      TextView pwd6,
      TextView tvCount,
      TextView tvRetPwd,
      View white) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnsure = btnEnsure;
    this.cbSelect1 = cbSelect1;
    this.cbSelect2 = cbSelect2;
    this.cbSelect3 = cbSelect3;
    this.clAccount = clAccount;
    this.clAli = clAli;
    this.clPwd = clPwd;
    this.clWx = clWx;
    this.etInputPwd = etInputPwd;
    this.imgShow = imgShow;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.pwd3 = pwd3;
    this.pwd4 = pwd4;
    this.pwd5 = pwd5;
    this.pwd6 = pwd6;
    this.tvCount = tvCount;
    this.tvRetPwd = tvRetPwd;
    this.white = white;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and the binding is still what is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_pay and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root has no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pay tree.
   */
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the activity_pay id to build the matching binding; the cast assumes view is the root of
    // that layout.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
