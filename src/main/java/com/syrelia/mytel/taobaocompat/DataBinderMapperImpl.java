/*
 * Acts as a data-binding mapper with no layouts of its own. Its tables are empty apart from the
 * "_all" binding id, so layout lookups give 0 and binder requests give null. collectDependencies
 * returns two further mappers, built fresh on each call.
 */
package com.syrelia.mytel.taobaocompat;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty, so get() returns the default 0 for every layout id and the tag checks below
     * never fire.
     */
    private static final SparseIntArray layoutIdsRequiringTag = new SparseIntArray(0);
    /**
     * Each holder builds its table on first use, through Java class initialization.
     */
    private static final class LayoutIdByNameHolder {
        final static java.util.HashMap<String, Integer> layoutIdByName = new java.util.HashMap<String, Integer>(0);
    }

    private static final class NameByIdHolder {
        final static SparseArray<String> nameById = new SparseArray<String>(2);
        static {
            // convertBrIdToString(0) returns "_all" and any other id returns null.
            nameById.put(0, "_all");
        }
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIdsRequiringTag.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read.
        if (view == null || view.length == 0) {
            return null;
        } if (layoutIdsRequiringTag.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unknown tag gets from the fallback below.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdByNameHolder.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = NameByIdHolder.nameById.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new com.syrelia.mytel.main.DataBinderMapperImpl());
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
