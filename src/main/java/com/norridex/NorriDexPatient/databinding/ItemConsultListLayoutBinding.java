/*
 * Binds the item_consult_list_layout layout: a Button, a plain View field named divide, an
 * ImageView and four TextViews under a ConstraintLayout root. The inflate overloads produce the
 * view tree and pass its root to bind. bind finds every child by id in declaration order and
 * either returns the filled binding or throws for the first id it cannot find.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemConsultListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClick;

  /**
   * Typed as plain View, so any view class under this id is accepted. Lookups assigned to narrower
   * types such as Button can also fail with ClassCastException.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures all seven arguments are non-null.
   */
  private ItemConsultListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClick,
      @NonNull View divide, @NonNull ImageView imgHead, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvPatient, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.divide = divide;
    this.imgHead = imgHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPatient = tvPatient;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs before bind, so when attachToParent is true, the returned binding's root is
   * already inside parent. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemConsultListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id left at that lookup's id. Control cannot
    // fall off the end of the block because the block ends in a return.
    missingId: {
      id = R.id.btn_click;
      Button btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemConsultListLayoutBinding((ConstraintLayout) rootView, btnClick, divide,
          imgHead, tvDesc, tvName, tvPatient, tvTitle);
    }
    // For example, if btn_click is absent, the very first check breaks out, and the message names
    // btn_click even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
