/*
 * Wraps the views of the fragment_my_atten layout in typed final fields so callers reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves all four child views before it calls the private constructor, so an instance
 * exists only when every one was found. getRoot returns the ConstraintLayout that holds them.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMyAttenBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvListAtten;

  @NonNull
  public final SmartRefreshLayout srlAtten;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyAttenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView rvListAtten, @NonNull SmartRefreshLayout srlAtten,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.rvListAtten = rvListAtten;
    this.srlAtten = srlAtten;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAttenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentMyAttenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_my_atten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAttenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed, so the code
    // after the block reports that exact view.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvListAtten;
      RecyclerView rvListAtten = ViewBindings.findChildViewById(rootView, id);
      if (rvListAtten == null) {
        break missingId;
      }

      id = R.id.srlAtten;
      SmartRefreshLayout srlAtten = ViewBindings.findChildViewById(rootView, id);
      if (srlAtten == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMyAttenBinding((ConstraintLayout) rootView, imgEmpty, rvListAtten,
          srlAtten, tvEmpty);
    }
    // Converts the numeric ID into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
