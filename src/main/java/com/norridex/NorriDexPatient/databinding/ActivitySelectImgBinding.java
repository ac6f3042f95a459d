/*
 * Binds the four required child views of the activity_select_img layout, whose root is a
 * LinearLayout, to typed fields. inflate builds the tree and hands it to bind. bind looks up each
 * id below the root and throws if any is absent, so a returned instance always has all four fields
 * set.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ActivitySelectImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as ConstraintLayout, so the view with id imgs_listView must be a ConstraintLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imgsListView;

  private ActivitySelectImgBinding(@NonNull LinearLayout rootView, @NonNull Button btnPre,
      @NonNull Button btnSend, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout imgsListView) {
    this.rootView = rootView;
    this.btnPre = btnPre;
    this.btnSend = btnSend;
    this.imgBack = imgBack;
    this.imgsListView = imgsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when asked to attach, the code does it below with parent.addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource ids here use underscores (btn_pre) while fields use camelCase (btnPre); the
      // search goes by the R.id value alone, not by the field name.
      id = R.id.btn_pre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgs_listView;
      ConstraintLayout imgsListView = ViewBindings.findChildViewById(rootView, id);
      if (imgsListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySelectImgBinding((LinearLayout) rootView, btnPre, btnSend, imgBack,
          imgsListView);
    }
    // id still holds the failing lookup's value; for example, R.id.img_back if only that view is
    // absent, whose resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
