/*
 * Binds the fragment_select_platform layout. inflate builds the tree from the layout resource, and
 * bind resolves seven required children under the root ConstraintLayout. The constructor stores
 * them in final fields that getRoot and callers read directly. A missing child aborts binding with
 * an exception that names it, so a returned instance never holds a null view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

public final class FragmentSelectPlatformBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as MaterialCardView, as is btnRcx, so only card and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final MaterialCardView btnEnviso;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialCardView btnRcx;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEnviso;

  @NonNull
  public final AppCompatImageView ivRcx;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are stored unchecked; bind is the path that ensures each was found under the same
   * root.
   */
  public FragmentSelectPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnEnviso, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialCardView btnRcx, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEnviso, @NonNull AppCompatImageView ivRcx,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEnviso = btnEnviso;
    this.btnGetStarted = btnGetStarted;
    this.btnRcx = btnRcx;
    this.ivBg = ivBg;
    this.ivEnviso = ivEnviso;
    this.ivRcx = ivRcx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root's layout_ attributes are not turned into LayoutParams
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; attaching happens through addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlatformBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the failure path after the labelled block can name
    // the view that was absent.
    int id;
    missingId: {
      id = R.id.btnEnviso;
      // Lookups run in declaration order and stop at the first null, so only the earliest missing
      // id is reported even when several are absent.
      MaterialCardView btnEnviso = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviso == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnRcx;
      MaterialCardView btnRcx = ViewBindings.findChildViewById(rootView, id);
      if (btnRcx == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnviso;
      AppCompatImageView ivEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviso == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectPlatformBinding((ConstraintLayout) rootView, btnEnviso, btnGetStarted,
          btnRcx, ivBg, ivEnviso, ivRcx, tvTitle);
    }
    // Example: with btnEnviso and btnGetStarted found but btnRcx absent, the break leaves id as
    // R.id.btnRcx, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
