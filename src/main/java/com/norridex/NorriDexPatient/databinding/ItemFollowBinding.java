/*
 * Binds the item_follow layout, whose root is a LinearLayout exposed twice, as getRoot and as
 * llItem, alongside an ImageView and three TextViews. inflate hands the new root to bind. bind
 * looks up the four children by id and throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norridex.NorriDexPatient.R;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemHead;

  /**
   * Not a child: bind sets it by casting the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItemDep;

  @NonNull
  public final TextView tvItemHos;

  @NonNull
  public final TextView tvItemName;

  private ItemFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemHead,
      @NonNull LinearLayout llItem, @NonNull TextView tvItemDep, @NonNull TextView tvItemHos,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imgItemHead = imgItemHead;
    this.llItem = llItem;
    this.tvItemDep = tvItemDep;
    this.tvItemHos = tvItemHos;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater, but attaching waits for addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgItemHead;
      ImageView imgItemHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemHead == null) {
        break missingId;
      }

      // This cast sits between the lookups and needs no id check. If the root is not a
      // LinearLayout it throws ClassCastException, but only after imgItemHead has been found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvItemDep;
      TextView tvItemDep = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDep == null) {
        break missingId;
      }

      id = R.id.tvItemHos;
      TextView tvItemHos = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHos == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemFollowBinding((LinearLayout) rootView, imgItemHead, llItem, tvItemDep,
          tvItemHos, tvItemName);
    }
    // id holds whichever of imgItemHead, tvItemDep, tvItemHos or tvItemName was first found
    // missing; getResourceName turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
