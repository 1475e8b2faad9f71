/*
 * Binds the drawer_home layout, whose root is itself a ListView, so the binding looks up no child
 * views and the root is its only field.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class DrawerHomeBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  public DrawerHomeBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachment is done separately by addView.
    View root = inflater.inflate(R.layout.drawer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHomeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure path besides the
    // ListView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrawerHomeBinding((ListView) rootView);
  }
}
