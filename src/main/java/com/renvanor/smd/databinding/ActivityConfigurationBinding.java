/*
 * Wraps the activity_configuration layout: text fields, two buttons, image icons, a floating
 * action button, a camera container, a frame container and a button row. The inflate methods build
 * the tree and pass it to bind. bind resolves twelve child views in a fixed order, throws naming
 * the first one missing, and takes rootLayout from the root view itself.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomButton;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.FloatingActionButton;

public final class ActivityConfigurationBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final CustomButton btnConnect;

@NonNull
public final CustomButton btnSave;

@NonNull
public final CustomEditText configEt;

/**
 * Found under the layout ID container_body. The field name is the camel-case form of that ID, and
 * error messages use the layout ID.
 */
@NonNull
public final FrameLayout containerBody;

@NonNull
public final ImageView imgScanAgain;

@NonNull
public final ImageView ivSave;

@NonNull
public final RelativeLayout layCameraView;

@NonNull
public final LinearLayout layConfig;

/**
 * Found under the layout ID ll_buttons_holder. A missing view is reported by that name, not by the
 * field name.
 */
@NonNull
public final LinearLayout llButtonsHolder;

@NonNull
public final FloatingActionButton okTv;

@NonNull
public final CustomEditText passwordEt;

/**
 * Refers to the same object as rootView, because bind sets it from the cast root instead of
 * looking it up.
 */
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final CustomEditText shopIdEt;

public ActivityConfigurationBinding(@NonNull LinearLayout rootView,
    @NonNull CustomButton btnConnect, @NonNull CustomButton btnSave,
    @NonNull CustomEditText configEt, @NonNull FrameLayout containerBody,
    @NonNull ImageView imgScanAgain, @NonNull ImageView ivSave,
    @NonNull RelativeLayout layCameraView, @NonNull LinearLayout layConfig,
    @NonNull LinearLayout llButtonsHolder, @NonNull FloatingActionButton okTv,
    @NonNull CustomEditText passwordEt, @NonNull LinearLayout rootLayout,
    @NonNull CustomEditText shopIdEt) {
  this.rootView = rootView;
  this.btnConnect = btnConnect;
  this.btnSave = btnSave;
  this.configEt = configEt;
  this.containerBody = containerBody;
  this.imgScanAgain = imgScanAgain;
  this.ivSave = ivSave;
  this.layCameraView = layCameraView;
  this.layConfig = layConfig;
  this.llButtonsHolder = llButtonsHolder;
  this.okTv = okTv;
  this.passwordEt = passwordEt;
  this.rootLayout = rootLayout;
  this.shopIdEt = shopIdEt;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * attachToParent true with a null parent ends in NullPointerException from addView. With false,
 * the root is sized for parent but left unattached, and the caller must add it.
 */
@NonNull
public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_configuration, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityConfigurationBinding bind(@NonNull View rootView) {
  // Stops at the first missing view and reports its resource name.
  int id;
  // Lookups stop at the first null. Because id is updated before each search, the error path knows
  // which view failed. For example, if btnConnect, btnSave and configEt are found but
  // container_body is not, id equals R.id.container_body and the remaining lookups are skipped.
  missingId: {
    id = R.id.btnConnect;
    CustomButton btnConnect = ViewBindings.findChildViewById(rootView, id);
    if (btnConnect == null) {
      break missingId;
    }

    id = R.id.btnSave;
    CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    id = R.id.configEt;
    CustomEditText configEt = ViewBindings.findChildViewById(rootView, id);
    if (configEt == null) {
      break missingId;
    }

    id = R.id.container_body;
    FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
    if (containerBody == null) {
      break missingId;
    }

    id = R.id.imgScanAgain;
    ImageView imgScanAgain = ViewBindings.findChildViewById(rootView, id);
    if (imgScanAgain == null) {
      break missingId;
    }

    id = R.id.ivSave;
    ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
    if (ivSave == null) {
      break missingId;
    }

    id = R.id.layCameraView;
    RelativeLayout layCameraView = ViewBindings.findChildViewById(rootView, id);
    if (layCameraView == null) {
      break missingId;
    }

    id = R.id.layConfig;
    LinearLayout layConfig = ViewBindings.findChildViewById(rootView, id);
    if (layConfig == null) {
      break missingId;
    }

    id = R.id.ll_buttons_holder;
    LinearLayout llButtonsHolder = ViewBindings.findChildViewById(rootView, id);
    if (llButtonsHolder == null) {
      break missingId;
    }

    id = R.id.okTv;
    FloatingActionButton okTv = ViewBindings.findChildViewById(rootView, id);
    if (okTv == null) {
      break missingId;
    }

    id = R.id.passwordEt;
    CustomEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
    if (passwordEt == null) {
      break missingId;
    }

    // rootLayout sits between the passwordEt and shopIdEt lookups but does no search, so it can
    // never be the ID reported as missing.
    LinearLayout rootLayout = (LinearLayout) rootView;

    id = R.id.shopIdEt;
    CustomEditText shopIdEt = ViewBindings.findChildViewById(rootView, id);
    if (shopIdEt == null) {
      break missingId;
    }

    // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the top
    // view is not a LinearLayout.
    return new ActivityConfigurationBinding((LinearLayout) rootView, btnConnect, btnSave, configEt,
        containerBody, imgScanAgain, ivSave, layCameraView, layConfig, llButtonsHolder, okTv,
        passwordEt, rootLayout, shopIdEt);
  }
  // For the container_body case above, the message ends with the full resource name whose entry is
  // container_body.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
