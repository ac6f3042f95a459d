/*
 * Holds direct references to the child views of the activity_main layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller may also hand an
 * already inflated view straight to bind. bind looks up every required child beneath the given
 * root by id. It calls the private constructor only when all of them are found, so every public
 * field of a returned instance is non-null. The root must be a FrameLayout, because bind casts it
 * to that type before storing it for getRoot.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.view.ScrollPageView;

/**
 * Nothing here changes after construction: every field is final and assigned once in the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a FrameLayout; every public field below was found beneath
     * it, and getRoot returns this same instance.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The five RadioButton fields btnAnti through btnMine are each found by their matching btn_
     * id; a layout missing any one of them makes bind throw rather than leave a field null.
     */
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
    public final FrameLayout contentMain;

    @NonNull
    public final LinearLayout doctorLayoutContent;

    @NonNull
    public final LinearLayout followLayoutContent;

    @NonNull
    public final LinearLayout norridexLayoutContent;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final ConstraintLayout layoutAnti;

    @NonNull
    public final LinearLayout layoutTab;

    @NonNull
    public final LinearLayout mineLayoutContent;

    @NonNull
    public final RelativeLayout tabAnti;

    @NonNull
    public final RelativeLayout tabDoctor;

    @NonNull
    public final RelativeLayout tabFollow;

    @NonNull
    public final RelativeLayout tabFramContent;

    @NonNull
    public final RelativeLayout tabNorridex;

    @NonNull
    public final RelativeLayout tabMine;

    @NonNull
    public final TabLayout tlTitle;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View viewSeparateLineBottom;

    /**
     * Declared as ScrollPageView, so the view with id viewpager must be that class or a subclass;
     * assigning the generic lookup result to this type inserts a checked cast that throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final ScrollPageView viewpager;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor stores them without further checks.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RadioButton btnAnti,
            @NonNull RadioButton btnDoctor, @NonNull RadioButton btnFollow,
            @NonNull RadioButton btnNorridex, @NonNull RadioButton btnMine,
            @NonNull FrameLayout contentMain, @NonNull LinearLayout doctorLayoutContent,
            @NonNull LinearLayout followLayoutContent,
            @NonNull LinearLayout norridexLayoutContent, @NonNull ImageView imgAdd,
            @NonNull ImageView imgHead, @NonNull ImageView imgMsg,
            @NonNull ConstraintLayout layoutAnti, @NonNull LinearLayout layoutTab,
            @NonNull LinearLayout mineLayoutContent, @NonNull RelativeLayout tabAnti,
            @NonNull RelativeLayout tabDoctor, @NonNull RelativeLayout tabFollow,
            @NonNull RelativeLayout tabFramContent, @NonNull RelativeLayout tabNorridex,
            @NonNull RelativeLayout tabMine, @NonNull TabLayout tlTitle,
            @NonNull TextView tvSearch, @NonNull View viewSeparateLineBottom,
            @NonNull ScrollPageView viewpager) {
        this.rootView = rootView;
        this.btnAnti = btnAnti;
        this.btnDoctor = btnDoctor;
        this.btnFollow = btnFollow;
        this.btnNorridex = btnNorridex;
        this.btnMine = btnMine;
        this.contentMain = contentMain;
        this.doctorLayoutContent = doctorLayoutContent;
        this.followLayoutContent = followLayoutContent;
        this.norridexLayoutContent = norridexLayoutContent;
        this.imgAdd = imgAdd;
        this.imgHead = imgHead;
        this.imgMsg = imgMsg;
        this.layoutAnti = layoutAnti;
        this.layoutTab = layoutTab;
        this.mineLayoutContent = mineLayoutContent;
        this.tabAnti = tabAnti;
        this.tabDoctor = tabDoctor;
        this.tabFollow = tabFollow;
        this.tabFramContent = tabFramContent;
        this.tabNorridex = tabNorridex;
        this.tabMine = tabMine;
        this.tlTitle = tlTitle;
        this.tvSearch = tvSearch;
        this.viewSeparateLineBottom = viewSeparateLineBottom;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
     * layout parameters for any container; use the three-argument form when the future parent is
     * known.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Gives parent to the inflater only so the root's layout_ attributes become layout parameters
     * for that parent. When attachToParent is true the method adds the root itself, so parent must
     * then be non-null or addView throws a NullPointerException.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that inflate returns the new root rather than the
        // parent, because bind needs the root.
        android.view.View v = inflater.inflate(R.layout.activity_main, parent, false); if (attachToParent) parent.addView(v); return bind(v);
    }

    /**
     * Works on any view that contains the 25 required children, whether it was inflated here or
     * elsewhere; it either returns a fully populated binding or throws.
     */
    public static ActivityMainBinding bind(android.view.View view) {
        // Looks up each required child in order; the first missing one is reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw with id still holding the resource that was not found. Example: if
        // btn_anti and btn_doctor exist but btn_follow does not, id is R.id.btn_follow when the
        // block is left, and the message names that resource.
        missingId: {
            id = R.id.btn_anti;
            RadioButton btnAnti = ViewBindings.findChildViewById(view, id);
            if (btnAnti == null) {
                break missingId;
            }

            id = R.id.btn_doctor;
            RadioButton btnDoctor = ViewBindings.findChildViewById(view, id);
            if (btnDoctor == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            RadioButton btnFollow = ViewBindings.findChildViewById(view, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_norridex;
            RadioButton btnNorridex = ViewBindings.findChildViewById(view, id);
            if (btnNorridex == null) {
                break missingId;
            }

            id = R.id.btn_mine;
            RadioButton btnMine = ViewBindings.findChildViewById(view, id);
            if (btnMine == null) {
                break missingId;
            }

            id = R.id.content_main;
            FrameLayout contentMain = ViewBindings.findChildViewById(view, id);
            if (contentMain == null) {
                break missingId;
            }

            id = R.id.doctor_layout_content;
            LinearLayout doctorLayoutContent = ViewBindings.findChildViewById(view, id);
            if (doctorLayoutContent == null) {
                break missingId;
            }

            id = R.id.follow_layout_content;
            LinearLayout followLayoutContent = ViewBindings.findChildViewById(view, id);
            if (followLayoutContent == null) {
                break missingId;
            }

            id = R.id.norridex_layout_content;
            LinearLayout norridexLayoutContent = ViewBindings.findChildViewById(view, id);
            if (norridexLayoutContent == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(view, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(view, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_msg;
            ImageView imgMsg = ViewBindings.findChildViewById(view, id);
            if (imgMsg == null) {
                break missingId;
            }

            id = R.id.layout_anti;
            ConstraintLayout layoutAnti = ViewBindings.findChildViewById(view, id);
            if (layoutAnti == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            LinearLayout layoutTab = ViewBindings.findChildViewById(view, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.mine_layout_content;
            LinearLayout mineLayoutContent = ViewBindings.findChildViewById(view, id);
            if (mineLayoutContent == null) {
                break missingId;
            }

            id = R.id.tab_anti;
            RelativeLayout tabAnti = ViewBindings.findChildViewById(view, id);
            if (tabAnti == null) {
                break missingId;
            }

            id = R.id.tab_doctor;
            RelativeLayout tabDoctor = ViewBindings.findChildViewById(view, id);
            if (tabDoctor == null) {
                break missingId;
            }

            id = R.id.tab_follow;
            RelativeLayout tabFollow = ViewBindings.findChildViewById(view, id);
            if (tabFollow == null) {
                break missingId;
            }

            id = R.id.tab_fram_content;
            RelativeLayout tabFramContent = ViewBindings.findChildViewById(view, id);
            if (tabFramContent == null) {
                break missingId;
            }

            id = R.id.tab_norridex;
            RelativeLayout tabNorridex = ViewBindings.findChildViewById(view, id);
            if (tabNorridex == null) {
                break missingId;
            }

            id = R.id.tab_mine;
            RelativeLayout tabMine = ViewBindings.findChildViewById(view, id);
            if (tabMine == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TabLayout tlTitle = ViewBindings.findChildViewById(view, id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(view, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_separate_line_bottom;
            View viewSeparateLineBottom = ViewBindings.findChildViewById(view, id);
            if (viewSeparateLineBottom == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ScrollPageView viewpager = ViewBindings.findChildViewById(view, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all 25 lookups succeed. The FrameLayout cast comes after them, so
            // a root of the wrong type that also lacks a child reports the missing child, not a
            // ClassCastException.
            return new ActivityMainBinding((FrameLayout) view, btnAnti, btnDoctor, btnFollow,
                    btnNorridex, btnMine, contentMain, doctorLayoutContent, followLayoutContent,
                    norridexLayoutContent, imgAdd, imgHead, imgMsg, layoutAnti, layoutTab,
                    mineLayoutContent, tabAnti, tabDoctor, tabFollow, tabFramContent, tabNorridex,
                    tabMine, tlTitle, tvSearch, viewSeparateLineBottom, viewpager);
        }
        // Turns the numeric id into its full resource name so the message identifies the view
        // rather than showing a raw number. Callers that want to handle a failure from bind must
        // catch NullPointerException.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
