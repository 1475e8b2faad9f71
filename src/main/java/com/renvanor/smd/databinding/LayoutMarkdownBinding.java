/*
 * Gives typed access to the views of R.layout.layout_markdown. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id and returns a binding holding them all,
 * or throws naming the first view it could not find. The root must be a LinearLayout and fills
 * both rootView and layMarkdown, so those two fields always refer to the same object.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class LayoutMarkdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etMarkDowns;

  @NonNull
  public final AppCompatImageView ivDecrease;

  @NonNull
  public final AppCompatImageView ivIncrease;

  @NonNull
  public final LinearLayout layMarkdown;

  @NonNull
  public final CustomTextView tvAddBulk;

  /**
   * Arguments are positional and ivDecrease and ivIncrease share a type, so swapping them would
   * compile yet wire the wrong views; bind passes them in lookup order.
   */
  public LayoutMarkdownBinding(@NonNull LinearLayout rootView, @NonNull EditText etMarkDowns,
      @NonNull AppCompatImageView ivDecrease, @NonNull AppCompatImageView ivIncrease,
      @NonNull LinearLayout layMarkdown, @NonNull CustomTextView tvAddBulk) {
    this.rootView = rootView;
    this.etMarkDowns = etMarkDowns;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.layMarkdown = layMarkdown;
    this.tvAddBulk = tvAddBulk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, while the addView below
    // does the attaching; with attachToParent true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etMarkDowns;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException rather than giving null.
      EditText etMarkDowns = ViewBindings.findChildViewById(rootView, id);
      if (etMarkDowns == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      AppCompatImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      AppCompatImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      // No lookup is made because this view is the root itself; a root that is not a LinearLayout
      // fails this cast.
      LinearLayout layMarkdown = (LinearLayout) rootView;

      id = R.id.tvAddBulk;
      CustomTextView tvAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBulk == null) {
        break missingId;
      }

      return new LayoutMarkdownBinding((LinearLayout) rootView, etMarkDowns, ivDecrease, ivIncrease,
          layMarkdown, tvAddBulk);
    }
    // getResourceName gives the package:type/entry form, so a missing ivIncrease yields a message
    // ending in com.renvanor.smd:id/ivIncrease.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
