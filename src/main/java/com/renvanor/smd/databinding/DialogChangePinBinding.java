/*
 * Holds typed references for the dialog_change_pin layout: two EditText fields and two TextView
 * controls under a LinearLayout root. The inflate overloads pass through bind, which looks up
 * cancelTv, okTv, pinCnfEt and pinEt in that order and throws a NullPointerException naming the
 * first one absent. Only references are kept; reading or comparing the entered text is left to
 * callers.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class DialogChangePinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  /**
   * Declared as EditText like pinEt; bind assigns each lookup to these types, so a layout using
   * another widget class for either id throws a ClassCastException.
   */
  @NonNull
  public final EditText pinCnfEt;

  @NonNull
  public final EditText pinEt;

  public DialogChangePinBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView okTv, @NonNull EditText pinCnfEt, @NonNull EditText pinEt) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.pinCnfEt = pinCnfEt;
    this.pinEt = pinEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_pin, parent, false);
    // The parent must be non-null when attachToParent is true; the root is added before bind, so a
    // failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pinCnfEt;
      EditText pinCnfEt = ViewBindings.findChildViewById(rootView, id);
      if (pinCnfEt == null) {
        break missingId;
      }

      id = R.id.pinEt;
      EditText pinEt = ViewBindings.findChildViewById(rootView, id);
      if (pinEt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws a ClassCastException even after
      // all four lookups have succeeded.
      return new DialogChangePinBinding((LinearLayout) rootView, cancelTv, okTv, pinCnfEt, pinEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
