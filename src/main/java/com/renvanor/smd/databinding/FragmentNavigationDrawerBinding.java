/*
 * Binds the navigation drawer layout. Its RelativeLayout root holds a RecyclerView drawer list, a
 * FrameLayout, a CircleImageView, a reader image, a header RelativeLayout and four CustomTextView
 * labels. inflate builds the tree from fragment_navigation_drawer and passes it to bind. bind
 * looks up all nine children in field order and returns a binding only when each is found, so
 * callers can use every field without null checks. Otherwise it throws, naming the first missing
 * ID.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final RelativeLayout navHeaderContainer;

  @NonNull
  public final CustomTextView tvLoginTime;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvReaderName;

  @NonNull
  public final CustomTextView txtNameInitial;

  public FragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView drawerList, @NonNull FrameLayout frProfileHolder,
      @NonNull CircleImageView ivProfilePic, @NonNull AppCompatImageView ivReader,
      @NonNull RelativeLayout navHeaderContainer, @NonNull CustomTextView tvLoginTime,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvReaderName,
      @NonNull CustomTextView txtNameInitial) {
    this.rootView = rootView;
    this.drawerList = drawerList;
    this.frProfileHolder = frProfileHolder;
    this.ivProfilePic = ivProfilePic;
    this.ivReader = ivReader;
    this.navHeaderContainer = navHeaderContainer;
    this.tvLoginTime = tvLoginTime;
    this.tvName = tvName;
    this.tvReaderName = tvReaderName;
    this.txtNameInitial = txtNameInitial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    // parent must be non-null when attachToParent is true. The inflater itself never attaches, so
    // the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. A null result breaks out of the labeled block, and the
    // code after the block reports whichever id was written last, so later lookups are never
    // attempted once one fails.
    missingId: {
      id = R.id.drawerList;
      RecyclerView drawerList = ViewBindings.findChildViewById(rootView, R.id.drawerList);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, R.id.frProfileHolder);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, R.id.ivProfilePic);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivReader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, R.id.ivReader);
      if (ivReader == null) {
        break missingId;
      }

      // The field name navHeaderContainer differs from its resource ID nav_header_container; the
      // lookup and any error message use the resource ID.
      id = R.id.nav_header_container;
      RelativeLayout navHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.nav_header_container);
      if (navHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tvLoginTime;
      CustomTextView tvLoginTime = ViewBindings.findChildViewById(rootView, R.id.tvLoginTime);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReaderName;
      CustomTextView tvReaderName = ViewBindings.findChildViewById(rootView, R.id.tvReaderName);
      if (tvReaderName == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      CustomTextView txtNameInitial = ViewBindings.findChildViewById(rootView, R.id.txtNameInitial);
      if (txtNameInitial == null) {
        break missingId;
      }

      // All nine views were found. The root is cast to RelativeLayout, so binding a root of
      // another type throws ClassCastException.
      return new FragmentNavigationDrawerBinding((RelativeLayout) rootView, drawerList,
          frProfileHolder, ivProfilePic, ivReader, navHeaderContainer, tvLoginTime, tvName,
          tvReaderName, txtNameInitial);
    }
    // Example: if ivReader is missing, drawerList, frProfileHolder and ivProfilePic were found, id
    // holds R.id.ivReader, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
