/*
 * Declares typed handles for the twelve views with ids in home_que, six per row: a container, a
 * title, a hospital-and-department text, a count, the content and a tip. Static inflate overloads
 * create the tree through inflateInternal with R.layout.home_que. The shorter overloads pass
 * DataBindingUtil's default component, and bind wraps a tree that already exists using the same
 * layout id. The constructor stores each view once in a final field, in the alphabetical parameter
 * order that the generated subclass must follow.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Binding of home_que, the home tab's two recommended answers (rows que1 and que2). The layout
 * declares no variables.
 */
public abstract class HomeQueBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTip1;

  @NonNull
  public final TextView itemTip2;

  @NonNull
  public final LinearLayout que1;

  @NonNull
  public final LinearLayout que2;

  @NonNull
  public final TextView queContent1;

  @NonNull
  public final TextView queContent2;

  @NonNull
  public final TextView queCount1;

  @NonNull
  public final TextView queCount2;

  @NonNull
  public final TextView queHosAndDep1;

  @NonNull
  public final TextView queHosAndDep2;

  @NonNull
  public final TextView queTitle1;

  @NonNull
  public final TextView queTitle2;

  protected HomeQueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTip1, TextView itemTip2, LinearLayout que1, LinearLayout que2,
      TextView queContent1, TextView queContent2, TextView queCount1, TextView queCount2,
      TextView queHosAndDep1, TextView queHosAndDep2, TextView queTitle1, TextView queTitle2) {
    // The count of observable fields is passed straight through. The generated subclass uses 0
    // because the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTip1 = itemTip1;
    this.itemTip2 = itemTip2;
    this.que1 = que1;
    this.que2 = que2;
    this.queContent1 = queContent1;
    this.queContent2 = queContent2;
    this.queCount1 = queCount1;
    this.queCount2 = queCount2;
    this.queHosAndDep1 = queHosAndDep1;
    this.queHosAndDep2 = queHosAndDep2;
    this.queTitle1 = queTitle1;
    this.queTitle2 = queTitle2;
  }

  @NonNull
  public static HomeQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the tree to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeQueBinding>inflateInternal(inflater, R.layout.home_que, root, attachToRoot, component);
  }

  @NonNull
  public static HomeQueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree has no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<HomeQueBinding>inflateInternal(inflater, R.layout.home_que, null, false, component);
  }

  public static HomeQueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeQueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by layout id, so this cast is valid only for the
    // root view of a home_que tree.
    return (HomeQueBinding)bind(component, view, R.layout.home_que);
  }
}
