/*
 * Connects a FrameLayout-rooted layout to thirteen typed child views, among them a ChatView, an
 * XhsEmoticonsKeyBoard, a DropDownListView, a FloatingActionButton and several text and layout
 * views. inflate creates the view tree and hands its root to bind. bind resolves the children by
 * id one after another and builds the holder only if none is missing; otherwise it throws with the
 * resource name of the first absent id. Every field is final, so the references stay fixed for the
 * holder's lifetime.
 */
package com.norridex.NorriDexPatient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norridex.NorriDexPatient.R;

import jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import jiguang.chat.view.ChatView;
import jiguang.chat.view.listview.DropDownListView;

public final class ActivityConsultChatBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the ConstraintLayout roots of the search and detail
   * bindings, so bind casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ChatView found beneath the FrameLayout root, whereas ActivityConsultBinding uses a ChatView
   * as its root.
   */
  @NonNull
  public final ChatView chatView;

  /**
   * Typed with a class from the jiguang.chat packages, so a view of any other class under ek_bar
   * fails the assignment in bind.
   */
  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Button jmuiAtMeBtn;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final DropDownListView lvChat;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvInline;

  @NonNull
  public final TextView tvStateBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  /**
   * Stores the references without checks; only bind calls it, and only after all thirteen lookups
   * succeed.
   */
  private ActivityConsultChatBinding(@NonNull FrameLayout rootView, @NonNull ChatView chatView,
      @NonNull XhsEmoticonsKeyBoard ekBar, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgBack, @NonNull Button jmuiAtMeBtn, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llMask, @NonNull DropDownListView lvChat, @NonNull TextView tvDocName,
      @NonNull TextView tvInline, @NonNull TextView tvStateBack, @NonNull TextView tvTip,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.ekBar = ekBar;
    this.fab = fab;
    this.imgBack = imgBack;
    this.jmuiAtMeBtn = jmuiAtMeBtn;
    this.llCenter = llCenter;
    this.llMask = llMask;
    this.lvChat = lvChat;
    this.tvDocName = tvDocName;
    this.tvInline = tvInline;
    this.tvStateBack = tvStateBack;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so that the returned view is the layout's root, not
    // parent; addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_consult_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id at the failed lookup; for example,
    // with chat_view through jmui_at_me_btn found but ll_center absent, the error names ll_center.
    missingId: {
      id = R.id.chat_view;
      // The generic lookup is cast to ChatView at this assignment, so a different view class under
      // chat_view throws ClassCastException rather than reaching the missing-view path.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.ek_bar;
      XhsEmoticonsKeyBoard ekBar = ViewBindings.findChildViewById(rootView, id);
      if (ekBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.jmui_at_me_btn;
      Button jmuiAtMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (jmuiAtMeBtn == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.lv_chat;
      DropDownListView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_inline;
      TextView tvInline = ViewBindings.findChildViewById(rootView, id);
      if (tvInline == null) {
        break missingId;
      }

      id = R.id.tv_state_back;
      TextView tvStateBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBack == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // fails here with ClassCastException.
      return new ActivityConsultChatBinding((FrameLayout) rootView, chatView, ekBar, fab, imgBack,
          jmuiAtMeBtn, llCenter, llMask, lvChat, tvDocName, tvInline, tvStateBack, tvTip, tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
