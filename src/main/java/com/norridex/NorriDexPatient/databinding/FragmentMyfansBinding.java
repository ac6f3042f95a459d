/*
 * Gives typed access to the views of the fragment_myfans layout: a RecyclerView inside a
 * SmartRefreshLayout plus an empty-state image and text. Callers get an instance from inflate,
 * which builds the view tree and passes its root to bind, or from bind on a tree they already
 * have. bind checks the four child IDs in turn and throws on the first one it cannot find, so a
 * returned object holds no null fields.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMyfansBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot for the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView rvListFans;

  @NonNull
  public final SmartRefreshLayout srlFans;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyfansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView rvListFans, @NonNull SmartRefreshLayout srlFans,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.rvListFans = rvListFans;
    this.srlFans = srlFans;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentMyfansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyfansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call so the
    // returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_myfans, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyfansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvListFans;
      RecyclerView rvListFans = ViewBindings.findChildViewById(rootView, id);
      if (rvListFans == null) {
        break missingId;
      }

      id = R.id.srlFans;
      SmartRefreshLayout srlFans = ViewBindings.findChildViewById(rootView, id);
      if (srlFans == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentMyfansBinding((ConstraintLayout) rootView, imgEmpty, rvListFans, srlFans,
          tvEmpty);
    }
    // The label above and this String share a name, which Java allows because labels live in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
