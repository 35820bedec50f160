/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * translated to a private small integer, then the root view's tag is checked, then the matching
 * binding is built. Only activity_advertise is registered, so every other layout gets null here,
 * and collectDependencies lets the framework also consult the base adapters mapper. getLayoutId
 * and convertBrIdToString are the reverse lookups, from tag to layout and from variable id to
 * name.
 */
package com.syrelia.mytel.main;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.R;
import com.syrelia.mytel.main.advertise.AdvertiseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * R.layout ids are large generated values; this table maps them to the small constants the
     * switch below uses.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    private static final int LAYOUT_ACTIVITYADVERTISE = 1;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertise, LAYOUT_ACTIVITYADVERTISE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so the > 0 test rejects layouts not
        // registered here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADVERTISE: {
                    // The tag must equal this exact string. A registered layout with any other tag
                    // throws instead of returning null.
                    if ("layout/activity_advertise_0".equals(tag)) {
                        return new AdvertiseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_advertise is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // For multi-root views only the first root's tag is checked. No layout here has a
        // multi-root binding, so every path ends in null.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // Only id 0 has a name ("_all"); SparseArray.get yields null for any other id.
        return InnerBrLookup.sKeys.get(localizedLayoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is returned as a dependency so the framework can try it for
        // layouts this class does not know.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
        static {
            sKeys.put("layout/activity_advertise_0", R.layout.activity_advertise);
        }
    }
}
