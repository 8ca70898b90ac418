/*
 * Maps layouts and view tags to data-binding classes for this module and returns no binding of its
 * own, while listing the library's base adapters mapper as a dependency. Its lookup tables are
 * static maps that start empty, so unknown layouts and tags produce null or 0.
 */
package com.branelor.db;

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
   * Keyed by layout id; get returns the default 0 for any layout that is not present.
   */
  public static final SparseIntArray viewTagLayoutIds = new SparseIntArray(0);

  /**
   * Lists the base adapters mapper as a dependency, to be consulted along with this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check below runs only when this layout has a positive entry; the method returns null
    // on every path.
    int localizedLayoutId = viewTagLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to check, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag and for any tag not found in sKeys.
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
   * Holds the tag-to-layout-id table used by getLayoutId, which starts empty.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
