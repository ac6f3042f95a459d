/*
 * Holds typed references to the six views with ids in activity_my_ask_recommend and to the bound
 * view model, and provides static entry points that inflate or bind that layout. The overloads
 * without a component use the default DataBindingComponent. Every inflate path ends in
 * inflateInternal with this layout's id, while bind wraps a tree that has already been inflated.
 * Subclasses supply setViewModel and the constructor that fills the view fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.bindingViewModel.MyAskRecommendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds one field per view with an id in activity_my_ask_recommend, plus the bound view model.
 */
public abstract class ActivityMyAskRecommendBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  protected MyAskRecommendViewModel mViewModel;

  protected ActivityMyAskRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView imgBack,
      RecyclerView rvList,
      SmartRefreshLayout srl,
      TextView tvAsk,
      TextView tvCancel) {
    // _localFieldCount is how many observable fields the subclass tracks for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.rvList = rvList;
    this.srl = srl;
    this.tvAsk = tvAsk;
    this.tvCancel = tvCancel;
  }

  /**
   * The concrete binding implements this and also sends setVariable calls for the viewModel id
   * here.
   */
  public abstract void setViewModel(@Nullable MyAskRecommendViewModel viewModel);

  @Nullable
  public MyAskRecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and its binding is still the
    // return value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast to this type.
    return ViewDataBinding.<ActivityMyAskRecommendBinding>inflateInternal(inflater, R.layout.activity_my_ask_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAskRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from a parent until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityMyAskRecommendBinding>inflateInternal(inflater, R.layout.activity_my_ask_recommend, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_ask_recommend tree.
   */
  public static ActivityMyAskRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAskRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding is built for the tree; the cast assumes view is
    // the root of this layout.
    return (ActivityMyAskRecommendBinding)bind(component, view, R.layout.activity_my_ask_recommend);
  }
}
