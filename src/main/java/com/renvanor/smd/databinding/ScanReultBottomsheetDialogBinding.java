/*
 * Holds typed references to the views of the scan result bottom sheet layout, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.scan_reult_bottomsheet_dialog and hand its root to bind. bind finds every required
 * child by id, wraps the included scan result view in its own LayoutScanResultBinding, and passes
 * the full set to the constructor. The fields are final and never change after construction, and
 * getRoot returns the same ConstraintLayout that bind received.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class ScanReultBottomsheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBotomsheet;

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
   * Holds a nested binding, not a view. bind finds the included view under R.id.layout_scan_result
   * and wraps it, so that view's children are reached through this object rather than through this
   * class.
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
  public final LinearLayout resultPanelView2;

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

  public ScanReultBottomsheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBotomsheet, @NonNull FrameLayout frProfileHolder,
      @NonNull ImageView ivHandle, @NonNull CircleImageView ivProfilePic,
      @NonNull RelativeLayout layBasicInfo, @NonNull LinearLayout layHandle,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout layInvalidReasons,
      @NonNull RelativeLayout laySliderHandle, @NonNull LayoutScanResultBinding layoutScanResult,
      @NonNull CustomTextView lblRow, @NonNull CustomTextView lblSeat,
      @NonNull LinearLayout lnRowSeact, @NonNull LinearLayout resultPanelView2,
      @NonNull CustomTextView tvCardNumber, @NonNull CustomTextView tvInvalidMsg,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvReasons,
      @NonNull CustomTextView tvRow, @NonNull CustomTextView tvSeat,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView txtNameInitial) {
    this.rootView = rootView;
    this.closeBotomsheet = closeBotomsheet;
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
    this.resultPanelView2 = resultPanelView2;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches the result to nothing; adding the view to a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving the attaching to the explicit addView below. Either way, bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.scan_reult_bottomsheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every null lookup breaks out to the throw below, and a complete set of
    // lookups returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both tvName and tvStatus
      // were absent, id would hold R.id.tvName when the block exits, and only that name would be
      // reported.
      id = R.id.closeBotomsheet;
      AppCompatImageView closeBotomsheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBotomsheet == null) {
        break missingId;
      }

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

      id = R.id.layout_scan_result;
      // Looked up as a plain View because the constructor takes the nested binding, not a widget
      // type.
      View layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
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

      id = R.id.resultPanelView2;
      LinearLayout resultPanelView2 = ViewBindings.findChildViewById(rootView, id);
      if (resultPanelView2 == null) {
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

      // Reached only when every lookup succeeded. The cast of rootView here is unchecked, unlike
      // the child lookups, and throws if the root is not a ConstraintLayout.
      return new ScanReultBottomsheetDialogBinding((ConstraintLayout) rootView, closeBotomsheet,
          frProfileHolder, ivHandle, ivProfilePic, layBasicInfo, layHandle, layHeader,
          layInvalidReasons, laySliderHandle, binding_layoutScanResult, lblRow, lblSeat, lnRowSeact,
          resultPanelView2, tvCardNumber, tvInvalidMsg, tvName, tvReasons, tvRow, tvSeat, tvStatus,
          txtNameInitial);
    }
    // id still holds the resource of the lookup that failed. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
