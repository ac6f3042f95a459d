/*
 * Binds the home screen by mapping the root, an inner container, two included layouts and forty
 * id-tagged views into a 44-slot array. It passes them to FragmentHomeBinding's constructor in
 * that class's field order. executeBindings updates no views directly, so its work is managing the
 * two nested bindings rv1 and rv2. One mDirtyFlags word, guarded by synchronizing on this, records
 * whether a full invalidation or a change in either nested binding is waiting, and executeBindings
 * clears it and runs both nested bindings.
 */
package com.norridex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norridex.NorriDexPatient.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, 1 the container of the includes, 2 and 3 the included layouts, and 4 to
    // 43 the views mapped by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(44);
    // home_que goes to slot 2 and home_article to slot 3, matching the casts to HomeQueBinding and
    // HomeArticleBinding in the constructor.
    sIncludes.setIncludes(1, 
        new String[] {"home_que", "home_article"},
        new int[] {2, 3},
        new int[] {R.layout.home_que, R.layout.home_article});
    // The slot numbers here are what the constructor's indices refer to, so adding a view means
    // adding an entry and a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clSearch, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.imgMsg, 6);
    sViewsWithIds.put(R.id.banner, 7);
    sViewsWithIds.put(R.id.cl1, 8);
    sViewsWithIds.put(R.id.btn1img, 9);
    sViewsWithIds.put(R.id.btn1Title1, 10);
    sViewsWithIds.put(R.id.btn1Title2, 11);
    sViewsWithIds.put(R.id.cl2, 12);
    sViewsWithIds.put(R.id.btn2img, 13);
    sViewsWithIds.put(R.id.btn2Title1, 14);
    sViewsWithIds.put(R.id.btn2Title2, 15);
    sViewsWithIds.put(R.id.cl3, 16);
    sViewsWithIds.put(R.id.btn3img, 17);
    sViewsWithIds.put(R.id.btn3Title1, 18);
    sViewsWithIds.put(R.id.btn3Title2, 19);
    sViewsWithIds.put(R.id.cl4, 20);
    sViewsWithIds.put(R.id.btn4img, 21);
    sViewsWithIds.put(R.id.btn4Title1, 22);
    sViewsWithIds.put(R.id.btn4Title2, 23);
    sViewsWithIds.put(R.id.tvHint1, 24);
    sViewsWithIds.put(R.id.tvHint2, 25);
    sViewsWithIds.put(com.example.jichat.R.id.ll, 26);
    sViewsWithIds.put(R.id.ll1, 27);
    sViewsWithIds.put(R.id.ll2, 28);
    sViewsWithIds.put(R.id.ll3, 29);
    sViewsWithIds.put(R.id.ll4, 30);
    sViewsWithIds.put(R.id.tvHint3, 31);
    sViewsWithIds.put(R.id.tvHint4, 32);
    sViewsWithIds.put(R.id.imgMore, 33);
    sViewsWithIds.put(R.id.tvHint5, 34);
    sViewsWithIds.put(R.id.tvHint6, 35);
    sViewsWithIds.put(R.id.tvHint7, 36);
    sViewsWithIds.put(R.id.imgMore1, 37);
    sViewsWithIds.put(R.id.tvHint8, 38);
    sViewsWithIds.put(R.id.cl5, 39);
    sViewsWithIds.put(R.id.cl6, 40);
    sViewsWithIds.put(R.id.img, 41);
    sViewsWithIds.put(R.id.tvCount1, 42);
    sViewsWithIds.put(R.id.tvCount2, 43);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // mapBindings walks the view tree once and fills all 44 slots before the private constructor
    // reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of local observable fields, one per case of onFieldChange. Each index
    // must match sViewsWithIds: R.id.banner maps to 7, so bindings[7] is cast to Banner and passed
    // first.
    super(bindingComponent, root, 2
        , (com.youth.banner.Banner) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.LinearLayout) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[30]
        , (com.norridex.binding.HomeQueBinding) bindings[2]
        , (com.norridex.binding.HomeArticleBinding) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[38]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Contained bindings route their rebind requests through this binding, which then runs them in
    // executeBindings.
    setContainedBinding(this.rv1);
    setContainedBinding(this.rv2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies above the per-include bits 0x1 (rv2) and 0x2 (rv1), and plain assignment drops
        // any bits already set.
        mDirtyFlags = 0x4L;
    }
    // Both includes are invalidated before requestRebind, so their dirty state is set when the
    // scheduled pass runs.
    rv1.invalidateAll();
    rv2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock, then each nested binding is asked in turn, so a
    // pending change in rv2 alone still returns true.
    if (rv1.hasPendingBindings()) {
      return true;
    }
    if (rv2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is examined and nothing is stored; every call returns true whatever the id or
    // value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to both includes so their LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    rv1.setLifecycleOwner(lifecycleOwner);
    rv2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is rv2 and 1 is rv1, the reverse of the field order; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeRv2((com.norridex.binding.HomeArticleBinding) object, fieldId);
      case 1 :
        return onChangeRv1((com.norridex.binding.HomeQueBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRv2(HomeArticleBinding Rv2, int fieldId) {
    // fieldId 0 is the catch-all property id. Example: after a pass cleared the flags, such a
    // change from rv2 leaves mDirtyFlags at 0x1 and hasPendingBindings returns true.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRv1(HomeQueBinding Rv1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested passes, so a change reported meanwhile sets a bit
      // again and stays pending.
      mDirtyFlags = 0;
    }
    executeBindingsOn(rv1);
    executeBindingsOn(rv2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
