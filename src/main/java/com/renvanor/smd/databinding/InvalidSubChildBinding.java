/*
 * Binds the invalid_sub_child layout, rooted in a LinearLayout, to a holder for that root and one
 * TextView. Both inflate overloads pass the inflated tree to bind. bind looks the TextView up by
 * ID and throws if it is absent, so a returned holder never lacks it.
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

public final class InvalidSubChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView invalidSubTv;

  public InvalidSubChildBinding(@NonNull LinearLayout rootView, @NonNull TextView invalidSubTv) {
    this.rootView = rootView;
    this.invalidSubTv = invalidSubTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidSubChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidSubChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The explicit addView below attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invalid_sub_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidSubChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.invalidSubTv;
      TextView invalidSubTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidSubTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new InvalidSubChildBinding((LinearLayout) rootView, invalidSubTv);
    }
    // Turns the failed ID into a resource name such as package:id/invalidSubTv for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
