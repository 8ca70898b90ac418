/*
 * Data binding mapper for the calendar module. layoutIds turns a layout resource into a local
 * index from 1 to 3. getDataBinder checks the root view's tag against the exact "layout/<name>_0"
 * value before building that layout's binding, and getLayoutId maps a tag back to its resource.
 * Layouts and tags outside the tables give null or 0, which leaves them to other mappers.
 * collectDependencies reports the base adapters mapper.
 */
package com.branelor.calendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The calendar module's mapper: the calendar view, its month pages and day cells.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(3);
  public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

  static {
    layoutIds.put(R.layout.calendar_view, 1);
    layoutIds.put(R.layout.calendar_month_item, 2);
    layoutIds.put(R.layout.calendar_day_item, 3);
    tagToLayoutId.put("layout/calendar_view_0", R.layout.calendar_view);
    tagToLayoutId.put("layout/calendar_month_item_0", R.layout.calendar_month_item);
    tagToLayoutId.put("layout/calendar_day_item_0", R.layout.calendar_day_item);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the library's base adapters mapper as this module's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
    // layout is not this module's.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A mapped layout whose root has no tag throws instead of returning null, so no other
        // mapper is tried for it.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case 1:
        // Only the exact tag matches; any other tag for this layout throws
        // IllegalArgumentException.
        if ("layout/calendar_view_0".equals(tag)) {
          // calendar_view is built over an array of roots, here just the one view, the same
          // constructor the View[] overload uses.
          return new app.calendar.databinding2.CalendarViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
      case 2:
        if ("layout/calendar_month_item_0".equals(tag)) {
          return new app.calendar.databinding2.RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_month_item is invalid. Received: " + tag);
      case 3:
        if ("layout/calendar_day_item_0".equals(tag)) {
          return new app.calendar.databinding2.DateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only calendar_view accepts several roots; a null or empty array, or any other layout, gives
    // null.
    if (layoutId == R.layout.calendar_view && views != null && views.length > 0) {
      return new app.calendar.databinding2.CalendarViewBinding(component, views);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the not-found value, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
