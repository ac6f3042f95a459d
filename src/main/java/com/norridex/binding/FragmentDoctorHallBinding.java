/*
 * Gives typed access to twelve id-bearing views of the R.layout.fragment_doctor_hall tree and
 * carries one bindable DoctorHallViewModel. Instances come from inflate, which builds a new tree,
 * or from bind, which wraps an existing one. The base class then creates the implementation, which
 * fills the final view fields in its constructor. The model reference lives in the protected
 * mViewModel field: setViewModel in a subclass writes it, and getViewModel reads it back.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.R;
import com.norridex.bindingViewModel.DoctorHallViewModel;

public abstract class FragmentDoctorHallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDoctorList;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMyAsk;

  @NonNull
  public final RecyclerView rvFollowupDoctor;

  @NonNull
  public final RecyclerView rvRecommendDoctor;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFollowupDoctor;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecommendDoctor;

  @Bindable
  protected DoctorHallViewModel mViewModel;

  /**
   * Stores the views located by the subclass once the base constructor has taken the component,
   * the root and the observed field count. mViewModel is not touched here and stays null.
   */
  protected FragmentDoctorHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ImageView imgDoctorList, ImageView imgEmpty,
      ImageView imgMore, ImageView imgMyAsk, RecyclerView rvFollowupDoctor,
      RecyclerView rvRecommendDoctor, ScrollView scrollView, TextView tvFollowupDoctor,
      TextView tvMore, TextView tvRecommendDoctor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imgDoctorList = imgDoctorList;
    this.imgEmpty = imgEmpty;
    this.imgMore = imgMore;
    this.imgMyAsk = imgMyAsk;
    this.rvFollowupDoctor = rvFollowupDoctor;
    this.rvRecommendDoctor = rvRecommendDoctor;
    this.scrollView = scrollView;
    this.tvFollowupDoctor = tvFollowupDoctor;
    this.tvMore = tvMore;
    this.tvRecommendDoctor = tvRecommendDoctor;
  }

  /**
   * The implementation decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DoctorHallViewModel viewModel);

  /**
   * Returns whatever was last set, which may be null.
   */
  @Nullable
  public DoctorHallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingUtil component. attachToRoot chooses between adding the tree to
   * root and only borrowing root's layout parameters.
   */
  @NonNull
  public static FragmentDoctorHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation of fragment_doctor_hall with the caller's component.
   */
  @NonNull
  @Deprecated
  public static FragmentDoctorHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoctorHallBinding>inflateInternal(inflater, R.layout.fragment_doctor_hall, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentDoctorHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoctorHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoctorHallBinding>inflateInternal(inflater, R.layout.fragment_doctor_hall, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static FragmentDoctorHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoctorHallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id keys the lookup; the cast assumes view was built from fragment_doctor_hall.
    return (FragmentDoctorHallBinding)bind(component, view, R.layout.fragment_doctor_hall);
  }
}
