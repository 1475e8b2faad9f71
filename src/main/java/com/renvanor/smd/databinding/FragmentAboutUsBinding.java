/*
 * Binds the fragment_about_us layout, exposing its ConstraintLayout root, twelve children found by
 * ID, and one further field that is simply the root under a second name. Both inflate overloads
 * end in bind, which looks up the children one at a time and throws naming the first absent ID, so
 * a successful return means every field is usable.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView customTextView5;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the same object as rootView, not a separate child; bind assigns it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvUpdateButton;

  @NonNull
  public final CustomTextView tvUrl;

  @NonNull
  public final CustomTextView txtCopyright;

  @NonNull
  public final CustomTextView txtPrivacy;

  @NonNull
  public final CustomTextView txtTerms;

  @NonNull
  public final CustomTextView txtThirdPartyNotices;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final CustomTextView versionTv;

  public FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView customTextView5, @NonNull Guideline guideline,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout relativeLayout,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvUpdateButton,
      @NonNull CustomTextView tvUrl, @NonNull CustomTextView txtCopyright,
      @NonNull CustomTextView txtPrivacy, @NonNull CustomTextView txtTerms,
      @NonNull CustomTextView txtThirdPartyNotices, @NonNull LinearLayout updateLayout,
      @NonNull CustomTextView versionTv) {
    this.rootView = rootView;
    this.customTextView5 = customTextView5;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.relativeLayout = relativeLayout;
    this.tvMessage = tvMessage;
    this.tvUpdateButton = tvUpdateButton;
    this.tvUrl = tvUrl;
    this.txtCopyright = txtCopyright;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.txtThirdPartyNotices = txtThirdPartyNotices;
    this.updateLayout = updateLayout;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent contributes layout parameters only; addView then
    // attaches on request, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and break at the first null; with txtPrivacy missing, the seven
    // earlier views were found, id equals R.id.txtPrivacy at the break, and txtTerms onward are
    // never searched.
    missingId: {
      id = R.id.customTextView5;
      CustomTextView customTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView5 == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a ConstraintLayout helper view, so it is found by ID like any other child,
      // and its absence fails the bind the same way.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // No lookup is needed because relativeLayout is the root itself; this cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs before tv_message is
      // checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateButton;
      CustomTextView tvUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateButton == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      CustomTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.txtCopyright;
      CustomTextView txtCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyright == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      CustomTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      CustomTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtThirdPartyNotices;
      CustomTextView txtThirdPartyNotices = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdPartyNotices == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      // findChildViewById returns whatever type the assignment expects, so a view with this ID
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.versionTv;
      CustomTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((ConstraintLayout) rootView, customTextView5, guideline,
          imageView4, relativeLayout, tvMessage, tvUpdateButton, tvUrl, txtCopyright, txtPrivacy,
          txtTerms, txtThirdPartyNotices, updateLayout, versionTv);
    }
    // getResourceName yields the full package:type/entry form of the missing ID, so the message
    // identifies the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
