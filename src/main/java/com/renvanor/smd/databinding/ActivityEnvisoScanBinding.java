/*
 * Holds typed references to the views of the activity_enviso_scan layout, whose root is a
 * DrawerLayout holding a toolbar, a frame layout and a navigation view. inflate builds the tree
 * and passes the root to bind, which can also take an existing tree. bind throws an exception
 * naming the first view it cannot find.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.renvanor.smd.R;

public final class ActivityEnvisoScanBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout envisoFrameLayout;

  @NonNull
  public final Toolbar envisoToolbar;

  @NonNull
  public final NavigationView navView;

  public ActivityEnvisoScanBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout envisoFrameLayout,
      @NonNull Toolbar envisoToolbar, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.envisoFrameLayout = envisoFrameLayout;
    this.envisoToolbar = envisoToolbar;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvisoScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvisoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned. addView attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_enviso_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvisoScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a DrawerLayout throws
      // ClassCastException before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.envisoFrameLayout;
      FrameLayout envisoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (envisoFrameLayout == null) {
        break missingId;
      }

      id = R.id.envisoToolbar;
      Toolbar envisoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (envisoToolbar == null) {
        break missingId;
      }

      // The layout id nav_view fills the field navView, and a missing one reports nav_view in the
      // message.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityEnvisoScanBinding((DrawerLayout) rootView, drawerLayout, envisoFrameLayout,
          envisoToolbar, navView);
    }
    // Only a break reaches here, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
