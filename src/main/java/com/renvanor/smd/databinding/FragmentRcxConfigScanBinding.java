/*
 * Holds typed references to the views of the fragment_rcx_config_scan layout, which combines two
 * card-number entry fields, a camera preview, and an included battery-saver layout. inflate builds
 * the tree and passes it to bind, which finds each required child by ID in a fixed order and wraps
 * the include in a LayoutBatterySaverModeBinding. The first ID that cannot be found ends bind with
 * a NullPointerException naming it. All fields are final and set once.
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

import com.renvanor.smd.R;

public final class FragmentRcxConfigScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCardNum;

  @NonNull
  public final AppCompatEditText etManualCardNum;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * Binding of an included layout, not a widget; its own fields reach the views inside that
   * include.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  /**
   * A ConstraintLayout Group references other views in the layout, so setting its visibility shows
   * or hides all of them together.
   */
  @NonNull
  public final Group previewGroup;

  /**
   * CameraX view that shows a camera preview; bound from the ID preview_view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  public FragmentRcxConfigScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCardNum, @NonNull AppCompatEditText etManualCardNum,
      @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull Group previewGroup,
      @NonNull PreviewView previewView, @NonNull AppCompatTextView tvScanInfo) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etManualCardNum = etManualCardNum;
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
  public static FragmentRcxConfigScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcxConfigScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rcx_config_scan, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcxConfigScanBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that after a break out of the labelled block it holds
    // the ID that was not found.
    int id;
    missingId: {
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
      // The include is found as a plain View and then wrapped by
      // LayoutBatterySaverModeBinding.bind.
      View llBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySaver == null) {
        break missingId;
      }
      LayoutBatterySaverModeBinding binding_llBatterySaver = LayoutBatterySaverModeBinding.bind(llBatterySaver);

      id = R.id.previewGroup;
      // The Group must exist as a child with this ID, like the visible views, or bind fails here.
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

      // Reached only after all seven lookups succeed; the root is then cast to ConstraintLayout,
      // so a root of another type fails at this point.
      return new FragmentRcxConfigScanBinding((ConstraintLayout) rootView, etCardNum,
          etManualCardNum, ivScanIndicator, binding_llBatterySaver, previewGroup, previewView,
          tvScanInfo);
    }
    // Converts the failing numeric ID to its resource name so the message names the missing view;
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
