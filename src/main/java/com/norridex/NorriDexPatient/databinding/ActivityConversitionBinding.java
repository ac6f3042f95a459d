/*
 * Holds typed references to the required child views of the activity_conversition layout, which
 * has a ConstraintLayout root, so callers need no ID lookups of their own. Both inflate methods
 * build the view tree and pass its root to bind. Bind finds each child by ID in a fixed order and
 * hands them all to the private constructor. If a view is absent, bind stops with a
 * NullPointerException that names the first missing ID, so any binding it returns has every field
 * set.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityConversitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout erlList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so an instance can only come from bind after all seven views have been found; each
   * field is assigned once here and is final from then on.
   */
  private ActivityConversitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout erlList, @NonNull ImageView imgBack,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout llNetError,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.erlList = erlList;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.llNetError = llNetError;
    this.rlEmpty = rlEmpty;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // parameters, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters match the parent's type, but attach is
    // always false here; attaching happens only in the explicit addView below, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_conversition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversitionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the ID that failed, and the block's only
    // normal exit is the return. Example: if erl_list and img_back are found but img_empty is not,
    // id equals R.id.img_empty at the break, the message names it, and the four later lookups
    // never run.
    missingId: {
      id = R.id.erl_list;
      SmartRefreshLayout erlList = ViewBindings.findChildViewById(rootView, id);
      if (erlList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_net_error;
      LinearLayout llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConversitionBinding((ConstraintLayout) rootView, erlList, imgBack,
          imgEmpty, llNetError, rlEmpty, rlTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
