/*
 * Builds the binding for activity_ask_detail. It walks the inflated tree once, looks views up by
 * id, passes them to the parent constructor and then tracks pending work in a single dirty-flag
 * field. The view model can be set through setViewModel or setVariable. executeBindings writes
 * nothing to the views and only clears the flags.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public class ActivityAskDetailBindingImpl extends ActivityAskDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
   * start at 1, and 14 entries plus the root give the size 15 used in the public constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(com.example.jichat.R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.imgAsk, 4);
    sViewsWithIds.put(R.id.tvPatientName, 5);
    sViewsWithIds.put(R.id.tvPatientHosName, 6);
    sViewsWithIds.put(R.id.tvPatientDepName, 7);
    sViewsWithIds.put(R.id.tvPatientWardName, 8);
    sViewsWithIds.put(R.id.tvPatientTip, 9);
    sViewsWithIds.put(R.id.tvQuestionContent, 10);
    sViewsWithIds.put(R.id.imgAns, 11);
    sViewsWithIds.put(R.id.imgDoctor, 12);
    sViewsWithIds.put(R.id.tvDoctorName, 13);
    sViewsWithIds.put(R.id.tvDoctorTitle, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 15 views indexed as in sViewsWithIds. For example,
    // R.id.imgAns is put at 11, so bindings[11] is the argument that becomes imgAns. A slot
    // holding a view of another type fails its cast here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag, then setRootTag records this binding on the root so it can be
    // found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier flags with the single value invalidateAll uses. requestRebind
        // then schedules executeBindings rather than running it at once.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write mDirtyFlags,
    // so a long value being written is never read half-done.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted and routed to setViewModel, with a cast that throws ClassCastException
    // for any other type. Every other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((com.norridex.bindingViewModel.AskDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norridex.bindingViewModel.AskDetailViewModel ViewModel) {
    // Stores the reference only: no flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero local fields, so there is nothing observed whose change could
    // request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
