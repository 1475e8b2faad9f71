/*
 * Ties the views of the scan-result layout to typed fields so callers reach them without their own
 * lookups. Callers either inflate R.layout.layout_scan_result through one of the inflate methods
 * or pass an already inflated root to bind, and both paths end in bind. bind resolves every child
 * id and hands the views to the constructor. The root must be a RelativeLayout, and it fills two
 * fields, rootView and layResultContainer. A binding is built only when every listed child is
 * found; otherwise bind throws, so no field of a returned instance is null.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

/**
 * Holds one final, public reference per view, fixed at construction, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class LayoutScanResultBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the same object as
   * layResultContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnActiveMembership;

  @NonNull
  public final LinearLayout layArticle;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layExhibition;

  @NonNull
  public final LinearLayout layExtraInfo1;

  @NonNull
  public final LinearLayout layExtraInfo2;

  @NonNull
  public final LinearLayout layExtraInfo3;

  @NonNull
  public final LinearLayout layPriceGroup;

  @NonNull
  public final LinearLayout layResult;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and rootView point to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layResultContainer;

  @NonNull
  public final LinearLayout layScanDate;

  @NonNull
  public final LinearLayout layTurn;

  @NonNull
  public final CustomTextView lblPriceGroup;

  @NonNull
  public final CustomTextView tvArticleName;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvExhibition;

  @NonNull
  public final CustomTextView tvExtraInfo1;

  @NonNull
  public final CustomTextView tvExtraInfo2;

  @NonNull
  public final CustomTextView tvExtraInfo3;

  /**
   * Found under the id tv_platform_name rather than a camel-case id like the other fields, so
   * renaming that id in the layout changes this lookup.
   */
  @NonNull
  public final CustomTextView tvPlatformName;

  @NonNull
  public final CustomTextView tvPriceGroup;

  @NonNull
  public final CustomTextView tvScanDate;

  @NonNull
  public final CustomTextView tvTurns;

  /**
   * Stores the given views as they are, with no lookups or null checks, so code calling it
   * directly must supply every view itself. bind passes the root twice, once for rootView and once
   * for layResultContainer.
   */
  public LayoutScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnActiveMembership, @NonNull LinearLayout layArticle,
      @NonNull LinearLayout layDate, @NonNull LinearLayout layExhibition,
      @NonNull LinearLayout layExtraInfo1, @NonNull LinearLayout layExtraInfo2,
      @NonNull LinearLayout layExtraInfo3, @NonNull LinearLayout layPriceGroup,
      @NonNull LinearLayout layResult, @NonNull RelativeLayout layResultContainer,
      @NonNull LinearLayout layScanDate, @NonNull LinearLayout layTurn,
      @NonNull CustomTextView lblPriceGroup, @NonNull CustomTextView tvArticleName,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvExhibition,
      @NonNull CustomTextView tvExtraInfo1, @NonNull CustomTextView tvExtraInfo2,
      @NonNull CustomTextView tvExtraInfo3, @NonNull CustomTextView tvPlatformName,
      @NonNull CustomTextView tvPriceGroup, @NonNull CustomTextView tvScanDate,
      @NonNull CustomTextView tvTurns) {
    this.rootView = rootView;
    this.btnActiveMembership = btnActiveMembership;
    this.layArticle = layArticle;
    this.layDate = layDate;
    this.layExhibition = layExhibition;
    this.layExtraInfo1 = layExtraInfo1;
    this.layExtraInfo2 = layExtraInfo2;
    this.layExtraInfo3 = layExtraInfo3;
    this.layPriceGroup = layPriceGroup;
    this.layResult = layResult;
    this.layResultContainer = layResultContainer;
    this.layScanDate = layScanDate;
    this.layTurn = layTurn;
    this.lblPriceGroup = lblPriceGroup;
    this.tvArticleName = tvArticleName;
    this.tvDate = tvDate;
    this.tvExhibition = tvExhibition;
    this.tvExtraInfo1 = tvExtraInfo1;
    this.tvExtraInfo2 = tvExtraInfo2;
    this.tvExtraInfo3 = tvExtraInfo3;
    this.tvPlatformName = tvPlatformName;
    this.tvPriceGroup = tvPriceGroup;
    this.tvScanDate = tvScanDate;
    this.tvTurns = tvTurns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but inflates unattached.
    // With attachToRoot true, inflate would return the parent instead of the layout root, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_scan_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found, and the code after the block reads it. Lookups run in field order: if layDate and
    // tvTurns were both absent, the search stops at layDate and only that id is used.
    missingId: {
      id = R.id.btnActiveMembership;
      MaterialButton btnActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveMembership == null) {
        break missingId;
      }

      id = R.id.layArticle;
      LinearLayout layArticle = ViewBindings.findChildViewById(rootView, id);
      if (layArticle == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.layExhibition;
      LinearLayout layExhibition = ViewBindings.findChildViewById(rootView, id);
      if (layExhibition == null) {
        break missingId;
      }

      id = R.id.layExtraInfo1;
      LinearLayout layExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.layExtraInfo2;
      LinearLayout layExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.layExtraInfo3;
      LinearLayout layExtraInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo3 == null) {
        break missingId;
      }

      id = R.id.layPriceGroup;
      LinearLayout layPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (layPriceGroup == null) {
        break missingId;
      }

      id = R.id.layResult;
      LinearLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and no missing-id check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layResultContainer = (RelativeLayout) rootView;

      id = R.id.layScanDate;
      LinearLayout layScanDate = ViewBindings.findChildViewById(rootView, id);
      if (layScanDate == null) {
        break missingId;
      }

      id = R.id.layTurn;
      LinearLayout layTurn = ViewBindings.findChildViewById(rootView, id);
      if (layTurn == null) {
        break missingId;
      }

      id = R.id.lblPriceGroup;
      CustomTextView lblPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvArticleName;
      CustomTextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExhibition;
      CustomTextView tvExhibition = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibition == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo1;
      CustomTextView tvExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo2;
      CustomTextView tvExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo3;
      CustomTextView tvExtraInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      CustomTextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tvPriceGroup;
      CustomTextView tvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvScanDate;
      CustomTextView tvScanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDate == null) {
        break missingId;
      }

      id = R.id.tvTurns;
      CustomTextView tvTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvTurns == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded; the root is cast again for the rootView slot.
      return new LayoutScanResultBinding((RelativeLayout) rootView, btnActiveMembership, layArticle,
          layDate, layExhibition, layExtraInfo1, layExtraInfo2, layExtraInfo3, layPriceGroup,
          layResult, layResultContainer, layScanDate, layTurn, lblPriceGroup, tvArticleName, tvDate,
          tvExhibition, tvExtraInfo1, tvExtraInfo2, tvExtraInfo3, tvPlatformName, tvPriceGroup,
          tvScanDate, tvTurns);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a missing
    // layTurn gives a message ending in :id/layTurn instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
