/*
 * Connects an inflated fragment_mine tree to its typed binding. A static table gives each view
 * with an id a slot, mapBindings fills a 13-slot array with slot 0 as the root LinearLayout, and
 * the constructor casts the slots into the superclass's fields. The only state is one long of
 * dirty flags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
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
 * Concrete binding of fragment_mine. It has no variables, so executeBindings only clears its flag.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the twelve ids take slots 1 to 12. Each number must match
    // the index the private constructor reads for that view.
    sViewsWithIds.put(R.id.clTop, 1);
    sViewsWithIds.put(R.id.imgMyBack, 2);
    sViewsWithIds.put(R.id.imgUserHead, 3);
    sViewsWithIds.put(R.id.llAccount, 4);
    sViewsWithIds.put(R.id.tvAccount, 5);
    sViewsWithIds.put(R.id.llCoupon, 6);
    sViewsWithIds.put(R.id.tvCoupon, 7);
    sViewsWithIds.put(R.id.llFamily, 8);
    sViewsWithIds.put(R.id.tvFamily, 9);
    sViewsWithIds.put(R.id.llOrder, 10);
    sViewsWithIds.put(R.id.tvOrder, 11);
    sViewsWithIds.put(R.id.rvOption, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 13 is the twelve id slots plus the root. It must be at least the highest slot plus one,
    // or slot 12 would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange can always return
    // false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the first pass pending, so hasPendingBindings stays true until executeBindings
    // has run once.
    invalidateAll();
  }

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
      // There are no expressions to evaluate, so clearing the flag is the whole pass. The flag
      // stays 0 until invalidateAll sets it again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
