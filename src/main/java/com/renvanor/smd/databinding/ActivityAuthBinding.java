/*
 * Wraps the activity_auth layout, whose top view is a ConstraintLayout holding a toolbar and a
 * fragment container. The inflate methods build the tree and pass it to bind. bind finds both
 * children or throws, naming the first one missing, and getRoot hands back the top view.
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

public final class ActivityAuthBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final FragmentContainerView navHostAuthFragment;

@NonNull
public final MaterialToolbar toolbarAuth;

public ActivityAuthBinding(@NonNull ConstraintLayout rootView,
    @NonNull FragmentContainerView navHostAuthFragment, @NonNull MaterialToolbar toolbarAuth) {
  this.rootView = rootView;
  this.navHostAuthFragment = navHostAuthFragment;
  this.toolbarAuth = toolbarAuth;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * With attachToParent true, parent must not be null because addView is called on it. The parent is
 * always passed to the inflater, so layout params fit the container even when the view is not
 * attached.
 */
@NonNull
public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_auth, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityAuthBinding bind(@NonNull View rootView) {
  // Stops at the first missing view and reports its resource name.
  int id;
  // navHostAuthFragment is looked up first. If both views are missing, only its ID appears in the
  // exception.
  missingId: {
    id = R.id.navHostAuthFragment;
    FragmentContainerView navHostAuthFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostAuthFragment == null) {
      break missingId;
    }

    id = R.id.toolbarAuth;
    MaterialToolbar toolbarAuth = ViewBindings.findChildViewById(rootView, id);
    if (toolbarAuth == null) {
      break missingId;
    }

    // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
    return new ActivityAuthBinding((ConstraintLayout) rootView, navHostAuthFragment, toolbarAuth);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
