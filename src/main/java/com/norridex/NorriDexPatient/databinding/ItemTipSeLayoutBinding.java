/*
 * Binds the item_tip_se_layout layout, which has a ConstraintLayout root, to a CheckBox stored
 * under the id tvTipItem. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the CheckBox by id and throws with the id's name if it is absent.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemTipSeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox despite the field's name. CheckBox is a TextView subclass, so text calls still
   * work, and it also carries a checked state.
   */
  @NonNull
  public final CheckBox tvTipItem;

  private ItemTipSeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox tvTipItem) {
    this.rootView = rootView;
    this.tvTipItem = tvTipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipSeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipSeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the layout root comes back
    // for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tip_se_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipSeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that the exception can report it.
    int id;
    missingId: {
      id = R.id.tvTipItem;
      // The lookup is generic, so if the view with this id is not a CheckBox, the assignment
      // throws ClassCastException.
      CheckBox tvTipItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTipItem == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ItemTipSeLayoutBinding((ConstraintLayout) rootView, tvTipItem);
    }
    // Reached only when the tvTipItem lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
