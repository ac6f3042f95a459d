/*
 * Fills the item_ask binding's twelve view fields from a slot array that mapBindings builds once
 * from the row's root. The views never change after that. The dirty flag is the only mutable
 * state: invalidateAll raises it and schedules a pass, executeBindings lowers it, and
 * hasPendingBindings reads it, each under the instance lock.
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
 * Binds item_ask, which has no variables or expressions.
 */
public class ItemAskBindingImpl extends ItemAskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 belongs to the root, so the twelve ids use 1 to 12. Each number is the index the
    // private constructor reads for that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvItemName, 1);
    sViewsWithIds.put(R.id.tvItemHos, 2);
    sViewsWithIds.put(R.id.tvItemDep, 3);
    sViewsWithIds.put(R.id.tvItemArea, 4);
    sViewsWithIds.put(R.id.tvItemTip, 5);
    sViewsWithIds.put(R.id.tvItemContent, 6);
    sViewsWithIds.put(R.id.tvItemDoctorName, 7);
    sViewsWithIds.put(R.id.tvItemDoctorTitle, 8);
    sViewsWithIds.put(R.id.tvItemHosName, 9);
    sViewsWithIds.put(R.id.imgItemCount, 10);
    sViewsWithIds.put(R.id.tvItemCount, 11);
    sViewsWithIds.put(R.id.tvItemState, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots are the root plus the twelve ids, so the highest index, 12, is in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameter order, not slot order. For example,
    // imgItemCount is first but comes from slot 10, and tvItemName comes from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag that mapBindings used. setRootTag then stores this binding on the root
    // so binding the same row again returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass is pending from construction on.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit is enough, so assignment replaces OR-ing.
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
      // The pass has no expressions to run, so it only resets the flag until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
