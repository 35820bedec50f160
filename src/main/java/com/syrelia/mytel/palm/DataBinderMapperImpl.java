/*
 * Resolves this module's data-binding layouts. A layout resource id is turned into a small case
 * number, and the view's tag must match the expected "layout/<name>_0" string before the matching
 * binding class is built for that view. getLayoutId works in the other direction, from a tag
 * string back to a layout id, and convertBrIdToString names bindable ids through a fixed table.
 * Layouts not listed here yield null or 0, and collectDependencies supplies the mappers of three
 * other modules. Both lookup tables sit in nested holder classes, so each one is filled the first
 * time it is read.
 */
package com.syrelia.mytel.palm;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.palm.binding.ActivityBalanceDetailBindingImpl;
import com.syrelia.mytel.palm.binding.ActivityBalanceHistoryBindingImpl;
import com.syrelia.mytel.palm.binding.HomePageInfoBindingImpl;
import com.syrelia.mytel.palm.binding.QinxinHomeBindingImpl;
import com.syrelia.mytel.palm.binding.QinxinItemBillBindingImpl;
import com.syrelia.mytel.palm.binding.QinxinItemBillCostDetailBindingImpl;
import com.syrelia.mytel.palm.binding.QinxinItemFlowDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the cases handled in getDataBinder
  private static final SparseIntArray layoutIndexById = new SparseIntArray(7);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
    // mean "not one of these layouts".
    layoutIndexById.put(R.layout.qinxin_activity_balance_detail, 1);
    layoutIndexById.put(R.layout.qinxin_activity_balance_history, 2);
    layoutIndexById.put(R.layout.qinxin_activity_home, 3);
    layoutIndexById.put(R.layout.qinxin_item_bill, 4);
    layoutIndexById.put(R.layout.qinxin_item_bill_cost_detail, 5);
    layoutIndexById.put(R.layout.qinxin_item_flow_detail_item, 6);
    layoutIndexById.put(R.layout.qinxin_layout_home_page_info, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.qinxin_item_bill gives 4, so case 4 requires the tag
    // "layout/qinxin_item_bill_0". A layout from another module gives 0 and goes straight to the
    // null return.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of another type fails the match and reaches
          // the IllegalArgumentException below.
          if ("layout/qinxin_activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_activity_balance_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/qinxin_activity_balance_history_0".equals(tag)) {
            return new ActivityBalanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_activity_balance_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/qinxin_activity_home_0".equals(tag)) {
            return new QinxinHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_activity_home is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/qinxin_item_bill_0".equals(tag)) {
            return new QinxinItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_item_bill is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/qinxin_item_bill_cost_detail_0".equals(tag)) {
            return new QinxinItemBillCostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_item_bill_cost_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/qinxin_item_flow_detail_item_0".equals(tag)) {
            return new QinxinItemFlowDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_item_flow_detail_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/qinxin_layout_home_page_info_0".equals(tag)) {
            return new HomePageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qinxin_layout_home_page_info is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag on a known layout throws, and every
      // other path ends in the null return below.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For instance, "layout/qinxin_item_bill_0" yields R.layout.qinxin_item_bill, while an
    // unlisted tag gets null from the map and is returned as 0.
    Integer tmpVal = LayoutTagMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for an id that is absent from the table, and that null is
    // returned unchanged.
    String tmpVal = BindableNameMap.namesById.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and fresh mapper instances are built on every call.
    List<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new com.syrelia.mytel.main.DataBinderMapperImpl());
    result.add(new com.syrelia.xiaohao.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block fills the table the first time getLayoutId reads it, not when
   * the outer class loads.
   */
  private static class LayoutTagMap {
    /**
     * Keys are exactly the tag strings that getDataBinder compares against, so a tag accepted
     * there maps back to the same layout here.
     */
    final static HashMap<String, Integer> idsByTag = new HashMap<>(7);
    static {
      idsByTag.put("layout/qinxin_activity_balance_detail_0", R.layout.qinxin_activity_balance_detail);
      idsByTag.put("layout/qinxin_activity_balance_history_0", R.layout.qinxin_activity_balance_history);
      idsByTag.put("layout/qinxin_activity_home_0", R.layout.qinxin_activity_home);
      idsByTag.put("layout/qinxin_item_bill_0", R.layout.qinxin_item_bill);
      idsByTag.put("layout/qinxin_item_bill_cost_detail_0", R.layout.qinxin_item_bill_cost_detail);
      idsByTag.put("layout/qinxin_item_flow_detail_item_0", R.layout.qinxin_item_flow_detail_item);
      idsByTag.put("layout/qinxin_layout_home_page_info_0", R.layout.qinxin_layout_home_page_info);
    }
  }

  private static class BindableNameMap {
    /**
     * Filled on the first call to convertBrIdToString. Ids outside 0 to 4 have no entry.
     */
    final static SparseArray<String> namesById = new SparseArray<>(6);
    static {
      namesById.put(0, "_all");
      namesById.put(1, "statistic");
      namesById.put(2, "presenter");
      namesById.put(3, "index");
      namesById.put(4, "detail");
    }
  }
}
