/*
 * Binds item_list_more: three TextViews, tvLeft, tvLink and tvRight, under a ConstraintLayout root
 * that is also exposed as clMore. Inflation delegates to bind, which checks the three IDs in that
 * order. bind throws NullPointerException naming the first one absent, so a finished binding holds
 * only non-null views.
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

public final class ItemListMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child by ID.
   */
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvRight;

  private ItemListMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull TextView tvLeft, @NonNull TextView tvLink,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.tvLeft = tvLeft;
    this.tvLink = tvLink;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMoreBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing ID is reported.
    ConstraintLayout clMore = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookup order decides the error: if both tvLink and tvRight are missing, only tvLink is
      // named, because the block exits at the first failure.
      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemListMoreBinding((ConstraintLayout) rootView, clMore, tvLeft, tvLink, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
