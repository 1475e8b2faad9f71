/*
 * Binds the dialog_fragment_forceupdate layout, rooted in a ConstraintLayout, to a Guideline, an
 * ImageView and seven CustomTextView children. inflate produces the view tree and passes its root
 * to bind. bind fetches the nine children by id in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id. getRoot then returns that ConstraintLayout.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class DialogFragmentForceupdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind looks it up like every other child.
   * Removing it from the layout therefore makes bind fail, even if no code reads this field.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvCopyright;

  @NonNull
  public final CustomTextView tvLink;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvUpdate;

  @NonNull
  public final CustomTextView tvUpdateButton;

  @NonNull
  public final CustomTextView tvVersion;

  public DialogFragmentForceupdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivLogo,
      @NonNull CustomTextView tvAppName, @NonNull CustomTextView tvCopyright,
      @NonNull CustomTextView tvLink, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvUpdate, @NonNull CustomTextView tvUpdateButton,
      @NonNull CustomTextView tvVersion) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvCopyright = tvCopyright;
    this.tvLink = tvLink;
    this.tvMessage = tvMessage;
    this.tvUpdate = tvUpdate;
    this.tvUpdateButton = tvUpdateButton;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForceupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root carries no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForceupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the inflated root rather than the parent.
    // Manual attaching follows only when requested.
    View root = inflater.inflate(R.layout.dialog_fragment_forceupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForceupdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block jumps to the throw after it, with id set to the lookup that
    // came back null.
    missingId: {
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      CustomTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      CustomTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_link;
      CustomTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The ids here mix snake_case, such as tv_message, with camelCase, such as tvUpdateButton,
      // while every field name is camelCase. A lookup must therefore use the layout's exact id,
      // not the field name.
      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CustomTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateButton;
      CustomTextView tvUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateButton == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CustomTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with any other root type fails here
      // with a ClassCastException.
      return new DialogFragmentForceupdateBinding((ConstraintLayout) rootView, guidelineCenter,
          ivLogo, tvAppName, tvCopyright, tvLink, tvMessage, tvUpdate, tvUpdateButton, tvVersion);
    }
    // getResourceName gives the package:type/entry form of the failed id; for example, a missing
    // tv_version produces a message ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
