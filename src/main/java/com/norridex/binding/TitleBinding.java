/*
 * Declares final handles for the five views with ids in the title layout, plus static factories
 * that inflate it or wrap a tree already inflated from it. Every inflate overload ends in
 * inflateInternal with R.layout.title, and the overloads without a component pass
 * DataBindingUtil's default one. bind looks the binding up through the base bind with the same
 * layout id. The constructor stores each view once, in alphabetical parameter order.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Binding of title, the web screens' title bar: back, title, share and collect. titleLayout is the
 * root. The layout declares no variables.
 */
public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgColl;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgColl, ImageView imgShare, ConstraintLayout titleLayout,
      TextView tvTitle) {
    // The count of observable local fields goes to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgColl = imgColl;
    this.imgShare = imgShare;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the bar to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the bar comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so layout parameters come from the container the bar
    // is later added to.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, null, false, component);
  }

  public static TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the class from the layout id. The cast is valid only for the root of
    // a title tree.
    return (TitleBinding)bind(component, view, R.layout.title);
  }
}
