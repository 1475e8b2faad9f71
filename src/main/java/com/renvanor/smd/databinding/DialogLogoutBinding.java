/*
 * Binds the dialog_logout layout to its root LinearLayout and three CustomTextView children:
 * cancelTv, dialogMsg and okTv. inflate produces the tree, and bind resolves the children by id,
 * throwing a NullPointerException with the resource name of the first child not found.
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
import com.renvanor.smd.widget.CustomTextView;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView cancelTv;

  @NonNull
  public final CustomTextView dialogMsg;

  @NonNull
  public final CustomTextView okTv;

  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView cancelTv,
      @NonNull CustomTextView dialogMsg, @NonNull CustomTextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dialogMsg = dialogMsg;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are checked in the order cancelTv, dialogMsg, okTv, and any null breaks straight to
    // the throw. If both cancelTv and okTv are absent, only cancelTv is reported.
    missingId: {
      id = R.id.cancelTv;
      CustomTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dialogMsg;
      CustomTextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.okTv;
      CustomTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, cancelTv, dialogMsg, okTv);
    }
    // id still holds the failed lookup, so getResourceName turns it into a readable
    // package:type/entry name; a missing dialogMsg, for example, yields a message ending in
    // id/dialogMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
