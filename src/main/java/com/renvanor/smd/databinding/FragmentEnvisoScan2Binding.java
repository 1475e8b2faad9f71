/*
 * Binds the views of the fragment_enviso_scan2 layout to typed, final fields so callers can reach
 * each widget without looking it up by id. Callers can inflate, which builds the view tree from
 * the layout and passes its root to bind, or they can call bind directly on a tree they already
 * hold. bind looks up every required child in a fixed order and wraps the scan-result subtree in
 * its own LayoutScanResultBinding. Only then does it build the object. If any id is absent it
 * throws, so it never returns a partly filled binding. Once built, the fields never change, and
 * all of them point into the one tree under rootView.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentEnvisoScan2Binding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the incoming view to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtTicketNo;

  @NonNull
  public final FrameLayout frProfileHolder;

  /**
   * Not looked up by id: bind sets it to the root view itself. frameLayout2 and rootView are
   * therefore the same object, and changes made through one show through the other.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView imgScanStatus;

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
   * A binding rather than a view. It wraps the subtree found under id layout_scan_result, and the
   * views inside that subtree are reached through its own fields.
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
  public final ConstraintLayout resultPanel;

  @NonNull
  public final LinearLayout resultPanelView2;

  @NonNull
  public final CustomTextView tvCardLine1;

  @NonNull
  public final CustomTextView tvCardLine2;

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

  @NonNull
  public final CustomTextView txtQrCode;

  @NonNull
  public final CustomTextView txtResultMessage;

  @NonNull
  public final CustomTextView txtResultValid;

  @NonNull
  public final LinearLayout viewResultStatus;

  /**
   * Only stores the references and checks nothing. Code that calls it directly must itself pass
   * views from one tree, while bind is the path that confirms every field was found.
   */
  public FragmentEnvisoScan2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTicketNo, @NonNull FrameLayout frProfileHolder,
      @NonNull ConstraintLayout frameLayout2, @NonNull ImageView imgScanStatus,
      @NonNull ImageView ivHandle, @NonNull CircleImageView ivProfilePic,
      @NonNull RelativeLayout layBasicInfo, @NonNull LinearLayout layHandle,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout layInvalidReasons,
      @NonNull RelativeLayout laySliderHandle, @NonNull LayoutScanResultBinding layoutScanResult,
      @NonNull CustomTextView lblRow, @NonNull CustomTextView lblSeat,
      @NonNull LinearLayout lnRowSeact, @NonNull ConstraintLayout resultPanel,
      @NonNull LinearLayout resultPanelView2, @NonNull CustomTextView tvCardLine1,
      @NonNull CustomTextView tvCardLine2, @NonNull CustomTextView tvCardNumber,
      @NonNull CustomTextView tvInvalidMsg, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvReasons, @NonNull CustomTextView tvRow,
      @NonNull CustomTextView tvSeat, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView txtNameInitial, @NonNull CustomTextView txtQrCode,
      @NonNull CustomTextView txtResultMessage, @NonNull CustomTextView txtResultValid,
      @NonNull LinearLayout viewResultStatus) {
    this.rootView = rootView;
    this.edtTicketNo = edtTicketNo;
    this.frProfileHolder = frProfileHolder;
    this.frameLayout2 = frameLayout2;
    this.imgScanStatus = imgScanStatus;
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
    this.resultPanel = resultPanel;
    this.resultPanelView2 = resultPanelView2;
    this.tvCardLine1 = tvCardLine1;
    this.tvCardLine2 = tvCardLine2;
    this.tvCardNumber = tvCardNumber;
    this.tvInvalidMsg = tvInvalidMsg;
    this.tvName = tvName;
    this.tvReasons = tvReasons;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.txtNameInitial = txtNameInitial;
    this.txtQrCode = txtQrCode;
    this.txtResultMessage = txtResultMessage;
    this.txtResultValid = txtResultValid;
    this.viewResultStatus = viewResultStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add it to a view tree.
   */
  @NonNull
  public static FragmentEnvisoScan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoScan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to produce layout
    // params for the root, and attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_enviso_scan2, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one at a time and returns the finished binding only from inside the
   * labeled block. Any lookup that yields null breaks out to the error path below. The lookups
   * search the views beneath rootView, which is why the root alias is taken by casting instead.
   */
  @NonNull
  public static FragmentEnvisoScan2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block used as a forward jump: break missingId skips the constructor call and lands
    // on the throw.
    missingId: {
      id = R.id.edtTicketNo;
      EditText edtTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (edtTicketNo == null) {
        break missingId;
      }

      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for. This cast runs after the first two
      // lookups, so a root of the wrong type is reported only if both of those ids were present.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.imgScanStatus;
      ImageView imgScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgScanStatus == null) {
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

      // Found as a plain View, because its typed children are reached through
      // LayoutScanResultBinding rather than here.
      id = R.id.layout_scan_result;
      View layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }
      // Delegates to the nested binding, which does its own lookups inside this subtree. Any
      // exception it throws passes out of this bind unchanged.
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

      id = R.id.resultPanel;
      ConstraintLayout resultPanel = ViewBindings.findChildViewById(rootView, id);
      if (resultPanel == null) {
        break missingId;
      }

      id = R.id.resultPanelView2;
      LinearLayout resultPanelView2 = ViewBindings.findChildViewById(rootView, id);
      if (resultPanelView2 == null) {
        break missingId;
      }

      id = R.id.tvCardLine1;
      CustomTextView tvCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLine1 == null) {
        break missingId;
      }

      id = R.id.tvCardLine2;
      CustomTextView tvCardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLine2 == null) {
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

      id = R.id.txtQrCode;
      CustomTextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      id = R.id.txtResultMessage;
      CustomTextView txtResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtResultMessage == null) {
        break missingId;
      }

      id = R.id.txtResultValid;
      CustomTextView txtResultValid = ViewBindings.findChildViewById(rootView, id);
      if (txtResultValid == null) {
        break missingId;
      }

      id = R.id.viewResultStatus;
      LinearLayout viewResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewResultStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice: once as the root and
      // once more as frameLayout2.
      return new FragmentEnvisoScan2Binding((ConstraintLayout) rootView, edtTicketNo, frProfileHolder,
          frameLayout2, imgScanStatus, ivHandle, ivProfilePic, layBasicInfo, layHandle, layHeader,
          layInvalidReasons, laySliderHandle, binding_layoutScanResult, lblRow, lblSeat, lnRowSeact,
          resultPanel, resultPanelView2, tvCardLine1, tvCardLine2, tvCardNumber, tvInvalidMsg, tvName,
          tvReasons, tvRow, tvSeat, tvStatus, txtNameInitial, txtQrCode, txtResultMessage, txtResultValid,
          viewResultStatus);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // tvSeat is absent, every lookup before it has succeeded, id still holds R.id.tvSeat, and the
    // message ends with id/tvSeat.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so code that handles
    // missing views has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
