/*
 * Binds the NFC preference screen's views to fields: inflate loads the layout and bind resolves a
 * save image, a list and a toolbar by id. The root LinearLayout fills two fields, rootView and
 * rootLayout, because bind uses the cast root for rootLayout instead of a lookup. A missing child
 * makes bind throw a NullPointerException naming the id that failed.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renvanor.smd.R;

public final class ActivityNfcPrefBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ListView lvNfcSeq;

  /**
   * Same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbarScan;

  public ActivityNfcPrefBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSave,
      @NonNull ListView lvNfcSeq, @NonNull LinearLayout rootLayout,
      @NonNull MaterialToolbar toolbarScan) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.lvNfcSeq = lvNfcSeq;
    this.rootLayout = rootLayout;
    this.toolbarScan = toolbarScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcPrefBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.lvNfcSeq;
      ListView lvNfcSeq = ViewBindings.findChildViewById(rootView, id);
      if (lvNfcSeq == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast here. A root that is
      // not a LinearLayout throws ClassCastException before toolbarScan is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      return new ActivityNfcPrefBinding((LinearLayout) rootView, ivSave, lvNfcSeq, rootLayout,
          toolbarScan);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
