/*
 * Holds the view handles of the fragment_mine layout and the static factories that inflate or bind
 * it. The constructor stores twelve views in final fields, so callers reach them directly and they
 * are never replaced. The inflate overloads create a fresh view tree, while bind attaches to a
 * view already inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones that take it.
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

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgMyBack;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Its rows need an adapter, and this class sets none.
   */
  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvOrder;

  /**
   * Only subclasses call this, and the arguments must follow the field order exactly, since
   * same-typed views swapped by position would compile but bind wrongly.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgMyBack, ImageView imgUserHead, LinearLayout llAccount,
      LinearLayout llCoupon, LinearLayout llFamily, LinearLayout llOrder,
      RecyclerView rvOption, TextView tvAccount, TextView tvCoupon, TextView tvFamily,
      TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgMyBack = imgMyBack;
    this.imgUserHead = imgUserHead;
    this.llAccount = llAccount;
    this.llCoupon = llCoupon;
    this.llFamily = llFamily;
    this.llOrder = llOrder;
    this.rvOption = rvOption;
    this.tvAccount = tvAccount;
    this.tvCoupon = tvCoupon;
    this.tvFamily = tvFamily;
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and passes the component on to the binding
    // it creates.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no container layout
    // parameters until it is attached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_mine, since bind looks the
    // binding up by that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
