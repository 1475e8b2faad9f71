/*
 * Holds typed references to the views of the activity_enviso_login layout, among them username and
 * password fields, a remember-me checkbox and a reader spinner. inflate creates the tree and
 * passes its root to bind, which can also be given an existing tree. bind finds each child by id
 * and throws with the name of the first one missing. Otherwise it builds a binding in which
 * rootView and rootLayout are the same object.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomCheckbox;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivityEnvisoLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckbox cbRememberMe;

  @NonNull
  public final CustomTextView configSetTv;

  @NonNull
  public final ImageView imgChangePlatform;

  @NonNull
  public final LinearLayout layAppDetails;

  @NonNull
  public final CustomEditText pswdEt;

  @NonNull
  public final Spinner readerSpinner;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvAuthLogin;

  @NonNull
  public final CustomEditText uNameEt;

  @NonNull
  public final CustomTextView versionTv;

  public ActivityEnvisoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckbox cbRememberMe, @NonNull CustomTextView configSetTv,
      @NonNull ImageView imgChangePlatform, @NonNull LinearLayout layAppDetails,
      @NonNull CustomEditText pswdEt, @NonNull Spinner readerSpinner,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomTextView tvAuthLogin,
      @NonNull CustomEditText uNameEt, @NonNull CustomTextView versionTv) {
    this.rootView = rootView;
    this.cbRememberMe = cbRememberMe;
    this.configSetTv = configSetTv;
    this.imgChangePlatform = imgChangePlatform;
    this.layAppDetails = layAppDetails;
    this.pswdEt = pswdEt;
    this.readerSpinner = readerSpinner;
    this.rootLayout = rootLayout;
    this.tvAuthLogin = tvAuthLogin;
    this.uNameEt = uNameEt;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back, not parent. The addView below
    // attaches the root when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enviso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvisoLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each one sets id first, so a break leaves id on the view
    // that failed. For example, a layout lacking readerSpinner stops with id equal to
    // R.id.readerSpinner, and tvAuthLogin is never searched.
    missingId: {
      id = R.id.cbRememberMe;
      CustomCheckbox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.configSetTv;
      CustomTextView configSetTv = ViewBindings.findChildViewById(rootView, id);
      if (configSetTv == null) {
        break missingId;
      }

      id = R.id.imgChangePlatform;
      ImageView imgChangePlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePlatform == null) {
        break missingId;
      }

      id = R.id.layAppDetails;
      LinearLayout layAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (layAppDetails == null) {
        break missingId;
      }

      id = R.id.pswdEt;
      CustomEditText pswdEt = ViewBindings.findChildViewById(rootView, id);
      if (pswdEt == null) {
        break missingId;
      }

      id = R.id.readerSpinner;
      Spinner readerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (readerSpinner == null) {
        break missingId;
      }

      // No lookup and no change to id. If the root has another type, the cast to ConstraintLayout
      // fails with ClassCastException before the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvAuthLogin;
      CustomTextView tvAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLogin == null) {
        break missingId;
      }

      id = R.id.uNameEt;
      CustomEditText uNameEt = ViewBindings.findChildViewById(rootView, id);
      if (uNameEt == null) {
        break missingId;
      }

      id = R.id.versionTv;
      CustomTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same view, cast twice.
      return new ActivityEnvisoLoginBinding((ConstraintLayout) rootView, cbRememberMe, configSetTv,
          imgChangePlatform, layAppDetails, pswdEt, readerSpinner, rootLayout, tvAuthLogin, uNameEt,
          versionTv);
    }
    // Only a break reaches here; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
