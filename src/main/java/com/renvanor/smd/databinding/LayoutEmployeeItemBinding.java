/*
 * Holds typed references to the views of one employee row: a LinearLayout root holding a selection
 * icon and a name text. Both inflate methods end in bind, which looks up the two children by id,
 * throws if either is absent, and exposes the root a second time as layEmployeeItem.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class LayoutEmployeeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelection;

  /**
   * The same object as rootView, exposed under a second name; both fields always point to one
   * view.
   */
  @NonNull
  public final LinearLayout layEmployeeItem;

  @NonNull
  public final AppCompatTextView tvName;

  public LayoutEmployeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelection, @NonNull LinearLayout layEmployeeItem,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layEmployeeItem = layEmployeeItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater call so that the row root comes back; a parent supplied
    // here only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmployeeItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to that child's id, which the code
    // after the block uses for its message.
    missingId: {
      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so this step can never fail as a missing
      // view and does not change id; a root that is not a LinearLayout throws a
      // ClassCastException.
      LinearLayout layEmployeeItem = (LinearLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutEmployeeItemBinding((LinearLayout) rootView, ivSelection, layEmployeeItem,
          tvName);
    }
    // id still holds the failed lookup, R.id.ivSelection or R.id.tvName, turned into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
