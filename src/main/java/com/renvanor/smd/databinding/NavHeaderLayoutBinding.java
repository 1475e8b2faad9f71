/*
 * Binds nav_header_layout, a ConstraintLayout header holding two image views and three
 * CustomTextViews. inflate creates the header and passes it to bind. bind resolves each child by
 * id in a fixed order and returns a complete binding, or throws with the name of the first missing
 * id. Every field is final, so a binding always refers to the tree it was built from.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CustomTextView tvLoginTime;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView txtNameInitial;

  /**
   * Stores the five children and root without validation; bind performs the null checks before
   * calling this.
   */
  public NavHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView appCompatImageView,
      @NonNull ImageView imageView3, @NonNull CustomTextView tvLoginTime,
      @NonNull CustomTextView tvName, @NonNull CustomTextView txtNameInitial) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.imageView3 = imageView3;
    this.tvLoginTime = tvLoginTime;
    this.tvName = tvName;
    this.txtNameInitial = txtNameInitial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the header's ConstraintLayout and not
    // parent; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw after the block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById is generic, so the declared variable type fixes the result type; a view
      // with this id but of another class throws ClassCastException at this assignment rather than
      // yielding null.
      androidx.appcompat.widget.AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tvLoginTime;
      CustomTextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      CustomTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's type; a root of another class
      // throws ClassCastException here after every child has already been found.
      return new NavHeaderLayoutBinding((ConstraintLayout) rootView, appCompatImageView, imageView3,
          tvLoginTime, tvName, txtNameInitial);
    }
    // Only the first miss is reported: with tvName and txtNameInitial both absent, the message
    // names tvName, because lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
