/*
 * Builds the binding for activity_fast_ask. It looks up the sixteen views once, hands them to the
 * parent constructor and keeps one dirty flag that invalidateAll sets and executeBindings clears.
 * No view model field or observable field is kept, so executeBindings has nothing to write and
 * only resets the flag.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public class ActivityFastAskBindingImpl extends ActivityFastAskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to an array slot. Slot 0 is reserved for the root, so sixteen entries plus the
   * root yield the 17 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(com.example.jichat.R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvLine, 4);
    sViewsWithIds.put(R.id.ScrollView, 5);
    sViewsWithIds.put(com.example.jichat.R.id.ll, 6);
    sViewsWithIds.put(R.id.llUp, 7);
    sViewsWithIds.put(R.id.tvPatient, 8);
    sViewsWithIds.put(R.id.et, 9);
    sViewsWithIds.put(R.id.etDesc, 10);
    sViewsWithIds.put(R.id.tvDescCount, 11);
    sViewsWithIds.put(R.id.sw, 12);
    sViewsWithIds.put(R.id.rvImg, 13);
    sViewsWithIds.put(R.id.etAdd, 14);
    sViewsWithIds.put(R.id.llBottom, 15);
    sViewsWithIds.put(com.example.jichat.R.id.btnSubmit, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityFastAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 17 slots by these indexes. For example, R.id.sw is put at 12, so
    // bindings[12] is cast to Switch and becomes sw. A slot holding a view of another type throws
    // ClassCastException during construction.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityFastAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.Switch) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag and then records this binding on the root through setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L replaces whatever was there. requestRebind then schedules executeBindings instead
        // of calling it directly.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Shares the lock with invalidateAll and executeBindings, so the long read never sees a
    // half-written value.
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
    // The base class was told of zero local fields, so no observed field exists whose change
    // should trigger a rebind.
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
