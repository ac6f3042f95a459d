/*
 * Gives typed access to the pop_select_style layout: a ConstraintLayout root, one RadioGroup,
 * three RadioButtons and five TextViews. Callers get an instance through inflate or bind, and
 * inflate creates the view tree, optionally adds it to a parent, then delegates to bind. bind
 * resolves all nine ids one after another. It either constructs the binding with every field set
 * or throws a NullPointerException naming the id it could not find.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class PopSelectStyleBinding implements ViewBinding {
  /**
   * Private and final; exposed only through getRoot, which returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroupPop;

  @NonNull
  public final RadioButton radioSt1;

  @NonNull
  public final RadioButton radioSt2;

  @NonNull
  public final RadioButton radioSt3;

  @NonNull
  public final TextView tvStCancel;

  @NonNull
  public final TextView tvStContent;

  @NonNull
  public final TextView tvStEnsure;

  @NonNull
  public final TextView tvTitleBig;

  @NonNull
  public final TextView tvTitleSmall;

  private PopSelectStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroupPop, @NonNull RadioButton radioSt1,
      @NonNull RadioButton radioSt2, @NonNull RadioButton radioSt3, @NonNull TextView tvStCancel,
      @NonNull TextView tvStContent, @NonNull TextView tvStEnsure, @NonNull TextView tvTitleBig,
      @NonNull TextView tvTitleSmall) {
    this.rootView = rootView;
    this.radioGroupPop = radioGroupPop;
    this.radioSt1 = radioSt1;
    this.radioSt2 = radioSt2;
    this.radioSt3 = radioSt3;
    this.tvStCancel = tvStCancel;
    this.tvStContent = tvStContent;
    this.tvStEnsure = tvStEnsure;
    this.tvTitleBig = tvTitleBig;
    this.tvTitleSmall = tvTitleSmall;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; false is always passed, so the root is
    // added, if at all, by the addView call below. bind runs on the same root either way.
    View root = inflater.inflate(R.layout.pop_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectStyleBinding bind(@NonNull View rootView) {
    // noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was absent. Example: with radio_st_1 and radio_st_2 present but radio_st_3 absent, id equals
    // R.id.radio_st_3 and the five TextView lookups are skipped.
    missingId: {
      // The RadioButtons are looked up from rootView on their own, not through radioGroupPop, so
      // each must carry its own id somewhere under the root.
      id = R.id.radio_group_pop;
      RadioGroup radioGroupPop = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPop == null) {
        break missingId;
      }

      id = R.id.radio_st_1;
      RadioButton radioSt1 = ViewBindings.findChildViewById(rootView, id);
      if (radioSt1 == null) {
        break missingId;
      }

      id = R.id.radio_st_2;
      RadioButton radioSt2 = ViewBindings.findChildViewById(rootView, id);
      if (radioSt2 == null) {
        break missingId;
      }

      id = R.id.radio_st_3;
      RadioButton radioSt3 = ViewBindings.findChildViewById(rootView, id);
      if (radioSt3 == null) {
        break missingId;
      }

      id = R.id.tv_st_cancel;
      TextView tvStCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStCancel == null) {
        break missingId;
      }

      id = R.id.tv_st_content;
      TextView tvStContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStContent == null) {
        break missingId;
      }

      id = R.id.tv_st_ensure;
      TextView tvStEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvStEnsure == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_title_small;
      TextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      return new PopSelectStyleBinding((ConstraintLayout) rootView, radioGroupPop, radioSt1,
          radioSt2, radioSt3, tvStCancel, tvStContent, tvStEnsure, tvTitleBig, tvTitleSmall);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
