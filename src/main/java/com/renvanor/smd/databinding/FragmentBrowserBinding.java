/*
 * Binds the fragment_browser layout, a ConstraintLayout root holding a LinearProgressIndicator and
 * a ViewStub; bind locates both by id and keeps them as final fields, and inflate inflates the
 * layout first and then binds it.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renvanor.smd.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator lpiBrowser;

  /**
   * Holds the stub object itself; once ViewStub.inflate() runs, the stub is removed from the
   * hierarchy, so the inflated content has to be reached through the view that inflate() returns,
   * not through this field.
   */
  @NonNull
  public final ViewStub vsBrowser;

  public FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator lpiBrowser, @NonNull ViewStub vsBrowser) {
    this.rootView = rootView;
    this.lpiBrowser = lpiBrowser;
    this.vsBrowser = vsBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lpiBrowser;
      LinearProgressIndicator lpiBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lpiBrowser == null) {
        break missingId;
      }

      id = R.id.vsBrowser;
      // Found only while the stub is still uninflated, since inflating it takes it out of the
      // tree.
      ViewStub vsBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vsBrowser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, lpiBrowser, vsBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id here is R.id.lpiBrowser or R.id.vsBrowser, whichever lookup came up empty first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
