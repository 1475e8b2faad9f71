/*
 * Binds the scan screen's drawer layout, pairing the root drawer with a navigation view and two
 * included layouts that get their own bindings. bind checks that each include's view exists, then
 * hands it to that include's bind, so this binding exposes nested binding objects instead of raw
 * views. Any missing id ends bind with a NullPointerException naming that id.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.renvanor.smd.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Nested binding for the include found under R.id.appBarMain; its inner views are reached
   * through this object.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final LayoutProfileMenuBinding customNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navProfileMenu;

  public ActivityScanBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull LayoutProfileMenuBinding customNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navProfileMenu) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.customNavigation = customNavigation;
    this.drawerLayout = drawerLayout;
    this.navProfileMenu = navProfileMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root even when a parent is given.
    // Attachment is done separately with addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Built only after the null check, so this method never passes a missing view to
      // AppBarMainBinding.bind.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.customNavigation;
      View customNavigation = ViewBindings.findChildViewById(rootView, id);
      if (customNavigation == null) {
        break missingId;
      }
      LayoutProfileMenuBinding binding_customNavigation = LayoutProfileMenuBinding.bind(customNavigation);

      // The root is the drawer, so it is cast here instead of being looked up. The cast sits
      // between lookups, so a wrong root type throws ClassCastException before navProfileMenu is
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navProfileMenu;
      NavigationView navProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (navProfileMenu == null) {
        break missingId;
      }

      return new ActivityScanBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_customNavigation, drawerLayout, navProfileMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
