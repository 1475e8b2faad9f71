/*
 * Holds typed references to the views of the activity_custom_key layout so callers avoid repeated
 * id lookups. The inflate methods create the view tree and pass its root to bind, and bind can
 * also wrap a tree that already exists. bind resolves each child by id, turns the included toolbar
 * view into a ToolbarBinding, and throws one exception naming the first view it cannot find.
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

public final class ActivityCustomKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomEditText etClassicKey;

  @NonNull
  public final CustomEditText etDesFireKey;

  @NonNull
  public final CustomEditText etUltraLightKey;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout layConfig;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityCustomKeyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etClassicKey, @NonNull CustomEditText etDesFireKey,
      @NonNull CustomEditText etUltraLightKey, @NonNull ImageView ivSave,
      @NonNull LinearLayout layConfig, @NonNull LinearLayout rootLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.etClassicKey = etClassicKey;
    this.etDesFireKey = etDesFireKey;
    this.etUltraLightKey = etUltraLightKey;
    this.ivSave = ivSave;
    this.layConfig = layConfig;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout's root rather than parent, and
    // parent only lends layout params; addView attaches the root afterwards. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_custom_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view. For example,
    // a layout without etDesFireKey leaves id as R.id.etDesFireKey for the message below.
    missingId: {
      id = R.id.etClassicKey;
      CustomEditText etClassicKey = ViewBindings.findChildViewById(rootView, id);
      if (etClassicKey == null) {
        break missingId;
      }

      id = R.id.etDesFireKey;
      CustomEditText etDesFireKey = ViewBindings.findChildViewById(rootView, id);
      if (etDesFireKey == null) {
        break missingId;
      }

      id = R.id.etUltraLightKey;
      CustomEditText etUltraLightKey = ViewBindings.findChildViewById(rootView, id);
      if (etUltraLightKey == null) {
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

      // This is not a lookup, so id is unchanged; a root that is not a LinearLayout fails here
      // with ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityCustomKeyBinding((LinearLayout) rootView, etClassicKey, etDesFireKey,
          etUltraLightKey, ivSave, layConfig, rootLayout, binding_toolbar);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
