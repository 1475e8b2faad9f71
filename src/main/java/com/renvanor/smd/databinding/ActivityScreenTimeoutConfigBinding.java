/*
 * Binds the activity_screen_timeout_config layout, whose root is a LinearLayout. bind finds three
 * child views by id and exposes the root twice: as rootView and as rootLayout. The two inflate
 * overloads and the missing-id NullPointerException follow the same path as the other bindings.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvanor.smd.R;

public final class ActivityScreenTimeoutConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ListView lvDimOptions;

  /**
   * The same object as rootView. bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbarScan;

  public ActivityScreenTimeoutConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSave, @NonNull ListView lvDimOptions, @NonNull LinearLayout rootLayout,
      @NonNull MaterialToolbar toolbarScan) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.lvDimOptions = lvDimOptions;
    this.rootLayout = rootLayout;
    this.toolbarScan = toolbarScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenTimeoutConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenTimeoutConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_timeout_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenTimeoutConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.lvDimOptions;
      ListView lvDimOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvDimOptions == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root's own reference comes from a
      // cast, which cannot be null. A root that is not a LinearLayout throws ClassCastException
      // here, before toolbarScan is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so either field reaches the root.
      return new ActivityScreenTimeoutConfigBinding((LinearLayout) rootView, ivSave, lvDimOptions,
          rootLayout, toolbarScan);
    }
    // id still holds the last lookup that failed, for example R.id.toolbarScan when ivSave and
    // lvDimOptions were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
