/*
 * Holds typed, final references to the views of the activity_ask_detail layout, plus a bindable
 * AskDetailViewModel slot, so screen code can reach each view without findViewById. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and DataBindingUtil. Those create
 * the concrete subclass, which fills every field through the protected constructor. setViewModel
 * is left to that subclass, and getViewModel only reads the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;
import com.norridex.bindingViewModel.AskDetailViewModel;

public abstract class ActivityAskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgAns;

  @NonNull
  public final ImageView imgAsk;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvPatientDepName;

  @NonNull
  public final TextView tvPatientHosName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientTip;

  @NonNull
  public final TextView tvPatientWardName;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AskDetailViewModel mViewModel;

  /**
   * Each view argument is stored as given, so a caller must pass the views in this exact parameter
   * order with matching types. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityAskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView imgAns, ImageView imgAsk, ImageView imgBack,
      ImageView imgDoctor, TextView tvDoctorName, TextView tvDoctorTitle, TextView tvPatientDepName,
      TextView tvPatientHosName, TextView tvPatientName, TextView tvPatientTip,
      TextView tvPatientWardName, TextView tvQuestionContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.imgAns = imgAns;
    this.imgAsk = imgAsk;
    this.imgBack = imgBack;
    this.imgDoctor = imgDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvPatientDepName = tvPatientDepName;
    this.tvPatientHosName = tvPatientHosName;
    this.tvPatientName = tvPatientName;
    this.tvPatientTip = tvPatientTip;
    this.tvPatientWardName = tvPatientWardName;
    this.tvQuestionContent = tvQuestionContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AskDetailViewModel viewModel);

  @Nullable
  public AskDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component, which stays null unless
   * DataBindingUtil.setDefaultComponent was called. When attachToRoot is true the inflated tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskDetailBinding>inflateInternal(inflater, R.layout.activity_ask_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskDetailBinding>inflateInternal(inflater, R.layout.activity_ask_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_ask_detail layout, because bind checks it
   * against that layout id.
   */
  public static ActivityAskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskDetailBinding)bind(component, view, R.layout.activity_ask_detail);
  }
}
