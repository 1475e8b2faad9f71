/*
 * Binds the dialog_flexible_update layout to its root LinearLayout and five CustomTextView
 * children. inflate builds the tree and passes the root to bind, which checks each child by id and
 * throws a NullPointerException naming the first one that is absent. The linearPayment field is
 * not looked up: bind assigns it the root itself, so linearPayment and rootView refer to the same
 * object.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class DialogFlexibleUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvSkip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUpdateLater;

  @NonNull
  public final CustomTextView tvUpdateNow;

  public DialogFlexibleUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPayment, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvSkip, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUpdateLater, @NonNull CustomTextView tvUpdateNow) {
    this.rootView = rootView;
    this.linearPayment = linearPayment;
    this.tvMessage = tvMessage;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlexibleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlexibleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent, so bind
    // receives the right view. Attaching, when asked for, happens on the next step.
    View root = inflater.inflate(R.layout.dialog_flexible_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlexibleUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup or null check is needed because the root is already in hand. This cast, like the
      // one in the constructor call below, throws a ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout linearPayment = (LinearLayout) rootView;

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      CustomTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateLater;
      CustomTextView tvUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      CustomTextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      return new DialogFlexibleUpdateBinding((LinearLayout) rootView, linearPayment, tvMessage,
          tvSkip, tvTitle, tvUpdateLater, tvUpdateNow);
    }
    // This line is reached only through a break, so id names a lookup that returned null: one of
    // tv_message, tv_skip, tv_title, tvUpdateLater or tvUpdateNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
