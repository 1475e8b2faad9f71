/*
 * Holds typed references to the views of the manual entry layout: a LinearLayout root with a
 * card-number field, a verification-code field and a message text. Both inflate methods end in
 * bind, which looks up the three children by id and throws on the first absent one. The root is
 * also exposed as layManual, so a binding returned by bind holds all five references.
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

public final class LayoutManualBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomEditText etCardNum;

  @NonNull
  public final CustomEditText etVerificationCode;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout layManual;

  @NonNull
  public final CustomTextView tvExtScanMsg;

  /**
   * Stores the references unchecked; only bind ensures the three children exist.
   */
  public LayoutManualBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText etCardNum,
      @NonNull CustomEditText etVerificationCode, @NonNull LinearLayout layManual,
      @NonNull CustomTextView tvExtScanMsg) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etVerificationCode = etVerificationCode;
    this.layManual = layManual;
    this.tvExtScanMsg = tvExtScanMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater call so that the layout root comes back; a parent
    // supplied here only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to that child's id; for example, if
    // etCardNum is found but etVerificationCode is not, id is R.id.etVerificationCode and
    // tvExtScanMsg is never searched.
    missingId: {
      id = R.id.etCardNum;
      CustomEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      CustomEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so this step cannot report a missing view
      // and leaves id unchanged.
      LinearLayout layManual = (LinearLayout) rootView;

      id = R.id.tvExtScanMsg;
      CustomTextView tvExtScanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExtScanMsg == null) {
        break missingId;
      }

      return new LayoutManualBinding((LinearLayout) rootView, etCardNum, etVerificationCode,
          layManual, tvExtScanMsg);
    }
    // The message names only the first missing view, converted from its int id to its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
