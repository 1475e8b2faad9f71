/*
 * Holds only the root FrameLayout of fragment_select_reader; no child views are resolved, so
 * binding cannot fail on a missing id.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class FragmentSelectReaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSelectReaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReaderBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-view checks other bindings run; its
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Fails with ClassCastException if the view is not a FrameLayout.
    return new FragmentSelectReaderBinding((FrameLayout) rootView);
  }
}
