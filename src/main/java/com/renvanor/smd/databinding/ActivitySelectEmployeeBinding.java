/*
 * Binds the activity_select_employee layout, whose root is a RelativeLayout, to six typed child
 * views. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind checks each id in order and throws a NullPointerException that names the first missing one.
 * On success it keeps the references in final fields for callers to use.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class ActivitySelectEmployeeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RecyclerView rvEmployee;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Copies the references without checking them; bind is the constructor's only caller shown, and
   * it supplies views already confirmed non-null.
   */
  public ActivitySelectEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDone, @NonNull RelativeLayout layTitle,
      @NonNull RecyclerView rvEmployee, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.layTitle = layTitle;
    this.rvEmployee = rvEmployee;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_select_employee, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break reports exactly the lookup that failed.
    // For example, if layTitle is absent, etSearch, ivClose and ivDone are found first, id equals
    // R.id.layTitle at the break, and rvEmployee and title are skipped.
    missingId: {
      id = R.id.etSearch;
      // The result type is inferred from this local. If the view under etSearch is not an
      // AppCompatEditText, the assignment throws ClassCastException rather than reporting a
      // missing id.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rvEmployee;
      RecyclerView rvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployee == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than a RelativeLayout throws ClassCastException
      // only after all six lookups pass.
      return new ActivitySelectEmployeeBinding((RelativeLayout) rootView, etSearch, ivClose, ivDone,
          layTitle, rvEmployee, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
