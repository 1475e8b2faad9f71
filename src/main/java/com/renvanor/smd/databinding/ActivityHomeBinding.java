/*
 * Gives typed access to the views of the activity_home layout, so callers do not have to look
 * views up again and again. Both inflate methods build the view tree from the layout resource and
 * pass its root to bind. Code that inflated the tree elsewhere can call bind directly. bind looks
 * up each required child by id in a fixed order, wraps the toolbar view in its own ToolbarBinding,
 * and only then builds the instance through the constructor. Every field is final and set once, so
 * a binding always refers to the tree it was bound to, and the root must be a DrawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.ClickableSlidingDrawer;
import com.renvanor.smd.widget.CustomEditText;
import com.renvanor.smd.widget.CustomTextView;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot on it. All other
 * access goes through the public final fields below.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the view passed to bind, cast to
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final RelativeLayout containerToolbar;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view
   * instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as CustomEditText, so the layout must declare that class, or a subclass, under
   * etCardNum, or bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CustomEditText etCardNum;

  @NonNull
  public final CustomEditText etManualCardNum;

  @NonNull
  public final CustomEditText etManualVerificationNum;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final FrameLayout fragContainerBody;

  @NonNull
  public final ImageView ivAppTracingWarning;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivCameraScan;

  @NonNull
  public final ImageView ivCardScan;

  @NonNull
  public final ImageView ivCombinedshape;

  @NonNull
  public final ImageView ivFlashToggle;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivManualScan;

  /**
   * Declared as CircleImageView rather than ImageView, so callers can use that widget's own
   * methods without casting. The layout must use a compatible class under this id.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final RelativeLayout layBasicInfo;

  @NonNull
  public final RelativeLayout layCameraScan;

  @NonNull
  public final RelativeLayout layCardScan;

  @NonNull
  public final LinearLayout layHandle;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout layInvalidReasons;

  @NonNull
  public final RelativeLayout layManualScan;

  @NonNull
  public final RelativeLayout layPowerSaver;

  @NonNull
  public final RelativeLayout laySliderHandle;

  @NonNull
  public final View layerHighlight;

  @NonNull
  public final LinearLayout layoutScanText;

  @NonNull
  public final CustomTextView lblRow;

  @NonNull
  public final CustomTextView lblSeat;

  @NonNull
  public final LinearLayout lnRowSeact;

  @NonNull
  public final RelativeLayout rlHomeRoot;

  @NonNull
  public final RelativeLayout rlScanner;

  @NonNull
  public final ClickableSlidingDrawer sdResultContainer;

  /**
   * Holds a nested binding, not a view. It is built from the view with id toolbar, and the
   * children of that included layout are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextView tvCameraLine1;

  @NonNull
  public final CustomTextView tvCameraLine2;

  @NonNull
  public final CustomTextView tvCameraLine3;

  @NonNull
  public final CustomTextView tvCardLine1;

  @NonNull
  public final CustomTextView tvCardNum;

  @NonNull
  public final CustomTextView tvCardNumber;

  @NonNull
  public final CustomTextView tvInvalidMsg;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPowerSaveLine1;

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
   * The four fields from here to the end are typed only as View, so code that needs more than View
   * methods has to cast them.
   */
  @NonNull
  public final View vCardDummy;

  @NonNull
  public final View vDummy;

  @NonNull
  public final View vDummyEt;

  @NonNull
  public final View vPowerSaverDummy;

  /**
   * Only stores its arguments and does no lookups or checks of its own, so the NonNull annotations
   * state the contract rather than enforce it. Arguments are positional and many share a type:
   * swapping two of the same type still compiles but wires the wrong views to the fields.
   */
  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout containerBody,
      @NonNull RelativeLayout containerToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomEditText etCardNum, @NonNull CustomEditText etManualCardNum,
      @NonNull CustomEditText etManualVerificationNum, @NonNull FrameLayout frProfileHolder,
      @NonNull FrameLayout fragContainerBody, @NonNull ImageView ivAppTracingWarning,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivCameraScan,
      @NonNull ImageView ivCardScan, @NonNull ImageView ivCombinedshape,
      @NonNull ImageView ivFlashToggle, @NonNull ImageView ivHandle,
      @NonNull ImageView ivManualScan, @NonNull CircleImageView ivProfilePic,
      @NonNull RelativeLayout layBasicInfo, @NonNull RelativeLayout layCameraScan,
      @NonNull RelativeLayout layCardScan, @NonNull LinearLayout layHandle,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout layInvalidReasons,
      @NonNull RelativeLayout layManualScan, @NonNull RelativeLayout layPowerSaver,
      @NonNull RelativeLayout laySliderHandle, @NonNull View layerHighlight,
      @NonNull LinearLayout layoutScanText, @NonNull CustomTextView lblRow,
      @NonNull CustomTextView lblSeat, @NonNull LinearLayout lnRowSeact,
      @NonNull RelativeLayout rlHomeRoot, @NonNull RelativeLayout rlScanner,
      @NonNull ClickableSlidingDrawer sdResultContainer, @NonNull ToolbarBinding toolbar,
      @NonNull CustomTextView tvCameraLine1, @NonNull CustomTextView tvCameraLine2,
      @NonNull CustomTextView tvCameraLine3, @NonNull CustomTextView tvCardLine1,
      @NonNull CustomTextView tvCardNum, @NonNull CustomTextView tvCardNumber,
      @NonNull CustomTextView tvInvalidMsg, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPowerSaveLine1, @NonNull CustomTextView tvReasons,
      @NonNull CustomTextView tvRow, @NonNull CustomTextView tvSeat,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView txtNameInitial,
      @NonNull View vCardDummy, @NonNull View vDummy, @NonNull View vDummyEt,
      @NonNull View vPowerSaverDummy) {
    // Each assignment stores a reference, not a copy, so the fields point at the live views inside
    // the bound tree.
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.etCardNum = etCardNum;
    this.etManualCardNum = etManualCardNum;
    this.etManualVerificationNum = etManualVerificationNum;
    this.frProfileHolder = frProfileHolder;
    this.fragContainerBody = fragContainerBody;
    this.ivAppTracingWarning = ivAppTracingWarning;
    this.ivBackButton = ivBackButton;
    this.ivCameraScan = ivCameraScan;
    this.ivCardScan = ivCardScan;
    this.ivCombinedshape = ivCombinedshape;
    this.ivFlashToggle = ivFlashToggle;
    this.ivHandle = ivHandle;
    this.ivManualScan = ivManualScan;
    this.ivProfilePic = ivProfilePic;
    this.layBasicInfo = layBasicInfo;
    this.layCameraScan = layCameraScan;
    this.layCardScan = layCardScan;
    this.layHandle = layHandle;
    this.layHeader = layHeader;
    this.layInvalidReasons = layInvalidReasons;
    this.layManualScan = layManualScan;
    this.layPowerSaver = layPowerSaver;
    this.laySliderHandle = laySliderHandle;
    this.layerHighlight = layerHighlight;
    this.layoutScanText = layoutScanText;
    this.lblRow = lblRow;
    this.lblSeat = lblSeat;
    this.lnRowSeact = lnRowSeact;
    this.rlHomeRoot = rlHomeRoot;
    this.rlScanner = rlScanner;
    this.sdResultContainer = sdResultContainer;
    this.toolbar = toolbar;
    this.tvCameraLine1 = tvCameraLine1;
    this.tvCameraLine2 = tvCameraLine2;
    this.tvCameraLine3 = tvCameraLine3;
    this.tvCardLine1 = tvCardLine1;
    this.tvCardNum = tvCardNum;
    this.tvCardNumber = tvCardNumber;
    this.tvInvalidMsg = tvInvalidMsg;
    this.tvName = tvName;
    this.tvPowerSaveLine1 = tvPowerSaveLine1;
    this.tvReasons = tvReasons;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.txtNameInitial = txtNameInitial;
    this.vCardDummy = vCardDummy;
    this.vDummy = vDummy;
    this.vDummyEt = vDummyEt;
    this.vPowerSaverDummy = vPowerSaverDummy;
  }

  /**
   * Returns the stored root, the DrawerLayout the binding was built from. No new view is created.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is refused, so LayoutInflater can still build layout
    // params from the parent while adding the view is left to the next step. If inflate's own
    // attach flag were true, it would return the parent instead of the layout's root, and bind
    // would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own top view. With a null
      // parent this line throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is raised
    // with the view already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or by other code. Each
   * required id is resolved under rootView. The first id that cannot be found stops the search,
   * and the method throws instead of returning a partly filled binding. If a view is found under
   * an id but has an incompatible class, the assignment fails with ClassCastException. A root that
   * is not a DrawerLayout fails at the cast further down.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The labelled block has a single exit for failure. Every failed check breaks to the code
    // after the block, and the success path returns from inside it, so reaching the lines after
    // the block always means a view was missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed,
      // and the error message below names that id.
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      // The root itself is used, not searched for. This cast runs after the first two lookups, so
      // a tree missing container_body or container_toolbar reports that missing id before any
      // ClassCastException from a root of the wrong type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.etCardNum;
      CustomEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.etManualCardNum;
      CustomEditText etManualCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualCardNum == null) {
        break missingId;
      }

      id = R.id.etManualVerificationNum;
      CustomEditText etManualVerificationNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualVerificationNum == null) {
        break missingId;
      }

      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.frag_container_body;
      FrameLayout fragContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerBody == null) {
        break missingId;
      }

      id = R.id.ivAppTracingWarning;
      ImageView ivAppTracingWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTracingWarning == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivCameraScan;
      ImageView ivCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraScan == null) {
        break missingId;
      }

      id = R.id.ivCardScan;
      ImageView ivCardScan = ViewBindings.findChildViewById(rootView, id);
      if (ivCardScan == null) {
        break missingId;
      }

      // The resource name iv_combinedshape differs from the field name ivCombinedshape. The lookup
      // uses only the R.id constant, so renaming the field does not affect binding, but renaming
      // the id in the layout means this line must change too.
      id = R.id.iv_combinedshape;
      ImageView ivCombinedshape = ViewBindings.findChildViewById(rootView, id);
      if (ivCombinedshape == null) {
        break missingId;
      }

      id = R.id.ivFlashToggle;
      ImageView ivFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashToggle == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivManualScan;
      ImageView ivManualScan = ViewBindings.findChildViewById(rootView, id);
      if (ivManualScan == null) {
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

      id = R.id.layCameraScan;
      RelativeLayout layCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (layCameraScan == null) {
        break missingId;
      }

      id = R.id.layCardScan;
      RelativeLayout layCardScan = ViewBindings.findChildViewById(rootView, id);
      if (layCardScan == null) {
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

      id = R.id.layManualScan;
      RelativeLayout layManualScan = ViewBindings.findChildViewById(rootView, id);
      if (layManualScan == null) {
        break missingId;
      }

      id = R.id.layPowerSaver;
      RelativeLayout layPowerSaver = ViewBindings.findChildViewById(rootView, id);
      if (layPowerSaver == null) {
        break missingId;
      }

      id = R.id.laySliderHandle;
      RelativeLayout laySliderHandle = ViewBindings.findChildViewById(rootView, id);
      if (laySliderHandle == null) {
        break missingId;
      }

      // Requested only as View, like the four v-prefixed views at the end, so a view of any class
      // under this id passes the lookup.
      id = R.id.layerHighlight;
      View layerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layerHighlight == null) {
        break missingId;
      }

      id = R.id.layout_scan_text;
      LinearLayout layoutScanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanText == null) {
        break missingId;
      }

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

      id = R.id.rlHomeRoot;
      RelativeLayout rlHomeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeRoot == null) {
        break missingId;
      }

      id = R.id.rl_scanner;
      RelativeLayout rlScanner = ViewBindings.findChildViewById(rootView, id);
      if (rlScanner == null) {
        break missingId;
      }

      id = R.id.sdResultContainer;
      ClickableSlidingDrawer sdResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdResultContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the field stores a binding built from this view, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar layout is bound right away, before the remaining lookups. Anything
      // ToolbarBinding.bind throws therefore surfaces before a missing id further down this list
      // would be reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCameraLine1;
      CustomTextView tvCameraLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLine1 == null) {
        break missingId;
      }

      id = R.id.tvCameraLine2;
      CustomTextView tvCameraLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLine2 == null) {
        break missingId;
      }

      id = R.id.tvCameraLine3;
      CustomTextView tvCameraLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraLine3 == null) {
        break missingId;
      }

      id = R.id.tvCardLine1;
      CustomTextView tvCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLine1 == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      CustomTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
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

      id = R.id.tvPowerSaveLine1;
      CustomTextView tvPowerSaveLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSaveLine1 == null) {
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

      id = R.id.vCardDummy;
      View vCardDummy = ViewBindings.findChildViewById(rootView, id);
      if (vCardDummy == null) {
        break missingId;
      }

      id = R.id.vDummy;
      View vDummy = ViewBindings.findChildViewById(rootView, id);
      if (vDummy == null) {
        break missingId;
      }

      id = R.id.vDummyEt;
      View vDummyEt = ViewBindings.findChildViewById(rootView, id);
      if (vDummyEt == null) {
        break missingId;
      }

      id = R.id.vPowerSaverDummy;
      View vPowerSaverDummy = ViewBindings.findChildViewById(rootView, id);
      if (vPowerSaverDummy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here. The argument order
      // must match the constructor's parameter order exactly, with binding_toolbar in the toolbar
      // slot, because several neighbouring parameters share a type.
      return new ActivityHomeBinding((DrawerLayout) rootView, containerBody, containerToolbar,
          drawerLayout, etCardNum, etManualCardNum, etManualVerificationNum, frProfileHolder,
          fragContainerBody, ivAppTracingWarning, ivBackButton, ivCameraScan, ivCardScan,
          ivCombinedshape, ivFlashToggle, ivHandle, ivManualScan, ivProfilePic, layBasicInfo,
          layCameraScan, layCardScan, layHandle, layHeader, layInvalidReasons, layManualScan,
          layPowerSaver, laySliderHandle, layerHighlight, layoutScanText, lblRow, lblSeat,
          lnRowSeact, rlHomeRoot, rlScanner, sdResultContainer, binding_toolbar, tvCameraLine1,
          tvCameraLine2, tvCameraLine3, tvCardLine1, tvCardNum, tvCardNumber, tvInvalidMsg, tvName,
          tvPowerSaveLine1, tvReasons, tvRow, tvSeat, tvStatus, txtNameInitial, vCardDummy, vDummy,
          vDummyEt, vPowerSaverDummy);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a tree
    // without tvSeat gets a message whose name ends in id/tvSeat, which makes the missing view
    // easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception. None of the lookups after the failing one are attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
