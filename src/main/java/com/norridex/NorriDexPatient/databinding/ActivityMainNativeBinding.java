/*
 * Holds direct references to the twelve required child views of the activity_main_native layout:
 * five radio buttons, the tab container, five tab layouts and a ScrollPageView. The two inflate
 * methods both end in bind, which looks each child up by id beneath the root and builds the
 * binding only when every one is present. Every public field of a returned instance is therefore
 * non-null. The root must be a ConstraintLayout, since bind casts it to that type for getRoot.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.view.ScrollPageView;

public final class ActivityMainNativeBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a ConstraintLayout; all the public fields were found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton btnAnti;

    @NonNull
    public final RadioButton btnDoctor;

    @NonNull
    public final RadioButton btnFollow;

    @NonNull
    public final RadioButton btnNorridex;

    @NonNull
    public final RadioButton btnMine;

    @NonNull
    public final LinearLayout layoutTab;

    @NonNull
    public final RelativeLayout tabAnti;

    @NonNull
    public final RelativeLayout tabDoctor;

    @NonNull
    public final RelativeLayout tabFollow;

    @NonNull
    public final RelativeLayout tabNorridex;

    @NonNull
    public final RelativeLayout tabMine;

    /**
     * Looked up by R.id.viewPager, a different resource id from the viewpager id the activity_main
     * binding uses, so each layout must declare its own spelling.
     */
    @NonNull
    public final ScrollPageView viewPager;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has returned
     * a view.
     */
    private ActivityMainNativeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton btnAnti, @NonNull RadioButton btnDoctor,
            @NonNull RadioButton btnFollow, @NonNull RadioButton btnNorridex,
            @NonNull RadioButton btnMine, @NonNull LinearLayout layoutTab,
            @NonNull RelativeLayout tabAnti, @NonNull RelativeLayout tabDoctor,
            @NonNull RelativeLayout tabFollow, @NonNull RelativeLayout tabNorridex,
            @NonNull RelativeLayout tabMine, @NonNull ScrollPageView viewPager) {
        this.rootView = rootView;
        this.btnAnti = btnAnti;
        this.btnDoctor = btnDoctor;
        this.btnFollow = btnFollow;
        this.btnNorridex = btnNorridex;
        this.btnMine = btnMine;
        this.layoutTab = layoutTab;
        this.tabAnti = tabAnti;
        this.tabDoctor = tabDoctor;
        this.tabFollow = tabFollow;
        this.tabNorridex = tabNorridex;
        this.tabMine = tabMine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved into layout parameters for
     * any container.
     */
    @NonNull
    public static ActivityMainNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the method adds the root to parent itself, so parent must then
     * be non-null or addView throws.
     */
    @NonNull
    public static ActivityMainNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root instead of the parent, which is the
        // view bind must receive.
        View root = inflater.inflate(R.layout.activity_main_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNativeBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by resource name.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id set to the missing
        // resource. Example: if all five buttons and layout_tab exist but tab_anti does not, id is
        // R.id.tab_anti at the throw.
        missingId: {
            id = R.id.btn_anti;
            RadioButton btnAnti = ViewBindings.findChildViewById(rootView, id);
            if (btnAnti == null) {
                break missingId;
            }

            id = R.id.btn_doctor;
            RadioButton btnDoctor = ViewBindings.findChildViewById(rootView, id);
            if (btnDoctor == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            RadioButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_norridex;
            RadioButton btnNorridex = ViewBindings.findChildViewById(rootView, id);
            if (btnNorridex == null) {
                break missingId;
            }

            id = R.id.btn_mine;
            RadioButton btnMine = ViewBindings.findChildViewById(rootView, id);
            if (btnMine == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.tab_anti;
            RelativeLayout tabAnti = ViewBindings.findChildViewById(rootView, id);
            if (tabAnti == null) {
                break missingId;
            }

            id = R.id.tab_doctor;
            RelativeLayout tabDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tabDoctor == null) {
                break missingId;
            }

            id = R.id.tab_follow;
            RelativeLayout tabFollow = ViewBindings.findChildViewById(rootView, id);
            if (tabFollow == null) {
                break missingId;
            }

            id = R.id.tab_norridex;
            RelativeLayout tabNorridex = ViewBindings.findChildViewById(rootView, id);
            if (tabNorridex == null) {
                break missingId;
            }

            id = R.id.tab_mine;
            RelativeLayout tabMine = ViewBindings.findChildViewById(rootView, id);
            if (tabMine == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ScrollPageView viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all twelve lookups succeed, so a
            // missing child is reported before a wrong root type.
            return new ActivityMainNativeBinding((ConstraintLayout) rootView, btnAnti, btnDoctor,
                    btnFollow, btnNorridex, btnMine, layoutTab, tabAnti, tabDoctor, tabFollow, tabNorridex,
                    tabMine, viewPager);
        }
        // The resource name replaces the numeric id in the message; a failure from bind surfaces
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
