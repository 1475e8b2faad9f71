/*
 * Gives typed access to the app_bar_main layout, whose ConstraintLayout root holds a
 * FragmentContainerView and a MaterialToolbar. Both inflate overloads end in bind, which finds the
 * two children by id in that order, reports the first missing one by resource name in a
 * NullPointerException, and casts the root to ConstraintLayout before building the instance.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvanor.smd.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FragmentContainerView navHostScanFragment;

  @NonNull
  public final MaterialToolbar toolbarScan;

  public AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostScanFragment, @NonNull MaterialToolbar toolbarScan) {
    this.rootView = rootView;
    this.navHostScanFragment = navHostScanFragment;
    this.toolbarScan = toolbarScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // The parent must be non-null when attachToParent is true; the root is added before bind runs,
    // so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.navHostScanFragment;
      FragmentContainerView navHostScanFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostScanFragment == null) {
        break missingId;
      }

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even though both children were found.
      return new AppBarMainBinding((ConstraintLayout) rootView, navHostScanFragment, toolbarScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
