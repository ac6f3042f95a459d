/*
 * Holds typed, final references to the ten views of the activity_inspect_result layout, among them
 * a RecyclerView, a SmartRefreshLayout and a title ConstraintLayout. It declares no layout
 * variable. The static factories pass that layout id to ViewDataBinding and DataBindingUtil. Those
 * build the concrete subclass, which fills each field through the protected constructor.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityInspectResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as SmartRefreshLayout from the com.scwang.smartrefresh library, so the layout must use
   * that class for this id or the cast in the subclass fails.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given, so order and types must match exactly. _localFieldCount is
   * forwarded to the base class.
   */
  protected ActivityInspectResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgRefresh, ImageView imgShare, LinearLayout llRefresh,
      RecyclerView rv, SmartRefreshLayout srl, ConstraintLayout titleLayout, TextView tv,
      TextView tvRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgRefresh = imgRefresh;
    this.imgShare = imgShare;
    this.llRefresh = llRefresh;
    this.rv = rv;
    this.srl = srl;
    this.titleLayout = titleLayout;
    this.tv = tv;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes the default component, which is null unless DataBindingUtil.setDefaultComponent set
   * one. With attachToRoot false, root supplies layout parameters only.
   */
  @NonNull
  public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectResultBinding>inflateInternal(inflater, R.layout.activity_inspect_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectResultBinding>inflateInternal(inflater, R.layout.activity_inspect_result, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_inspect_result layout, because bind checks it
   * against that layout id.
   */
  public static ActivityInspectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInspectResultBinding)bind(component, view, R.layout.activity_inspect_result);
  }
}
