/*
 * Binds the dialog_enviso_scan_result_dialog layout, whose root is a LinearLayout, to one field
 * per named child view, plus a nested LayoutScanResultBinding for the subtree with id
 * layout_scan_result. The inflate overloads create the tree and hand its root to bind. bind
 * resolves twenty children in a fixed order, stops at the first one that is absent and reports
 * that view's resource name in a NullPointerException. When every lookup succeeds, the constructor
 * stores the references, and getRoot returns the same LinearLayout that was bound.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class DialogEnvisoScanResultDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final RelativeLayout layBasicInfo;

  @NonNull
  public final LinearLayout layHandle;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout layInvalidReasons;

  @NonNull
  public final RelativeLayout laySliderHandle;

  /**
   * Holds a binding object rather than a view; bind creates it from the child with id
   * layout_scan_result.
   */
  @NonNull
  public final LayoutScanResultBinding layoutScanResult;

  @NonNull
  public final CustomTextView lblRow;

  @NonNull
  public final CustomTextView lblSeat;

  @NonNull
  public final LinearLayout lnRowSeact;

  @NonNull
  public final CustomTextView tvCardNumber;

  @NonNull
  public final CustomTextView tvInvalidMsg;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvReasons;

  @NonNull
  public final CustomTextView tvRow;

  @NonNull
  public final CustomTextView tvSeat;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView txtNameInitial;

  /**
   * Stores each reference as given, with no checks of its own; bind checks every view for null
   * before it calls this constructor.
   */
  public DialogEnvisoScanResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frProfileHolder, @NonNull ImageView ivHandle,
      @NonNull CircleImageView ivProfilePic, @NonNull RelativeLayout layBasicInfo,
      @NonNull LinearLayout layHandle, @NonNull RelativeLayout layHeader,
      @NonNull LinearLayout layInvalidReasons, @NonNull RelativeLayout laySliderHandle,
      @NonNull LayoutScanResultBinding layoutScanResult, @NonNull CustomTextView lblRow,
      @NonNull CustomTextView lblSeat, @NonNull LinearLayout lnRowSeact,
      @NonNull CustomTextView tvCardNumber, @NonNull CustomTextView tvInvalidMsg,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvReasons,
      @NonNull CustomTextView tvRow, @NonNull CustomTextView tvSeat, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView txtNameInitial) {
    this.rootView = rootView;
    this.frProfileHolder = frProfileHolder;
    this.ivHandle = ivHandle;
    this.ivProfilePic = ivProfilePic;
    this.layBasicInfo = layBasicInfo;
    this.layHandle = layHandle;
    this.layHeader = layHeader;
    this.layInvalidReasons = layInvalidReasons;
    this.laySliderHandle = laySliderHandle;
    this.layoutScanResult = layoutScanResult;
    this.lblRow = lblRow;
    this.lblSeat = lblSeat;
    this.lnRowSeact = lnRowSeact;
    this.tvCardNumber = tvCardNumber;
    this.tvInvalidMsg = tvInvalidMsg;
    this.tvName = tvName;
    this.tvReasons = tvReasons;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.txtNameInitial = txtNameInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvisoScanResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root takes no layout params from a parent, and
    // the caller must place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvisoScanResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, which bind
    // needs, instead of the parent. Passing the parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.dialog_enviso_scan_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvisoScanResultDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first one that returns null ends the block. When several
    // views are missing, only the earliest is named; for example, if both tvRow and tvSeat are
    // absent, the error names tvRow.
    missingId: {
      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.layBasicInfo;
      RelativeLayout layBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layBasicInfo == null) {
        break missingId;
      }

      id = R.id.layHandle;
      LinearLayout layHandle = ViewBindings.findChildViewById(rootView, id);
      if (layHandle == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layInvalidReasons;
      LinearLayout layInvalidReasons = ViewBindings.findChildViewById(rootView, id);
      if (layInvalidReasons == null) {
        break missingId;
      }

      id = R.id.laySliderHandle;
      RelativeLayout laySliderHandle = ViewBindings.findChildViewById(rootView, id);
      if (laySliderHandle == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its presence is checked here.
      // Resolving the views inside it is left to LayoutScanResultBinding.bind.
      id = R.id.layout_scan_result;
      View layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so its work is done even when a later
      // view such as lblRow turns out to be missing.
      LayoutScanResultBinding binding_layoutScanResult = LayoutScanResultBinding.bind(layoutScanResult);

      id = R.id.lblRow;
      CustomTextView lblRow = ViewBindings.findChildViewById(rootView, id);
      if (lblRow == null) {
        break missingId;
      }

      id = R.id.lblSeat;
      CustomTextView lblSeat = ViewBindings.findChildViewById(rootView, id);
      if (lblSeat == null) {
        break missingId;
      }

      id = R.id.lnRowSeact;
      LinearLayout lnRowSeact = ViewBindings.findChildViewById(rootView, id);
      if (lnRowSeact == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      CustomTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvInvalidMsg;
      CustomTextView tvInvalidMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReasons;
      CustomTextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tvRow;
      CustomTextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      CustomTextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      CustomTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      // The cast is the only check of the root's type; a layout whose root is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogEnvisoScanResultDialogBinding((LinearLayout) rootView, frProfileHolder,
          ivHandle, ivProfilePic, layBasicInfo, layHandle, layHeader, layInvalidReasons,
          laySliderHandle, binding_layoutScanResult, lblRow, lblSeat, lnRowSeact, tvCardNumber,
          tvInvalidMsg, tvName, tvReasons, tvRow, tvSeat, tvStatus, txtNameInitial);
    }
    // getResourceName turns the failed int id into its package:type/entry form; if the tvStatus
    // lookup failed, for example, the message ends in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
