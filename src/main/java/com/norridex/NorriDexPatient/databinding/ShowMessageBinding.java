/*
 * Wraps the show_message layout's ConstraintLayout root with an ImageView, a LinearLayout, a
 * JustifyTextView and a TextView found among its descendants. inflate builds the tree and
 * delegates to bind. bind resolves the four ids in turn and throws a NullPointerException naming
 * the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.norridex.lib.commom.view.JustifyTextView;

public final class ShowMessageBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout, so getRoot can return the concrete type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final JustifyTextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ShowMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCancel,
      @NonNull LinearLayout ll, @NonNull JustifyTextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.ll = ll;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflating and attaching separate. With attachToParent true the root is
    // added by addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMessageBinding bind(@NonNull View rootView) {
    // noinspection ConstantConditions,UnnecessaryLocalVariable
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      // The lookup's return type is inferred from this declaration, so a view with id tvMsg that
      // is not a JustifyTextView fails with ClassCastException rather than returning null.
      JustifyTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShowMessageBinding((ConstraintLayout) rootView, imgCancel, ll, tvMsg, tvTitle);
    }
    // getResourceName turns the stored id into its resource name, so the message identifies which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
