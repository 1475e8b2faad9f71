/*
 * Wraps the invalid-result layout: a ConstraintLayout root holding an apply button, a page number
 * field, a LinearLayout, a RecyclerView for invalid subscription data, a plain text view and a
 * loading label. inflate builds the tree and passes it to bind. bind requires all six children to
 * exist and only then constructs the binding, so every public field is non-null once an instance
 * exists.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentInvalidResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText edtPageNo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvInvalidSubscriptionData;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final CustomTextView txtLoading;

  public FragmentInvalidResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull EditText edtPageNo, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvInvalidSubscriptionData, @NonNull TextView textView4,
      @NonNull CustomTextView txtLoading) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.edtPageNo = edtPageNo;
    this.linearLayout = linearLayout;
    this.rvInvalidSubscriptionData = rvInvalidSubscriptionData;
    this.textView4 = textView4;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvalidResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvalidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invalid_result, parent, false);
    // Attaching is done here with addView rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvalidResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. id is set before each lookup, so breaking out
    // leaves it holding the first ID, in field order, that was not found. For example, if
    // edtPageNo is missing, btnApply was found and the error names edtPageNo.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edtPageNo;
      EditText edtPageNo = ViewBindings.findChildViewById(rootView, R.id.edtPageNo);
      if (edtPageNo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvInvalidSubscriptionData;
      RecyclerView rvInvalidSubscriptionData = ViewBindings.findChildViewById(rootView, R.id.rvInvalidSubscriptionData);
      if (rvInvalidSubscriptionData == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      CustomTextView txtLoading = ViewBindings.findChildViewById(rootView, R.id.txtLoading);
      if (txtLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentInvalidResultBinding((ConstraintLayout) rootView, btnApply, edtPageNo,
          linearLayout, rvInvalidSubscriptionData, textView4, txtLoading);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
