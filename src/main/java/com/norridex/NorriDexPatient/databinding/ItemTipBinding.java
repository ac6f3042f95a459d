/*
 * Binds the item_tip layout, which has a ConstraintLayout root, to its single text view tvTipItem.
 * The inflate overloads inflate the layout and pass the root to bind, which finds tvTipItem by id
 * or throws with that id's name.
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

public final class ItemTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes; its text is left to the caller.
   */
  @NonNull
  public final TextView tvTipItem;

  private ItemTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTipItem) {
    this.rootView = rootView;
    this.tvTipItem = tvTipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the layout root is returned.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception can name it.
    int id;
    missingId: {
      id = R.id.tvTipItem;
      TextView tvTipItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTipItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemTipBinding((ConstraintLayout) rootView, tvTipItem);
    }
    // With only one lookup, reaching here always means tvTipItem was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
