/*
 * Binding type for activity_que_detail, whose views carry no ids, so it holds no view fields and
 * no variables. It offers only the static inflate and bind entry points; the overloads without a
 * component use the default DataBindingComponent, and each path passes the activity_que_detail id.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Binding of activity_que_detail, whose views have no ids.
 */
public abstract class ActivityQueDetailBinding extends ViewDataBinding {
  /**
   * There are no view parameters because no view in the layout has an id.
   */
  protected ActivityQueDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityQueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root, and the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityQueDetailBinding>inflateInternal(inflater, R.layout.activity_que_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root has no parent layout params until it is added.
    return ViewDataBinding.<ActivityQueDetailBinding>inflateInternal(inflater, R.layout.activity_que_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_que_detail tree.
   */
  public static ActivityQueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_que_detail tree.
    return (ActivityQueDetailBinding)bind(component, view, R.layout.activity_que_detail);
  }
}
