/*
 * Binds a spinner entry layout whose root view is itself the text view. bind therefore needs no
 * child lookup: it casts the root once and stores the same object in both fields. inflate builds
 * the view detached and attaches it only on request.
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

public final class ItemSpinnerEnvBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvEnvName;

  public ItemSpinnerEnvBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvEnvName) {
    this.rootView = rootView;
    this.tvEnvName = tvEnvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the text view itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spinner_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEnvBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and produce a binding that holds two
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the only text view of this layout.
    AppCompatTextView tvEnvName = (AppCompatTextView) rootView;

    // Both fields refer to the same view, so setting text through tvEnvName changes what getRoot
    // returns.
    return new ItemSpinnerEnvBinding((AppCompatTextView) rootView, tvEnvName);
  }
}
