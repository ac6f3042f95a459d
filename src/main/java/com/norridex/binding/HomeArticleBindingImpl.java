/*
 * Fills the home_article binding's eight view fields from one slot array that mapBindings builds
 * from the root. The fields then never change. Its only mutable state is the dirty flag, which
 * invalidateAll raises, executeBindings clears and hasPendingBindings reads, each under the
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
 * Concrete binding of home_article: 9 slots, the root plus the eight ids mapped below. No
 * variables, so its single dirty bit only records that the first pass is pending.
 */
public class HomeArticleBindingImpl extends HomeArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Row 1's views take slots 1 to 4 and row 2's take slots 5 to 8. The constructor's indexes
    // depend on this order.
    sViewsWithIds.put(R.id.article1, 1);
    sViewsWithIds.put(R.id.articleHead1, 2);
    sViewsWithIds.put(R.id.articleTitle1, 3);
    sViewsWithIds.put(R.id.articleTip1, 4);
    sViewsWithIds.put(R.id.article2, 5);
    sViewsWithIds.put(R.id.articleHead2, 6);
    sViewsWithIds.put(R.id.articleTitle2, 7);
    sViewsWithIds.put(R.id.articleTip2, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomeArticleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot indexes run 0 to 8, so the array needs 9 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, article2 is
    // the second argument but comes from slot 5, and articleTip1 is fifth but comes from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root, which mapBindings read while finding the slots. setRootTag then
    // stores this binding on the root so a later bind of the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first pass pending as soon as the binding exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because bit 0 is the only flag this binding uses.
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
      // With no expressions, the pass only resets the flag. hasPendingBindings then returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
