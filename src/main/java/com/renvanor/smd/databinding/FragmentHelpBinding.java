/*
 * Binds the help screen layout to typed fields. inflate builds the view tree from fragment_help
 * and hands it to bind, which finds the one WebView under the root and stores it with the
 * LinearLayout root in an immutable holder. Callers then use wvHelp and getRoot instead of
 * repeated findViewById calls.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvHelp;

  public FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull WebView wvHelp) {
    this.rootView = rootView;
    this.wvHelp = wvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent still lets it build layout params, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    WebView wvHelp = ViewBindings.findChildViewById(rootView, R.id.wvHelp);
    if (wvHelp == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.wvHelp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentHelpBinding((LinearLayout) rootView, wvHelp);
  }
}
