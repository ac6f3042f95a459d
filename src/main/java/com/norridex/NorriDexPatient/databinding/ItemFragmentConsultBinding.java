/*
 * Wraps a consult list item whose root is a LinearLayout, keeping one final reference per required
 * child view so callers read fields instead of searching the tree. Both inflate overloads build
 * the view tree from item_fragment_consult and pass it to bind. bind looks up all eight children
 * in a fixed order and calls the private constructor only when every lookup succeeded. A missing
 * child makes bind throw rather than return a partly filled binding, so every public field is
 * non-null once an instance exists.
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

public final class ItemFragmentConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consultDepartment;

  @NonNull
  public final TextView consultDoctorHospitalName;

  @NonNull
  public final TextView consultDoctorName;

  @NonNull
  public final TextView consultStatus;

  @NonNull
  public final TextView consultUserJob;

  /**
   * A nested LinearLayout found by ID under the root; it is a different object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView textRecord;

  private ItemFragmentConsultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultDepartment, @NonNull TextView consultDoctorHospitalName,
      @NonNull TextView consultDoctorName, @NonNull TextView consultStatus,
      @NonNull TextView consultUserJob, @NonNull LinearLayout linearLayout,
      @NonNull TextView patientName, @NonNull TextView textRecord) {
    this.rootView = rootView;
    this.consultDepartment = consultDepartment;
    this.consultDoctorHospitalName = consultDoctorHospitalName;
    this.consultDoctorName = consultDoctorName;
    this.consultStatus = consultStatus;
    this.consultUserJob = consultUserJob;
    this.linearLayout = linearLayout;
    this.patientName = patientName;
    this.textRecord = textRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so inflate returns the item root itself, and the root is then
   * added to parent by hand. parent must be non-null when attachToParent is true, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemFragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentConsultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the error below names the first missing view in this order.
    missingId: {
      id = R.id.consult_department;
      TextView consultDepartment = ViewBindings.findChildViewById(rootView, id);
      if (consultDepartment == null) {
        break missingId;
      }

      id = R.id.consult_doctor_hospital_name;
      TextView consultDoctorHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (consultDoctorHospitalName == null) {
        break missingId;
      }

      id = R.id.consult_doctor_name;
      TextView consultDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (consultDoctorName == null) {
        break missingId;
      }

      id = R.id.consult_status;
      TextView consultStatus = ViewBindings.findChildViewById(rootView, id);
      if (consultStatus == null) {
        break missingId;
      }

      id = R.id.consult_user_job;
      TextView consultUserJob = ViewBindings.findChildViewById(rootView, id);
      if (consultUserJob == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.text_record;
      TextView textRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRecord == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast assumes the layout root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ItemFragmentConsultBinding((LinearLayout) rootView, consultDepartment,
          consultDoctorHospitalName, consultDoctorName, consultStatus, consultUserJob,
          linearLayout, patientName, textRecord);
    }
    // getResourceName turns the int ID into its package:type/entry name; for example, a missing
    // consult_status gives a name ending in id/consult_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
