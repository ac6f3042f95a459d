/*
 * Binds the three order text views of an item_fragment_logistic row, rooted at a ConstraintLayout.
 * inflate builds the tree and passes it to bind, which resolves tv_order_content,
 * tv_order_create_time and tv_order_status_desc in that order. It constructs the binding only if
 * all three exist; otherwise it throws NullPointerException naming the first absent ID.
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

public final class ItemFragmentLogisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderStatusDesc;

  private ItemFragmentLogisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderContent, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderStatusDesc) {
    this.rootView = rootView;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent, so the root gets no parent-derived layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflate returns the root itself, which
    // bind needs. Attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentLogisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_order_content;
      TextView tvOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type throws ClassCastException
      // after all three lookups succeed.
      return new ItemFragmentLogisticBinding((ConstraintLayout) rootView, tvOrderContent,
          tvOrderCreateTime, tvOrderStatusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
