/*
 * Gives typed access to thirteen id-bearing views of a layout: two ConstraintLayouts, two
 * ImageViews, five LinearLayouts and four TextViews. Callers get an instance from inflate, which
 * builds a new tree from R.layout.followup_item_layout, or from bind, which wraps a tree that
 * already exists. Both paths end in the ViewDataBinding base class, which creates the matching
 * implementation. The view fields are final and set once in the constructor, so they stay fixed
 * for the life of the binding.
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

import com.norridex.NorriDexPatient.R;

public abstract class FollowupItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlanLeft;

  @NonNull
  public final ConstraintLayout clPlanRight;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvPlan1;

  @NonNull
  public final TextView tvPlan2;

  @NonNull
  public final TextView tvTimer1;

  @NonNull
  public final TextView tvTimer2;

  /**
   * Receives views that the subclass has already looked up and stores each in its field, after the
   * base constructor has taken the component, the root and the count of observed local fields.
   */
  protected FollowupItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlanLeft, ConstraintLayout clPlanRight, ImageView img1, ImageView img2,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout llBtn,
      TextView tvPlan1, TextView tvPlan2, TextView tvTimer1, TextView tvTimer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlanLeft = clPlanLeft;
    this.clPlanRight = clPlanRight;
    this.img1 = img1;
    this.img2 = img2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llBtn = llBtn;
    this.tvPlan1 = tvPlan1;
    this.tvPlan2 = tvPlan2;
    this.tvTimer1 = tvTimer1;
    this.tvTimer2 = tvTimer2;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; with false a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FollowupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation of followup_item_layout and passes the caller's component through
   * instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FollowupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowupItemLayoutBinding>inflateInternal(inflater, R.layout.followup_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static FollowupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowupItemLayoutBinding>inflateInternal(inflater, R.layout.followup_item_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of creating a new one; view should be the root of
   * a followup_item_layout tree.
   */
  public static FollowupItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowupItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks the binding up by layout id, and the cast relies on that id belonging
    // to this class.
    return (FollowupItemLayoutBinding)bind(component, view, R.layout.followup_item_layout);
  }
}
