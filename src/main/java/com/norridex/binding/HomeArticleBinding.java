/*
 * Declares typed handles for the eight views with ids in home_article, two rows each with a
 * container, an image and two texts. It also has static factories that either inflate the layout
 * or wrap a tree that is already inflated. Each inflate overload ends in inflateInternal with
 * R.layout.home_article, and the overloads without a component pass DataBindingUtil's default one.
 * bind goes through the base bind with the same layout id. The fields are final and set once, by
 * the constructor that the generated subclass calls with views cast from its slot array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Binding of home_article, the home tab's two recommended articles (rows article1 and article2).
 * The layout declares no variables.
 */
public abstract class HomeArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout article1;

  @NonNull
  public final LinearLayout article2;

  @NonNull
  public final ImageView articleHead1;

  @NonNull
  public final ImageView articleHead2;

  @NonNull
  public final TextView articleTip1;

  @NonNull
  public final TextView articleTip2;

  @NonNull
  public final TextView articleTitle1;

  @NonNull
  public final TextView articleTitle2;

  protected HomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout article1, LinearLayout article2, ImageView articleHead1, ImageView articleHead2,
      TextView articleTip1, TextView articleTip2, TextView articleTitle1, TextView articleTitle2) {
    // _localFieldCount is the number of observable fields the subclass watches. The generated
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.article1 = article1;
    this.article2 = article2;
    this.articleHead1 = articleHead1;
    this.articleHead2 = articleHead2;
    this.articleTip1 = articleTip1;
    this.articleTip2 = articleTip2;
    this.articleTitle1 = articleTitle1;
    this.articleTitle2 = articleTitle2;
  }

  @NonNull
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeArticleBinding>inflateInternal(inflater, R.layout.home_article, root, attachToRoot, component);
  }

  @NonNull
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false, so the tree comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<HomeArticleBinding>inflateInternal(inflater, R.layout.home_article, null, false, component);
  }

  public static HomeArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so this cast holds only when view
    // is the root of a home_article tree.
    return (HomeArticleBinding)bind(component, view, R.layout.home_article);
  }
}
