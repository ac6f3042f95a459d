/*
 * Binds the follow-up screen layout by locating the root, an inner container, four included
 * sub-layout bindings and nine id-tagged views in a 15-slot array, then handing them to the
 * FragmentFollowupBinding constructor. The four included bindings are registered as contained
 * bindings, so invalidation, pending-state checks, lifecycle owner and execution all fan out to
 * them. One mDirtyFlags word, guarded by synchronizing on this, records a full invalidation or
 * which nested binding reported a change. executeBindings clears that word and then runs each
 * nested binding in turn, while setVariable accepts only variable id 1, a FollowupViewModel.
 */
package com.norridex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public class FragmentFollowupBindingImpl extends FragmentFollowupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the container that holds the includes, 2 to 5 the
        // included layouts and 6 to 14 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The includes hang off slot 1, and the three arrays are parallel, so position k pairs a
        // tag with a slot and a layout; for example followup_article_layout goes to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"title_search_layout", "followup_item_layout", "followup_article_layout", "followup_list_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.title_search_layout, R.layout.followup_item_layout,
                R.layout.followup_article_layout, R.layout.followup_list_layout});
        // These slot numbers are what the constructor's bindings indices refer to, so adding a
        // view needs both an entry here and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPlanHint, 6);
        sViewsWithIds.put(R.id.tvMore, 7);
        sViewsWithIds.put(R.id.clPlan, 8);
        sViewsWithIds.put(R.id.rlPlanList, 9);
        sViewsWithIds.put(R.id.rvPlanList, 10);
        sViewsWithIds.put(R.id.llPlanEmpty, 11);
        sViewsWithIds.put(R.id.tvEmpty, 12);
        sViewsWithIds.put(R.id.tvAddPlan, 13);
        sViewsWithIds.put(R.id.tabTitle, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 15-slot array before the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one per case in onFieldChange. Each cast
        // must agree with the actual view in that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 4
            , (com.norridex.binding.FollowupArticleLayoutBinding) bindings[4]
            , (com.norridex.binding.FollowupItemLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.norridex.binding.FollowupListLayoutBinding) bindings[5]
            , (com.norridex.binding.TitleSearchLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // A contained binding routes its rebind requests through this binding, which then runs it
        // inside its own executeBindings pass.
        setContainedBinding(this.clArticle);
        setContainedBinding(this.clImgItem);
        setContainedBinding(this.clReportOrMedical);
        setContainedBinding(this.clSearch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds this layout and all four includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies outside the four per-include bits 0x1 to 0x8, and plain assignment
                // replaces any bits already set.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is invalidated before requestRebind, so their own dirty state is
        // already set when the scheduled pass runs.
        clSearch.invalidateAll();
        clImgItem.invalidateAll();
        clArticle.invalidateAll();
        clReportOrMedical.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the nested bindings are then asked in the same
            // order executeBindings runs them, so a pending change in any one of them returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clSearch.hasPendingBindings()) {
            return true;
        }
        if (clImgItem.hasPendingBindings()) {
            return true;
        }
        if (clArticle.hasPendingBindings()) {
            return true;
        }
        if (clReportOrMedical.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is recognised, and a value of another type for it throws a ClassCastException.
        // Any other id returns false with nothing stored; setVariable(1, null) stores null and
        // returns true.
        if (1 == variableId) {
            setViewModel((com.norridex.bindingViewModel.FollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norridex.bindingViewModel.FollowupViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clSearch.setLifecycleOwner(lifecycleOwner);
        clImgItem.setLifecycleOwner(lifecycleOwner);
        clArticle.setLifecycleOwner(lifecycleOwner);
        clReportOrMedical.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to the four included bindings; any other id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeClReportOrMedical((com.norridex.binding.FollowupListLayoutBinding) object, fieldId);
            case 1 :
                return onChangeClSearch((com.norridex.binding.TitleSearchLayoutBinding) object, fieldId);
            case 2 :
                return onChangeClImgItem((com.norridex.binding.FollowupItemLayoutBinding) object, fieldId);
            case 3 :
                return onChangeClArticle((com.norridex.binding.FollowupArticleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClReportOrMedical(com.norridex.binding.FollowupListLayoutBinding ClReportOrMedical, int fieldId) {
        // fieldId 0 is the catch-all property id, and any other property change reported by the
        // nested binding returns false. Example: during a full invalidation this gives 0x20 | 0x1
        // = 0x21.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClSearch(com.norridex.binding.TitleSearchLayoutBinding ClSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClImgItem(com.norridex.binding.FollowupItemLayoutBinding ClImgItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClArticle(com.norridex.binding.FollowupArticleLayoutBinding ClArticle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change reported during the
            // pass sets a bit again and keeps the binding pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clSearch);
        executeBindingsOn(clImgItem);
        executeBindingsOn(clArticle);
        executeBindingsOn(clReportOrMedical);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
