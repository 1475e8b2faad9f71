/*
 * Binds the views of the fragment_enviso_config_scan layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id, wraps the llBatterySaver child in its
 * own binding, and then calls the constructor. bind can also be called on its own for a view that
 * is already inflated. If any required child is absent, bind throws rather than returning a partly
 * filled object.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

public final class FragmentEnvisoConfigScanBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvEnv;

  @NonNull
  public final AppCompatEditText etCardNum;

  @NonNull
  public final AppCompatEditText etManualCardNum;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * Held as a nested binding rather than a plain View, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatSpinner spEnv;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  /**
   * Only stores references. The lookups and null checks happen in bind, which is the usual way to
   * create this object.
   */
  public FragmentEnvisoConfigScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvEnv, @NonNull AppCompatEditText etCardNum,
      @NonNull AppCompatEditText etManualCardNum, @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull LinearLayout lnContainer,
      @NonNull Group previewGroup, @NonNull PreviewView previewView,
      @NonNull AppCompatSpinner spEnv, @NonNull AppCompatTextView tvScanInfo) {
    this.rootView = rootView;
    this.cvEnv = cvEnv;
    this.etCardNum = etCardNum;
    this.etManualCardNum = etManualCardNum;
    this.ivScanIndicator = ivScanIndicator;
    this.llBatterySaver = llBatterySaver;
    this.lnContainer = lnContainer;
    this.previewGroup = previewGroup;
    this.previewView = previewView;
    this.spEnv = spEnv;
    this.tvScanInfo = tvScanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflater has no parent to supply layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout root itself rather than the parent. A given parent still supplies the layout params,
    // and attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_enviso_config_scan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break out of the block id still names the view that
    // was not found. Ids are checked in a fixed order, and only the first absent one is reported.
    missingId: {
      id = R.id.cvEnv;
      MaterialCardView cvEnv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnv == null) {
        break missingId;
      }

      id = R.id.etCardNum;
      AppCompatEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.etManualCardNum;
      AppCompatEditText etManualCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualCardNum == null) {
        break missingId;
      }

      id = R.id.ivScanIndicator;
      AppCompatImageView ivScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIndicator == null) {
        break missingId;
      }

      id = R.id.llBatterySaver;
      View llBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySaver == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutBatterySaverModeBinding.bind always receives a
      // non-null view.
      LayoutBatterySaverModeBinding binding_llBatterySaver = LayoutBatterySaverModeBinding.bind(llBatterySaver);

      // The id is ln_container while the field is lnContainer. Ids with underscores map to
      // camelCase fields, just as preview_view maps to previewView.
      id = R.id.ln_container;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.spEnv;
      AppCompatSpinner spEnv = ViewBindings.findChildViewById(rootView, id);
      if (spEnv == null) {
        break missingId;
      }

      id = R.id.tvScanInfo;
      AppCompatTextView tvScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEnvisoConfigScanBinding((ConstraintLayout) rootView, cvEnv, etCardNum,
          etManualCardNum, ivScanIndicator, binding_llBatterySaver, lnContainer, previewGroup,
          previewView, spEnv, tvScanInfo);
    }
    // getResourceName turns the stored integer into a readable name. For example, when etCardNum
    // is absent the message ends in id/etCardNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
