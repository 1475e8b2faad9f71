/*
 * Wraps a layout whose root is a single WebView, so the binding has no child fields and bind does
 * no id lookups.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  public LayoutWebViewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when asked, so bind receives the
    // WebView itself.
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView. The cast below then
    // throws ClassCastException unless the root is a WebView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWebViewBinding((WebView) rootView);
  }
}
