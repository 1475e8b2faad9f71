/*
 * Holds typed references to the views of the delete-profile dialog layout: a FrameLayout root with
 * a close icon, No and Yes buttons, an icon and two text views. Both inflate methods end in bind,
 * and callers may also call bind on a view tree they already have. bind looks up each required
 * child by id and stops at the first one that is absent, so an instance returned by bind holds all
 * six children.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class LayoutDeleteProfileDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDeleteInfo;

  /**
   * Stores the given references as they are, with no checks of its own; only bind verifies that
   * the views exist.
   */
  public LayoutDeleteProfileDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDeleteInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
    this.tvDeleteInfo = tvDeleteInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that was inflated or bound, which is the view callers place into a
    // window or container.
    return rootView;
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is always false here because inflate with attaching on returns the parent instead of the
    // layout root; attaching is done in the next step only when asked.
    View root = inflater.inflate(R.layout.layout_delete_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a missing view breaks out of this labeled block; if
    // btnClose and btnNo are found but btnYes is not, id is left at R.id.btnYes and the lookups
    // after it never run.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteInfo;
      AppCompatTextView tvDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new LayoutDeleteProfileDialogBinding((FrameLayout) rootView, btnClose, btnNo, btnYes,
          ivDelete, tvDelete, tvDeleteInfo);
    }
    // id still holds the lookup that failed, so the message names exactly one view in
    // "package:id/name" form, the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
