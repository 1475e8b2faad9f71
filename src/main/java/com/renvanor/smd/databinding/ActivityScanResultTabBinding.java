/*
 * Binds the activity_scan_result_tab layout to typed final fields: the same eleven ids as the list
 * binding, plus rvSingleSubscriptionData, tabs and viewPager. inflate builds the tree without
 * letting the inflater attach it, adds it to the parent if asked, and passes the root to bind.
 * bind resolves fourteen child views in declaration order and builds the binding only after all of
 * them are found. Otherwise it throws a NullPointerException that names the first missing id. The
 * object only holds view references and getRoot returns the CoordinatorLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivityScanResultTabBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast; getRoot returns it as is.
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

  /**
   * A second RecyclerView, distinct from rvSubscriptionData. Each is found by its own id, so both
   * ids must exist in the tree.
   */
  @NonNull
  public final RecyclerView rvSingleSubscriptionData;

  @NonNull
  public final RecyclerView rvSubscriptionData;

  @NonNull
  public final TabLayout tabs;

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

  @NonNull
  public final ViewPager viewPager;

  /**
   * An assignment-only constructor with no validation; callers that skip bind must make sure each
   * argument comes from the matching tree.
   */
  public ActivityScanResultTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frProfileHolder, @NonNull AppBarLayout htabAppbar,
      @NonNull CircleImageView ivProfilePic, @NonNull LinearLayout layUserInfo,
      @NonNull RecyclerView rvSingleSubscriptionData, @NonNull RecyclerView rvSubscriptionData,
      @NonNull TabLayout tabs, @NonNull CustomTextView title, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvCardNumber, @NonNull CustomTextView tvCtnScan,
      @NonNull CustomTextView tvName, @NonNull CustomTextView txtNameInitial,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.frProfileHolder = frProfileHolder;
    this.htabAppbar = htabAppbar;
    this.ivProfilePic = ivProfilePic;
    this.layUserInfo = layUserInfo;
    this.rvSingleSubscriptionData = rvSingleSubscriptionData;
    this.rvSubscriptionData = rvSubscriptionData;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvCtnScan = tvCtnScan;
    this.tvName = tvName;
    this.txtNameInitial = txtNameInitial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A given parent is used only to build the root's
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_scan_result_tab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so passing a null parent with true ends in a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultTabBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so breaking out of this labelled block carries the failing
    // id to the lines after it. For example, if only viewPager is missing, all thirteen earlier
    // lookups succeed, id equals R.id.viewPager at the break, and the error names viewPager.
    missingId: {
      id = R.id.frProfileHolder;
      // Searches rootView's descendants but not rootView itself, and gives null on no match.
      // Because the generic result is assigned to a typed local, a view of the wrong class at this
      // id raises ClassCastException instead.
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

      id = R.id.rvSingleSubscriptionData;
      RecyclerView rvSingleSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleSubscriptionData == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionData;
      RecyclerView rvSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionData == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root other than a CoordinatorLayout
      // fails with ClassCastException at this point.
      return new ActivityScanResultTabBinding((CoordinatorLayout) rootView, frProfileHolder,
          htabAppbar, ivProfilePic, layUserInfo, rvSingleSubscriptionData, rvSubscriptionData, tabs,
          title, toolbar, tvCardNumber, tvCtnScan, tvName, txtNameInitial, viewPager);
    }
    // Turns the numeric id into its package:type/entry name, such as <package>:id/viewPager. The
    // local name matches the label, which is legal because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
