/*
 * Holds typed references to the views of the dim-display timer layout: a FrameLayout root with a
 * close icon, No and Yes buttons, a settings icon, a NumberPicker for minutes and a title. Both
 * inflate methods end in bind, and bind can also be applied to an existing tree. bind looks up the
 * six children in a fixed order and throws on the first absent one, so a returned binding always
 * holds the picker and every other child.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class LayoutDimDisplayTimerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * Only a reference is kept here; the picker's range and current value are configured and read
   * through the view itself.
   */
  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LayoutDimDisplayTimerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull AppCompatImageView ivSettings,
      @NonNull NumberPicker npMinute, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivSettings = ivSettings;
    this.npMinute = npMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static LayoutDimDisplayTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDimDisplayTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call so that the layout root, not the parent, comes
    // back; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.layout_dim_display_timer, parent, false);
    if (attachToParent) {
      // Adding the view manually here gives the same attached result as letting the inflater do
      // it, while root still refers to the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDimDisplayTimerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id set to that view's id; for example,
    // if the four views before npMinute are found but npMinute is not, id is R.id.npMinute and
    // tvTitle is never looked up.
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

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise a ClassCastException is
      // thrown here.
      return new LayoutDimDisplayTimerBinding((FrameLayout) rootView, btnClose, btnNo, btnYes,
          ivSettings, npMinute, tvTitle);
    }
    // The error names only the first missing view, using the "package:id/name" form of its
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
