/*
 * Binds the dialog_set_custom_pin layout, exposing three EditText key fields and the tvCancel and
 * tvOK text views shown with them. Callers inflate or bind, and bind confirms all five children
 * exist before building the object, so code reading the entered keys can use the fields without
 * null checks.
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

public final class DialogSetCustomPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etClassicKey;

  @NonNull
  public final EditText etDesFireKey;

  @NonNull
  public final EditText etUltraLightKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  public DialogSetCustomPinBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etClassicKey, @NonNull EditText etDesFireKey,
      @NonNull EditText etUltraLightKey, @NonNull TextView tvCancel, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.etClassicKey = etClassicKey;
    this.etDesFireKey = etDesFireKey;
    this.etUltraLightKey = etUltraLightKey;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetCustomPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCustomPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only informs layout parameters; the attach step that
    // follows is the only place the parent is modified.
    View root = inflater.inflate(R.layout.dialog_set_custom_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCustomPinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: with etDesFireKey absent, id still
    // equals R.id.etDesFireKey at the break, so the exception names that view and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.etClassicKey;
      EditText etClassicKey = ViewBindings.findChildViewById(rootView, id);
      if (etClassicKey == null) {
        break missingId;
      }

      id = R.id.etDesFireKey;
      EditText etDesFireKey = ViewBindings.findChildViewById(rootView, id);
      if (etDesFireKey == null) {
        break missingId;
      }

      id = R.id.etUltraLightKey;
      EditText etUltraLightKey = ViewBindings.findChildViewById(rootView, id);
      if (etUltraLightKey == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // All five references are known non-null here, and rootView must be a LinearLayout or the
      // cast throws.
      return new DialogSetCustomPinBinding((LinearLayout) rootView, etClassicKey, etDesFireKey,
          etUltraLightKey, tvCancel, tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
