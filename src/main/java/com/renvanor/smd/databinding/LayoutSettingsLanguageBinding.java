/*
 * Connects the language-settings layout, R.layout.layout_settings_language, to typed fields for
 * its buttons, icons, title and a RadioGroup with five language radio buttons. Both inflate
 * methods funnel into bind, which looks up every child by id in a fixed order. bind throws, naming
 * the first id not found, before any binding exists. The root must be a FrameLayout and is kept
 * only as rootView.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.renvanor.smd.R;

public final class LayoutSettingsLanguageBinding implements ViewBinding {
  /**
   * Outermost FrameLayout, returned by getRoot; unlike the children it is not searched for by id.
   */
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

  @NonNull
  public final MaterialRadioButton rbDutch;

  @NonNull
  public final MaterialRadioButton rbEnglish;

  @NonNull
  public final MaterialRadioButton rbFrench;

  @NonNull
  public final MaterialRadioButton rbGerman;

  @NonNull
  public final MaterialRadioButton rbPolish;

  /**
   * Looked up on its own after the five buttons; bind does not check that the buttons sit inside
   * this group, only that each id exists under the root.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the views without checks; bind is the path that makes sure each argument is non-null.
   */
  public LayoutSettingsLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull AppCompatImageView ivSettings,
      @NonNull MaterialRadioButton rbDutch, @NonNull MaterialRadioButton rbEnglish,
      @NonNull MaterialRadioButton rbFrench, @NonNull MaterialRadioButton rbGerman,
      @NonNull MaterialRadioButton rbPolish, @NonNull RadioGroup rgLanguage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivSettings = ivSettings;
    this.rbDutch = rbDutch;
    this.rbEnglish = rbEnglish;
    this.rbFrench = rbFrench;
    this.rbGerman = rbGerman;
    this.rbPolish = rbPolish;
    this.rgLanguage = rgLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. When attachToParent is true, the root
    // is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is set before each search, so breaking out leaves it on the failed view. With both
    // rbFrench and tvTitle absent, only rbFrench is reported, because the search stops at the
    // first gap.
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

      id = R.id.rbDutch;
      MaterialRadioButton rbDutch = ViewBindings.findChildViewById(rootView, id);
      if (rbDutch == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      MaterialRadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbFrench;
      MaterialRadioButton rbFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbFrench == null) {
        break missingId;
      }

      id = R.id.rbGerman;
      MaterialRadioButton rbGerman = ViewBindings.findChildViewById(rootView, id);
      if (rbGerman == null) {
        break missingId;
      }

      id = R.id.rbPolish;
      MaterialRadioButton rbPolish = ViewBindings.findChildViewById(rootView, id);
      if (rbPolish == null) {
        break missingId;
      }

      id = R.id.rgLanguage;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven ids resolved; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new LayoutSettingsLanguageBinding((FrameLayout) rootView, btnClose, btnNo, btnYes,
          ivSettings, rbDutch, rbEnglish, rbFrench, rbGerman, rbPolish, rgLanguage, tvTitle);
    }
    // Resolves the failed id to its resource name for the exception message, so the error shows a
    // readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
