/*
 * Holds typed references to the views of the invalid-reasons section: a LinearLayout root with a
 * header row holding an indicator image and a title, plus a container for the reasons. Both
 * inflate methods end in bind, which looks up four required children in a fixed order and throws
 * on the first absent one. The root is also exposed as layInvalidReasons, so a binding returned by
 * bind holds all six references.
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

public final class LayoutInvalidReasonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout layInvalidReasons;

  /**
   * Only the container is exposed here; any reason views placed inside it are not tracked by this
   * binding.
   */
  @NonNull
  public final LinearLayout layReasonsContainer;

  @NonNull
  public final RelativeLayout rlReasonHeader;

  @NonNull
  public final CustomTextView tvReasonTitle;

  public LayoutInvalidReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull LinearLayout layInvalidReasons,
      @NonNull LinearLayout layReasonsContainer, @NonNull RelativeLayout rlReasonHeader,
      @NonNull CustomTextView tvReasonTitle) {
    // Copies the given references without checks; only bind guarantees that none are missing.
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.layInvalidReasons = layInvalidReasons;
    this.layReasonsContainer = layReasonsContainer;
    this.rlReasonHeader = rlReasonHeader;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvalidReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call so that the section root, not the parent, is returned;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_invalid_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvalidReasonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so if ivIndicator and layReasonsContainer are
    // found but rlReasonHeader is not, id is R.id.rlReasonHeader and tvReasonTitle is never
    // searched.
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so id keeps R.id.ivIndicator here and the cast
      // fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout layInvalidReasons = (LinearLayout) rootView;

      id = R.id.layReasonsContainer;
      LinearLayout layReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layReasonsContainer == null) {
        break missingId;
      }

      id = R.id.rlReasonHeader;
      RelativeLayout rlReasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonHeader == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      CustomTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      return new LayoutInvalidReasonsBinding((LinearLayout) rootView, ivIndicator, layInvalidReasons,
          layReasonsContainer, rlReasonHeader, tvReasonTitle);
    }
    // The error names only the first missing view in lookup order, using the "package:id/name"
    // form of its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
