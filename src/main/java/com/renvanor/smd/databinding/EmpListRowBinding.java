/*
 * Binds the emp_list_row layout, a LinearLayout row holding one TextView, empTv. Each inflate call
 * creates a new row tree, so a binding instance belongs to one row view, built through bind once
 * empTv is confirmed.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;

public final class EmpListRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView empTv;

  public EmpListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView empTv) {
    this.rootView = rootView;
    this.empTv = empTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emp_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empTv;
      // If empTv is missing, control leaves the block with id still set to R.id.empTv, which names
      // it in the exception.
      TextView empTv = ViewBindings.findChildViewById(rootView, id);
      if (empTv == null) {
        break missingId;
      }

      // A row whose root is not a LinearLayout fails at this cast.
      return new EmpListRowBinding((LinearLayout) rootView, empTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
