/*
 * Binds the progress_layout root ConstraintLayout together with a single WaterWaveProgress child
 * found by id. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.progress.WaterWaveProgress;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaterWaveProgress waterWaveProgress;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaterWaveProgress waterWaveProgress) {
    this.rootView = rootView;
    this.waterWaveProgress = waterWaveProgress;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or the addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    // With only one lookup, a break here always means waterWaveProgress was not found under
    // rootView, and id still holds its resource id for the message.
    missingId: {
      id = R.id.waterWaveProgress;
      WaterWaveProgress waterWaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveProgress == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, waterWaveProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
