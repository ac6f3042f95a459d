/*
 * Binds the activity_add_record layout to sixteen typed child views plus its ConstraintLayout
 * root. inflate builds the view tree from the layout resource and hands it to bind. bind looks up
 * each child by id and passes them all to the private constructor, which stores them in final
 * fields. bind either returns a binding with every field set or throws NullPointerException naming
 * the first id it could not find, so no public field of an existing instance is null.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.CustomEditTextWithStyle;

public final class ActivityAddRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final RadioButton radioBold;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIme;

  @NonNull
  public final RadioButton radioImg;

  @NonNull
  public final CustomEditTextWithStyle richEt;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it only
   * stores the references, in the order bind passes them.
   */
  private ActivityAddRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etTitle, @NonNull ImageView imgBack,
      @NonNull ImageView imgTip, @NonNull RadioButton radioBold, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioIme, @NonNull RadioButton radioImg,
      @NonNull CustomEditTextWithStyle richEt, @NonNull RecyclerView rvTipList,
      @NonNull ScrollView sv, @NonNull TextView tvCount, @NonNull TextView tvDraft,
      @NonNull TextView tvPreview, @NonNull TextView tvRelease, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etTitle = etTitle;
    this.imgBack = imgBack;
    this.imgTip = imgTip;
    this.radioBold = radioBold;
    this.radioGroup = radioGroup;
    this.radioIme = radioIme;
    this.radioImg = radioImg;
    this.richEt = richEt;
    this.rvTipList = rvTipList;
    this.sv = sv;
    this.tvCount = tvCount;
    this.tvDraft = tvDraft;
    this.tvPreview = tvPreview;
    this.tvRelease = tvRelease;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent, so the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the root by hand afterwards; a given parent
    // still supplies the root's layout params. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached path end in bind, so both get the same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, and
    // falling through to the return means all sixteen views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest; with et_title and tv_tip both missing, the message reports et_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.radio_bold;
      RadioButton radioBold = ViewBindings.findChildViewById(rootView, id);
      if (radioBold == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_ime;
      RadioButton radioIme = ViewBindings.findChildViewById(rootView, id);
      if (radioIme == null) {
        break missingId;
      }

      id = R.id.radio_img;
      RadioButton radioImg = ViewBindings.findChildViewById(rootView, id);
      if (radioImg == null) {
        break missingId;
      }

      id = R.id.rich_et;
      // findChildViewById is generic, so the result is cast to CustomEditTextWithStyle on
      // assignment; a view of another class under rich_et fails here with ClassCastException
      // rather than with the missing-view message.
      CustomEditTextWithStyle richEt = ViewBindings.findChildViewById(rootView, id);
      if (richEt == null) {
        break missingId;
      }

      id = R.id.rv_tip_list;
      RecyclerView rvTipList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipList == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAddRecordBinding((ConstraintLayout) rootView, clTitle, etTitle, imgBack,
          imgTip, radioBold, radioGroup, radioIme, radioImg, richEt, rvTipList, sv, tvCount,
          tvDraft, tvPreview, tvRelease, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view therefore surfaces to callers of bind or inflate as a
    // NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
