/*
 * Wraps the dialog_no_access layout so callers reach its two images and two text views through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which checks that
 * each required child exists before the object is built, so every field is non-null once
 * construction succeeds.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvanor.smd.R;

public final class DialogNoAccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgNoAccess;

  @NonNull
  public final AppCompatImageView ivCancle;

  @NonNull
  public final MaterialTextView tvNoAccess;

  @NonNull
  public final MaterialTextView tvReson;

  public DialogNoAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgNoAccess, @NonNull AppCompatImageView ivCancle,
      @NonNull MaterialTextView tvNoAccess, @NonNull MaterialTextView tvReson) {
    this.rootView = rootView;
    this.imgNoAccess = imgNoAccess;
    this.ivCancle = ivCancle;
    this.tvNoAccess = tvNoAccess;
    this.tvReson = tvReson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view; adding it
    // explicitly afterwards keeps one path into bind for both cases.
    View root = inflater.inflate(R.layout.dialog_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, and id keeps the
    // last ID tried: if iv_cancle is absent, the message names iv_cancle and tv_no_access is never
    // searched.
    missingId: {
      id = R.id.img_no_access;
      AppCompatImageView imgNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAccess == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      AppCompatImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.tv_no_access;
      MaterialTextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tv_reson;
      MaterialTextView tvReson = ViewBindings.findChildViewById(rootView, id);
      if (tvReson == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new DialogNoAccessBinding((RelativeLayout) rootView, imgNoAccess, ivCancle,
          tvNoAccess, tvReson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
