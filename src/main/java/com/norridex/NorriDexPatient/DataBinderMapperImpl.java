/*
 * Maps layout ids and root tags to the generated binding classes for the data-binding runtime. The
 * static block registers each layout once through put, which fills BINDINGS (id to constructor)
 * and TAGS (root tag to id) together, so both tables hold the same ids. getDataBinder looks the id
 * up and checks the inflated root's tag against it before constructing a binding, and getLayoutId
 * answers the reverse lookup from a tag.
 */
package com.norridex.NorriDexPatient;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norridex.binding.*;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's data-binding mapper: which binding class binds each data-binding layout (the layouts
 * whose root carries the tag "layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A generated binding's (component, view) constructor, stored as a constructor reference.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    private static final SparseArray<Factory> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Example: put("title", R.layout.title, ...) maps R.layout.title to TitleBindingImpl and the
     * tag "layout/title_0" to R.layout.title. A name registered twice would overwrite both
     * entries.
     */
    private static void put(String name, int layoutId, Factory factory) {
        BINDINGS.put(layoutId, factory);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        put("activity_ask_detail", R.layout.activity_ask_detail, ActivityAskDetailBindingImpl::new);
        put("activity_fast_ask", R.layout.activity_fast_ask, ActivityFastAskBindingImpl::new);
        put("activity_inspect_result", R.layout.activity_inspect_result, ActivityInspectResultBindingImpl::new);
        put("activity_my_ask_list", R.layout.activity_my_ask_list, ActivityMyAskListBindingImpl::new);
        put("activity_my_ask_recommend", R.layout.activity_my_ask_recommend, ActivityMyAskRecommendBindingImpl::new);
        put("activity_pay", R.layout.activity_pay, ActivityPayBindingImpl::new);
        put("activity_que_detail", R.layout.activity_que_detail, ActivityQueDetailBindingImpl::new);
        put("item_ask", R.layout.item_ask, ItemAskBindingImpl::new);
        put("fragment_home", R.layout.fragment_home, FragmentHomeBindingImpl::new);
        put("home_que", R.layout.home_que, HomeQueBindingImpl::new);
        put("home_article", R.layout.home_article, HomeArticleBindingImpl::new);
        put("fragment_followup", R.layout.fragment_followup, FragmentFollowupBindingImpl::new);
        put("title_search_layout", R.layout.title_search_layout, TitleSearchLayoutBindingImpl::new);
        put("followup_item_layout", R.layout.followup_item_layout, FollowupItemLayoutBindingImpl::new);
        put("followup_article_layout", R.layout.followup_article_layout, FollowupArticleLayoutBindingImpl::new);
        put("followup_list_layout", R.layout.followup_list_layout, FollowupListLayoutBindingImpl::new);
        put("fragment_doctor_hall", R.layout.fragment_doctor_hall, FragmentDoctorHallBindingImpl::new);
        put("fragment_mine", R.layout.fragment_mine, FragmentMineBindingImpl::new);
        put("title", R.layout.title, TitleBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null result for an id not registered here tells the caller that this mapper cannot
        // bind it.
        Factory factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        // The root's tag must map back to this same id. An untagged root, another layout's tag or
        // an unknown tag all fail the equals, so the method throws instead of binding the wrong
        // views.
        if (!Integer.valueOf(layoutId).equals(TAGS.get(view.getTag()))) {
            throw new IllegalArgumentException("The root tag of layout " + layoutId + " is invalid: " + view.getTag());
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup: a null or unregistered tag gives 0, which is never a resource id.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the two BR ids are known: 1 gives "viewModel", 0 gives "_all", and any other id
        // gives null.
        return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
    }
}
