/*
 * Holds the three id-carrying text views of followup_article_layout and offers static entry points
 * to inflate that layout or bind an inflated tree. The overloads without a component use the
 * default DataBindingComponent. Every inflate path passes the followup_article_layout id to
 * inflateInternal, and bind wraps an existing tree. Callers set the card's text through the public
 * view fields, because the layout binds nothing itself.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Binding for followup_article_layout, the recommended-article card of the follow-up page. The
 * layout declares no variables.
 */
public abstract class FollowupArticleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Parameters follow the field order, so the concrete binding must pass content, title and
   * recommend in that sequence.
   */
  protected FollowupArticleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvArticleContent, TextView tvArticleTitle, TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static FollowupArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the card is added to root, and its binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowupArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FollowupArticleLayoutBinding>inflateInternal(inflater, R.layout.followup_article_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowupArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowupArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the card has no parent layout params until the caller adds it.
    return ViewDataBinding.<FollowupArticleLayoutBinding>inflateInternal(inflater, R.layout.followup_article_layout, null, false, component);
  }

  public static FollowupArticleLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated followup_article_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowupArticleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to build the matching binding; the cast assumes view is this layout's
    // root.
    return (FollowupArticleLayoutBinding)bind(component, view, R.layout.followup_article_layout);
  }
}
