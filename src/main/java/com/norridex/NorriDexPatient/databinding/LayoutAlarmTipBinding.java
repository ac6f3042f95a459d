/*
 * Binds the layout_alarm_tip layout, which has a RelativeLayout root, to its six child views: the
 * delay and finish controls, a cancel icon, two containers and the time text. The inflate
 * overloads inflate the layout and call bind on the root. bind looks the views up by id in a fixed
 * order and throws with the first missing id's name. Field names are camel-case forms of the
 * underscore ids, for example btn_delay maps to btnDelay.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class LayoutAlarmTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, while btnFinish is a Button, so only TextView methods are available on it
   * through this field.
   */
  @NonNull
  public final TextView btnDelay;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A RelativeLayout found by id under the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A ConstraintLayout container found by the id list_alram.
   */
  @NonNull
  public final ConstraintLayout listAlram;

  @NonNull
  public final TextView tvTime;

  private LayoutAlarmTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelay,
      @NonNull Button btnFinish, @NonNull ImageView ivCancel, @NonNull RelativeLayout layoutContent,
      @NonNull ConstraintLayout listAlram, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelay = btnDelay;
    this.btnFinish = btnFinish;
    this.ivCancel = ivCancel;
    this.layoutContent = layoutContent;
    this.listAlram = listAlram;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params, while attachToRoot false makes inflate return the dialog
    // layout's root. Attaching is done afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_alarm_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmTipBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so on a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_delay;
      TextView btnDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnDelay == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.list_alram;
      ConstraintLayout listAlram = ViewBindings.findChildViewById(rootView, id);
      if (listAlram == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutAlarmTipBinding((RelativeLayout) rootView, btnDelay, btnFinish, ivCancel,
          layoutContent, listAlram, tvTime);
    }
    // Example: if list_alram is missing, the first four lookups succeed and id holds
    // R.id.list_alram. The message names that entry, and tv_time is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
