/*
 * Holds typed, final references to the sixteen views of the activity_fast_ask layout, among them
 * three EditText inputs, a Switch and a RecyclerView. It has no @Bindable field. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and DataBindingUtil. Those create
 * the concrete subclass, which fills every field through the protected constructor, so screen code
 * reaches each view directly.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;

public abstract class ActivityFastAskBinding extends ViewDataBinding {
  /**
   * Named the same as its type. In an expression such as ScrollView.x the name resolves to this
   * field rather than the class.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText etAdd;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored in the order given, so callers must match both the order and the view
   * types. _localFieldCount goes to the base class unchanged.
   */
  protected ActivityFastAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView ScrollView, TextView btnSubmit, ConstraintLayout clTitle, EditText et,
      EditText etAdd, EditText etDesc, ImageView imgBack, LinearLayout ll, LinearLayout llBottom,
      LinearLayout llUp, RecyclerView rvImg, Switch sw, TextView tvDescCount, TextView tvLine,
      TextView tvPatient, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollView = ScrollView;
    this.btnSubmit = btnSubmit;
    this.clTitle = clTitle;
    this.et = et;
    this.etAdd = etAdd;
    this.etDesc = etDesc;
    this.imgBack = imgBack;
    this.ll = ll;
    this.llBottom = llBottom;
    this.llUp = llUp;
    this.rvImg = rvImg;
    this.sw = sw;
    this.tvDescCount = tvDescCount;
    this.tvLine = tvLine;
    this.tvPatient = tvPatient;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set.
   * attachToRoot decides whether the tree is added to root or whether root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityFastAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFastAskBinding>inflateInternal(inflater, R.layout.activity_fast_ask, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFastAskBinding>inflateInternal(inflater, R.layout.activity_fast_ask, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_fast_ask layout, because bind checks it
   * against that layout id.
   */
  public static ActivityFastAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply its own component instead of the default; the result is cast to this
   * type.
   */
  @Deprecated
  public static ActivityFastAskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFastAskBinding)bind(component, view, R.layout.activity_fast_ask);
  }
}
