package com.branelor.media.settings.provider;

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
   * Empty, so layoutIds.get always returns 0 and both getDataBinder() methods
   * always return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    // Unlike the other provider mappers, this one also depends on the db module's mapper.
    result.add(new com.branelor.db.DataBinderMapperImpl());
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
    // Guard runs first so views[0] is only read on a non-empty array.
    if (views == null || views.length == 0) {
      return null;
    }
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SettingsProviderTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SettingsProviderTags {
    /**
     * No tags are registered, so every lookup falls back to 0.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
