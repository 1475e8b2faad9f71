/*
 * Gives typed access to the fragment_enviso_config layout: a ConstraintLayout root, a nested
 * ConstraintLayout and a LinearLayout container, an image, a next button and five text views. bind
 * resolves all nine children by id in declaration order and builds the binding only if every
 * lookup succeeds; otherwise it throws with the resource name of the first missing id. Both
 * inflate overloads go through bind, so removing or renaming any of these ids in the layout shows
 * up as that exception when the layout is inflated.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class FragmentEnvisoConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout lnContainer;

  /**
   * A ConstraintLayout separate from rootView; it is found by the id rl_container as one of the
   * children and is never the root.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This field, txtAPISecret and txtTenantKey are plain TextViews; the binding only exposes them
   * and sets no text on them.
   */
  @NonNull
  public final TextView txtAPIKey;

  @NonNull
  public final TextView txtAPISecret;

  @NonNull
  public final TextView txtTenantKey;

  public FragmentEnvisoConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView img,
      @NonNull LinearLayout lnContainer, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvEnvironment, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView txtAPIKey, @NonNull TextView txtAPISecret, @NonNull TextView txtTenantKey) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.lnContainer = lnContainer;
    this.rlContainer = rlContainer;
    this.tvEnvironment = tvEnvironment;
    this.tvTitle = tvTitle;
    this.txtAPIKey = txtAPIKey;
    this.txtAPISecret = txtAPISecret;
    this.txtTenantKey = txtTenantKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.fragment_enviso_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The ids here and for rl_container and tv_title use underscores while the fields are camel
      // case; each field maps to exactly the id shown, and a missing view is reported under its
      // underscore name.
      id = R.id.ln_container;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAPIKey;
      TextView txtAPIKey = ViewBindings.findChildViewById(rootView, id);
      if (txtAPIKey == null) {
        break missingId;
      }

      id = R.id.txtAPISecret;
      TextView txtAPISecret = ViewBindings.findChildViewById(rootView, id);
      if (txtAPISecret == null) {
        break missingId;
      }

      id = R.id.txtTenantKey;
      TextView txtTenantKey = ViewBindings.findChildViewById(rootView, id);
      if (txtTenantKey == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, in addition to the nested
      // rlContainer.
      return new FragmentEnvisoConfigBinding((ConstraintLayout) rootView, btnNext, img, lnContainer,
          rlContainer, tvEnvironment, tvTitle, txtAPIKey, txtAPISecret, txtTenantKey);
    }
    // For example, if tv_title is absent but the five views before it were found, id holds
    // R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
