/*
 * Wraps the activity_third_party_notices layout: a LinearLayout root holding a back-button image,
 * a WebView and an included toolbar whose view is handed on to ToolbarBinding.bind, so the toolbar
 * field is a nested binding rather than a view. The inflate overloads feed bind, which looks the
 * views up in order and reports the first absent id by resource name in a NullPointerException.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class ActivityThirdPartyNoticesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Holds the nested binding built from the view found under R.id.toolbar, not that view itself;
   * the toolbar's widgets are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView wvThirdParty;

  public ActivityThirdPartyNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull ToolbarBinding toolbar,
      @NonNull WebView wvThirdParty) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.toolbar = toolbar;
    this.wvThirdParty = wvThirdParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so the parent only supplies layout params; adding happens
    // below, before bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_third_party_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyNoticesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs once the toolbar view is known to exist and before wvThirdParty is looked up, so
      // ToolbarBinding.bind is called on that view even when the WebView later turns out to be
      // missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.wvThirdParty;
      WebView wvThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (wvThirdParty == null) {
        break missingId;
      }

      return new ActivityThirdPartyNoticesBinding((LinearLayout) rootView, ivBackButton,
          binding_toolbar, wvThirdParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
