/*
 * Declares final handles for the twelve views with ids in item_ask: one ImageView and eleven
 * TextViews. It also has static factories that inflate that layout or wrap a tree already inflated
 * from it. Every inflate overload ends in inflateInternal with R.layout.item_ask, and the
 * overloads without a component pass DataBindingUtil's default one. bind goes through the base
 * bind with the same layout id and casts the result. The constructor stores each view once, in
 * alphabetical parameter order, from views that the generated subclass has already cast from its
 * slot array.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Holds one field per view with an id in item_ask (one question row).
 */
public abstract class ItemAskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItemCount;

  @NonNull
  public final TextView tvItemArea;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemDep;

  @NonNull
  public final TextView tvItemDoctorName;

  @NonNull
  public final TextView tvItemDoctorTitle;

  @NonNull
  public final TextView tvItemHos;

  @NonNull
  public final TextView tvItemHosName;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemState;

  @NonNull
  public final TextView tvItemTip;

  protected ItemAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgItemCount,
      TextView tvItemArea,
      TextView tvItemContent,
      TextView tvItemCount,
      TextView tvItemDep,
      TextView tvItemDoctorName,
      TextView tvItemDoctorTitle,
      TextView tvItemHos,
      TextView tvItemHosName,
      TextView tvItemName,
      TextView tvItemState,
      TextView tvItemTip) {
    // The count of observable local fields goes to the base class. The generated subclass passes 0
    // since the row observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemCount = imgItemCount;
    this.tvItemArea = tvItemArea;
    this.tvItemContent = tvItemContent;
    this.tvItemCount = tvItemCount;
    this.tvItemDep = tvItemDep;
    this.tvItemDoctorName = tvItemDoctorName;
    this.tvItemDoctorTitle = tvItemDoctorTitle;
    this.tvItemHos = tvItemHos;
    this.tvItemHosName = tvItemHosName;
    this.tvItemName = tvItemName;
    this.tvItemState = tvItemState;
    this.tvItemTip = tvItemTip;
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root. With false, root only supplies layout
    // parameters, as when a list adapter creates rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAskBinding>inflateInternal(inflater, R.layout.item_ask, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a tree whose layout parameters come from whichever
    // container it is later added to.
    return ViewDataBinding.<ItemAskBinding>inflateInternal(inflater, R.layout.item_ask, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_ask tree.
   */
  public static ItemAskBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id. The cast holds only when that id's
    // binding is an ItemAskBinding.
    return (ItemAskBinding)bind(component, view, R.layout.item_ask);
  }
}
