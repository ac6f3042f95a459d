/*
 * Binds the five named views of the fragment_recommend layout, a Button, an empty-state image and
 * text, a RecyclerView and a SmartRefreshLayout, to typed final fields. Code inflates the layout
 * with one of the inflate overloads, which end in bind, or calls bind on a root it inflated
 * itself. bind resolves each view by ID in field order and constructs the object only after all
 * five are found; the first missing one ends in a NullPointerException naming its resource.
 * getRoot hands back the ConstraintLayout root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvListRecommend;

  @NonNull
  public final SmartRefreshLayout srlRecommend;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameter order must match the arguments bind passes, since each one is stored in the field of
   * the same name.
   */
  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ImageView imgEmpty, @NonNull RecyclerView rvListRecommend,
      @NonNull SmartRefreshLayout srlRecommend, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgEmpty = imgEmpty;
    this.rvListRecommend = rvListRecommend;
    this.srlRecommend = srlRecommend;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, because attaching calls addView on parent.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that parent
    // while keeping the layout root as the return value.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits this block, and id then holds the ID that was not found.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Looks up R.id.img_empty, which is a different ID from the R.id.imgEmpty that the other
      // bindings in this package use, so the layout must declare this exact name.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list_recommend;
      RecyclerView rvListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvListRecommend == null) {
        break missingId;
      }

      id = R.id.srl_recommend;
      SmartRefreshLayout srlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommend == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new FragmentRecommendBinding((ConstraintLayout) rootView, btn, imgEmpty,
          rvListRecommend, srlRecommend, tvEmpty);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
