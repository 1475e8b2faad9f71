/*
 * Gives typed access to the views of one subscription row, built from
 * R.layout.subcriptiondata_row_item. Inflation goes through bind, which looks up each child by id
 * in a fixed order, throws on the first one that is absent, and passes the full set to the
 * constructor. The root LinearLayout fills two fields, rootView and laySubscriptionItem, which
 * therefore refer to the same object.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class SubcriptiondataRowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActiveMembership;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layArticle;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layExhibition;

  /**
   * Set to the root itself rather than found by lookup, so changes made through this field also
   * show up on getRoot().
   */
  @NonNull
  public final LinearLayout laySubscriptionItem;

  @NonNull
  public final LinearLayout layTurn;

  @NonNull
  public final CustomTextView tvArticleName;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvExhibition;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTurns;

  /**
   * Takes rootView and laySubscriptionItem separately, even though bind passes the same view for
   * both.
   */
  public SubcriptiondataRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActiveMembership, @NonNull ImageView ivSelection,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layArticle, @NonNull LinearLayout layDate,
      @NonNull LinearLayout layExhibition, @NonNull LinearLayout laySubscriptionItem,
      @NonNull LinearLayout layTurn, @NonNull CustomTextView tvArticleName,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvExhibition,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTurns) {
    this.rootView = rootView;
    this.btnActiveMembership = btnActiveMembership;
    this.ivSelection = ivSelection;
    this.ivStatus = ivStatus;
    this.layArticle = layArticle;
    this.layDate = layDate;
    this.layExhibition = layExhibition;
    this.laySubscriptionItem = laySubscriptionItem;
    this.layTurn = layTurn;
    this.tvArticleName = tvArticleName;
    this.tvDate = tvDate;
    this.tvExhibition = tvExhibition;
    this.tvStatus = tvStatus;
    this.tvTurns = tvTurns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcriptiondataRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent and attaches it nowhere; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcriptiondataRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach. This lets addView below do the
    // attaching, and bind still gets the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.subcriptiondata_row_item, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException, so a
    // parent must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcriptiondataRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still naming the view that was
    // missing.
    missingId: {
      id = R.id.btnActiveMembership;
      MaterialButton btnActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveMembership == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layArticle;
      LinearLayout layArticle = ViewBindings.findChildViewById(rootView, id);
      if (layArticle == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.layExhibition;
      LinearLayout layExhibition = ViewBindings.findChildViewById(rootView, id);
      if (layExhibition == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so this view cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs before layTurn and the
      // views after it are looked up.
      LinearLayout laySubscriptionItem = (LinearLayout) rootView;

      id = R.id.layTurn;
      LinearLayout layTurn = ViewBindings.findChildViewById(rootView, id);
      if (layTurn == null) {
        break missingId;
      }

      id = R.id.tvArticleName;
      CustomTextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExhibition;
      CustomTextView tvExhibition = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibition == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTurns;
      CustomTextView tvTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvTurns == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups have found a view.
      return new SubcriptiondataRowItemBinding((LinearLayout) rootView, btnActiveMembership,
          ivSelection, ivStatus, layArticle, layDate, layExhibition, laySubscriptionItem, layTurn,
          tvArticleName, tvDate, tvExhibition, tvStatus, tvTurns);
    }
    // Converts the failed id into its resource name; for example, a missing tvDate yields a
    // message ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
