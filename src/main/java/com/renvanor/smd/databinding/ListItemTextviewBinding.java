/*
 * Wraps the list_item_textview layout, whose root is itself the only view, an AppCompatTextView.
 * That one view is exposed both as the root and as ctvEnvironmentName. inflate builds the view and
 * passes it to bind, and bind can also wrap a view that was inflated elsewhere.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class ListItemTextviewBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ctvEnvironmentName;

  public ListItemTextviewBinding(@NonNull androidx.appcompat.widget.AppCompatTextView rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView ctvEnvironmentName) {
    this.rootView = rootView;
    this.ctvEnvironmentName = ctvEnvironmentName;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since false keeps the inflater from attaching; if
    // attachToParent is true, attachment happens on the next line, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root is the text view, so both fields hold the same
    // object; a root of any other type throws ClassCastException here.
    androidx.appcompat.widget.AppCompatTextView ctvEnvironmentName = (androidx.appcompat.widget.AppCompatTextView) rootView;

    return new ListItemTextviewBinding((androidx.appcompat.widget.AppCompatTextView) rootView, ctvEnvironmentName);
  }
}
