/*
 * Binds the login layout: a RelativeLayout root holding a spinner, an image, a container and
 * several CustomTextViews. Each view is found once by id and kept in a final field. inflate builds
 * the tree and hands it to bind, which looks up each required child in a fixed order. bind either
 * returns a fully populated instance or throws, naming the first id it could not find. Callers
 * then read views through the fields instead of repeating findViewById.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView configSetTv;

  @NonNull
  public final ImageView imgChangePlatform;

  @NonNull
  public final LinearLayout layAppDetails;

  @NonNull
  public final Spinner readerSpinner;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomTextView tvEmployee;

  @NonNull
  public final CustomTextView tvLogin;

  @NonNull
  public final CustomTextView tvReader;

  @NonNull
  public final CustomTextView versionTv;

  /**
   * Stores the references without checks; bind is the path that verifies each looked-up view is
   * non-null before calling this.
   */
  public LoginBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView configSetTv,
      @NonNull ImageView imgChangePlatform, @NonNull LinearLayout layAppDetails,
      @NonNull Spinner readerSpinner, @NonNull RelativeLayout rootLayout,
      @NonNull CustomTextView tvEmployee, @NonNull CustomTextView tvLogin,
      @NonNull CustomTextView tvReader, @NonNull CustomTextView versionTv) {
    this.rootView = rootView;
    this.configSetTv = configSetTv;
    this.imgChangePlatform = imgChangePlatform;
    this.layAppDetails = layAppDetails;
    this.readerSpinner = readerSpinner;
    this.rootLayout = rootLayout;
    this.tvEmployee = tvEmployee;
    this.tvLogin = tvLogin;
    this.tvReader = tvReader;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, not parent, so bind
    // always receives the RelativeLayout; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the throw below reports exactly the
      // lookup that failed.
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

      id = R.id.readerSpinner;
      Spinner readerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (readerSpinner == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it is taken by cast; id is not updated because no
      // break follows before the next assignment.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvEmployee;
      CustomTextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      CustomTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvReader;
      CustomTextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.versionTv;
      CustomTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, configSetTv, imgChangePlatform,
          layAppDetails, readerSpinner, rootLayout, tvEmployee, tvLogin, tvReader, versionTv);
    }
    // Checks stop at the first miss: if tvLogin and versionTv were both absent, the message would
    // name only tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
