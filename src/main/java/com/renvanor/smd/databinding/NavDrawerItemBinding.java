/*
 * Binds nav_drawer_item, a LinearLayout row holding an icon ImageView and a CustomTextView title.
 * inflate creates the row and hands it to bind, which finds the two children by id and reuses the
 * root as layNavItem. bind either returns all three views or throws, naming the missing child.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class NavDrawerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView ivTitle;

  /**
   * Same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout layNavItem;

  public NavDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull CustomTextView ivTitle, @NonNull LinearLayout layNavItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.layNavItem = layNavItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below; the inflater itself never
    // attaches, so root is always the row's LinearLayout.
    View root = inflater.inflate(R.layout.nav_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      CustomTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // This cast needs no id of its own because it cannot trigger the missing-id path; a root of
      // another type throws ClassCastException instead.
      LinearLayout layNavItem = (LinearLayout) rootView;

      return new NavDrawerItemBinding((LinearLayout) rootView, ivIcon, ivTitle, layNavItem);
    }
    // Lookups run icon first, so if ivIcon is missing the title is never searched and only ivIcon
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
