/*
 * Binds the item_disease layout, which must hold an EditText and an ImageView under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * two children in order and either constructs the binding or throws a NullPointerException naming
 * the first absent id.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemDiseaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDiseaseItem;

  @NonNull
  public final ImageView imgDelete;

  private ItemDiseaseBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDiseaseItem,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.etDiseaseItem = etDiseaseItem;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; with attachToParent true, a null parent causes
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // etDiseaseItem is checked before imgDelete, so if both are missing only etDiseaseItem is
    // reported.
    missingId: {
      id = R.id.etDiseaseItem;
      EditText etDiseaseItem = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseItem == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ItemDiseaseBinding((ConstraintLayout) rootView, etDiseaseItem, imgDelete);
    }
    // Resolves the failing numeric id back to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
