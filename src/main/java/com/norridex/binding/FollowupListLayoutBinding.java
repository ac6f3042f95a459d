/*
 * Gives typed access to six id-bearing views of a layout: a RecyclerView, a ConstraintLayout, an
 * ImageView, a LinearLayout and two TextViews. Instances come from inflate, which builds the tree
 * from R.layout.followup_list_layout, or from bind, which wraps a tree that already exists. The
 * base class then creates the matching implementation, which fills the final fields once in the
 * constructor.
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

public abstract class FollowupListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clListEmpty;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llMoreMedicalAndReport;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final TextView tvGoAdd;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Stores the views already located by the subclass, after the base constructor has taken the
   * component, the root and the observed field count.
   */
  protected FollowupListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clListEmpty, ImageView imgEmpty, LinearLayout llMoreMedicalAndReport,
      RecyclerView rvReportList, TextView tvGoAdd, TextView tvListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clListEmpty = clListEmpty;
    this.imgEmpty = imgEmpty;
    this.llMoreMedicalAndReport = llMoreMedicalAndReport;
    this.rvReportList = rvReportList;
    this.tvGoAdd = tvGoAdd;
    this.tvListEmpty = tvListEmpty;
  }

  /**
   * Uses the default DataBindingUtil component. attachToRoot decides whether the new tree is added
   * to root or whether a non-null root only lends its layout parameters.
   */
  @NonNull
  public static FollowupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one overload that inflates with a parent; it forwards the caller's component unchanged.
   */
  @NonNull
  @Deprecated
  public static FollowupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowupListLayoutBinding>inflateInternal(inflater, R.layout.followup_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root receives no container layout parameters.
   */
  @NonNull
  public static FollowupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowupListLayoutBinding>inflateInternal(inflater, R.layout.followup_list_layout, null, false, component);
  }

  /**
   * Builds a binding around an existing tree rather than inflating a new one.
   */
  public static FollowupListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowupListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id; the cast holds only when view comes from
    // followup_list_layout.
    return (FollowupListLayoutBinding)bind(component, view, R.layout.followup_list_layout);
  }
}
