/*
 * Holds typed references to the views of the fragment_rcx_config layout. inflate builds the tree
 * and hands it to bind; bind also accepts a tree that already exists. bind finds each required
 * child by ID in a fixed order, wraps the included password field in an ItemPasswordFieldBinding,
 * and throws NullPointerException naming the first ID it cannot find. All fields are final and set
 * once.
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

public final class FragmentRcxConfigBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText configEt;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Binding of an included layout rather than a widget; its fields reach the inner password views.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPassword;

  /**
   * A second ConstraintLayout inside the root, bound from the ID rl_container.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatEditText shopIdEt;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentRcxConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText configEt,
      @NonNull AppCompatImageView img, @NonNull ItemPasswordFieldBinding llPassword,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatEditText shopIdEt,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.configEt = configEt;
    this.img = img;
    this.llPassword = llPassword;
    this.rlContainer = rlContainer;
    this.shopIdEt = shopIdEt;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcxConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcxConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rcx_config, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcxConfigBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.configEt;
      AppCompatEditText configEt = ViewBindings.findChildViewById(rootView, id);
      if (configEt == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llPassword;
      // The include is fetched as a plain View and then wrapped by ItemPasswordFieldBinding.bind.
      View llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPassword = ItemPasswordFieldBinding.bind(llPassword);

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.shopIdEt;
      AppCompatEditText shopIdEt = ViewBindings.findChildViewById(rootView, id);
      if (shopIdEt == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The ID is tv_title while the field is tvTitle; a search of the layout XML needs the
      // underscore form.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast comes last.
      return new FragmentRcxConfigBinding((ConstraintLayout) rootView, btnNext, configEt, img,
          binding_llPassword, rlContainer, shopIdEt, tvError, tvTitle);
    }
    // Converts the failing numeric ID to its resource name so the message names the missing view;
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
