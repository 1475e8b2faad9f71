/*
 * Binds the home screen layout's views to typed fields so callers can use them without repeated
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind finds each
 * required child by id, casts the root itself to the drawer, and wraps the included toolbar in its
 * own binding. bind fails fast with a NullPointerException naming the first missing id, and the
 * constructor only stores the references it is given.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivityHomeOldBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final RelativeLayout containerToolbar;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child, so the drawer is
   * the layout's top view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivFlashToggle;

  @NonNull
  public final LinearLayout layManualScan;

  @NonNull
  public final RelativeLayout layResult;

  @NonNull
  public final RelativeLayout layScreenSaver;

  /**
   * Binding for the included toolbar layout, built from the view found under R.id.toolbar, not the
   * raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextView tvManualScan;

  public ActivityHomeOldBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull RelativeLayout containerToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivFlashToggle,
      @NonNull LinearLayout layManualScan, @NonNull RelativeLayout layResult,
      @NonNull RelativeLayout layScreenSaver, @NonNull ToolbarBinding toolbar,
      @NonNull CustomTextView tvManualScan) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.ivFlashToggle = ivFlashToggle;
    this.layManualScan = layManualScan;
    this.layResult = layResult;
    this.layScreenSaver = layScreenSaver;
    this.toolbar = toolbar;
    this.tvManualScan = tvManualScan;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attachment is done by
    // hand below, so when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_home_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeOldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each step sets id before its lookup and breaks out on the first null, so the code after the
    // block reports exactly that id. For example, with container_body present but
    // container_toolbar absent, the message ends in container_toolbar's resource name and no later
    // view is checked.
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      // The drawer is the root, which findChildViewById skips because it searches only
      // descendants. A root of another type throws ClassCastException here, before the remaining
      // lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivFlashToggle;
      ImageView ivFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashToggle == null) {
        break missingId;
      }

      id = R.id.layManualScan;
      LinearLayout layManualScan = ViewBindings.findChildViewById(rootView, id);
      if (layManualScan == null) {
        break missingId;
      }

      id = R.id.layResult;
      RelativeLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.layScreenSaver;
      RelativeLayout layScreenSaver = ViewBindings.findChildViewById(rootView, id);
      if (layScreenSaver == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the found include to ToolbarBinding.bind, so the toolbar's inner views are reached
      // through that binding and not through this class.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvManualScan;
      CustomTextView tvManualScan = ViewBindings.findChildViewById(rootView, id);
      if (tvManualScan == null) {
        break missingId;
      }

      return new ActivityHomeOldBinding((DrawerLayout) rootView, containerBody, containerToolbar,
          drawerLayout, ivFlashToggle, layManualScan, layResult, layScreenSaver, binding_toolbar,
          tvManualScan);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
