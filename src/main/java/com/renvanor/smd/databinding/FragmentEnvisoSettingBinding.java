/*
 * Binds the settings layout to final fields: a language row with its labels, a config label, and a
 * tracing switch with its text. inflate creates the tree and calls bind. bind looks up each
 * required child by id, aliases the root as frameLayout, and throws naming the first id it cannot
 * find instead of returning an incomplete binding.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentEnvisoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView customTextView3;

  /**
   * Same object as rootView. bind assigns the cast root here, so there is no separate view to
   * find.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RelativeLayout rlLang;

  /**
   * The platform android.widget.Switch, not a library widget, so its API is the framework's own.
   */
  @NonNull
  public final Switch switchAppTracing;

  @NonNull
  public final CustomTextView tvAppTracing;

  @NonNull
  public final CustomTextView tvLang;

  @NonNull
  public final CustomTextView tvSelectedLang;

  @NonNull
  public final CustomTextView txtConfigSettings;

  /**
   * Stores references without checking them. bind is the route that ensures every argument was
   * found in one tree.
   */
  public FragmentEnvisoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView customTextView3, @NonNull ConstraintLayout frameLayout,
      @NonNull RelativeLayout rlLang, @NonNull Switch switchAppTracing,
      @NonNull CustomTextView tvAppTracing, @NonNull CustomTextView tvLang,
      @NonNull CustomTextView tvSelectedLang, @NonNull CustomTextView txtConfigSettings) {
    this.rootView = rootView;
    this.customTextView3 = customTextView3;
    this.frameLayout = frameLayout;
    this.rlLang = rlLang;
    this.switchAppTracing = switchAppTracing;
    this.tvAppTracing = tvAppTracing;
    this.tvLang = tvLang;
    this.tvSelectedLang = tvSelectedLang;
    this.txtConfigSettings = txtConfigSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the optional
    // addView below keeps bind working on the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_enviso_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the throw, with id left holding the missing
    // view's id.
    missingId: {
      id = R.id.customTextView3;
      CustomTextView customTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView3 == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // here once customTextView3 has been found.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.rlLang;
      RelativeLayout rlLang = ViewBindings.findChildViewById(rootView, id);
      if (rlLang == null) {
        break missingId;
      }

      id = R.id.switchAppTracing;
      Switch switchAppTracing = ViewBindings.findChildViewById(rootView, id);
      if (switchAppTracing == null) {
        break missingId;
      }

      id = R.id.tvAppTracing;
      CustomTextView tvAppTracing = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTracing == null) {
        break missingId;
      }

      id = R.id.tvLang;
      CustomTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvSelectedLang;
      CustomTextView tvSelectedLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLang == null) {
        break missingId;
      }

      id = R.id.txtConfigSettings;
      CustomTextView txtConfigSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtConfigSettings == null) {
        break missingId;
      }

      return new FragmentEnvisoSettingBinding((ConstraintLayout) rootView, customTextView3, frameLayout,
          rlLang, switchAppTracing, tvAppTracing, tvLang, tvSelectedLang, txtConfigSettings);
    }
    // For example, with tvLang missing, the lookups of customTextView3, rlLang, switchAppTracing
    // and tvAppTracing succeed first, and then the message names id/tvLang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
