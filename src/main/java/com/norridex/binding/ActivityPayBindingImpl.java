/*
 * Connects the nineteen id-carrying views of activity_pay to the base class fields. The table
 * gives each id a slot, mapBindings fills the array from the root FrameLayout, and the constructor
 * casts the slots into the base constructor's parameters. The layout has no variables or
 * expressions, so setVariable stores nothing and a rebind only clears the dirty flags.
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
 * Binds activity_pay, which has no variables or expressions.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and the 19 ids take slots 1 to 19, giving the count of 20 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.white, 1);
    sViewsWithIds.put(R.id.clAccount, 2);
    sViewsWithIds.put(R.id.tvCount, 3);
    sViewsWithIds.put(R.id.cbSelect1, 4);
    sViewsWithIds.put(R.id.clAli, 5);
    sViewsWithIds.put(R.id.cbSelect2, 6);
    sViewsWithIds.put(R.id.clWx, 7);
    sViewsWithIds.put(R.id.cbSelect3, 8);
    sViewsWithIds.put(R.id.btnEnsure, 9);
    sViewsWithIds.put(R.id.clPwd, 10);
    sViewsWithIds.put(R.id.imgShow, 11);
    sViewsWithIds.put(R.id.pwd1, 12);
    sViewsWithIds.put(R.id.pwd2, 13);
    sViewsWithIds.put(R.id.pwd3, 14);
    sViewsWithIds.put(R.id.pwd4, 15);
    sViewsWithIds.put(R.id.pwd5, 16);
    sViewsWithIds.put(R.id.pwd6, 17);
    sViewsWithIds.put(R.id.tvRetPwd, 18);
    sViewsWithIds.put(R.id.etInputPwd, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the root slot plus 19 id slots. The count must grow with the table if the layout gains
    // an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, so btnEnsure comes first from slot 9 and white
    // comes last from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.EditText) bindings[19]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[1]
        );
    // The cast ties this binding to a FrameLayout root; a different root type in the layout fails
    // here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets the field.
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
    // Returns true for every id and stores nothing, because the layout declares no variables.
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
      // There are no expressions, so clearing the flags under the lock is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
