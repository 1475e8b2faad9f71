/*
 * Binds the multiple-cards layout, a RelativeLayout root with one RecyclerView. inflate builds the
 * tree from fragment_multiple_cards and calls bind. bind finds rvCards among the root's
 * descendants and throws NullPointerException naming its resource when it is absent, so a returned
 * binding has both fields set.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class FragmentMultipleCardsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  public FragmentMultipleCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent is used for layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_multiple_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleCardsBinding bind(@NonNull View rootView) {
    RecyclerView rvCards = ViewBindings.findChildViewById(rootView, R.id.rvCards);
    if (rvCards == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rvCards);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a RelativeLayout.
    return new FragmentMultipleCardsBinding((RelativeLayout) rootView, rvCards);
  }
}
