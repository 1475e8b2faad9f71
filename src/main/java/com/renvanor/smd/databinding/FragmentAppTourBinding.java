/*
 * Binds the fragment_app_tour layout, a RelativeLayout root holding a FloatingActionButton and a
 * ViewPager, which bind finds by id and stores together; inflate is the usual entry point,
 * inflating the layout and then binding it.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvanor.smd.R;

public final class FragmentAppTourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbSkipOrClose;

  @NonNull
  public final ViewPager help;

  public FragmentAppTourBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbSkipOrClose, @NonNull ViewPager help) {
    this.rootView = rootView;
    this.fbSkipOrClose = fbSkipOrClose;
    this.help = help;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned root as
    // the layout's own view, never the parent.
    View root = inflater.inflate(R.layout.fragment_app_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbSkipOrClose;
      FloatingActionButton fbSkipOrClose = ViewBindings.findChildViewById(rootView, id);
      if (fbSkipOrClose == null) {
        break missingId;
      }

      // Reached only after the button is found; if the ViewPager is absent, id now holds R.id.help
      // and that is the name reported.
      id = R.id.help;
      ViewPager help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentAppTourBinding((RelativeLayout) rootView, fbSkipOrClose, help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fires for exactly one id, whichever lookup broke out first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
