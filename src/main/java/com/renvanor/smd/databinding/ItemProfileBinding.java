/*
 * Binds the profile card layout through view binding: a card root holding an action-menu image,
 * two profile images and two text views. inflate builds the card detached and adds it to the
 * parent only on request, then hands the card root to bind. bind resolves the five children in a
 * fixed order. It returns a binding only when all five are found; otherwise it throws with the
 * name of the first missing id. The constructor just stores the views it is given.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnActionMenu;

  @NonNull
  public final AppCompatImageView ivProfileEnviso;

  @NonNull
  public final AppCompatImageView ivProfileRecreatex;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvUserName;

  public ItemProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnActionMenu, @NonNull AppCompatImageView ivProfileEnviso,
      @NonNull AppCompatImageView ivProfileRecreatex, @NonNull AppCompatTextView tvProfileInitials,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.ivProfileEnviso = ivProfileEnviso;
    this.ivProfileRecreatex = ivProfileRecreatex;
    this.tvProfileInitials = tvProfileInitials;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the card itself and bind can
    // cast it. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one updates id before it searches. A missing view
    // skips every later lookup, so only the first gap is reported.
    missingId: {
      id = R.id.btnActionMenu;
      AppCompatImageView btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.ivProfileEnviso;
      AppCompatImageView ivProfileEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEnviso == null) {
        break missingId;
      }

      // If both profile images were missing, the check above would already have broken out, and
      // the error would name ivProfileEnviso, not this one.
      id = R.id.ivProfileRecreatex;
      AppCompatImageView ivProfileRecreatex = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileRecreatex == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // ViewBindings.findChildViewById searches the children of rootView for the id.
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root must be a MaterialCardView,
      // or the cast throws.
      return new ItemProfileBinding((MaterialCardView) rootView, btnActionMenu, ivProfileEnviso,
          ivProfileRecreatex, tvProfileInitials, tvUserName);
    }
    // getResourceName turns the saved id into a readable name of the form package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
