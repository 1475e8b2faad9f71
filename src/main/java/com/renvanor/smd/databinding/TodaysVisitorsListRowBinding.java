/*
 * Declares the typed view fields of the visitors list row and the static entry points that create
 * a binding for R.layout.todays_visitors_list_row. Each inflate and bind overload either supplies
 * DataBindingUtil's default component or takes one from the caller. It then hands off, with the
 * layout id, to ViewDataBinding's inflateInternal or bind. The constructor forwards the component,
 * root and field count to the superclass and stores the views it is given.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CircleImageView;
import com.renvanor.smd.widget.CustomTextView;

public abstract class TodaysVisitorsListRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final CircleImageView imgCust;

  @NonNull
  public final LinearLayout layCustInfo;

  @NonNull
  public final CustomTextView tvIdNo;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvSubscription;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView txtNameInitial;

  /**
   * _localFieldCount goes to the superclass unchanged. The views arrive already located, so this
   * constructor performs no lookups of its own.
   */
  public TodaysVisitorsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frProfileHolder, CircleImageView imgCust, LinearLayout layCustInfo,
      CustomTextView tvIdNo, CustomTextView tvName, CustomTextView tvStatus,
      CustomTextView tvSubscription, CustomTextView tvTime, CustomTextView txtNameInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frProfileHolder = frProfileHolder;
    this.imgCust = imgCust;
    this.layCustInfo = layCustInfo;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubscription = tvSubscription;
    this.tvTime = tvTime;
    this.txtNameInitial = txtNameInitial;
  }

  @NonNull
  public static TodaysVisitorsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component, which keeps callers off
    // the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodaysVisitorsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodaysVisitorsListRowBinding>inflateInternal(inflater, R.layout.todays_visitors_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static TodaysVisitorsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodaysVisitorsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached from any container.
    return ViewDataBinding.<TodaysVisitorsListRowBinding>inflateInternal(inflater, R.layout.todays_visitors_list_row, null, false, component);
  }

  public static TodaysVisitorsListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodaysVisitorsListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the returned binding is cast to this class.
    return (TodaysVisitorsListRowBinding)bind(component, view, R.layout.todays_visitors_list_row);
  }
}
