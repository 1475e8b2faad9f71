/*
 * Holds typed references to the views of the item_visitor layout: a LinearLayoutCompat root, a
 * card, an image and six text views. Either inflate overload builds the layout and hands its root
 * to bind. You can also call bind directly on a view that was inflated elsewhere. bind finds every
 * required child by id and passes them to the constructor, so the fields always point at the same
 * views.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renvanor.smd.R;

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvVisitor;

  @NonNull
  public final ShapeableImageView ivVisitor;

  @NonNull
  public final AppCompatTextView tvAccessType;

  @NonNull
  public final AppCompatTextView tvVisitTime;

  @NonNull
  public final AppCompatTextView tvVisitorInitials;

  @NonNull
  public final AppCompatTextView tvVisitorMembership;

  @NonNull
  public final AppCompatTextView tvVisitorName;

  @NonNull
  public final AppCompatTextView tvVisitorNumber;

  /**
   * Assigns each argument unchanged and runs no null checks, so the non-null guarantee holds only
   * for instances built through bind.
   */
  public ItemVisitorBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView cvVisitor,
      @NonNull ShapeableImageView ivVisitor, @NonNull AppCompatTextView tvAccessType,
      @NonNull AppCompatTextView tvVisitTime, @NonNull AppCompatTextView tvVisitorInitials,
      @NonNull AppCompatTextView tvVisitorMembership, @NonNull AppCompatTextView tvVisitorName,
      @NonNull AppCompatTextView tvVisitorNumber) {
    this.rootView = rootView;
    this.cvVisitor = cvVisitor;
    this.ivVisitor = ivVisitor;
    this.tvAccessType = tvAccessType;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitorInitials = tvVisitorInitials;
    this.tvVisitorMembership = tvVisitorMembership;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorNumber = tvVisitorNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent is passed only so the root's layout params
    // are built from it. Attaching happens next through addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in place for the
    // message. For example, if tvVisitTime is absent, id holds R.id.tvVisitTime, the three views
    // before it were found, and the four after it are never searched.
    missingId: {
      id = R.id.cvVisitor;
      MaterialCardView cvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitor == null) {
        break missingId;
      }

      id = R.id.ivVisitor;
      ShapeableImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.tvAccessType;
      AppCompatTextView tvAccessType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessType == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      AppCompatTextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitorInitials;
      AppCompatTextView tvVisitorInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorInitials == null) {
        break missingId;
      }

      id = R.id.tvVisitorMembership;
      AppCompatTextView tvVisitorMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorMembership == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      AppCompatTextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tvVisitorNumber;
      AppCompatTextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException unless the
      // root is a LinearLayoutCompat.
      return new ItemVisitorBinding((LinearLayoutCompat) rootView, cvVisitor, ivVisitor,
          tvAccessType, tvVisitTime, tvVisitorInitials, tvVisitorMembership, tvVisitorName,
          tvVisitorNumber);
    }
    // getResourceName turns the numeric id into its full resource name, and the failure surfaces
    // as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
