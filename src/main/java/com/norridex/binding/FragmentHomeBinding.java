/*
 * Declares the view handles of the fragment_home layout and the static factories that produce
 * them. Each public field is a final, non-null reference set once by a subclass constructor, so
 * callers reach views directly instead of searching the tree. The inflate overloads build a new
 * view tree from fragment_home, while bind wraps a view already inflated from that layout.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one.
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
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btn1Title1;

  @NonNull
  public final TextView btn1Title2;

  @NonNull
  public final ImageView btn1img;

  @NonNull
  public final TextView btn2Title1;

  @NonNull
  public final TextView btn2Title2;

  @NonNull
  public final ImageView btn2img;

  @NonNull
  public final TextView btn3Title1;

  @NonNull
  public final TextView btn3Title2;

  @NonNull
  public final ImageView btn3img;

  @NonNull
  public final TextView btn4Title1;

  @NonNull
  public final TextView btn4Title2;

  @NonNull
  public final ImageView btn4img;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  /**
   * cl5 and cl6 are LinearLayouts, unlike cl1 to cl4, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout cl5;

  @NonNull
  public final LinearLayout cl6;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMore1;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * rv1 and rv2 are bindings of included layouts rather than views; the views inside each include
   * are reached through their own fields.
   */
  @NonNull
  public final HomeQueBinding rv1;

  @NonNull
  public final HomeArticleBinding rv2;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvHint6;

  @NonNull
  public final TextView tvHint7;

  @NonNull
  public final TextView tvHint8;

  /**
   * Only subclasses construct this. _localFieldCount tells ViewDataBinding how many observable
   * fields it tracks. The arguments must follow the field order exactly, because swapping two of
   * the same type would compile but bind the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btn1Title1, TextView btn1Title2, ImageView btn1img,
      TextView btn2Title1, TextView btn2Title2, ImageView btn2img, TextView btn3Title1,
      TextView btn3Title2, ImageView btn3img, TextView btn4Title1, TextView btn4Title2,
      ImageView btn4img, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
      ConstraintLayout cl4, LinearLayout cl5, LinearLayout cl6, ConstraintLayout clSearch,
      ImageView img, ImageView imgMore, ImageView imgMore1, ImageView imgMsg, LinearLayout ll,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, HomeQueBinding rv1,
      HomeArticleBinding rv2, TextView search, TextView tvCount1, TextView tvCount2,
      TextView tvHint1, TextView tvHint2, TextView tvHint3, TextView tvHint4, TextView tvHint5,
      TextView tvHint6, TextView tvHint7, TextView tvHint8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btn1Title1 = btn1Title1;
    this.btn1Title2 = btn1Title2;
    this.btn1img = btn1img;
    this.btn2Title1 = btn2Title1;
    this.btn2Title2 = btn2Title2;
    this.btn2img = btn2img;
    this.btn3Title1 = btn3Title1;
    this.btn3Title2 = btn3Title2;
    this.btn3img = btn3img;
    this.btn4Title1 = btn4Title1;
    this.btn4Title2 = btn4Title2;
    this.btn4img = btn4img;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.clSearch = clSearch;
    this.img = img;
    this.imgMore = imgMore;
    this.imgMore1 = imgMore1;
    this.imgMsg = imgMsg;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.search = search;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
    this.tvHint6 = tvHint6;
    this.tvHint7 = tvHint7;
    this.tvHint8 = tvHint8;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the new tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and passes the component on to the binding
    // it creates.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_home, since bind looks the
    // binding up by that layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
