/*
 * Binds the custom_profile_layout views: two AppCompatImageView children found by id under a
 * ConstraintLayout root. The inflate overloads route through bind, which stops at the first id
 * with no matching view and names it in a NullPointerException. The root field and rootView end up
 * as the same object, because bind casts the incoming view for each and passes both to the
 * constructor.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class CustomProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBotomsheet;

  @NonNull
  public final AppCompatImageView ivExpandProfilePic;

  /**
   * For instances made by bind, the same reference as rootView, offered as a field alongside
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  public CustomProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBotomsheet, @NonNull AppCompatImageView ivExpandProfilePic,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeBotomsheet = closeBotomsheet;
    this.ivExpandProfilePic = ivExpandProfilePic;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so only layout params come from it; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.closeBotomsheet;
      AppCompatImageView closeBotomsheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBotomsheet == null) {
        break missingId;
      }

      id = R.id.ivExpandProfilePic;
      AppCompatImageView ivExpandProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandProfilePic == null) {
        break missingId;
      }

      // No lookup is done for this field: the root view itself is reused, so it can never be the
      // missing id reported below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomProfileLayoutBinding((ConstraintLayout) rootView, closeBotomsheet,
          ivExpandProfilePic, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
