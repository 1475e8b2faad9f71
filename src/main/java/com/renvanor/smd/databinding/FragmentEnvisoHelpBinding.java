/*
 * Binds the two required children of the fragment_enviso_help layout, a FloatingActionButton and a
 * ViewPager, to final fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and delegate to bind, which checks both ids in turn and throws on the first one that is
 * missing.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvanor.smd.R;

public final class FragmentEnvisoHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbSkipOrClose2;

  @NonNull
  public final ViewPager helpPager;

  public FragmentEnvisoHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbSkipOrClose2, @NonNull ViewPager helpPager) {
    this.rootView = rootView;
    this.fbSkipOrClose2 = fbSkipOrClose2;
    this.helpPager = helpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the inflater never attaches the view. addView below does
    // that, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enviso_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If fbSkipOrClose2 is missing, id stays R.id.fbSkipOrClose2 and helpPager is never searched
    // for.
    missingId: {
      id = R.id.fbSkipOrClose2;
      FloatingActionButton fbSkipOrClose2 = ViewBindings.findChildViewById(rootView, id);
      if (fbSkipOrClose2 == null) {
        break missingId;
      }

      id = R.id.helpPager;
      ViewPager helpPager = ViewBindings.findChildViewById(rootView, id);
      if (helpPager == null) {
        break missingId;
      }

      // Built only when both views exist. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentEnvisoHelpBinding((ConstraintLayout) rootView, fbSkipOrClose2, helpPager);
    }
    // Turns the stored id into its resource name for the message. For example, the message ends in
    // id/helpPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
