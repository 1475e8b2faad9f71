/*
 * Gives typed access to the nineteen child views of R.layout.layout_profile_menu plus its
 * ConstraintLayout root. inflate creates the tree from that layout and hands it to bind. bind
 * looks each child up by id in a fixed order. Either every lookup succeeds and the constructor
 * stores all twenty views in final fields, or the first failed lookup ends bind with a
 * NullPointerException carrying that view's resource name. Callers reach the views only through
 * the public fields and use getRoot to place the tree on screen.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.renvanor.smd.R;

/**
 * Every field is final and set once by the constructor; after construction the binding only holds
 * references and runs no code on the views.
 */
public final class LayoutProfileMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAboutUs;

  @NonNull
  public final LinearLayoutCompat btnHelp;

  @NonNull
  public final LinearLayoutCompat btnScan;

  @NonNull
  public final LinearLayoutCompat btnSettings;

  @NonNull
  public final LinearLayoutCompat btnVisitors;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final MaterialDivider divProfile;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final LinearLayoutCompat llEnvisoReader;

  @NonNull
  public final LinearLayoutCompat llLoginTime;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llRcxReader;

  @NonNull
  public final MaterialToolbar toolbarMenu;

  @NonNull
  public final AppCompatTextView tvEnvisoReaderName;

  @NonNull
  public final AppCompatTextView tvLoginTime;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRcxReaderName;

  /**
   * Arguments are matched by position only. Nine LinearLayoutCompat and five AppCompatTextView
   * parameters share types, so reordering any of them still compiles but routes the wrong view
   * into a field.
   */
  public LayoutProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAboutUs, @NonNull LinearLayoutCompat btnHelp,
      @NonNull LinearLayoutCompat btnScan, @NonNull LinearLayoutCompat btnSettings,
      @NonNull LinearLayoutCompat btnVisitors, @NonNull MaterialCardView cvProfile,
      @NonNull MaterialDivider divProfile, @NonNull AppCompatImageView ivBg,
      @NonNull ShapeableImageView ivProfile, @NonNull LinearLayoutCompat llEnvisoReader,
      @NonNull LinearLayoutCompat llLoginTime, @NonNull LinearLayoutCompat llMenu,
      @NonNull LinearLayoutCompat llRcxReader, @NonNull MaterialToolbar toolbarMenu,
      @NonNull AppCompatTextView tvEnvisoReaderName, @NonNull AppCompatTextView tvLoginTime,
      @NonNull AppCompatTextView tvProfileInitials, @NonNull AppCompatTextView tvProfileName,
      @NonNull AppCompatTextView tvRcxReaderName) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnHelp = btnHelp;
    this.btnScan = btnScan;
    this.btnSettings = btnSettings;
    this.btnVisitors = btnVisitors;
    this.cvProfile = cvProfile;
    this.divProfile = divProfile;
    this.ivBg = ivBg;
    this.ivProfile = ivProfile;
    this.llEnvisoReader = llEnvisoReader;
    this.llLoginTime = llLoginTime;
    this.llMenu = llMenu;
    this.llRcxReader = llRcxReader;
    this.toolbarMenu = toolbarMenu;
    this.tvEnvisoReaderName = tvEnvisoReaderName;
    this.tvLoginTime = tvLoginTime;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
    this.tvRcxReaderName = tvRcxReaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers can use
    // layout-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; use the
    // three-argument form when the tree will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // one, for example btnHelp ahead of tvLoginTime.
    missingId: {
      id = R.id.btnAboutUs;
      // findChildViewById returns null when no view under rootView has this id. Because its return
      // type is generic, a view of another class fails with ClassCastException at this assignment
      // instead.
      LinearLayoutCompat btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayoutCompat btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayoutCompat btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayoutCompat btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnVisitors;
      LinearLayoutCompat btnVisitors = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitors == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.divProfile;
      MaterialDivider divProfile = ViewBindings.findChildViewById(rootView, id);
      if (divProfile == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llEnvisoReader;
      LinearLayoutCompat llEnvisoReader = ViewBindings.findChildViewById(rootView, id);
      if (llEnvisoReader == null) {
        break missingId;
      }

      id = R.id.llLoginTime;
      LinearLayoutCompat llLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTime == null) {
        break missingId;
      }

      // llMenu cannot be the root, since the root is cast to ConstraintLayout below, so it is
      // found by id like the other children.
      id = R.id.llMenu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llRcxReader;
      LinearLayoutCompat llRcxReader = ViewBindings.findChildViewById(rootView, id);
      if (llRcxReader == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      MaterialToolbar toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.tvEnvisoReaderName;
      AppCompatTextView tvEnvisoReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvisoReaderName == null) {
        break missingId;
      }

      id = R.id.tvLoginTime;
      AppCompatTextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvRcxReaderName;
      AppCompatTextView tvRcxReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRcxReaderName == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups succeeded. The cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutProfileMenuBinding((ConstraintLayout) rootView, btnAboutUs, btnHelp, btnScan,
          btnSettings, btnVisitors, cvProfile, divProfile, ivBg, ivProfile, llEnvisoReader,
          llLoginTime, llMenu, llRcxReader, toolbarMenu, tvEnvisoReaderName, tvLoginTime,
          tvProfileInitials, tvProfileName, tvRcxReaderName);
    }
    // For a missing toolbarMenu the message reads Missing required view with ID:
    // com.renvanor.smd:id/toolbarMenu. The exception is unchecked and reaches callers of both bind
    // and inflate directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
