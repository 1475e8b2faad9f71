/*
 * Binds the activity_scan_result_list layout to typed final fields, so callers do not look views
 * up one at a time. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up eleven child views by id in a fixed order and returns a binding only when all of them
 * are found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivityScanResultListBinding implements ViewBinding {
  /**
   * The view bind was given, cast to CoordinatorLayout; getRoot returns this same reference
   * unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout layUserInfo;

  @NonNull
  public final RecyclerView rvSubscriptionData;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvCardNumber;

  @NonNull
  public final CustomTextView tvCtnScan;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView txtNameInitial;

  /**
   * Stores the references with no lookups or checks, so a direct caller must pass views from one
   * tree. bind checks each view before it calls this constructor.
   */
  public ActivityScanResultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frProfileHolder, @NonNull AppBarLayout htabAppbar,
      @NonNull CircleImageView ivProfilePic, @NonNull LinearLayout layUserInfo,
      @NonNull RecyclerView rvSubscriptionData, @NonNull CustomTextView title,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tvCardNumber,
      @NonNull CustomTextView tvCtnScan, @NonNull CustomTextView tvName,
      @NonNull CustomTextView txtNameInitial) {
    this.rootView = rootView;
    this.frProfileHolder = frProfileHolder;
    this.htabAppbar = htabAppbar;
    this.ivProfilePic = ivProfilePic;
    this.layUserInfo = layUserInfo;
    this.rvSubscriptionData = rvSubscriptionData;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvCtnScan = tvCtnScan;
    this.tvName = tvName;
    this.txtNameInitial = txtNameInitial;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent against which to resolve its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching the view itself. A non-null parent still lets
    // it build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_scan_result_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the lookup that failed.
    // For example, if ivProfilePic is absent, frProfileHolder and htabAppbar are found, id equals
    // R.id.ivProfilePic at the break, and the later ids are never tried.
    missingId: {
      id = R.id.frProfileHolder;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null on no match. Its result type is inferred, so a view of another class under
      // this id throws ClassCastException here.
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.layUserInfo;
      LinearLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionData;
      RecyclerView rvSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionData == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      CustomTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCtnScan;
      CustomTextView tvCtnScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCtnScan == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      CustomTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // every lookup succeeded.
      return new ActivityScanResultListBinding((CoordinatorLayout) rootView, frProfileHolder,
          htabAppbar, ivProfilePic, layUserInfo, rvSubscriptionData, title, toolbar, tvCardNumber,
          tvCtnScan, tvName, txtNameInitial);
    }
    // getResourceName returns the package:type/entry form, such as <package>:id/ivProfilePic in
    // the example above. This local may share its name with the block label because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
