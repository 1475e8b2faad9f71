/*
 * Wraps the activity_change_lang layout: five language rows, each with an icon and a label, plus a
 * save icon and the layout containers. The inflate methods build the tree and pass it to bind.
 * bind checks thirteen child views one at a time and throws on the first missing one. rootLayout
 * is filled from the root view itself rather than found by ID.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivityChangeLangBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final ImageView ivDutch;

@NonNull
public final ImageView ivEng;

@NonNull
public final ImageView ivFrench;

@NonNull
public final ImageView ivGerman;

@NonNull
public final ImageView ivPolish;

@NonNull
public final ImageView ivSave;

@NonNull
public final LinearLayout layConfig;

@NonNull
public final RelativeLayout rlPolski;

/**
 * Not found by its own lookup: bind sets it to the cast root, so it refers to the same object as
 * rootView.
 */
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final CustomTextView tvDutch;

@NonNull
public final CustomTextView tvEng;

@NonNull
public final CustomTextView tvFrench;

@NonNull
public final CustomTextView tvGerman;

@NonNull
public final CustomTextView tvPolish;

public ActivityChangeLangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDutch,
    @NonNull ImageView ivEng, @NonNull ImageView ivFrench, @NonNull ImageView ivGerman,
    @NonNull ImageView ivPolish, @NonNull ImageView ivSave, @NonNull LinearLayout layConfig,
    @NonNull RelativeLayout rlPolski, @NonNull LinearLayout rootLayout,
    @NonNull CustomTextView tvDutch, @NonNull CustomTextView tvEng,
    @NonNull CustomTextView tvFrench, @NonNull CustomTextView tvGerman,
    @NonNull CustomTextView tvPolish) {
  this.rootView = rootView;
  this.ivDutch = ivDutch;
  this.ivEng = ivEng;
  this.ivFrench = ivFrench;
  this.ivGerman = ivGerman;
  this.ivPolish = ivPolish;
  this.ivSave = ivSave;
  this.layConfig = layConfig;
  this.rlPolski = rlPolski;
  this.rootLayout = rootLayout;
  this.tvDutch = tvDutch;
  this.tvEng = tvEng;
  this.tvFrench = tvFrench;
  this.tvGerman = tvGerman;
  this.tvPolish = tvPolish;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent is used for layout params even when attachToParent is false. When attachToParent is
 * true, parent must be non-null because addView is called on it.
 */
@NonNull
public static ActivityChangeLangBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_change_lang, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityChangeLangBinding bind(@NonNull View rootView) {
  // Stops at the first missing view and reports its resource name.
  int id;
  // Lookups run in field order. Each stores its ID in id before searching, so the exception
  // reports exactly the first view that returned null. For example, if ivDutch through rlPolski
  // are found but tvDutch is missing, id holds R.id.tvDutch when the block is left.
  missingId: {
    id = R.id.ivDutch;
    ImageView ivDutch = ViewBindings.findChildViewById(rootView, id);
    if (ivDutch == null) {
      break missingId;
    }

    id = R.id.ivEng;
    ImageView ivEng = ViewBindings.findChildViewById(rootView, id);
    if (ivEng == null) {
      break missingId;
    }

    id = R.id.ivFrench;
    ImageView ivFrench = ViewBindings.findChildViewById(rootView, id);
    if (ivFrench == null) {
      break missingId;
    }

    id = R.id.ivGerman;
    ImageView ivGerman = ViewBindings.findChildViewById(rootView, id);
    if (ivGerman == null) {
      break missingId;
    }

    id = R.id.ivPolish;
    ImageView ivPolish = ViewBindings.findChildViewById(rootView, id);
    if (ivPolish == null) {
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

    id = R.id.rlPolski;
    RelativeLayout rlPolski = ViewBindings.findChildViewById(rootView, id);
    if (rlPolski == null) {
      break missingId;
    }

    // This step does no search and never branches to the error path. Only the cast can fail, with
    // ClassCastException, when the top view is not a LinearLayout.
    LinearLayout rootLayout = (LinearLayout) rootView;

    id = R.id.tvDutch;
    CustomTextView tvDutch = ViewBindings.findChildViewById(rootView, id);
    if (tvDutch == null) {
      break missingId;
    }

    id = R.id.tvEng;
    CustomTextView tvEng = ViewBindings.findChildViewById(rootView, id);
    if (tvEng == null) {
      break missingId;
    }

    id = R.id.tvFrench;
    CustomTextView tvFrench = ViewBindings.findChildViewById(rootView, id);
    if (tvFrench == null) {
      break missingId;
    }

    id = R.id.tvGerman;
    CustomTextView tvGerman = ViewBindings.findChildViewById(rootView, id);
    if (tvGerman == null) {
      break missingId;
    }

    id = R.id.tvPolish;
    CustomTextView tvPolish = ViewBindings.findChildViewById(rootView, id);
    if (tvPolish == null) {
      break missingId;
    }

    // rootView is cast again here, so the rootView and rootLayout fields end up holding the same
    // view.
    return new ActivityChangeLangBinding((LinearLayout) rootView, ivDutch, ivEng, ivFrench,
        ivGerman, ivPolish, ivSave, layConfig, rlPolski, rootLayout, tvDutch, tvEng, tvFrench,
        tvGerman, tvPolish);
  }
  // id is the last value assigned before the break, so the name is the ID of the view that failed,
  // shown in package:type/entry form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
