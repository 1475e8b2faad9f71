/*
 * Gives the filter screen's layout one typed, non-null field per view, so callers reach each view
 * without repeated lookups. There are two ways to get an instance: inflate builds the view tree
 * from the layout and can add it to a parent, and bind works on a tree that was already inflated.
 * Both paths end in bind, which looks up each required child by id in a fixed order and passes all
 * of them to the constructor. An instance holds only references into one tree. If any id is
 * absent, no binding is made and an exception naming that id is thrown.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

/**
 * Every field is final and set once in the constructor, and each field type matches its lookup in
 * bind, so an existing instance means every listed view was found when it was bound.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; every other field is a view found
   * beneath it by id.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout lnCounter;

  @NonNull
  public final LinearLayout lnTimer;

  @NonNull
  public final RadioGroup radioGroupAccess;

  @NonNull
  public final RadioGroup radioGroupDuration;

  /**
   * Filled from the view whose id is radioGroupDuration_, not from an id spelled like this field;
   * keep that pairing in bind when renaming either one.
   */
  @NonNull
  public final RadioGroup radioGroupDuration1;

  @NonNull
  public final RadioGroup radioGroupName;

  @NonNull
  public final RadioButton rbAccessDenied;

  @NonNull
  public final RadioButton rbAccessGranted;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBetween;

  @NonNull
  public final RadioButton rbDurationLatest;

  @NonNull
  public final RadioButton rbDurationOlder;

  @NonNull
  public final RadioButton rbNameAscending;

  @NonNull
  public final RadioButton rbNameDefault;

  @NonNull
  public final RadioButton rbNamedescending;

  @NonNull
  public final RadioButton rbWithinLastHour;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAccess;

  /**
   * Despite the tv prefix this is an editable AppCompatEditText, so it accepts user input as well
   * as text set in code.
   */
  @NonNull
  public final AppCompatEditText tvCounter;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvDuration1;

  @NonNull
  public final MaterialTextView tvFilterby;

  @NonNull
  public final MaterialTextView tvFromTime;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSortby;

  @NonNull
  public final MaterialTextView tvToTime;

  /**
   * Only stores the references and does no lookups or null checks itself, so the fields' non-null
   * guarantee comes from bind, which calls it only after every lookup succeeded. The argument
   * order must match bind's call.
   */
  public ActivityFilterBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout contentMain,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull ImageView ivPMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout lnCounter, @NonNull LinearLayout lnTimer,
      @NonNull RadioGroup radioGroupAccess, @NonNull RadioGroup radioGroupDuration,
      @NonNull RadioGroup radioGroupDuration1, @NonNull RadioGroup radioGroupName,
      @NonNull RadioButton rbAccessDenied, @NonNull RadioButton rbAccessGranted,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbBetween,
      @NonNull RadioButton rbDurationLatest, @NonNull RadioButton rbDurationOlder,
      @NonNull RadioButton rbNameAscending, @NonNull RadioButton rbNameDefault,
      @NonNull RadioButton rbNamedescending, @NonNull RadioButton rbWithinLastHour,
      @NonNull CustomTextView title, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAccess,
      @NonNull AppCompatEditText tvCounter, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvDuration1, @NonNull MaterialTextView tvFilterby,
      @NonNull MaterialTextView tvFromTime, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvSortby, @NonNull MaterialTextView tvToTime) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivPMinus = ivPMinus;
    this.ivPlus = ivPlus;
    this.lnCounter = lnCounter;
    this.lnTimer = lnTimer;
    this.radioGroupAccess = radioGroupAccess;
    this.radioGroupDuration = radioGroupDuration;
    this.radioGroupDuration1 = radioGroupDuration1;
    this.radioGroupName = radioGroupName;
    this.rbAccessDenied = rbAccessDenied;
    this.rbAccessGranted = rbAccessGranted;
    this.rbAll = rbAll;
    this.rbBetween = rbBetween;
    this.rbDurationLatest = rbDurationLatest;
    this.rbDurationOlder = rbDurationOlder;
    this.rbNameAscending = rbNameAscending;
    this.rbNameDefault = rbNameDefault;
    this.rbNamedescending = rbNamedescending;
    this.rbWithinLastHour = rbWithinLastHour;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAccess = tvAccess;
    this.tvCounter = tvCounter;
    this.tvDuration = tvDuration;
    this.tvDuration1 = tvDuration1;
    this.tvFilterby = tvFilterby;
    this.tvFromTime = tvFromTime;
    this.tvName = tvName;
    this.tvSortby = tvSortby;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView given to the constructor, which is the view to place on screen
    // or in a container.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent is used only to build the
    // root's LayoutParams; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so a missing child still throws after the root
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the required-view checks are the same whether or not the
    // tree was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and lands
    // on the throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups stop at the first miss, so if several views are absent only the first in this
      // order is named. Each result goes into a typed local, so a view under the right id but of
      // another class fails with ClassCastException instead of the missing-view message.
      id = R.id.content_main;
      ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPMinus;
      ImageView ivPMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.lnCounter;
      LinearLayout lnCounter = ViewBindings.findChildViewById(rootView, id);
      if (lnCounter == null) {
        break missingId;
      }

      id = R.id.lnTimer;
      LinearLayout lnTimer = ViewBindings.findChildViewById(rootView, id);
      if (lnTimer == null) {
        break missingId;
      }

      id = R.id.radioGroupAccess;
      RadioGroup radioGroupAccess = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAccess == null) {
        break missingId;
      }

      id = R.id.radioGroupDuration;
      RadioGroup radioGroupDuration = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDuration == null) {
        break missingId;
      }

      // The local keeps the id's spelling; only its position in the constructor call places it in
      // radioGroupDuration1, and tv_duration_ reaches tvDuration1 the same way.
      id = R.id.radioGroupDuration_;
      RadioGroup radioGroupDuration_ = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDuration_ == null) {
        break missingId;
      }

      id = R.id.radioGroupName;
      RadioGroup radioGroupName = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupName == null) {
        break missingId;
      }

      id = R.id.rbAccessDenied;
      RadioButton rbAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessDenied == null) {
        break missingId;
      }

      id = R.id.rbAccessGranted;
      RadioButton rbAccessGranted = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessGranted == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case, such as rb_between for rbBetween, and field names
      // don't follow the id spelling, so search by id when changing the layout.
      id = R.id.rb_between;
      RadioButton rbBetween = ViewBindings.findChildViewById(rootView, id);
      if (rbBetween == null) {
        break missingId;
      }

      id = R.id.rbDurationLatest;
      RadioButton rbDurationLatest = ViewBindings.findChildViewById(rootView, id);
      if (rbDurationLatest == null) {
        break missingId;
      }

      id = R.id.rbDurationOlder;
      RadioButton rbDurationOlder = ViewBindings.findChildViewById(rootView, id);
      if (rbDurationOlder == null) {
        break missingId;
      }

      id = R.id.rbNameAscending;
      RadioButton rbNameAscending = ViewBindings.findChildViewById(rootView, id);
      if (rbNameAscending == null) {
        break missingId;
      }

      id = R.id.rbNameDefault;
      RadioButton rbNameDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbNameDefault == null) {
        break missingId;
      }

      id = R.id.rbNamedescending;
      RadioButton rbNamedescending = ViewBindings.findChildViewById(rootView, id);
      if (rbNamedescending == null) {
        break missingId;
      }

      id = R.id.rb_within_last_hour;
      RadioButton rbWithinLastHour = ViewBindings.findChildViewById(rootView, id);
      if (rbWithinLastHour == null) {
        break missingId;
      }

      // The layout must declare the app's CustomTextView under this id; a plain TextView would
      // fail the typed assignment.
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The local is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id would fail the typed assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_access;
      MaterialTextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      AppCompatEditText tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_;
      MaterialTextView tvDuration_ = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration_ == null) {
        break missingId;
      }

      id = R.id.tv_filterby;
      MaterialTextView tvFilterby = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterby == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      MaterialTextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sortby;
      MaterialTextView tvSortby = ViewBindings.findChildViewById(rootView, id);
      if (tvSortby == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      MaterialTextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to ScrollView
      // happens here, after the child checks, so a wrong root type surfaces only once every child
      // was found.
      return new ActivityFilterBinding((ScrollView) rootView, contentMain, ivCheck, ivClose,
          ivPMinus, ivPlus, lnCounter, lnTimer, radioGroupAccess, radioGroupDuration,
          radioGroupDuration_, radioGroupName, rbAccessDenied, rbAccessGranted, rbAll, rbBetween,
          rbDurationLatest, rbDurationOlder, rbNameAscending, rbNameDefault, rbNamedescending,
          rbWithinLastHour, title, toolbar, tvAccess, tvCounter, tvDuration, tvDuration_, tvFilterby,
          tvFromTime, tvName, tvSortby, tvToTime);
    }
    // getResourceName turns the numeric id back into its full resource name, giving the message a
    // readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never returns a binding with an unset field, and
    // callers see the failure at bind time rather than at a view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
