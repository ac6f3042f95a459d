/*
 * Implements the followup list binding for a layout that declares no variables: it finds the views
 * once, and its binding passes only clear the dirty flags. A static table gives each view id a
 * slot, and mapBindings fills a seven-entry array from the root. The private constructor passes
 * those entries to the parent's fields. Flag reads and writes happen under the instance lock.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public class FollowupListLayoutBindingImpl extends FollowupListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, so the six ids use slots 1 to 6 and the array size is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvReportList, 1);
    sViewsWithIds.put(R.id.clListEmpty, 2);
    sViewsWithIds.put(R.id.imgEmpty, 3);
    sViewsWithIds.put(R.id.tvListEmpty, 4);
    sViewsWithIds.put(R.id.tvGoAdd, 5);
    sViewsWithIds.put(R.id.llMoreMedicalAndReport, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FollowupListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FollowupListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order. For example, clListEmpty is the first view
    // argument but lives in slot 2, while rvReportList in slot 1 is the fourth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so that lookups from that view find it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets a single bit, meaning rebind everything, since there are no variable bits to set.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Ignores both the id and the value, and returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to compute, so clearing the flags completes the pass.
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
