/*
 * Binds the item_tip_layout layout, which has a ConstraintLayout root, to its text view tvTipItem.
 * inflate builds the layout and calls bind on the root. bind finds tvTipItem by id or throws an
 * exception naming that id.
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

public final class ItemTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id name with the item_tip layout, but the lookup runs only under this binding's
   * root, so the two layouts do not mix.
   */
  @NonNull
  public final TextView tvTipItem;

  private ItemTipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTipItem) {
    this.rootView = rootView;
    this.tvTipItem = tvTipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the layout params, while attachToRoot false returns the layout root for bind.
    // Attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipLayoutBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure message can name the id.
    int id;
    missingId: {
      id = R.id.tvTipItem;
      TextView tvTipItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTipItem == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemTipLayoutBinding((ConstraintLayout) rootView, tvTipItem);
    }
    // Reached only when no view with R.id.tvTipItem exists under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
