/*
 * Binds the layout_battery_saver_mode layout, exposing only its LinearLayoutCompat root and no
 * child views. Inflate builds the layout, and bind wraps whatever root it is given.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class LayoutBatterySaverModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutBatterySaverModeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatterySaverModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatterySaverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching waits for addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_battery_saver_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatterySaverModeBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check bind makes. A null root fails here with
    // the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBatterySaverModeBinding((LinearLayoutCompat) rootView);
  }
}
