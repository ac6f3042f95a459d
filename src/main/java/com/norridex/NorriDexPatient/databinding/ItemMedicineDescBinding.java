/*
 * Binds item_medicine_desc, a LinearLayout row with three TextViews: routeOfUse, tvAmount and
 * tvMedicine. Both inflate overloads build the tree and delegate to bind. bind checks
 * route_of_use, tv_amount and tv_medicine in that order and returns a binding only when all three
 * are present.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemMedicineDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routeOfUse;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMedicine;

  private ItemMedicineDescBinding(@NonNull LinearLayout rootView, @NonNull TextView routeOfUse,
      @NonNull TextView tvAmount, @NonNull TextView tvMedicine) {
    this.rootView = rootView;
    this.routeOfUse = routeOfUse;
    this.tvAmount = tvAmount;
    this.tvMedicine = tvMedicine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row root is returned standing alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medicine_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineDescBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id still set to that view's ID; for example, a missing
    // tv_amount stops the search before tv_medicine is tried.
    missingId: {
      id = R.id.route_of_use;
      TextView routeOfUse = ViewBindings.findChildViewById(rootView, id);
      if (routeOfUse == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_medicine;
      TextView tvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicine == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ItemMedicineDescBinding((LinearLayout) rootView, routeOfUse, tvAmount, tvMedicine);
    }
    // Turns the int ID into its resource name, so the thrown NullPointerException message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
