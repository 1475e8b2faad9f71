/*
 * Binds the fragment_enviso_login layout to typed fields, including a nested
 * ItemPasswordFieldBinding for the llPassword include. Callers either use one of the inflate
 * overloads or pass an existing view to bind, and both paths end in bind. bind resolves eight ids
 * in order, stops at the first one that is absent, and throws with its resource name. The
 * constructor only stores the views that were found, and getRoot returns the ConstraintLayout that
 * bind cast the root to.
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

public final class FragmentEnvisoLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etReader;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Nested binding. The password field's inner views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPassword;

  /**
   * A second ConstraintLayout, separate from rootView, found by the id rl_container below the
   * root.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatEditText uNameEt;

  public FragmentEnvisoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText etReader,
      @NonNull AppCompatImageView img, @NonNull ItemPasswordFieldBinding llPassword,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText uNameEt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etReader = etReader;
    this.img = img;
    this.llPassword = llPassword;
    this.rlContainer = rlContainer;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.uNameEt = uNameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so root is the layout's own root view and can be
    // passed to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_enviso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if img is missing, btnNext and etReader were already found and id equals R.id.img.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etReader;
      AppCompatEditText etReader = ViewBindings.findChildViewById(rootView, id);
      if (etReader == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llPassword;
      View llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }
      // The include's root view is bound only after its null check. A missing include breaks out
      // with id equal to R.id.llPassword.
      ItemPasswordFieldBinding binding_llPassword = ItemPasswordFieldBinding.bind(llPassword);

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // tvTitle comes from tv_title, the same underscore id style as rl_container.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uNameEt;
      AppCompatEditText uNameEt = ViewBindings.findChildViewById(rootView, id);
      if (uNameEt == null) {
        break missingId;
      }

      // Needs all eight views to be present, and the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentEnvisoLoginBinding((ConstraintLayout) rootView, btnNext, etReader, img,
          binding_llPassword, rlContainer, tvError, tvTitle, uNameEt);
    }
    // The message carries the resource name rather than the raw integer. For example, it ends in
    // id/uNameEt when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
