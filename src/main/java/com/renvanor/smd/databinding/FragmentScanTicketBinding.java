/*
 * Binds the fragment_scan_ticket layout to typed view references. inflate builds the view tree
 * from the layout resource and always hands it to bind. bind looks up each required child by id
 * and throws as soon as one is absent; otherwise it packs all of them into one holder whose
 * getRoot returns the top ConstraintLayout. The battery-saver child is exposed as its own nested
 * binding rather than a raw view, so its inner views are reached through llBatterySaver.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvanor.smd.R;

/**
 * Every field is non-null once bind returns, because bind throws before reaching the constructor
 * if any lookup fails.
 */
public final class FragmentScanTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCameraMode;

  @NonNull
  public final MaterialButton btnFlash;

  @NonNull
  public final MaterialButton btnNfcMode;

  @NonNull
  public final MaterialButton btnScannerMode;

  @NonNull
  public final ConstraintLayout clScanMode;

  @NonNull
  public final MaterialCardView cvScanMode;

  @NonNull
  public final MaterialCardView cvSlider;

  @NonNull
  public final AppCompatEditText etCardNum;

  @NonNull
  public final AppCompatEditText etManualCardNum;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * Holds the binding of the included layout whose root carries the id llBatterySaver; its inner
   * views are read through this object, not from the outer fields.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  /**
   * A ConstraintLayout Group does not contain the views it references; it applies visibility
   * changes to all of them together.
   */
  @NonNull
  public final Group previewGroup;

  /**
   * Looked up with the id preview_view, not previewView, so the field name and the layout id
   * differ and must each be kept as they are.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  /**
   * Stores the arguments as given; bind is the path that checks each one was found under the same
   * root and is non-null.
   */
  public FragmentScanTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCameraMode, @NonNull MaterialButton btnFlash,
      @NonNull MaterialButton btnNfcMode, @NonNull MaterialButton btnScannerMode,
      @NonNull ConstraintLayout clScanMode, @NonNull MaterialCardView cvScanMode,
      @NonNull MaterialCardView cvSlider, @NonNull AppCompatEditText etCardNum,
      @NonNull AppCompatEditText etManualCardNum, @NonNull AppCompatImageView ivMode,
      @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull Group previewGroup,
      @NonNull PreviewView previewView, @NonNull AppCompatTextView tvScanInfo) {
    this.rootView = rootView;
    this.btnCameraMode = btnCameraMode;
    this.btnFlash = btnFlash;
    this.btnNfcMode = btnNfcMode;
    this.btnScannerMode = btnScannerMode;
    this.clScanMode = clScanMode;
    this.cvScanMode = cvScanMode;
    this.cvSlider = cvSlider;
    this.etCardNum = etCardNum;
    this.etManualCardNum = etManualCardNum;
    this.ivMode = ivMode;
    this.ivScanIndicator = ivScanIndicator;
    this.llBatterySaver = llBatterySaver;
    this.previewGroup = previewGroup;
    this.previewView = previewView;
    this.tvScanInfo = tvScanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, while passing parent still lets the
    // inflater build matching LayoutParams; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_scan_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanTicketBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break out of the labelled block, it
    // still names the view that was missing.
    int id;
    // The labelled block is the single failure exit: any break skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.btnCameraMode;
      // findChildViewById searches below rootView and yields null when the id is absent; lookups
      // run in field order, so the first absent view is the one reported.
      MaterialButton btnCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraMode == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      MaterialButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnNfcMode;
      MaterialButton btnNfcMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNfcMode == null) {
        break missingId;
      }

      id = R.id.btnScannerMode;
      MaterialButton btnScannerMode = ViewBindings.findChildViewById(rootView, id);
      if (btnScannerMode == null) {
        break missingId;
      }

      id = R.id.clScanMode;
      ConstraintLayout clScanMode = ViewBindings.findChildViewById(rootView, id);
      if (clScanMode == null) {
        break missingId;
      }

      id = R.id.cvScanMode;
      MaterialCardView cvScanMode = ViewBindings.findChildViewById(rootView, id);
      if (cvScanMode == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      MaterialCardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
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

      id = R.id.ivMode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivScanIndicator;
      AppCompatImageView ivScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIndicator == null) {
        break missingId;
      }

      id = R.id.llBatterySaver;
      // Fetched as a plain View because it is the root of an included layout, then passed to that
      // layout's own bind, which resolves its inner views.
      View llBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySaver == null) {
        break missingId;
      }
      LayoutBatterySaverModeBinding binding_llBatterySaver = LayoutBatterySaverModeBinding.bind(llBatterySaver);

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

      id = R.id.tvScanInfo;
      AppCompatTextView tvScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new FragmentScanTicketBinding((ConstraintLayout) rootView, btnCameraMode, btnFlash,
          btnNfcMode, btnScannerMode, clScanMode, cvScanMode, cvSlider, etCardNum, etManualCardNum,
          ivMode, ivScanIndicator, binding_llBatterySaver, previewGroup, previewView, tvScanInfo);
    }
    // Example: if btnCameraMode and btnFlash resolve but btnNfcMode does not, id still holds
    // R.id.btnNfcMode, and getResourceName turns it into the full name carried by the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
