/*
 * Binds item_inspect, a ConstraintLayout row with a single required TextView, tvItemDate. inflate
 * builds the tree and delegates to bind. bind returns a binding only if tvItemDate is found among
 * the root's descendants; otherwise it throws NullPointerException with that ID's resource name.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemInspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDate;

  private ItemInspectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemDate) {
    this.rootView = rootView;
    this.tvItemDate = tvItemDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; attaching, when requested, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block can exit early only for tvItemDate, so the error
    // always names that ID.
    missingId: {
      id = R.id.tvItemDate;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemInspectBinding((ConstraintLayout) rootView, tvItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
