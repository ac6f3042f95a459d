/*
 * Binds the activity_anti layout, rooted at a LinearLayout, to thirty-three typed child views.
 * These include buttons, ConstraintLayout groups, images, a RecyclerView inside a
 * SmartRefreshLayout, a TabLayout and many TextViews. inflate builds the tree and hands it to
 * bind, which looks up every id in a fixed order and passes the results positionally to the
 * private constructor. A binding exists only when every lookup succeeded; otherwise bind throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAntiBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEdit1;

  @NonNull
  public final Button buttonHangout1;

  /**
   * Holds the view with id cl_2; the field name drops the underscore, so search the layout for
   * cl_2, not cl2.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clIndiOther;

  /**
   * Bound from the camelCase id clTitle, while neighbours such as imgBack come from snake_case ids
   * like img_back, so an id cannot be inferred from a field name alone.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgIndiOther;

  /**
   * llAtten, llColl, llFans and llLike are typed ConstraintLayout, so the views under those ids
   * must be ConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llAtten;

  @NonNull
  public final ConstraintLayout llColl;

  @NonNull
  public final ConstraintLayout llFans;

  @NonNull
  public final ConstraintLayout llLike;

  @NonNull
  public final RecyclerView rvArticleList;

  /**
   * The SmartRefreshLayout and Material Components TabLayout types mean the layout must declare
   * those classes, or subclasses, under srl_article and tab_title.
   */
  @NonNull
  public final SmartRefreshLayout srlArticle;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvAddAtten;

  /**
   * tvCount1 to tvCount4 and tvItemCount1 to tvItemCount4 come from eight separate ids, tv_count1
   * through tv_count4 and tv_item_count1 through tv_item_count4, each checked on its own.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHintOther;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvItemCount1;

  @NonNull
  public final TextView tvItemCount2;

  @NonNull
  public final TextView tvItemCount3;

  @NonNull
  public final TextView tvItemCount4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; it takes the root plus all thirty-three children in declaration order. Many
   * parameters share a type, so a swapped argument in bind would still compile, and the order
   * there must match this list exactly.
   */
  private ActivityAntiBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEdit1,
      @NonNull Button buttonHangout1, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clIndiOther,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgBack, @NonNull ImageView imgEdit,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgHead, @NonNull ImageView imgIndiOther,
      @NonNull ConstraintLayout llAtten, @NonNull ConstraintLayout llColl,
      @NonNull ConstraintLayout llFans, @NonNull ConstraintLayout llLike,
      @NonNull RecyclerView rvArticleList, @NonNull SmartRefreshLayout srlArticle,
      @NonNull TabLayout tabTitle, @NonNull TextView tvAddAtten, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull TextView tvCount4,
      @NonNull TextView tvDivider, @NonNull TextView tvHint1, @NonNull TextView tvHintOther,
      @NonNull TextView tvHos, @NonNull TextView tvItemCount1, @NonNull TextView tvItemCount2,
      @NonNull TextView tvItemCount3, @NonNull TextView tvItemCount4, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonEdit1 = buttonEdit1;
    this.buttonHangout1 = buttonHangout1;
    this.cl2 = cl2;
    this.clEmpty = clEmpty;
    this.clIndiOther = clIndiOther;
    this.clTitle = clTitle;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgEmpty = imgEmpty;
    this.imgHead = imgHead;
    this.imgIndiOther = imgIndiOther;
    this.llAtten = llAtten;
    this.llColl = llColl;
    this.llFans = llFans;
    this.llLike = llLike;
    this.rvArticleList = rvArticleList;
    this.srlArticle = srlArticle;
    this.tabTitle = tabTitle;
    this.tvAddAtten = tvAddAtten;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvDivider = tvDivider;
    this.tvHint1 = tvHint1;
    this.tvHintOther = tvHintOther;
    this.tvHos = tvHos;
    this.tvItemCount1 = tvItemCount1;
    this.tvItemCount2 = tvItemCount2;
    this.tvItemCount3 = tvItemCount3;
    this.tvItemCount4 = tvItemCount4;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the LinearLayout root is created without
   * container layout params.
   */
  @NonNull
  public static ActivityAntiBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityAntiBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView instead,
    // which needs a non-null parent in that case.
    View root = layoutInflater.inflate(R.layout.activity_anti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks apply equally to attached and unattached
    // roots.
    return bind(root);
  }

  @NonNull
  public static ActivityAntiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each break leaves id set to the lookup that failed, and reaching the return
    // means all thirty-three views exist.
    missingId: {
      // Checks run in this listed order, so when several views are absent the message names the
      // first; if buttonHangout1 and tv_title are both missing, it reports buttonHangout1.
      id = R.id.buttonEdit1;
      Button buttonEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit1 == null) {
        break missingId;
      }

      id = R.id.buttonHangout1;
      Button buttonHangout1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHangout1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_indi_other;
      ConstraintLayout clIndiOther = ViewBindings.findChildViewById(rootView, id);
      if (clIndiOther == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // imgEmpty is found under the camelCase id imgEmpty, while the neighbouring lookups use
      // img_edit and img_head.
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_indi_other;
      ImageView imgIndiOther = ViewBindings.findChildViewById(rootView, id);
      if (imgIndiOther == null) {
        break missingId;
      }

      id = R.id.llAtten;
      ConstraintLayout llAtten = ViewBindings.findChildViewById(rootView, id);
      if (llAtten == null) {
        break missingId;
      }

      id = R.id.llColl;
      ConstraintLayout llColl = ViewBindings.findChildViewById(rootView, id);
      if (llColl == null) {
        break missingId;
      }

      id = R.id.llFans;
      ConstraintLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llLike;
      ConstraintLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      // A view under srl_article that is not a SmartRefreshLayout fails at this assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.srl_article;
      SmartRefreshLayout srlArticle = ViewBindings.findChildViewById(rootView, id);
      if (srlArticle == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_atten;
      TextView tvAddAtten = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAtten == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // tvHint1 uses the camelCase id tvHint1, whereas tvHintOther maps to tv_hint_other.
      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_other;
      TextView tvHintOther = ViewBindings.findChildViewById(rootView, id);
      if (tvHintOther == null) {
        break missingId;
      }

      id = R.id.tv_hos;
      TextView tvHos = ViewBindings.findChildViewById(rootView, id);
      if (tvHos == null) {
        break missingId;
      }

      id = R.id.tv_item_count1;
      TextView tvItemCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount1 == null) {
        break missingId;
      }

      id = R.id.tv_item_count2;
      TextView tvItemCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount2 == null) {
        break missingId;
      }

      id = R.id.tv_item_count3;
      TextView tvItemCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount3 == null) {
        break missingId;
      }

      id = R.id.tv_item_count4;
      TextView tvItemCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityAntiBinding((LinearLayout) rootView, buttonEdit1, buttonHangout1, cl2,
          clEmpty, clIndiOther, clTitle, imgBack, imgEdit, imgEmpty, imgHead, imgIndiOther, llAtten,
          llColl, llFans, llLike, rvArticleList, srlArticle, tabTitle, tvAddAtten, tvCount1,
          tvCount2, tvCount3, tvCount4, tvDivider, tvHint1, tvHintOther, tvHos, tvItemCount1,
          tvItemCount2, tvItemCount3, tvItemCount4, tvName, tvTitle);
    }
    // Reached only through a break; getResourceName renders the failing id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends in this same exception type, so only the message text tells which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
