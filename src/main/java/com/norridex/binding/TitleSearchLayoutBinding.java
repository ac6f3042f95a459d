/*
 * Abstract binding for title_search_layout that exposes its message icon and search text view as
 * public final fields. Every static inflate and bind factory routes to ViewDataBinding with that
 * layout id. The overloads without a component argument pass DataBindingUtil's default component,
 * while the deprecated ones let callers supply their own. A concrete subclass fills the two fields
 * from the views it looks up.
 */
package com.norridex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norridex.NorriDexPatient.R;

public abstract class TitleSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgMsg;
    @NonNull
    public final TextView search;

    /**
     * Stores the views the subclass found; the local field count goes to ViewDataBinding
     * unchanged.
     */
    protected TitleSearchLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgMsg, TextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMsg = imgMsg;
        this.search = search;
    }

    @NonNull
    public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleSearchLayoutBinding>inflateInternal(inflater, R.layout.title_search_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view comes back detached and without
     * parent layout params.
     */
    @NonNull
    @Deprecated
    public static TitleSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleSearchLayoutBinding>inflateInternal(inflater, R.layout.title_search_layout, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one. The cast
     * assumes the view was inflated from title_search_layout.
     */
    public static TitleSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TitleSearchLayoutBinding)bind(component, view, R.layout.title_search_layout);
    }
}
