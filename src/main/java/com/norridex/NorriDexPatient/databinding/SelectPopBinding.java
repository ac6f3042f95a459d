/*
 * Holds typed references into the select_pop layout: its ConstraintLayout root, four TextViews and
 * a WheelView from the contrarywind library. The inflate overloads create the view tree and pass
 * its root to bind, which resolves the five ids in order. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.norridex.NorriDexPatient.R;

public final class SelectPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final WheelView wheelYear;

  /**
   * Private so every instance comes from bind, after all five views have been checked for null.
   */
  private SelectPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvEnsure,
      @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvEnsure = tvEnsure;
    this.wheelYear = wheelYear;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only for layout params; the attach flag sent is false, so
    // addView below is the single place the root joins parent.
    View root = inflater.inflate(R.layout.select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPopBinding bind(@NonNull View rootView) {
    // noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // id is overwritten before each lookup, so after a break it names the absent view. Example: if
    // tv, tv_cancel and tv_date resolve but tv_ensure does not, id equals R.id.tv_ensure and
    // wheel_year is never searched.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      return new SelectPopBinding((ConstraintLayout) rootView, tv, tvCancel, tvDate, tvEnsure,
          wheelYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
