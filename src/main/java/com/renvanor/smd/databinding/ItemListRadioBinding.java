/*
 * Declares the typed holder for the radio list item layout: a radio button, an item row and two
 * text views, all stored as final fields. The inflate overloads create the views from the layout
 * resource, and bind wraps a view already inflated from it. Every path ends in the data-binding
 * base class, which picks the concrete subclass for this layout id. Overloads without a component
 * forward the library's default component to the deprecated ones that take it.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public abstract class ItemListRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton ivSelection;

  @NonNull
  public final LinearLayout layEmployeeItem;

  @NonNull
  public final CustomTextView tvCustomTime;

  @NonNull
  public final CustomTextView tvName;

  /**
   * The subclass passes the views in the order it reads them from its scanned array. The base
   * constructor runs first, with the count of observed fields.
   */
  public ItemListRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ivSelection, LinearLayout layEmployeeItem, CustomTextView tvCustomTime,
      CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelection = ivSelection;
    this.layEmployeeItem = layEmployeeItem;
    this.tvCustomTime = tvCustomTime;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, so both share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item under root, attaches it only when attachToRoot is true,
    // and returns the binding created for this layout.
    return ViewDataBinding.<ItemListRadioBinding>inflateInternal(inflater, R.layout.item_list_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding, for the case with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached, so the caller adds it to a
    // container.
    return ViewDataBinding.<ItemListRadioBinding>inflateInternal(inflater, R.layout.item_list_radio, null, false, component);
  }

  public static ItemListRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemListRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast expects the view to be this layout's root.
    return (ItemListRadioBinding)bind(component, view, R.layout.item_list_radio);
  }
}
