/*
 * Gives typed access to the R.layout.fragment_followup tree. It holds nine plain views directly
 * and four included sub-layouts as their own binding objects, plus a bindable FollowupViewModel.
 * Instances come from inflate, which builds a new tree, or from bind, which wraps an existing one;
 * the base class creates the implementation, which fills every final field in its constructor.
 * Views inside an included layout are reached through that layout's binding, so the embedded item
 * layout's TextView tvPlan1 is clImgItem.tvPlan1.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norridex.bindingViewModel.FollowupViewModel;

public abstract class FragmentFollowupBinding extends ViewDataBinding {
  @NonNull
  public final FollowupArticleLayoutBinding clArticle;

  /**
   * An included FollowupItemLayoutBinding; through it this fragment reaches every view field that
   * class declares.
   */
  @NonNull
  public final FollowupItemLayoutBinding clImgItem;

  @NonNull
  public final ConstraintLayout clPlan;

  /**
   * An included FollowupListLayoutBinding, so that layout's RecyclerView is reached here as
   * clReportOrMedical.rvReportList.
   */
  @NonNull
  public final FollowupListLayoutBinding clReportOrMedical;

  @NonNull
  public final TitleSearchLayoutBinding clSearch;

  @NonNull
  public final LinearLayout llPlanEmpty;

  @NonNull
  public final LinearLayout llPlanHint;

  @NonNull
  public final RelativeLayout rlPlanList;

  @NonNull
  public final RecyclerView rvPlanList;

  /**
   * The TabLayout class comes from the Material components library.
   */
  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  /**
   * Stays null until setViewModel runs; only implementations write it.
   */
  @Bindable
  protected FollowupViewModel mViewModel;

  /**
   * Takes the included bindings ready-made, alongside the plain views, and stores each one after
   * the base constructor runs.
   */
  protected FragmentFollowupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowupArticleLayoutBinding clArticle, FollowupItemLayoutBinding clImgItem,
      ConstraintLayout clPlan, FollowupListLayoutBinding clReportOrMedical,
      TitleSearchLayoutBinding clSearch, LinearLayout llPlanEmpty, LinearLayout llPlanHint,
      RelativeLayout rlPlanList, RecyclerView rvPlanList, TabLayout tabTitle, TextView tvAddPlan,
      TextView tvEmpty, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArticle = clArticle;
    this.clImgItem = clImgItem;
    this.clPlan = clPlan;
    this.clReportOrMedical = clReportOrMedical;
    this.clSearch = clSearch;
    this.llPlanEmpty = llPlanEmpty;
    this.llPlanHint = llPlanHint;
    this.rlPlanList = rlPlanList;
    this.rvPlanList = rvPlanList;
    this.tabTitle = tabTitle;
    this.tvAddPlan = tvAddPlan;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
  }

  /**
   * The implementation decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FollowupViewModel viewModel);

  /**
   * Returns the last value set, or null.
   */
  @Nullable
  public FollowupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot chooses between adding the tree
   * to root and only borrowing root's layout parameters.
   */
  @NonNull
  public static FragmentFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation of fragment_followup with the caller's component.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowupBinding>inflateInternal(inflater, R.layout.fragment_followup, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowupBinding>inflateInternal(inflater, R.layout.fragment_followup, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating a new one.
   */
  public static FragmentFollowupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id keys the lookup; the cast relies on view coming from fragment_followup.
    return (FragmentFollowupBinding)bind(component, view, R.layout.fragment_followup);
  }
}
