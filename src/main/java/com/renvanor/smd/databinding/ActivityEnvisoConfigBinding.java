/*
 * Holds typed references to the views of the activity_enviso_config layout, including a barcode
 * scanner view, a spinner and several text views. inflate builds the tree from the layout and
 * hands its root to bind, which can also be called directly on an existing tree. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find, throwing with its
 * resource name. Otherwise it returns a binding whose final fields stay tied to that one tree.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomButton;

public final class ActivityEnvisoConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barScannerView;

  @NonNull
  public final CustomButton btnScanAgain;

  @NonNull
  public final AppCompatSpinner envSpinner;

  @NonNull
  public final FrameLayout flScannerView;

  @NonNull
  public final Guideline guideline;

  /**
   * Binding made from the included view with id includetoolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding includetoolbar;

  @NonNull
  public final ConstraintLayout layoutScanner;

  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtAPIKey;

  @NonNull
  public final TextView txtAPISecret;

  @NonNull
  public final TextView txtTenantKey;

  public ActivityEnvisoConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barScannerView, @NonNull CustomButton btnScanAgain,
      @NonNull AppCompatSpinner envSpinner, @NonNull FrameLayout flScannerView,
      @NonNull Guideline guideline, @NonNull ToolbarBinding includetoolbar,
      @NonNull ConstraintLayout layoutScanner, @NonNull ConstraintLayout layoutValues,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView txtAPIKey,
      @NonNull TextView txtAPISecret, @NonNull TextView txtTenantKey) {
    this.rootView = rootView;
    this.barScannerView = barScannerView;
    this.btnScanAgain = btnScanAgain;
    this.envSpinner = envSpinner;
    this.flScannerView = flScannerView;
    this.guideline = guideline;
    this.includetoolbar = includetoolbar;
    this.layoutScanner = layoutScanner;
    this.layoutValues = layoutValues;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtAPIKey = txtAPIKey;
    this.txtAPISecret = txtAPISecret;
    this.txtTenantKey = txtTenantKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, only
    // supplies layout params, and addView below attaches the root. Passing attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_enviso_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvisoConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view
    // in this order. For example, if envSpinner is absent, the views after it are never searched
    // and the message names envSpinner.
    missingId: {
      id = R.id.barScannerView;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the id.
      DecoratedBarcodeView barScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barScannerView == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      CustomButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.envSpinner;
      AppCompatSpinner envSpinner = ViewBindings.findChildViewById(rootView, id);
      if (envSpinner == null) {
        break missingId;
      }

      id = R.id.flScannerView;
      FrameLayout flScannerView = ViewBindings.findChildViewById(rootView, id);
      if (flScannerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includetoolbar;
      View includetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (includetoolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the remaining lookups, so ToolbarBinding.bind
      // runs even when a later view turns out to be missing.
      ToolbarBinding binding_includetoolbar = ToolbarBinding.bind(includetoolbar);

      id = R.id.layoutScanner;
      ConstraintLayout layoutScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanner == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txtAPIKey;
      TextView txtAPIKey = ViewBindings.findChildViewById(rootView, id);
      if (txtAPIKey == null) {
        break missingId;
      }

      id = R.id.txtAPISecret;
      TextView txtAPISecret = ViewBindings.findChildViewById(rootView, id);
      if (txtAPISecret == null) {
        break missingId;
      }

      id = R.id.txtTenantKey;
      TextView txtTenantKey = ViewBindings.findChildViewById(rootView, id);
      if (txtTenantKey == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityEnvisoConfigBinding((ConstraintLayout) rootView, barScannerView,
          btnScanAgain, envSpinner, flScannerView, guideline, binding_includetoolbar, layoutScanner,
          layoutValues, textView8, textView9, txtAPIKey, txtAPISecret, txtTenantKey);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
