/*
 * Binds item_medical_list, a ConstraintLayout row with two LinearLayouts and fourteen TextViews,
 * giving one final field per view. Both inflate overloads build the tree from that layout and hand
 * it to bind, which resolves all sixteen IDs in a fixed order and only then calls the private
 * constructor. Any missing ID makes bind throw NullPointerException with that ID's resource name,
 * so a caller never receives a binding with an absent view. A layout variant lacking one of these
 * IDs therefore surfaces as that exception at bind time.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemMedicalListBinding implements ViewBinding {
  /**
   * Top-level view of the row, returned by getRoot; it is the view passed to bind, not one of the
   * sixteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvDepHint;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseHint;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDoctorHint;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvHosHint;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance passes through bind's checks; the arguments are stored as given, in
   * the order bind collects them.
   */
  private ItemMedicalListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView tvDep, @NonNull TextView tvDepHint,
      @NonNull TextView tvDetail, @NonNull TextView tvDisease, @NonNull TextView tvDiseaseHint,
      @NonNull TextView tvDoctor, @NonNull TextView tvDoctorHint, @NonNull TextView tvHos,
      @NonNull TextView tvHosHint, @NonNull TextView tvItemDate, @NonNull TextView tvItemType,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvDep = tvDep;
    this.tvDepHint = tvDepHint;
    this.tvDetail = tvDetail;
    this.tvDisease = tvDisease;
    this.tvDiseaseHint = tvDiseaseHint;
    this.tvDoctor = tvDoctor;
    this.tvDoctorHint = tvDoctorHint;
    this.tvHos = tvHos;
    this.tvHosHint = tvHosHint;
    this.tvItemDate = tvItemDate;
    this.tvItemType = tvItemType;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root without parent-derived layout params
    // and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so inflate returns the row root rather than
    // the parent, and bind must receive that root. The flag is then honoured with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalListBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted ID, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. For example, if tvDoctor and
      // tvTip are both missing, only tvDoctor is reported, because it is checked eighth and tvTip
      // last.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tvDep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tvDepHint;
      TextView tvDepHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDepHint == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDisease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tvDiseaseHint;
      TextView tvDiseaseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseHint == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvDoctorHint;
      TextView tvDoctorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHint == null) {
        break missingId;
      }

      id = R.id.tvHos;
      TextView tvHos = ViewBindings.findChildViewById(rootView, id);
      if (tvHos == null) {
        break missingId;
      }

      id = R.id.tvHosHint;
      TextView tvHosHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHosHint == null) {
        break missingId;
      }

      id = R.id.tvItemDate;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded; the cast then requires the root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemMedicalListBinding((ConstraintLayout) rootView, ll1, ll2, tvDep, tvDepHint,
          tvDetail, tvDisease, tvDiseaseHint, tvDoctor, tvDoctorHint, tvHos, tvHosHint, tvItemDate,
          tvItemType, tvLine1, tvLine2, tvTip);
    }
    // getResourceName gives the full package:type/entry form of the int ID, so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
