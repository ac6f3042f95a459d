/*
 * Implements the doctor hall binding. It locates the twelve id-bearing views once, accepts a
 * DoctorHallViewModel through setVariable or setViewModel, and runs binding passes that only clear
 * the dirty flags. A static table gives each id a slot, mapBindings fills a thirteen-entry array
 * from the root, and the private constructor passes the slots to the parent's fields in parameter
 * order. The model is stored, but no expression here reads it, so setting it changes no view.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;
import com.norridex.bindingViewModel.DoctorHallViewModel;

public class FragmentDoctorHallBindingImpl extends FragmentDoctorHallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, so the ids use slots 1 to 12 and the array size is 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clSearch, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    // The scroll view's id comes from the com.whieenz R class rather than the app's own R class.
    sViewsWithIds.put(com.whieenz.R.id.scrollView, 3);
    sViewsWithIds.put(R.id.tvFollowupDoctor, 4);
    sViewsWithIds.put(R.id.tvMore, 5);
    sViewsWithIds.put(R.id.imgMore, 6);
    sViewsWithIds.put(R.id.rvFollowupDoctor, 7);
    sViewsWithIds.put(R.id.imgDoctorList, 8);
    sViewsWithIds.put(R.id.imgMyAsk, 9);
    sViewsWithIds.put(R.id.tvRecommendDoctor, 10);
    sViewsWithIds.put(R.id.rvRecommendDoctor, 11);
    sViewsWithIds.put(R.id.imgEmpty, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDoctorHallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentDoctorHallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow parameter order, not slot order. For example, imgDoctorList is the third
    // view argument but sits in slot 8.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so that lookups from that view return it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only bit 1 (0x2); setViewModel never sets any bit.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // For id 1, a value of any other type than DoctorHallViewModel throws ClassCastException. Any
    // other id leaves the state alone and returns false, so callers can tell the value was not
    // taken.
    boolean variableSet = true;
    // variable id of viewModel
    if (1 == variableId) {
      setViewModel((DoctorHallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference only: no dirty bit is set and no rebind is requested.
   */
  public void setViewModel(@Nullable DoctorHallViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  /**
   * Returns false because no observable fields are registered; the parent was given a count of 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions, so a pass just clears the flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
