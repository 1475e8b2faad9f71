/*
 * Binds the fragment_select_profile layout. bind resolves four required children beneath the root
 * ConstraintLayout, and the resulting object exposes them and the root through final fields.
 * inflate always ends in bind, so both entry points share the same missing-view check.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;

public final class FragmentSelectProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateProfile;

  @NonNull
  public final ConstraintLayout clNoResultFound;

  @NonNull
  public final AppCompatEditText etSearchProfile;

  @NonNull
  public final RecyclerView rvProfiles;

  /**
   * Stores the arguments as given; bind is the path that ensures each came from the same root and
   * is non-null.
   */
  public FragmentSelectProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateProfile, @NonNull ConstraintLayout clNoResultFound,
      @NonNull AppCompatEditText etSearchProfile, @NonNull RecyclerView rvProfiles) {
    this.rootView = rootView;
    this.btnCreateProfile = btnCreateProfile;
    this.clNoResultFound = clNoResultFound;
    this.etSearchProfile = etSearchProfile;
    this.rvProfiles = rvProfiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build LayoutParams; addView below attaches the view
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProfileBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnCreateProfile;
      MaterialButton btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.clNoResultFound;
      ConstraintLayout clNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoResultFound == null) {
        break missingId;
      }

      id = R.id.etSearchProfile;
      AppCompatEditText etSearchProfile = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProfile == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      // rvProfiles is the last lookup, so reaching the constructor means all four children were
      // found.
      RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvProfiles == null) {
        break missingId;
      }

      return new FragmentSelectProfileBinding((ConstraintLayout) rootView, btnCreateProfile,
          clNoResultFound, etSearchProfile, rvProfiles);
    }
    // Example: if etSearchProfile is absent, the first two lookups succeed and the third breaks
    // with id set to R.id.etSearchProfile, so the exception message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
