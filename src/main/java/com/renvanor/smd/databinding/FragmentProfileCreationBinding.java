/*
 * Binds the profile creation layout. Its ConstraintLayout root contains a MaterialButton, an
 * AppCompatEditText for the profile name, an image, an inner ConstraintLayout and four text views
 * for description, error, title and version name. inflate builds the tree from
 * fragment_profile_creation and hands it to bind, which checks the eight children in order and
 * constructs the binding only if all of them exist. The same root view passed to bind becomes
 * rootView, and getRoot returns it.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class FragmentProfileCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etProfileName;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvDescriptionText;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersionName;

  public FragmentProfileCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText etProfileName,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout rlContainer,
      @NonNull AppCompatTextView tvDescriptionText, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etProfileName = etProfileName;
    this.img = img;
    this.rlContainer = rlContainer;
    this.tvDescriptionText = tvDescriptionText;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_creation, parent, false);
    // The view is added to parent here rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view being looked up, so a break exits with the first absent
    // one. For instance, a missing tvError means btnNext through tvDescriptionText were found, and
    // the message names tvError.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      AppCompatEditText etProfileName = ViewBindings.findChildViewById(rootView, R.id.etProfileName);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      // Several IDs here are snake_case (rl_container, tv_description_text, tv_title) while their
      // fields are camelCase; the lookups and the error text use the resource IDs.
      id = R.id.rl_container;
      // rlContainer is a nested ConstraintLayout found among the descendants, separate from the
      // root passed in.
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      AppCompatTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, R.id.tv_description_text);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, R.id.tvVersionName);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of a different type throws
      // ClassCastException before any instance exists.
      return new FragmentProfileCreationBinding((ConstraintLayout) rootView, btnNext, etProfileName,
          img, rlContainer, tvDescriptionText, tvError, tvTitle, tvVersionName);
    }
    // getResourceName resolves the recorded ID to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
