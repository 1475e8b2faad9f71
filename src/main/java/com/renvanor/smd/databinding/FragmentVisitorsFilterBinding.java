/*
 * Binds the fragment_visitors_filter layout, rooted in a ConstraintLayout, to a holder of fourteen
 * child references. They are two ShapeableImageViews, two LinearLayoutCompats, five radio buttons,
 * a RadioGroup and four text views. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each ID in a fixed order and creates the holder only when none is missing,
 * otherwise throwing with the first missing ID's name.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renvanor.smd.R;

public final class FragmentVisitorsFilterBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnDecHour;

  /**
   * Held as a LinearLayoutCompat, so callers get container methods on it, not button or text
   * methods.
   */
  @NonNull
  public final LinearLayoutCompat btnEndDate;

  @NonNull
  public final ShapeableImageView btnIncHour;

  @NonNull
  public final LinearLayoutCompat btnStartDate;

  /**
   * Each radio button is bound on its own as well as rgAccessType. Which buttons sit inside that
   * group is set by the layout, not by this class.
   */
  @NonNull
  public final AppCompatRadioButton rbAccessDenied;

  @NonNull
  public final AppCompatRadioButton rbAccessGranted;

  @NonNull
  public final AppCompatRadioButton rbAll;

  @NonNull
  public final AppCompatRadioButton rbBetween;

  @NonNull
  public final AppCompatRadioButton rbWithinLast;

  @NonNull
  public final RadioGroup rgAccessType;

  @NonNull
  public final AppCompatTextView tvDateEnd;

  @NonNull
  public final AppCompatTextView tvDateStart;

  @NonNull
  public final AppCompatTextView tvFilterBy;

  @NonNull
  public final AppCompatTextView tvWithinLastHours;

  /**
   * Stores the references without checking them. Only bind guarantees that all fourteen were
   * found.
   */
  public FragmentVisitorsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnDecHour, @NonNull LinearLayoutCompat btnEndDate,
      @NonNull ShapeableImageView btnIncHour, @NonNull LinearLayoutCompat btnStartDate,
      @NonNull AppCompatRadioButton rbAccessDenied, @NonNull AppCompatRadioButton rbAccessGranted,
      @NonNull AppCompatRadioButton rbAll, @NonNull AppCompatRadioButton rbBetween,
      @NonNull AppCompatRadioButton rbWithinLast, @NonNull RadioGroup rgAccessType,
      @NonNull AppCompatTextView tvDateEnd, @NonNull AppCompatTextView tvDateStart,
      @NonNull AppCompatTextView tvFilterBy, @NonNull AppCompatTextView tvWithinLastHours) {
    this.rootView = rootView;
    this.btnDecHour = btnDecHour;
    this.btnEndDate = btnEndDate;
    this.btnIncHour = btnIncHour;
    this.btnStartDate = btnStartDate;
    this.rbAccessDenied = rbAccessDenied;
    this.rbAccessGranted = rbAccessGranted;
    this.rbAll = rbAll;
    this.rbBetween = rbBetween;
    this.rbWithinLast = rbWithinLast;
    this.rgAccessType = rgAccessType;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFilterBy = tvFilterBy;
    this.tvWithinLastHours = tvWithinLastHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visitors_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. Checking stops at
    // the first miss: with both rgAccessType and tvFilterBy absent, only rgAccessType is reported.
    missingId: {
      id = R.id.btnDecHour;
      ShapeableImageView btnDecHour = ViewBindings.findChildViewById(rootView, id);
      if (btnDecHour == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      LinearLayoutCompat btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnIncHour;
      ShapeableImageView btnIncHour = ViewBindings.findChildViewById(rootView, id);
      if (btnIncHour == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      LinearLayoutCompat btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.rbAccessDenied;
      AppCompatRadioButton rbAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessDenied == null) {
        break missingId;
      }

      id = R.id.rbAccessGranted;
      AppCompatRadioButton rbAccessGranted = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessGranted == null) {
        break missingId;
      }

      id = R.id.rbAll;
      AppCompatRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBetween;
      AppCompatRadioButton rbBetween = ViewBindings.findChildViewById(rootView, id);
      if (rbBetween == null) {
        break missingId;
      }

      id = R.id.rbWithinLast;
      AppCompatRadioButton rbWithinLast = ViewBindings.findChildViewById(rootView, id);
      if (rbWithinLast == null) {
        break missingId;
      }

      id = R.id.rgAccessType;
      RadioGroup rgAccessType = ViewBindings.findChildViewById(rootView, id);
      if (rgAccessType == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      AppCompatTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      AppCompatTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      AppCompatTextView tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tvWithinLastHours;
      AppCompatTextView tvWithinLastHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWithinLastHours == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Many neighbours share a type, such as the
      // five AppCompatRadioButtons, so a swap would compile silently.
      return new FragmentVisitorsFilterBinding((ConstraintLayout) rootView, btnDecHour, btnEndDate,
          btnIncHour, btnStartDate, rbAccessDenied, rbAccessGranted, rbAll, rbBetween, rbWithinLast,
          rgAccessType, tvDateEnd, tvDateStart, tvFilterBy, tvWithinLastHours);
    }
    // Converts the failed ID to a name like package:id/tvDateEnd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
