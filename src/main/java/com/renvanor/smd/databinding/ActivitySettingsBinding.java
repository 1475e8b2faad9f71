/*
 * Binds the activity_settings layout: a RelativeLayout root holding a body container, a toolbar
 * container and a nested toolbar binding. bind finds three views by id in order. It wraps the
 * toolbar view with ToolbarBinding.bind before building this binding, and a missing id ends in a
 * named NullPointerException.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final RelativeLayout layToolbarContainer;

  /**
   * Holds the ToolbarBinding built over the toolbar view, not the raw view, so callers reach its
   * children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull RelativeLayout layToolbarContainer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.layToolbarContainer = layToolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.layToolbarContainer;
      RelativeLayout layToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layToolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarBinding.bind needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed non-null. Any failure inside
      // ToolbarBinding.bind propagates from here rather than through this method's missing-id
      // path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivitySettingsBinding((RelativeLayout) rootView, containerBody,
          layToolbarContainer, binding_toolbar);
    }
    // Produces a package:type/entry name, such as <package>:id/toolbar when that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
