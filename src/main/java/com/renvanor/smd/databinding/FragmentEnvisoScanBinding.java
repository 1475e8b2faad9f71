/*
 * Binds the fragment_enviso_scan layout to final fields: the barcode scanner view, the flash icon,
 * the power-saver views and their text. inflate builds the tree and hands its root to bind. bind
 * finds each child by id in declaration order and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentEnvisoScanBinding implements ViewBinding {
  /**
   * No field here aliases the root. The cast to ConstraintLayout happens only in the final
   * constructor call, after all lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barScannerView;

  @NonNull
  public final CustomTextView customTextView4;

  @NonNull
  public final FrameLayout flScannerView;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final RelativeLayout layPowerSaver;

  /**
   * Found by id beneath the root, so it is a separate ConstraintLayout from rootView, not another
   * name for it.
   */
  @NonNull
  public final ConstraintLayout layoutScanner;

  @NonNull
  public final CustomTextView tvCameraLine1;

  @NonNull
  public final CustomTextView tvPowerSaveLine1;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPowerSaverDummy;

  public FragmentEnvisoScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barScannerView, @NonNull CustomTextView customTextView4,
      @NonNull FrameLayout flScannerView, @NonNull ImageView imgFlash,
      @NonNull RelativeLayout layPowerSaver, @NonNull ConstraintLayout layoutScanner,
      @NonNull CustomTextView tvCameraLine1, @NonNull CustomTextView tvPowerSaveLine1,
      @NonNull View vPowerSaverDummy) {
    this.rootView = rootView;
    this.barScannerView = barScannerView;
    this.customTextView4 = customTextView4;
    this.flScannerView = flScannerView;
    this.imgFlash = imgFlash;
    this.layPowerSaver = layPowerSaver;
    this.layoutScanner = layoutScanner;
    this.tvCameraLine1 = tvCameraLine1;
    this.tvPowerSaveLine1 = tvPowerSaveLine1;
    this.vPowerSaverDummy = vPowerSaverDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, which keeps the returned root equal to the layout's
    // own root. A null parent combined with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_enviso_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the throw below can name whichever view was
    // missing. Lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.barScannerView;
      DecoratedBarcodeView barScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barScannerView == null) {
        break missingId;
      }

      id = R.id.customTextView4;
      CustomTextView customTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView4 == null) {
        break missingId;
      }

      id = R.id.flScannerView;
      FrameLayout flScannerView = ViewBindings.findChildViewById(rootView, id);
      if (flScannerView == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.layPowerSaver;
      RelativeLayout layPowerSaver = ViewBindings.findChildViewById(rootView, id);
      if (layPowerSaver == null) {
        break missingId;
      }

      id = R.id.layoutScanner;
      ConstraintLayout layoutScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanner == null) {
        break missingId;
      }

      id = R.id.tvCameraLine1;
      CustomTextView tvCameraLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLine1 == null) {
        break missingId;
      }

      id = R.id.tvPowerSaveLine1;
      CustomTextView tvPowerSaveLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSaveLine1 == null) {
        break missingId;
      }

      id = R.id.vPowerSaverDummy;
      View vPowerSaverDummy = ViewBindings.findChildViewById(rootView, id);
      if (vPowerSaverDummy == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here means a layout with a different root type fails
      // with ClassCastException, not the missing-view message.
      return new FragmentEnvisoScanBinding((ConstraintLayout) rootView, barScannerView, customTextView4,
          flScannerView, imgFlash, layPowerSaver, layoutScanner, tvCameraLine1, tvPowerSaveLine1,
          vPowerSaverDummy);
    }
    // getResourceName yields the package:type/entry form of the missing id. For example, a layout
    // without imgFlash produces a message ending in id/imgFlash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
