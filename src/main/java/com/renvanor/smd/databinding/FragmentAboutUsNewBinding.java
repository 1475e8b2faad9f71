/*
 * Holds typed references to the eleven child views of the fragment_about_us_new layout and to its
 * ConstraintLayout root, so callers reach them without repeated findViewById calls. The usual path
 * is inflate, which inflates the layout and hands the result to bind; bind can also be called
 * directly on a view that is already inflated. bind looks up every child by id: either all of them
 * are found and the constructor stores them, or a NullPointerException names the first id that was
 * missing. Every field is final, so an instance never changes after it is built.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class FragmentAboutUsNewBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept apart from the children so getRoot can return it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llUpdate;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvThirdPartyNotices;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Stores the views as given and checks none of them; bind is the path that makes sure each
   * argument was actually found.
   */
  public FragmentAboutUsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayoutCompat llUpdate, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTerms,
      @NonNull AppCompatTextView tvThirdPartyNotices, @NonNull AppCompatTextView tvUrl,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
    this.llUpdate = llUpdate;
    this.tvAppName = tvAppName;
    this.tvCopyright = tvCopyright;
    this.tvMessage = tvMessage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.tvThirdPartyNotices = tvThirdPartyNotices;
    this.tvUrl = tvUrl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root rather
    // than the parent; the parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_about_us_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break skips the return and lands on the error path, so reaching the return means all
    // eleven lookups succeeded.
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayoutCompat llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvThirdPartyNotices;
      AppCompatTextView tvThirdPartyNotices = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyNotices == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root passed to bind
      // fails here with ClassCastException.
      return new FragmentAboutUsNewBinding((ConstraintLayout) rootView, btnUpdate, ivLogo, llUpdate,
          tvAppName, tvCopyright, tvMessage, tvPrivacyPolicy, tvTerms, tvThirdPartyNotices, tvUrl,
          tvVersion);
    }
    // Lookups run in field order, so only the first missing view is reported; getResourceName
    // turns the int into a form like package:id/tvTerms, so the message shows the layout id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
