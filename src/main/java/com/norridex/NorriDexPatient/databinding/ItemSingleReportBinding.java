/*
 * Binds the item_single_report layout, with a LinearLayout root, to one image view and one text
 * view. The inflate overloads inflate the layout and call bind on its root. bind looks up
 * imgItemReport before tvItemDesc and throws, naming the id, at the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemSingleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemReport;

  /**
   * Found by id under the root; this binding never sets its text.
   */
  @NonNull
  public final TextView tvItemDesc;

  private ItemSingleReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemReport, @NonNull TextView tvItemDesc) {
    this.rootView = rootView;
    this.imgItemReport = imgItemReport;
    this.tvItemDesc = tvItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params from parent and returns the
    // layout root for bind. Attaching happens only afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgItemReport;
      ImageView imgItemReport = ViewBindings.findChildViewById(rootView, id);
      if (imgItemReport == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ItemSingleReportBinding((LinearLayout) rootView, imgItemReport, tvItemDesc);
    }
    // Example: if imgItemReport is missing, the block is left at once with id equal to
    // R.id.imgItemReport, and tvItemDesc is not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
