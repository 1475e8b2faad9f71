/*
 * Wraps the activity_change_pin layout, which holds two PIN input fields with their icons, a save
 * icon and the layout containers. The inflate methods build the tree and pass it to bind, which
 * finds six child views or throws naming the first one missing. rootLayout is taken from the root
 * view itself.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomEditText;

public final class ActivityChangePinBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final ImageView ivCnfPwd;

@NonNull
public final ImageView ivNewPwd;

@NonNull
public final ImageView ivSave;

@NonNull
public final LinearLayout layConfig;

@NonNull
public final CustomEditText pinCnfEt;

@NonNull
public final CustomEditText pinEt;

/**
 * Set by bind to the root view cast to LinearLayout, so it is the same object as rootView, not a
 * separate child.
 */
@NonNull
public final LinearLayout rootLayout;

public ActivityChangePinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCnfPwd,
    @NonNull ImageView ivNewPwd, @NonNull ImageView ivSave, @NonNull LinearLayout layConfig,
    @NonNull CustomEditText pinCnfEt, @NonNull CustomEditText pinEt,
    @NonNull LinearLayout rootLayout) {
  this.rootView = rootView;
  this.ivCnfPwd = ivCnfPwd;
  this.ivNewPwd = ivNewPwd;
  this.ivSave = ivSave;
  this.layConfig = layConfig;
  this.pinCnfEt = pinCnfEt;
  this.pinEt = pinEt;
  this.rootLayout = rootLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The root is inflated against parent for correct layout params but attached only through addView,
 * which requires a non-null parent when attachToParent is true.
 */
@NonNull
public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityChangePinBinding bind(@NonNull View rootView) {
  // Stops at the first missing view and reports its resource name.
  int id;
  // Each check assigns id before calling findChildViewById, so leaving the block carries the
  // failing ID to the exception. If pinCnfEt is absent, for example, the message names pinCnfEt
  // even though pinEt is never checked.
  missingId: {
    id = R.id.ivCnfPwd;
    ImageView ivCnfPwd = ViewBindings.findChildViewById(rootView, id);
    if (ivCnfPwd == null) {
      break missingId;
    }

    id = R.id.ivNewPwd;
    ImageView ivNewPwd = ViewBindings.findChildViewById(rootView, id);
    if (ivNewPwd == null) {
      break missingId;
    }

    id = R.id.ivSave;
    ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
    if (ivSave == null) {
      break missingId;
    }

    id = R.id.layConfig;
    LinearLayout layConfig = ViewBindings.findChildViewById(rootView, id);
    if (layConfig == null) {
      break missingId;
    }

    id = R.id.pinCnfEt;
    CustomEditText pinCnfEt = ViewBindings.findChildViewById(rootView, id);
    if (pinCnfEt == null) {
      break missingId;
    }

    id = R.id.pinEt;
    CustomEditText pinEt = ViewBindings.findChildViewById(rootView, id);
    if (pinEt == null) {
      break missingId;
    }

    // No lookup here: all six child views have been found by this point, and only the cast can
    // fail.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Both rootView and rootLayout receive the same cast root view.
    return new ActivityChangePinBinding((LinearLayout) rootView, ivCnfPwd, ivNewPwd, ivSave,
        layConfig, pinCnfEt, pinEt, rootLayout);
  }
  // The ID is converted to its resource name so the NullPointerException message identifies the
  // view by its layout ID.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
