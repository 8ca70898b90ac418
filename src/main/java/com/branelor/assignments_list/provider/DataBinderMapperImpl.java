/*
 * Reports which other binding mappers this module depends on and otherwise finds nothing.
 * getDataBinder turns a layout resource id into a local index through LAYOUT_IDS, and getLayoutId
 * turns a tag string into a resource id through TAG_LAYOUT_IDS. Both tables start empty, so
 * neither lookup matches unless entries are put into them. collectDependencies builds a new list
 * of three mapper instances on every call.
 */
package com.branelor.assignments_list.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no layouts of its own, so both getDataBinder methods always return null here and
 * getLayoutId always returns 0; it only contributes its dependency mappers through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and each call creates a new list
    // with new instances, so callers never share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    // Checking for null or empty first keeps views[0] below from throwing when no views are
    // passed.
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
    // The conditional avoids unboxing a null Integer, which would throw, so a tag that is not in
    // the map gives 0.
    Integer tmpVal = AssignmentsListProviderLayoutIds.TAG_LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class AssignmentsListProviderLayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}
