/*
 * Maps layout resources to their data-binding classes for three list layouts. getDataBinder turns
 * the resource id into a local code, checks the root view's tag and builds the matching binding.
 * getLayoutId works the other way, from tag to resource id. convertBrIdToString knows only the
 * _all property, and this mapper pulls in no other mappers.
 */
package com.renvanor.smd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvanor.smd.databinding.ItemCustomerBindingImpl;
import com.renvanor.smd.databinding.ItemListRadioBindingImpl;
import com.renvanor.smd.databinding.TodaysVisitorsListRowBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ITEMCUSTOMER = 1;

  private static final int LAYOUT_ITEMLISTRADIO = 2;

  private static final int LAYOUT_TODAYSVISITORSLISTROW = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvanor.smd.R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvanor.smd.R.layout.item_list_radio, LAYOUT_ITEMLISTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvanor.smd.R.layout.todays_visitors_list_row, LAYOUT_TODAYSVISITORSLISTROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_list_radio gives 2, while any layout not registered above gives
    // 0, so the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to its layout, so it throws RuntimeException instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCUSTOMER: {
          // The tag must equal this exact string; if a known layout's root carries any other tag,
          // an IllegalArgumentException naming the received tag is thrown.
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTRADIO: {
          if ("layout/item_list_radio_0".equals(tag)) {
            return new ItemListRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_TODAYSVISITORSLISTROW: {
          if ("layout/todays_visitors_list_row_0".equals(tag)) {
            return new TodaysVisitorsListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for todays_visitors_list_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so even a known layout whose first view has a tag returns null here;
      // only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/item_customer_0" gives R.layout.item_customer, while an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty, so no other mappers are merged with this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so the two lookups
     * agree on each layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_customer_0", com.renvanor.smd.R.layout.item_customer);
      sKeys.put("layout/item_list_radio_0", com.renvanor.smd.R.layout.item_list_radio);
      sKeys.put("layout/todays_visitors_list_row_0", com.renvanor.smd.R.layout.todays_visitors_list_row);
    }
  }
}
