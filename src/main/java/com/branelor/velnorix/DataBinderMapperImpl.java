/*
 * Data binding mapper for this module that hands lookups on to three dependency mappers: the base
 * adapters one, the api one and the theme one. Bindings defined in those modules are therefore
 * reachable through it. Its own layout tables start empty, so by themselves its lookups give 0 or
 * null.
 */
package com.branelor.velnorix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // A new list is built on each call, and the three mappers come back in the order they are
        // added here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.api.DataBinderMapperImpl());
        result.add(new com.branelor.theme.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tag check runs only for a layout id present in the lookup, because SparseIntArray.get
     * returns 0 for a missing key. Whether it passes or the lookup misses, the method returns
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
     * The null or empty check must come first, since only view[0] is read for the tag.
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
     * A null tag and a tag absent from sKeys both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Static holder for the tag-to-layout-id map that getLayoutId reads. It is created with
     * capacity 0 and no entries.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
