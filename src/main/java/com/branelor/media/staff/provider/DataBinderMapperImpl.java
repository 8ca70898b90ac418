package com.branelor.media.staff.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so this mapper contributes no bindings and defers entirely to the mappers listed in
   * collectDependencies().
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    return result;
  }

  // Binding for a layout inflated into a single view.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Binding for a layout inflated into several root views.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // With no entries, localizedLayoutId is always 0 and the tag check is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Layout resource id for a view tag, or 0 if unknown.
  @Override
  public int getLayoutId(String tag) {
    // Null tags return 0 instead of reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = StaffProviderTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class StaffProviderTags {
    /**
     * Empty map, so getLayoutId() returns 0 for any tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
