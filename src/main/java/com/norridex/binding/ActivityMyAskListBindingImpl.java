/*
 * Connects the views of activity_my_ask_list to the fields of its binding base class and stores
 * the list view model. The static table gives each view id a slot in the bindings array, and
 * mapBindings fills that array by walking the root. The private constructor then hands each slot,
 * cast to its type, to the base constructor. The layout binds no expressions, so a rebind only
 * clears the dirty flags, and setting the view model only stores it.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.BR;
import com.norridex.NorriDexPatient.R;

/**
 * Binds activity_my_ask_list: views by id, the list view model kept as a variable; no expressions.
 */
public class ActivityMyAskListBindingImpl extends ActivityMyAskListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, so the 21 ids take slots 1 to 21 and the array needs 22
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvAsk, 4);
    sViewsWithIds.put(R.id.clSearch, 5);
    sViewsWithIds.put(R.id.clSearchView, 6);
    sViewsWithIds.put(R.id.image, 7);
    sViewsWithIds.put(R.id.etSearch, 8);
    sViewsWithIds.put(R.id.tvCancel, 9);
    sViewsWithIds.put(R.id.tlTitle, 10);
    sViewsWithIds.put(R.id.scrollView, 11);
    sViewsWithIds.put(R.id.srl, 12);
    sViewsWithIds.put(R.id.rvList, 13);
    sViewsWithIds.put(R.id.clMore, 14);
    sViewsWithIds.put(R.id.tvLeft, 15);
    sViewsWithIds.put(R.id.tvLink, 16);
    sViewsWithIds.put(R.id.tvRight, 17);
    sViewsWithIds.put(R.id.clEmpty, 18);
    sViewsWithIds.put(R.id.imgEmpty, 19);
    sViewsWithIds.put(R.id.tvEmptyHint, 20);
    sViewsWithIds.put(R.id.tvEmptyClick, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMyAskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the root slot plus the 21 id slots. A view id added to the layout needs a new table
    // entry and a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityMyAskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the first, clEmpty,
    // sits in slot 18. The 0 is the number of observed local fields, and there are none.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.ScrollView) bindings[11]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same root finds it instead of
    // building another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until executeBindings clears it. The
        // field itself starts at all ones, so the binding reports pending work from construction
        // on.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false to tell the caller the
    // variable is not part of this layout. A value of another type fails in the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.norridex.bindingViewModel.MyAskListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norridex.bindingViewModel.MyAskListViewModel ViewModel) {
    // No flag is set, no rebind is requested and no property change is announced, because nothing
    // in the layout reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to write into views, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
