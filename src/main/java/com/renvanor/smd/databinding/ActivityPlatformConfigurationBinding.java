/*
 * Gives typed access to the views of the platform configuration layout under a ConstraintLayout
 * root. inflate loads the layout and passes its root to bind, which resolves nine children by id
 * in declaration order. It then calls the constructor, which only stores them. Any child not found
 * stops bind at once with a NullPointerException carrying that child's resource name, so bind
 * never returns a binding with a null field.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvanor.smd.R;

public final class ActivityPlatformConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardEnviso;

  @NonNull
  public final CardView cardReCreateX;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView textView5;

  /**
   * textView6 and textView7 are typed as plain TextView while textView5 is a MaterialTextView, so
   * only textView5's field has the MaterialTextView type.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Declared as plain View, so for view3 and view4 the binding offers only View methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  public ActivityPlatformConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardEnviso, @NonNull CardView cardReCreateX, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull MaterialTextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.cardEnviso = cardEnviso;
    this.cardReCreateX = cardReCreateX;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. false keeps inflate returning the layout's
    // root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_platform_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformConfigurationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in the same order as the constructor's parameters. With imageView present but
    // imageView2 absent, id is left at R.id.imageView2 and the remaining five views are never
    // searched.
    missingId: {
      id = R.id.cardEnviso;
      CardView cardEnviso = ViewBindings.findChildViewById(rootView, id);
      if (cardEnviso == null) {
        break missingId;
      }

      id = R.id.cardReCreateX;
      CardView cardReCreateX = ViewBindings.findChildViewById(rootView, id);
      if (cardReCreateX == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view3;
      // Because findChildViewById casts to the assigned type, declaring View accepts any widget
      // with this id. The narrower types above would throw ClassCastException if the layout used a
      // different widget.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityPlatformConfigurationBinding((ConstraintLayout) rootView, cardEnviso,
          cardReCreateX, imageView, imageView2, textView5, textView6, textView7, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
