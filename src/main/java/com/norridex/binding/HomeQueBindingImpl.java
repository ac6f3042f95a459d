/*
 * Builds the home_que binding by reading one 13-entry slot array from the root and casting each
 * entry into the superclass field of that view. The only changing state is the dirty flag, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * instance lock.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

/**
 * Concrete binding of home_que: 13 slots, the root plus the twelve ids mapped below. No variables,
 * so its single dirty bit only records that the first pass is pending.
 */
public class HomeQueBindingImpl extends HomeQueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Row 1's six views take slots 1 to 6 and row 2's six take slots 7 to 12. The constructor
    // reads the slots by these numbers.
    sViewsWithIds.put(R.id.que1, 1);
    sViewsWithIds.put(R.id.queTitle1, 2);
    sViewsWithIds.put(R.id.queHosAndDep1, 3);
    sViewsWithIds.put(R.id.queCount1, 4);
    sViewsWithIds.put(R.id.queContent1, 5);
    sViewsWithIds.put(R.id.itemTip1, 6);
    sViewsWithIds.put(R.id.que2, 7);
    sViewsWithIds.put(R.id.queTitle2, 8);
    sViewsWithIds.put(R.id.queHosAndDep2, 9);
    sViewsWithIds.put(R.id.queCount2, 10);
    sViewsWithIds.put(R.id.queContent2, 11);
    sViewsWithIds.put(R.id.itemTip2, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeQueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 13 is the root's slot 0 plus the twelve id slots, so index 12 fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private HomeQueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameters, not slot order. For example,
    // itemTip1 goes first but comes from slot 6, and queTitle2 goes last and comes from slot 8.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag was only needed by mapBindings. setRootTag then stores this binding on the
    // root for later lookups of the same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first pass pending straight away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so it is set by assignment.
        mDirtyFlags = 0x1L;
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, the pass only resets the flag, so hasPendingBindings reports
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
