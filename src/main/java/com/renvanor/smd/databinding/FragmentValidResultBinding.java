/*
 * Binds the fragment_valid_result layout, whose root is a FrameLayout, to a holder for that root
 * and its single RecyclerView. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks the RecyclerView up by ID and throws if it is absent, so every holder it
 * returns has both references set.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class FragmentValidResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubscriptionData;

  public FragmentValidResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubscriptionData) {
    this.rootView = rootView;
    this.rvSubscriptionData = rvSubscriptionData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The next lines do the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_valid_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvSubscriptionData;
      RecyclerView rvSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionData == null) {
        break missingId;
      }

      return new FragmentValidResultBinding((FrameLayout) rootView, rvSubscriptionData);
    }
    // Reached only through the break. getResourceName turns the int ID into a name of the form
    // package:id/rvSubscriptionData, which the exception message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
