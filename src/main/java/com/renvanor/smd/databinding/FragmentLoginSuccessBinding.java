/*
 * Holds the views of the login-success layout: a ConstraintLayout root with a logo image and two
 * text views. inflate creates the tree from fragment_login_success and defers to bind. bind checks
 * the three children in order and either returns a fully populated binding or throws, naming the
 * first child it could not find.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class FragmentLoginSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdmissionLogo;

  @NonNull
  public final AppCompatTextView tvAdmission;

  @NonNull
  public final AppCompatTextView tvSuccessMsg;

  public FragmentLoginSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdmissionLogo, @NonNull AppCompatTextView tvAdmission,
      @NonNull AppCompatTextView tvSuccessMsg) {
    this.rootView = rootView;
    this.ivAdmissionLogo = ivAdmissionLogo;
    this.tvAdmission = tvAdmission;
    this.tvSuccessMsg = tvSuccessMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_success, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Any null result breaks out of the block with id still
    // pointing at that view; for example, a missing tvAdmission leaves id equal to
    // R.id.tvAdmission.
    missingId: {
      id = R.id.ivAdmissionLogo;
      AppCompatImageView ivAdmissionLogo = ViewBindings.findChildViewById(rootView, R.id.ivAdmissionLogo);
      if (ivAdmissionLogo == null) {
        break missingId;
      }

      id = R.id.tvAdmission;
      AppCompatTextView tvAdmission = ViewBindings.findChildViewById(rootView, R.id.tvAdmission);
      if (tvAdmission == null) {
        break missingId;
      }

      id = R.id.tvSuccessMsg;
      AppCompatTextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, R.id.tvSuccessMsg);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root is cast, so binding a view
      // whose top element is not a ConstraintLayout fails here.
      return new FragmentLoginSuccessBinding((ConstraintLayout) rootView, ivAdmissionLogo,
          tvAdmission, tvSuccessMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
