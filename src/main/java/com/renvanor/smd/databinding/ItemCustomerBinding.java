/*
 * Declares the typed view holder for the customer item layout, with its card container, info row
 * and two text views held as final fields set once in the constructor. The inflate overloads
 * create the views from the layout resource, and the bind overloads wrap a view that was already
 * inflated from it. Each path ends in the data-binding base class, which creates the concrete
 * subclass for this layout. Overloads without a component argument forward the library's default
 * component to the deprecated overloads that take one.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public abstract class ItemCustomerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemHolder;

  @NonNull
  public final LinearLayout layCustInfo;

  @NonNull
  public final CustomTextView tvCardNumber;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Subclasses pass the views they found in their scanned array. The base constructor receives the
   * component, the root and the count of observed local fields before any field here is set.
   */
  public ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemHolder, LinearLayout layCustInfo, CustomTextView tvCardNumber,
      CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHolder = itemHolder;
    this.layCustInfo = layCustInfo;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so that explicit and default components share one
    // code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding the base class built for this layout id.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as above, for the case with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the views are built detached, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
  }

  public static ItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast expects the
    // view to be the root of this layout.
    return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
  }
}
