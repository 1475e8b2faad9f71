/*
 * Binds the fragment_enviso_reader_selection layout to final fields: a ConstraintLayout root
 * holding a button, an image, a nested ConstraintLayout and five text views. inflate and bind
 * follow the same path as the other bindings. The layout is inflated without attaching and
 * optionally added to a parent. bind then looks up each id in a fixed order and either builds the
 * object or throws, naming the first absent view. No nested binding is involved, so every field is
 * a view found directly by id.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class FragmentEnvisoReaderSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Found by the id rl_container and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvAccessZone;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvReader;

  @NonNull
  public final AppCompatTextView tvTenant;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentEnvisoReaderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView img,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatTextView tvAccessZone,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvReader,
      @NonNull AppCompatTextView tvTenant, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.rlContainer = rlContainer;
    this.tvAccessZone = tvAccessZone;
    this.tvError = tvError;
    this.tvReader = tvReader;
    this.tvTenant = tvTenant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. When
    // attachToParent is true, it is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_enviso_reader_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block with breaks stands in for nested ifs: eight checks share one exit, and id
    // records which lookup failed.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvAccessZone;
      AppCompatTextView tvAccessZone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessZone == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReader;
      AppCompatTextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tvTenant;
      AppCompatTextView tvTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvTenant == null) {
        break missingId;
      }

      // tv_title maps to tvTitle. Field names follow the ids with underscores dropped.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout makes
      // the cast throw.
      return new FragmentEnvisoReaderSelectionBinding((ConstraintLayout) rootView, btnNext, img,
          rlContainer, tvAccessZone, tvError, tvReader, tvTenant, tvTitle);
    }
    // For example, when tvTenant is absent, the checks before it have passed and the message ends
    // in id/tvTenant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
