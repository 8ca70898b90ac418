/*
 * Maps layout ids and layout tags to data binding classes for this module, and passes dependency
 * lookups on to the base adapters mapper. Both of its lookup tables are created empty, so with no
 * entries getLayoutId answers 0 and getDataBinder answers null.
 */
package com.branelor.theme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new single-element list on each call, holding the base adapters mapper so that its
     * bindings are searched along with this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * SparseIntArray.get yields 0 for an absent key, so the tag check runs only for a layout id
     * found in the lookup. A found id on an untagged view throws, and every other path returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Follows the single-view rule but tests only the first view. A null or empty array returns
     * null before any index is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    /**
     * A null tag returns 0 without touching the map. An unknown tag also returns 0, because the
     * map yields null for a missing key.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
