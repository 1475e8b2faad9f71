/*
 * Binds the layout_change_settings_pin layout. It has a FrameLayout root with twelve required
 * children: four image views, two material buttons, two cards, two edit texts and two text views.
 * Inflate creates the tree and calls bind, which resolves each child in a fixed order and passes
 * them all to the constructor. Once bind returns, every field is final and non-null.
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

public final class LayoutChangeSettingsPinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnConfirmShowHidePassword;

  @NonNull
  public final AppCompatImageView btnNewPinShowHidePassword;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView cvConfirmPin;

  @NonNull
  public final MaterialCardView cvNewPin;

  @NonNull
  public final AppCompatEditText etConfirmPin;

  @NonNull
  public final AppCompatEditText etNewPin;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Arguments must come in the order bind finds them. Each is stored unchanged with no null check,
   * so only bind ensures they were all found in one tree.
   */
  public LayoutChangeSettingsPinBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnConfirmShowHidePassword,
      @NonNull AppCompatImageView btnNewPinShowHidePassword, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull MaterialCardView cvConfirmPin,
      @NonNull MaterialCardView cvNewPin, @NonNull AppCompatEditText etConfirmPin,
      @NonNull AppCompatEditText etNewPin, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmShowHidePassword = btnConfirmShowHidePassword;
    this.btnNewPinShowHidePassword = btnNewPinShowHidePassword;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvConfirmPin = cvConfirmPin;
    this.cvNewPin = cvNewPin;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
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
  public static LayoutChangeSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent here only shapes the root's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_change_settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeSettingsPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is set before each lookup so a break carries the failing id out of the block. For
    // example, if etConfirmPin is absent, the seven views before it are already found, id holds
    // R.id.etConfirmPin, and etNewPin, ivSettings, tvDelete and tvError are not searched. When
    // several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirmShowHidePassword;
      AppCompatImageView btnConfirmShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btnNewPinShowHidePassword;
      AppCompatImageView btnNewPinShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPinShowHidePassword == null) {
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

      id = R.id.cvConfirmPin;
      MaterialCardView cvConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmPin == null) {
        break missingId;
      }

      id = R.id.cvNewPin;
      MaterialCardView cvNewPin = ViewBindings.findChildViewById(rootView, id);
      if (cvNewPin == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      AppCompatEditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etNewPin;
      AppCompatEditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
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

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new LayoutChangeSettingsPinBinding((FrameLayout) rootView, btnClose,
          btnConfirmShowHidePassword, btnNewPinShowHidePassword, btnNo, btnYes, cvConfirmPin,
          cvNewPin, etConfirmPin, etNewPin, ivSettings, tvDelete, tvError);
    }
    // The numeric id is turned into its full resource name so the NullPointerException names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
