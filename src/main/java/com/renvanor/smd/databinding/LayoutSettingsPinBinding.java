/*
 * Binds the PIN-settings layout, R.layout.layout_settings_pin, to typed fields: a PIN text field,
 * a card, a show-hide icon, error and delete text, and close, yes and no controls. inflate creates
 * the view tree and defers to bind, which finds each of nine children by id in order. bind either
 * returns a complete binding or throws with the name of the first id not found. The root must be a
 * FrameLayout.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

public final class LayoutSettingsPinBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the view it was given to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final AppCompatImageView btnShowHidePassword;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView cvPin;

  /**
   * Text field for the PIN; the binding only holds the reference, so reading or clearing its text
   * is up to the caller.
   */
  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Takes the views as given; only bind verifies that none is missing.
   */
  public LayoutSettingsPinBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView cvPin, @NonNull AppCompatEditText etPin,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnShowHidePassword = btnShowHidePassword;
    this.btnYes = btnYes;
    this.cvPin = cvPin;
    this.etPin = etPin;
    this.ivSettings = ivSettings;
    this.tvDelete = tvDelete;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflate would otherwise return
    // parent instead of the layout root that bind needs. parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.layout_settings_pin, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was not found. For
    // example, if cvPin is absent, btnClose through btnYes have already been found and id equals
    // R.id.cvPin.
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

      id = R.id.btnShowHidePassword;
      AppCompatImageView btnShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cvPin;
      MaterialCardView cvPin = ViewBindings.findChildViewById(rootView, id);
      if (cvPin == null) {
        break missingId;
      }

      id = R.id.etPin;
      AppCompatEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, even when all nine
      // children were found.
      return new LayoutSettingsPinBinding((FrameLayout) rootView, btnClose, btnNo,
          btnShowHidePassword, btnYes, cvPin, etPin, ivSettings, tvDelete, tvError);
    }
    // The resource name of the failed id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
