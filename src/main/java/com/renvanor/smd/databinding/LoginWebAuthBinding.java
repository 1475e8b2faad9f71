/*
 * Binds the login_web_auth layout, a RelativeLayout root holding username and password
 * CustomEditText fields, a CustomCheckbox, a spinner, an image and several labels. inflate creates
 * the tree and passes it to bind. bind resolves every child by id in a fixed order and yields an
 * instance only when all ten looked-up views are found. The root is also exposed a second time as
 * rootLayout. All fields are final and set once in the constructor, so a binding stays tied to the
 * tree it was built from.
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
import com.renvanor.smd.widget.CustomCheckbox;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.CustomTextView;

public final class LoginWebAuthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomTextView tvAuthLogin;

  @NonNull
  public final CustomTextView tvAuthReader;

  @NonNull
  public final CustomEditText uNameEt;

  @NonNull
  public final CustomTextView versionTv;

  /**
   * Takes the views as given; only bind checks that each looked-up view is non-null before calling
   * this.
   */
  public LoginWebAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCheckbox cbRememberMe, @NonNull CustomTextView configSetTv,
      @NonNull ImageView imgChangePlatform, @NonNull LinearLayout layAppDetails,
      @NonNull CustomEditText pswdEt, @NonNull Spinner readerSpinner,
      @NonNull RelativeLayout rootLayout, @NonNull CustomTextView tvAuthLogin,
      @NonNull CustomTextView tvAuthReader, @NonNull CustomEditText uNameEt,
      @NonNull CustomTextView versionTv) {
    this.rootView = rootView;
    this.cbRememberMe = cbRememberMe;
    this.configSetTv = configSetTv;
    this.imgChangePlatform = imgChangePlatform;
    this.layAppDetails = layAppDetails;
    this.pswdEt = pswdEt;
    this.readerSpinner = readerSpinner;
    this.rootLayout = rootLayout;
    this.tvAuthLogin = tvAuthLogin;
    this.tvAuthReader = tvAuthReader;
    this.uNameEt = uNameEt;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, the returned view is always the layout root rather
    // than parent; addView below does the optional attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_web_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWebAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this labeled block to the throw, with id holding the id of the
    // view that was not found.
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

      // No id is assigned before this cast because it cannot break out of the block; id keeps the
      // readerSpinner value until tvAuthLogin overwrites it. A non-RelativeLayout root throws
      // ClassCastException here instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvAuthLogin;
      CustomTextView tvAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLogin == null) {
        break missingId;
      }

      id = R.id.tvAuthReader;
      CustomTextView tvAuthReader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthReader == null) {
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

      // By this point every lookup has succeeded, and the root cast already passed above, so this
      // is the only exit that returns a binding.
      return new LoginWebAuthBinding((RelativeLayout) rootView, cbRememberMe, configSetTv,
          imgChangePlatform, layAppDetails, pswdEt, readerSpinner, rootLayout, tvAuthLogin,
          tvAuthReader, uNameEt, versionTv);
    }
    // The message names only the first missing view in lookup order; for example, with both
    // uNameEt and versionTv absent, it reports uNameEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
