/*
 * Maps layout ids and binding ids for data binding and chains to two dependent mappers. This
 * mapper's own layout table is empty, so both getDataBinder overloads return null. They check the
 * view tag only when a lookup yields a positive id. Callers resolve layouts and ids through the
 * dependencies that collectDependencies returns.
 */
package com.syrelia.xiaohao;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * No entries are ever put here, so get returns the SparseIntArray default of 0 for every
   * layoutId.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A positive value would mean the layout is known here, and then a tagless view is rejected.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty view array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every non-null tag falls through to 0, the same answer as a null tag.
    Integer tmpVal = KeyToIdHolder.keyToIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    return IdToKeyHolder.idToKeyArray.get(localizedId);
  }

  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the order they are added is the order the
    // caller sees them.
    List<android.databinding.DataBinderMapper> result = new ArrayList<android.databinding.DataBinderMapper>(2);
    result.add(new com.syrelia.mytel.main.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes defer building the lookup tables until first access, using the JVM's lazy class
   * initialisation.
   */
  private static class KeyToIdHolder {
    static final HashMap<String, Integer> keyToIdMap;

    static {
      HashMap<String, Integer> keyToIdTmp = new HashMap<String, Integer>(0);
      keyToIdMap = keyToIdTmp;
    }
  }

  private static class IdToKeyHolder {
    static final SparseArray<String> idToKeyArray;

    static {
      SparseArray<String> idToKeyTmp = new SparseArray<String>(2);
      idToKeyTmp.put(0, "_all");
      idToKeyArray = idToKeyTmp;
    }
  }
}
