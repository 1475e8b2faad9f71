/*
 * Holds direct references to the views of the about_us layout so callers can use them without
 * repeated lookups. Either inflate method builds the view tree and passes its top view to bind.
 * bind finds six required child views in a fixed order, fails on the first one absent, and wraps
 * the top view, which must be a LinearLayout.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;
import com.renvanor.smd.widget.FloatingActionButton;

public final class AboutUsBinding implements ViewBinding {
/**
 * The top of the inflated tree, returned by getRoot for use as an activity or fragment content
 * view.
 */
@NonNull
public final LinearLayout rootView;

@NonNull
public final FloatingActionButton close;

@NonNull
public final LinearLayout layAppDetails;

@NonNull
public final CustomTextView tvContactUs;

@NonNull
public final CustomTextView txtCopyright;

@NonNull
public final TextView urlTv;

@NonNull
public final CustomTextView versionTv;

public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton close,
    @NonNull LinearLayout layAppDetails, @NonNull CustomTextView tvContactUs,
    @NonNull CustomTextView txtCopyright, @NonNull TextView urlTv,
    @NonNull CustomTextView versionTv) {
  this.rootView = rootView;
  this.close = close;
  this.layAppDetails = layAppDetails;
  this.tvContactUs = tvContactUs;
  this.txtCopyright = txtCopyright;
  this.urlTv = urlTv;
  this.versionTv = versionTv;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent is passed with attachToRoot false so the inflater can build layout params suited to
 * that parent, and the view is then added by addView. A true attachToParent therefore needs a
 * non-null parent, or addView throws NullPointerException.
 */
@NonNull
public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.about_us, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AboutUsBinding bind(@NonNull View rootView) {
  // Stops at the first missing view and reports its resource name.
  int id;
  // id is assigned before each lookup, so after a break it still holds the view that was not
  // found. For example, if close is found but layAppDetails is not, the block exits with id equal
  // to R.id.layAppDetails and the exception names that view.
  missingId: {
    id = R.id.close;
    FloatingActionButton close = ViewBindings.findChildViewById(rootView, id);
    if (close == null) {
      break missingId;
    }

    id = R.id.layAppDetails;
    LinearLayout layAppDetails = ViewBindings.findChildViewById(rootView, id);
    if (layAppDetails == null) {
      break missingId;
    }

    id = R.id.tvContactUs;
    CustomTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
    if (tvContactUs == null) {
      break missingId;
    }

    id = R.id.txtCopyright;
    CustomTextView txtCopyright = ViewBindings.findChildViewById(rootView, id);
    if (txtCopyright == null) {
      break missingId;
    }

    id = R.id.urlTv;
    TextView urlTv = ViewBindings.findChildViewById(rootView, id);
    if (urlTv == null) {
      break missingId;
    }

    id = R.id.versionTv;
    CustomTextView versionTv = ViewBindings.findChildViewById(rootView, id);
    if (versionTv == null) {
      break missingId;
    }

    // Reached only when all six lookups succeed. The cast throws ClassCastException if the
    // layout's top view is not a LinearLayout.
    return new AboutUsBinding((LinearLayout) rootView, close, layAppDetails, tvContactUs,
        txtCopyright, urlTv, versionTv);
  }
  // getResourceName gives the full package:type/entry name, which makes the message show the
  // layout's ID rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
