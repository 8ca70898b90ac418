package com.branelor.media.pages.provider;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Holds no layouts of its own, so every binding request falls through to null and only the tag
 * check below can fail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() always yields the default 0 and the tag checks are never reached.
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
    // Null or empty arrays return null before views[0] is read, avoiding an index error.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PagesProviderTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class PagesProviderTags {
    /**
     * Empty, so getLayoutId() returns 0 for every tag, including unknown ones.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
