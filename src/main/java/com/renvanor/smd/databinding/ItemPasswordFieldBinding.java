/*
 * Binds the password field layout through view binding: a root linear layout, a show/hide image
 * and the edit text. inflate always builds the views detached and attaches them itself if asked,
 * so bind always receives the layout's own root. bind looks up each required child in turn and
 * throws with the resource name of the first one not found.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class ItemPasswordFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnShowHidePassword;

  @NonNull
  public final AppCompatEditText etPassword;

  public ItemPasswordFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull AppCompatEditText etPassword) {
    this.rootView = rootView;
    this.btnShowHidePassword = btnShowHidePassword;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the layout's own root, not the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordFieldBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id. The
    // code after the block runs only on that path.
    missingId: {
      id = R.id.btnShowHidePassword;
      AppCompatImageView btnShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemPasswordFieldBinding((LinearLayoutCompat) rootView, btnShowHidePassword,
          etPassword);
    }
    // If only the edit text is missing, id is R.id.etPassword and the message ends with its full
    // resource name, in the form package:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
