/*
 * Binds the profile action menu layout through view binding: a card root holding delete and edit
 * text views. inflate creates the card detached, adds it to the parent only on request, and passes
 * it to bind. bind finds the delete view and then the edit view, and builds the binding only when
 * both exist. Otherwise it throws with the resource name of the first one not found.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

public final class ItemSelectProfileMenuBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEdit;

  public ItemSelectProfileMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnEdit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the card. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_select_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    // btnDelete is checked first, so if both are missing it is the one reported.
    missingId: {
      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a MaterialCardView, or the cast
      // throws.
      return new ItemSelectProfileMenuBinding((MaterialCardView) rootView, btnDelete, btnEdit);
    }
    // The id becomes a package:id/name string, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
