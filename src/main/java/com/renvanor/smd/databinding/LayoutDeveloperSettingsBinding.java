/*
 * Holds typed references to the views of the developer-settings layout: a FrameLayout root with
 * close and show/hide-password icons, No and Yes buttons, two cards, a password field, an input
 * row, a spinner, a switch and two text views. Both inflate methods end in bind, and bind can also
 * be called on a view tree the caller already has. bind checks the thirteen children one at a
 * time, in the order of the constructor's parameters, and throws as soon as one is absent. Because
 * of this, an instance returned by bind always holds every child, so callers use the fields
 * without null checks.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

/**
 * Only references to views are kept here; the password text, the spinner choice and the switch
 * state live in the views themselves and are read through these fields.
 */
public final class LayoutDeveloperSettingsBinding implements ViewBinding {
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
  public final MaterialCardView cvEnv;

  @NonNull
  public final MaterialCardView cvPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatSpinner spEnv;

  @NonNull
  public final SwitchCompat swDeveloperSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Assigns every parameter to its field with no validation, so direct callers must pass real
   * views; bind is the path that guarantees this.
   */
  public LayoutDeveloperSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView cvEnv, @NonNull MaterialCardView cvPassword,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayoutCompat llInput, @NonNull AppCompatSpinner spEnv,
      @NonNull SwitchCompat swDeveloperSettings, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnShowHidePassword = btnShowHidePassword;
    this.btnYes = btnYes;
    this.cvEnv = cvEnv;
    this.cvPassword = cvPassword;
    this.etPassword = etPassword;
    this.ivDelete = ivDelete;
    this.llInput = llInput;
    this.spEnv = spEnv;
    this.swDeveloperSettings = swDeveloperSettings;
    this.tvDelete = tvDelete;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; this same object is the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps the returned view as the layout root rather than the
    // parent, while a non-null parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.layout_developer_settings, parent, false);
    if (attachToParent) {
      // The root is added to the parent only after it has been inflated, and bind then runs on the
      // same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the search, so a break leaves id
    // pointing at the missing view; for example, if btnClose, btnNo, btnShowHidePassword and
    // btnYes are found but cvEnv is not, id is R.id.cvEnv and none of the later lookups run.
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

      id = R.id.cvEnv;
      MaterialCardView cvEnv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnv == null) {
        break missingId;
      }

      id = R.id.cvPassword;
      MaterialCardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      // etPassword, llInput and spEnv are required like the others; a layout variant without any
      // one of them fails here rather than producing a partial binding.
      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayoutCompat llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.spEnv;
      AppCompatSpinner spEnv = ViewBindings.findChildViewById(rootView, id);
      if (spEnv == null) {
        break missingId;
      }

      id = R.id.swDeveloperSettings;
      SwitchCompat swDeveloperSettings = ViewBindings.findChildViewById(rootView, id);
      if (swDeveloperSettings == null) {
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new LayoutDeveloperSettingsBinding((FrameLayout) rootView, btnClose, btnNo,
          btnShowHidePassword, btnYes, cvEnv, cvPassword, etPassword, ivDelete, llInput, spEnv,
          swDeveloperSettings, tvDelete, tvError);
    }
    // getResourceName turns the stored int id into a readable "package:id/name" string, so only
    // the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
