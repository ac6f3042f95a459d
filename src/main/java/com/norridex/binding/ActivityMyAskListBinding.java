/*
 * Holds typed, final references to the twenty-one views of the activity_my_ask_list layout, plus a
 * bindable MyAskListViewModel slot. The views include a RecyclerView, a SmartRefreshLayout, a
 * TabLayout, an EditText and a ScrollView. The static inflate and bind methods hand the layout id
 * to ViewDataBinding and DataBindingUtil. Those create the concrete subclass, which populates each
 * field through the protected constructor. setViewModel is left abstract for that subclass, and
 * getViewModel only returns the stored field.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.R;
import com.norridex.bindingViewModel.MyAskListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyAskListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SmartRefreshLayout from the com.scwang.smartrefresh library; the view at this id must be of
   * that class, or the cast in the subclass fails.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * TabLayout from the Material Components library; the layout must use that class for tlTitle.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmptyClick;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MyAskListViewModel mViewModel;

  /**
   * The twenty-one view arguments are assigned in order, so a subclass must pass them in this
   * sequence with matching types. _localFieldCount goes to the base class unchanged.
   */
  protected ActivityMyAskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, ConstraintLayout clMore, ConstraintLayout clSearch,
      ConstraintLayout clSearchView, ConstraintLayout clTitle, EditText etSearch, ImageView image,
      ImageView imgBack, ImageView imgEmpty, RecyclerView rvList, ScrollView scrollView,
      SmartRefreshLayout srl, TabLayout tlTitle, TextView tvAsk, TextView tvCancel,
      TextView tvEmptyClick, TextView tvEmptyHint, TextView tvLeft, TextView tvLink,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.clMore = clMore;
    this.clSearch = clSearch;
    this.clSearchView = clSearchView;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.image = image;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.srl = srl;
    this.tlTitle = tlTitle;
    this.tvAsk = tvAsk;
    this.tvCancel = tvCancel;
    this.tvEmptyClick = tvEmptyClick;
    this.tvEmptyHint = tvEmptyHint;
    this.tvLeft = tvLeft;
    this.tvLink = tvLink;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the model also marks flags dirty
   * or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyAskListViewModel viewModel);

  @Nullable
  public MyAskListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null unless set. attachToRoot chooses
   * between adding the tree to root and using root only for layout parameters.
   */
  @NonNull
  public static ActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAskListBinding>inflateInternal(inflater, R.layout.activity_my_ask_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAskListBinding>inflateInternal(inflater, R.layout.activity_my_ask_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_ask_list layout, since bind matches it
   * against that layout id.
   */
  public static ActivityMyAskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own component instead of the default; the result is cast to this
   * type.
   */
  @Deprecated
  public static ActivityMyAskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAskListBinding)bind(component, view, R.layout.activity_my_ask_list);
  }
}
