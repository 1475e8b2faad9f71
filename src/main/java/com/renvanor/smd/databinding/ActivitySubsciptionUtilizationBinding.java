/*
 * Holds typed references to the views of the activity_subsciption_utilization layout, so callers
 * can reach them without their own lookups. Both inflate overloads end in bind, which finds 25
 * child views by id under a LinearLayout root and passes them, with the root, to the constructor
 * that fills the final fields. bind is where absent views are caught: the first id in its lookup
 * order with no matching view stops the search and is reported by resource name in a
 * NullPointerException. Once built, an instance only holds these references and changes no view
 * state.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomCheckbox;
import com.renvanor.smd.widget.CustomRadioButton;
import com.renvanor.smd.widget.CustomTextView;

public final class ActivitySubsciptionUtilizationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever root it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomCheckbox cbAutoSelectSub;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final ImageView ivCreationDate;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final ImageView ivRemainingDays;

  @NonNull
  public final ImageView ivRemainingTurns;

  @NonNull
  public final ImageView ivRemainingTurnsPerPeriod;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout layoutCreationDate;

  @NonNull
  public final LinearLayout layoutEndDate;

  /**
   * A RadioGroup rather than a LinearLayout; bind assigns its lookup to this type, so the layout
   * must put this id on a RadioGroup or a subclass of it.
   */
  @NonNull
  public final RadioGroup layoutOrder;

  @NonNull
  public final LinearLayout layoutRemainingDays;

  @NonNull
  public final LinearLayout layoutRemainingEntirs;

  @NonNull
  public final LinearLayout layoutRemainingTurns;

  /**
   * Typed as CustomRadioButton while rdDescending is a plain RadioButton; bind assigns each lookup
   * to these declared types, so swapping the widget classes in the layout would make that
   * assignment throw a ClassCastException.
   */
  @NonNull
  public final CustomRadioButton rdAscending;

  @NonNull
  public final RadioButton rdDescending;

  @NonNull
  public final CustomTextView tvCreationDate;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvMembershipByReader;

  @NonNull
  public final CustomTextView tvRemainingDays;

  @NonNull
  public final CustomTextView tvRemainingTurns;

  @NonNull
  public final CustomTextView tvRemainingTurnsPerPeriod;

  /**
   * Declared as a plain View, so any widget class carrying this id passes the typed lookup in
   * bind; the same holds for view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  public ActivitySubsciptionUtilizationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCheckbox cbAutoSelectSub, @NonNull CustomTextView customTextView,
      @NonNull CustomTextView customTextView2, @NonNull ImageView ivCreationDate,
      @NonNull ImageView ivEndDate, @NonNull ImageView ivRemainingDays,
      @NonNull ImageView ivRemainingTurns, @NonNull ImageView ivRemainingTurnsPerPeriod,
      @NonNull ImageView ivSave, @NonNull LinearLayout layoutCreationDate,
      @NonNull LinearLayout layoutEndDate, @NonNull RadioGroup layoutOrder,
      @NonNull LinearLayout layoutRemainingDays, @NonNull LinearLayout layoutRemainingEntirs,
      @NonNull LinearLayout layoutRemainingTurns, @NonNull CustomRadioButton rdAscending,
      @NonNull RadioButton rdDescending, @NonNull CustomTextView tvCreationDate,
      @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvMembershipByReader,
      @NonNull CustomTextView tvRemainingDays, @NonNull CustomTextView tvRemainingTurns,
      @NonNull CustomTextView tvRemainingTurnsPerPeriod, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.cbAutoSelectSub = cbAutoSelectSub;
    this.customTextView = customTextView;
    this.customTextView2 = customTextView2;
    this.ivCreationDate = ivCreationDate;
    this.ivEndDate = ivEndDate;
    this.ivRemainingDays = ivRemainingDays;
    this.ivRemainingTurns = ivRemainingTurns;
    this.ivRemainingTurnsPerPeriod = ivRemainingTurnsPerPeriod;
    this.ivSave = ivSave;
    this.layoutCreationDate = layoutCreationDate;
    this.layoutEndDate = layoutEndDate;
    this.layoutOrder = layoutOrder;
    this.layoutRemainingDays = layoutRemainingDays;
    this.layoutRemainingEntirs = layoutRemainingEntirs;
    this.layoutRemainingTurns = layoutRemainingTurns;
    this.rdAscending = rdAscending;
    this.rdDescending = rdDescending;
    this.tvCreationDate = tvCreationDate;
    this.tvEndDate = tvEndDate;
    this.tvMembershipByReader = tvMembershipByReader;
    this.tvRemainingDays = tvRemainingDays;
    this.tvRemainingTurns = tvRemainingTurns;
    this.tvRemainingTurnsPerPeriod = tvRemainingTurnsPerPeriod;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which for instances made by bind is the
   * very view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * it is added somewhere.
   */
  @NonNull
  public static ActivitySubsciptionUtilizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsciptionUtilizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed but attaching is forced off here, so the inflater can use the
    // parent to build layout params for the root while the adding stays under this method's
    // control below.
    View root = inflater.inflate(R.layout.activity_subsciption_utilization, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; the view is added before bind runs, so a bind failure leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsciptionUtilizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id still set to the view not found; for example, if ivSave is absent, id
    // holds R.id.ivSave and the lookups after it never run.
    missingId: {
      id = R.id.cbAutoSelectSub;
      CustomCheckbox cbAutoSelectSub = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoSelectSub == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.ivCreationDate;
      ImageView ivCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreationDate == null) {
        break missingId;
      }

      id = R.id.ivEndDate;
      ImageView ivEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDate == null) {
        break missingId;
      }

      id = R.id.ivRemainingDays;
      ImageView ivRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainingDays == null) {
        break missingId;
      }

      id = R.id.ivRemainingTurns;
      ImageView ivRemainingTurns = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainingTurns == null) {
        break missingId;
      }

      id = R.id.ivRemainingTurnsPerPeriod;
      ImageView ivRemainingTurnsPerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainingTurnsPerPeriod == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.layoutCreationDate;
      LinearLayout layoutCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreationDate == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      RadioGroup layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layoutRemainingDays;
      LinearLayout layoutRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingDays == null) {
        break missingId;
      }

      id = R.id.layoutRemainingEntirs;
      LinearLayout layoutRemainingEntirs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingEntirs == null) {
        break missingId;
      }

      id = R.id.layoutRemainingTurns;
      LinearLayout layoutRemainingTurns = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingTurns == null) {
        break missingId;
      }

      id = R.id.rdAscending;
      CustomRadioButton rdAscending = ViewBindings.findChildViewById(rootView, id);
      if (rdAscending == null) {
        break missingId;
      }

      id = R.id.rdDescending;
      RadioButton rdDescending = ViewBindings.findChildViewById(rootView, id);
      if (rdDescending == null) {
        break missingId;
      }

      id = R.id.tvCreationDate;
      CustomTextView tvCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      CustomTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMembershipByReader;
      CustomTextView tvMembershipByReader = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipByReader == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      CustomTextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvRemainingTurns;
      CustomTextView tvRemainingTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTurns == null) {
        break missingId;
      }

      id = R.id.tvRemainingTurnsPerPeriod;
      CustomTextView tvRemainingTurnsPerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTurnsPerPeriod == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found views; the cast of rootView to LinearLayout is the
      // one check not done by id, so a root of another type throws ClassCastException here instead
      // of the NullPointerException below.
      return new ActivitySubsciptionUtilizationBinding((LinearLayout) rootView, cbAutoSelectSub,
          customTextView, customTextView2, ivCreationDate, ivEndDate, ivRemainingDays,
          ivRemainingTurns, ivRemainingTurnsPerPeriod, ivSave, layoutCreationDate, layoutEndDate,
          layoutOrder, layoutRemainingDays, layoutRemainingEntirs, layoutRemainingTurns,
          rdAscending, rdDescending, tvCreationDate, tvEndDate, tvMembershipByReader,
          tvRemainingDays, tvRemainingTurns, tvRemainingTurnsPerPeriod, view, view2);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so a
    // missing ivSave is reported by a name ending in id/ivSave rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is stored on this path, because the constructor has not run; the caller gets only
    // the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
