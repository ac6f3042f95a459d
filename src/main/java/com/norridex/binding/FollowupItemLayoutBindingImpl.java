/*
 * Implements the followup item binding for a layout that has no variables or expressions: it finds
 * the views once, and each binding pass only clears the dirty flags. A static table gives each
 * view id a slot, and mapBindings walks the root to fill an array at those slots. The private
 * constructor then hands the slots to the parent's fields. The dirty flags are read and written
 * only under the instance lock.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public class FollowupItemLayoutBindingImpl extends FollowupItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root view, so the ids take slots 1 to 13 and the array size
    // passed to mapBindings is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clPlanLeft, 1);
    sViewsWithIds.put(R.id.tvPlan1, 2);
    sViewsWithIds.put(R.id.tvTimer1, 3);
    sViewsWithIds.put(R.id.img1, 4);
    sViewsWithIds.put(R.id.clPlanRight, 5);
    sViewsWithIds.put(R.id.tvPlan2, 6);
    sViewsWithIds.put(R.id.tvTimer2, 7);
    sViewsWithIds.put(R.id.img2, 8);
    sViewsWithIds.put(R.id.llBtn, 9);
    sViewsWithIds.put(R.id.ll1, 10);
    sViewsWithIds.put(R.id.ll2, 11);
    sViewsWithIds.put(R.id.ll3, 12);
    sViewsWithIds.put(R.id.ll4, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FollowupItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings stores the root at slot 0 and, at its listed slot, each view under root whose id
    // appears in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FollowupItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. For example,
    // img1 sits in slot 4 but is the third view argument, so any change to the table must also
    // change these casts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag once the views have been mapped.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that lookups from that view can find it.
    setRootTag(root);
    // Starts with a pending pass, so executeBindings runs once before the first frame.
    invalidateAll();
  }

  /**
   * One bit is enough: with no variables, the only thing to flag is a full rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true whenever any flag bit is set, meaning a pass is still due.
   */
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
   * No variable fields exist here, so both arguments are ignored and every call reports true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returns false because no observable fields are registered; the parent was given a count of 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a pass only clears the flags, and hasPendingBindings
   * stays false until the next invalidateAll.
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
