/*
 * Binds the fragment_visitors layout, rooted in a ConstraintLayout, to a holder with one final
 * public reference per child view the screen uses. There are eighteen: text views, constraint
 * layouts, cards, image views, a plain View and a RecyclerView. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves the eighteen IDs in a fixed order and
 * constructs the holder only once all are found. If any lookup fails, bind throws instead of
 * returning a partial holder, so callers can read every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renvanor.smd.R;

public final class FragmentVisitorsBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEnviso;

  @NonNull
  public final AppCompatTextView btnRcx;

  @NonNull
  public final ConstraintLayout clConfigTab;

  @NonNull
  public final ConstraintLayout clNoResultFound;

  @NonNull
  public final MaterialCardView cvCount;

  @NonNull
  public final MaterialCardView cvSlider;

  @NonNull
  public final AppCompatImageView ivNoResultFound;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final AppCompatImageView ivZone;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final AppCompatTextView tvNoResultFound;

  @NonNull
  public final AppCompatTextView tvReaderCount;

  @NonNull
  public final AppCompatTextView tvReaderName;

  @NonNull
  public final AppCompatTextView tvZoneCount;

  @NonNull
  public final AppCompatTextView tvZoneName;

  @NonNull
  public final MaterialTextView txtReader;

  @NonNull
  public final MaterialTextView txtZone;

  /**
   * Only stores the references and does no lookup or null check of its own. Code that calls it
   * directly instead of through bind must supply every view itself.
   */
  public FragmentVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEnviso, @NonNull AppCompatTextView btnRcx,
      @NonNull ConstraintLayout clConfigTab, @NonNull ConstraintLayout clNoResultFound,
      @NonNull MaterialCardView cvCount, @NonNull MaterialCardView cvSlider,
      @NonNull AppCompatImageView ivNoResultFound, @NonNull AppCompatImageView ivReader,
      @NonNull AppCompatImageView ivZone, @NonNull View placeHolder,
      @NonNull RecyclerView rvVisitor, @NonNull AppCompatTextView tvNoResultFound,
      @NonNull AppCompatTextView tvReaderCount, @NonNull AppCompatTextView tvReaderName,
      @NonNull AppCompatTextView tvZoneCount, @NonNull AppCompatTextView tvZoneName,
      @NonNull MaterialTextView txtReader, @NonNull MaterialTextView txtZone) {
    this.rootView = rootView;
    this.btnEnviso = btnEnviso;
    this.btnRcx = btnRcx;
    this.clConfigTab = clConfigTab;
    this.clNoResultFound = clNoResultFound;
    this.cvCount = cvCount;
    this.cvSlider = cvSlider;
    this.ivNoResultFound = ivNoResultFound;
    this.ivReader = ivReader;
    this.ivZone = ivZone;
    this.placeHolder = placeHolder;
    this.rvVisitor = rvVisitor;
    this.tvNoResultFound = tvNoResultFound;
    this.tvReaderCount = tvReaderCount;
    this.tvReaderName = tvReaderName;
    this.tvZoneCount = tvZoneCount;
    this.tvZoneName = tvZoneName;
    this.txtReader = txtReader;
    this.txtZone = txtZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to be applied
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params, never attaching during inflation. The explicit addView
    // below does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves trees inflated elsewhere, as long as their root is a ConstraintLayout holding all
   * eighteen IDs among its descendants.
   */
  @NonNull
  public static FragmentVisitorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each step stores the ID before its lookup, so after a break id still holds the one that
    // failed. Lookups stop at the first miss: if both btnRcx and txtZone were absent, the message
    // would name only btnRcx.
    missingId: {
      id = R.id.btnEnviso;
      AppCompatTextView btnEnviso = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviso == null) {
        break missingId;
      }

      id = R.id.btnRcx;
      AppCompatTextView btnRcx = ViewBindings.findChildViewById(rootView, id);
      if (btnRcx == null) {
        break missingId;
      }

      id = R.id.clConfigTab;
      ConstraintLayout clConfigTab = ViewBindings.findChildViewById(rootView, id);
      if (clConfigTab == null) {
        break missingId;
      }

      id = R.id.clNoResultFound;
      ConstraintLayout clNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoResultFound == null) {
        break missingId;
      }

      id = R.id.cvCount;
      MaterialCardView cvCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCount == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      MaterialCardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.ivNoResultFound;
      AppCompatImageView ivNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResultFound == null) {
        break missingId;
      }

      // This ID is spelled iv_reader in the layout while the field is ivReader, so renaming the
      // layout ID means editing this R.id reference. The same holds for iv_zone.
      id = R.id.iv_reader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.iv_zone;
      AppCompatImageView ivZone = ViewBindings.findChildViewById(rootView, id);
      if (ivZone == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvVisitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppCompatTextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.tvReaderCount;
      AppCompatTextView tvReaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderCount == null) {
        break missingId;
      }

      id = R.id.tvReaderName;
      AppCompatTextView tvReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderName == null) {
        break missingId;
      }

      id = R.id.tvZoneCount;
      AppCompatTextView tvZoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneCount == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      AppCompatTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The layout IDs txt_reader and txt_zone differ in spelling from the fields txtReader and
      // txtZone. Only these R.id names tie the fields to the layout.
      id = R.id.txt_reader;
      MaterialTextView txtReader = ViewBindings.findChildViewById(rootView, id);
      if (txtReader == null) {
        break missingId;
      }

      id = R.id.txt_zone;
      MaterialTextView txtZone = ViewBindings.findChildViewById(rootView, id);
      if (txtZone == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The arguments must follow the
      // constructor's parameter order. Neighbours such as tvReaderCount and tvReaderName share a
      // type, so swapping them would still compile but bind the wrong views.
      return new FragmentVisitorsBinding((ConstraintLayout) rootView, btnEnviso, btnRcx,
          clConfigTab, clNoResultFound, cvCount, cvSlider, ivNoResultFound, ivReader, ivZone,
          placeHolder, rvVisitor, tvNoResultFound, tvReaderCount, tvReaderName, tvZoneCount,
          tvZoneName, txtReader, txtZone);
    }
    // Resolves the failed int ID to a name such as package:id/cvSlider, so the exception says
    // which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
