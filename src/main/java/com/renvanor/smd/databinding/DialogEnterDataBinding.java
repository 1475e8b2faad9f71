/*
 * Wraps the dialog_enter_data layout in an object whose fields hold its root LinearLayout, two
 * CustomTextView children and one CustomEditText child. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id and calls the constructor only
 * when all three are found; otherwise it throws a NullPointerException naming the first id that is
 * missing.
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
import com.renvanor.smd.widget.CustomTextView;

public final class DialogEnterDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView cancelTv;

  @NonNull
  public final CustomEditText dataEt;

  @NonNull
  public final CustomTextView okTv;

  public DialogEnterDataBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView cancelTv,
      @NonNull CustomEditText dataEt, @NonNull CustomTextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dataEt = dataEt;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. The parent is still passed so the root receives layout params from it, and attaching
    // is then done by hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_enter_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.cancelTv;
      CustomTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dataEt;
      CustomEditText dataEt = ViewBindings.findChildViewById(rootView, id);
      if (dataEt == null) {
        break missingId;
      }

      id = R.id.okTv;
      CustomTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogEnterDataBinding((LinearLayout) rootView, cancelTv, dataEt, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
