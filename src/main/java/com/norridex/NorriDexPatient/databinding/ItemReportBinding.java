/*
 * Binds the views of the item_report layout to typed fields, with a LinearLayout as the layout's
 * root. Both inflate methods build the layout and hand its root to bind, and bind can also be
 * called on a view that is already inflated. bind looks up six child views by id in a fixed order
 * and throws, naming the first id it cannot find. Every field is final and set once in the private
 * constructor, so each inflated view tree needs its own binding.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemReportBinding implements ViewBinding {
  /**
   * The same LinearLayout object that bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemMore;

  @NonNull
  public final LinearLayout llItemTitle;

  /**
   * This binding only holds the list; an adapter or layout manager has to be set by the code that
   * uses it.
   */
  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemMore;

  @NonNull
  public final TextView tvItemTip;

  private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemMore,
      @NonNull LinearLayout llItemTitle, @NonNull RecyclerView rvItemList,
      @NonNull TextView tvItemDate, @NonNull TextView tvItemMore, @NonNull TextView tvItemTip) {
    this.rootView = rootView;
    this.imgItemMore = imgItemMore;
    this.llItemTitle = llItemTitle;
    this.rvItemList = rvItemList;
    this.tvItemDate = tvItemDate;
    this.tvItemMore = tvItemMore;
    this.tvItemTip = tvItemTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. With attachToRoot false,
    // inflate returns the layout's own root rather than parent, which is the view bind needs.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it searches, so after a break, id names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imgItemMore;
      ImageView imgItemMore = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMore == null) {
        break missingId;
      }

      id = R.id.llItemTitle;
      LinearLayout llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.tvItemDate;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tvItemMore;
      TextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tvItemTip;
      TextView tvItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTip == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all six lookups succeed.
      return new ItemReportBinding((LinearLayout) rootView, imgItemMore, llItemTitle, rvItemList,
          tvItemDate, tvItemMore, tvItemTip);
    }
    // Example: if only tvItemDate is absent, the first three lookups succeed and id holds
    // R.id.tvItemDate. The message then ends with that id's full resource name, in
    // package:type/entry form, and tvItemMore and tvItemTip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
