/*
 * Contributes two dependency mappers and no layouts of its own. getDataBinder looks up a local
 * index in LAYOUT_IDS and getLayoutId looks up a resource id in TAG_LAYOUT_IDS. Both tables start
 * empty, so these lookups find nothing unless entries are put into them.
 */
package com.branelor.auth.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no layouts, so both getDataBinder methods always return null and getLayoutId always returns
 * 0; only collectDependencies contributes anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and new instances are created on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so while the table is empty the tag is never
    // read and the method reaches return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null-or-empty check runs before views[0] is touched, so an empty array returns null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AuthProviderLayoutIds.TAG_LAYOUT_IDS.get(tag);
    // The conditional avoids unboxing a null Integer, so an unknown tag becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class AuthProviderLayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}
