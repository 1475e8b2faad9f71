/*
 * Holds typed references to the manual-entry screen's child views under a ConstraintLayout root.
 * inflate loads the layout and passes its root to bind, which looks each view up by id in a fixed
 * order. The constructor only stores what bind found. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvanor.smd.R;

public final class ActivityManualEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etManualCardNum;

  @NonNull
  public final AppCompatEditText etManualVerificationNum;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final MaterialToolbar toolbarScan;

  public ActivityManualEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etManualCardNum,
      @NonNull AppCompatEditText etManualVerificationNum,
      @NonNull AppCompatImageView ivKeyboard, @NonNull LinearLayout lnMain,
      @NonNull RecyclerView rvCards, @NonNull MaterialToolbar toolbarScan) {
    this.rootView = rootView;
    this.etManualCardNum = etManualCardNum;
    this.etManualVerificationNum = etManualVerificationNum;
    this.ivKeyboard = ivKeyboard;
    this.lnMain = lnMain;
    this.rvCards = rvCards;
    this.toolbarScan = toolbarScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout parameters
    // from the parent. addView then attaches it only on request, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manual_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualEntryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Every bound view here is a descendant of the root, so no cast of the root stands in for a
    // lookup. All six must be found or the block is left early with id set to the one that failed.
    missingId: {
      id = R.id.etManualCardNum;
      AppCompatEditText etManualCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualCardNum == null) {
        break missingId;
      }

      id = R.id.etManualVerificationNum;
      AppCompatEditText etManualVerificationNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualVerificationNum == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ln_main;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivityManualEntryBinding((ConstraintLayout) rootView, etManualCardNum,
          etManualVerificationNum, ivKeyboard, lnMain, rvCards, toolbarScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
