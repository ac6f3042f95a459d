/*
 * Collects the thirteen child views of the fragment_search_result layout into typed final fields:
 * four Buttons, two ConstraintLayout sections, two images, a RecyclerView in a SmartRefreshLayout
 * and three hint TextViews. A caller inflates the layout with one of the inflate overloads, which
 * pass the root to bind, or binds a tree it already has. bind looks up every ID below the root and
 * constructs the object only after all thirteen are found; any missing one throws a
 * NullPointerException naming it. Code that shows the screen uses getRoot and works on the fields
 * directly.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final Button buttonEdit1;

  @NonNull
  public final Button buttonHangout;

  @NonNull
  public final Button buttonHangout1;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final RecyclerView rvListSearch;

  @NonNull
  public final SmartRefreshLayout srlSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvRecommendHint;

  /**
   * Several parameters share a type, four Buttons, two ConstraintLayouts, two ImageViews and three
   * TextViews, so swapping two of the same type in the call from bind would compile yet store each
   * view in the wrong field.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEdit, @NonNull Button buttonEdit1, @NonNull Button buttonHangout,
      @NonNull Button buttonHangout1, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgEmpty, @NonNull ImageView imgHint,
      @NonNull RecyclerView rvListSearch, @NonNull SmartRefreshLayout srlSearch,
      @NonNull TextView tvHint, @NonNull TextView tvHint1, @NonNull TextView tvRecommendHint) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonEdit1 = buttonEdit1;
    this.buttonHangout = buttonHangout;
    this.buttonHangout1 = buttonHangout1;
    this.clFooter = clFooter;
    this.clTitle = clTitle;
    this.imgEmpty = imgEmpty;
    this.imgHint = imgHint;
    this.rvListSearch = rvListSearch;
    this.srlSearch = srlSearch;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvRecommendHint = tvRecommendHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not taken from any container.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in alphabetical order of field name; if buttonEdit1 and tvHint are both absent,
    // only buttonEdit1 is reported, and tvHint surfaces once that one is fixed.
    missingId: {
      id = R.id.buttonEdit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonEdit1;
      Button buttonEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit1 == null) {
        break missingId;
      }

      id = R.id.buttonHangout;
      Button buttonHangout = ViewBindings.findChildViewById(rootView, id);
      if (buttonHangout == null) {
        break missingId;
      }

      id = R.id.buttonHangout1;
      Button buttonHangout1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonHangout1 == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // This ID is cl_title in snake case while its neighbours are camel case, so the layout must
      // declare exactly cl_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.imgHint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.rvListSearch;
      RecyclerView rvListSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearch == null) {
        break missingId;
      }

      id = R.id.srlSearch;
      SmartRefreshLayout srlSearch = ViewBindings.findChildViewById(rootView, id);
      if (srlSearch == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvRecommendHint;
      TextView tvRecommendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; arguments follow the constructor's
      // parameter order.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, buttonEdit, buttonEdit1,
          buttonHangout, buttonHangout1, clFooter, clTitle, imgEmpty, imgHint, rvListSearch,
          srlSearch, tvHint, tvHint1, tvRecommendHint);
    }
    // The label and this String share a name, which Java permits because labels have their own
    // namespace; id here is the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
