/*
 * Holds typed references to the thirty-four required child views of the activity_edit layout under
 * its ConstraintLayout root. These are a Button, three nested ConstraintLayouts, two EditTexts, a
 * group of ImageViews, a RecyclerView, a ScrollView and many TextViews. Both inflate methods build
 * the tree and hand its root to bind. Bind looks up each view by ID in the order of the fields and
 * passes them all to the private constructor. The first missing view stops bind with a
 * NullPointerException naming its ID, so a returned binding never holds a null field.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clMsg1;

  /**
   * One of the two EditText fields; the other is tvDepartInput, whose prefix does not match its
   * type, so read each field's type from its declaration.
   */
  @NonNull
  public final EditText etNickInput;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDep;

  @NonNull
  public final ImageView imgDepart;

  @NonNull
  public final ImageView imgDisease1;

  @NonNull
  public final ImageView imgHos;

  @NonNull
  public final ImageView imgNick;

  @NonNull
  public final ImageView imgPatient;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDep;

  @NonNull
  public final TextView tvDepInput;

  @NonNull
  public final TextView tvDepart;

  /**
   * Declared EditText rather than TextView; if the layout element with ID tv_depart_input were a
   * plain TextView, bind would throw ClassCastException at its lookup.
   */
  @NonNull
  public final EditText tvDepartInput;

  @NonNull
  public final TextView tvDisease1;

  @NonNull
  public final TextView tvDisease3;

  @NonNull
  public final TextView tvDiseaseHint;

  @NonNull
  public final TextView tvDiseaseInput1;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHos;

  @NonNull
  public final TextView tvHosInput;

  /**
   * Declared ImageView despite its prefix, so the layout element with ID tv_indi must be an
   * ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView tvIndi;

  @NonNull
  public final TextView tvIndi1;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvPatientInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing a field, a parameter, an assignment here and a lookup in bind together, or the class
   * will not compile.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMsg,
      @NonNull ConstraintLayout clMsg1, @NonNull EditText etNickInput, @NonNull ImageView imgAdd,
      @NonNull ImageView imgBack, @NonNull ImageView imgDep, @NonNull ImageView imgDepart,
      @NonNull ImageView imgDisease1, @NonNull ImageView imgHos, @NonNull ImageView imgNick,
      @NonNull ImageView imgPatient, @NonNull RecyclerView rvList, @NonNull ScrollView svContent,
      @NonNull TextView tv, @NonNull TextView tvAdd, @NonNull TextView tvDep,
      @NonNull TextView tvDepInput, @NonNull TextView tvDepart, @NonNull EditText tvDepartInput,
      @NonNull TextView tvDisease1, @NonNull TextView tvDisease3, @NonNull TextView tvDiseaseHint,
      @NonNull TextView tvDiseaseInput1, @NonNull TextView tvHint, @NonNull TextView tvHos,
      @NonNull TextView tvHosInput, @NonNull ImageView tvIndi, @NonNull TextView tvIndi1,
      @NonNull TextView tvNick, @NonNull TextView tvPatient, @NonNull TextView tvPatientInput,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clMsg = clMsg;
    this.clMsg1 = clMsg1;
    this.etNickInput = etNickInput;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgDep = imgDep;
    this.imgDepart = imgDepart;
    this.imgDisease1 = imgDisease1;
    this.imgHos = imgHos;
    this.imgNick = imgNick;
    this.imgPatient = imgPatient;
    this.rvList = rvList;
    this.svContent = svContent;
    this.tv = tv;
    this.tvAdd = tvAdd;
    this.tvDep = tvDep;
    this.tvDepInput = tvDepInput;
    this.tvDepart = tvDepart;
    this.tvDepartInput = tvDepartInput;
    this.tvDisease1 = tvDisease1;
    this.tvDisease3 = tvDisease3;
    this.tvDiseaseHint = tvDiseaseHint;
    this.tvDiseaseInput1 = tvDiseaseInput1;
    this.tvHint = tvHint;
    this.tvHos = tvHos;
    this.tvHosInput = tvHosInput;
    this.tvIndi = tvIndi;
    this.tvIndi1 = tvIndi1;
    this.tvNick = tvNick;
    this.tvPatient = tvPatient;
    this.tvPatientInput = tvPatientInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root has every bound view somewhere beneath it, because bind searched for each
    // one from this same view.
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes have no container to build layout parameters
    // from, and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters of the matching type;
    // attaching is left to addView below so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID it just tried; a
    // full set of views leaves only through the return at the end. Example: if the first thirteen
    // lookups succeed but rv_list is absent, id equals R.id.rv_list at the break, the exception
    // names it, and the twenty lookups after it never run.
    missingId: {
      id = R.id.btn_save;
      // The generic lookup returns whatever view has this ID, cast to the variable's type. If the
      // layout declares a different class than the field, this assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cl_msg1;
      ConstraintLayout clMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (clMsg1 == null) {
        break missingId;
      }

      id = R.id.et_nick_input;
      EditText etNickInput = ViewBindings.findChildViewById(rootView, id);
      if (etNickInput == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_dep;
      ImageView imgDep = ViewBindings.findChildViewById(rootView, id);
      if (imgDep == null) {
        break missingId;
      }

      id = R.id.img_depart;
      ImageView imgDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgDepart == null) {
        break missingId;
      }

      id = R.id.img_disease_1;
      ImageView imgDisease1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisease1 == null) {
        break missingId;
      }

      id = R.id.img_hos;
      ImageView imgHos = ViewBindings.findChildViewById(rootView, id);
      if (imgHos == null) {
        break missingId;
      }

      id = R.id.img_nick;
      ImageView imgNick = ViewBindings.findChildViewById(rootView, id);
      if (imgNick == null) {
        break missingId;
      }

      id = R.id.img_patient;
      ImageView imgPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgPatient == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_dep_input;
      TextView tvDepInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDepInput == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_depart_input;
      EditText tvDepartInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartInput == null) {
        break missingId;
      }

      id = R.id.tv_disease1;
      TextView tvDisease1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease1 == null) {
        break missingId;
      }

      id = R.id.tv_disease3;
      TextView tvDisease3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease3 == null) {
        break missingId;
      }

      id = R.id.tv_disease_hint;
      TextView tvDiseaseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseHint == null) {
        break missingId;
      }

      id = R.id.tv_disease_input1;
      TextView tvDiseaseInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseInput1 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hos;
      TextView tvHos = ViewBindings.findChildViewById(rootView, id);
      if (tvHos == null) {
        break missingId;
      }

      id = R.id.tv_hos_input;
      TextView tvHosInput = ViewBindings.findChildViewById(rootView, id);
      if (tvHosInput == null) {
        break missingId;
      }

      id = R.id.tv_indi;
      ImageView tvIndi = ViewBindings.findChildViewById(rootView, id);
      if (tvIndi == null) {
        break missingId;
      }

      id = R.id.tv_indi1;
      TextView tvIndi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndi1 == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tv_patient_input;
      TextView tvPatientInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditBinding((ConstraintLayout) rootView, btnSave, clBottom, clMsg, clMsg1,
          etNickInput, imgAdd, imgBack, imgDep, imgDepart, imgDisease1, imgHos, imgNick, imgPatient,
          rvList, svContent, tv, tvAdd, tvDep, tvDepInput, tvDepart, tvDepartInput, tvDisease1,
          tvDisease3, tvDiseaseHint, tvDiseaseInput1, tvHint, tvHos, tvHosInput, tvIndi, tvIndi1,
          tvNick, tvPatient, tvPatientInput, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
