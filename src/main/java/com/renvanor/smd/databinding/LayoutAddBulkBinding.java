/*
 * Binds the layout_add_bulk layout, a LinearLayout root around a single CustomEditText. Inflate
 * creates the view tree and bind resolves that required child, failing with its resource name when
 * it is absent.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomEditText;

public final class LayoutAddBulkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetAddBulk;

  public LayoutAddBulkBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText cetAddBulk) {
    this.rootView = rootView;
    this.cetAddBulk = cetAddBulk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only shapes the root's layout params, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBulkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cetAddBulk;
      CustomEditText cetAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (cetAddBulk == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutAddBulkBinding((LinearLayout) rootView, cetAddBulk);
    }
    // Reached only when cetAddBulk is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
