/*
 * Connects the two notifications layouts to their generated binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a small local index through layoutIds,
 * checks the root view's tag, and builds the matching binding. getLayoutId goes the other way,
 * from a tag string to the resource id through tagToLayoutId. Both tables are filled once in the
 * static block and must stay in step with the switch: each layout needs its index case and its
 * "layout/<name>_0" tag entry. collectDependencies adds the base adapters mapper, so its bindings
 * are looked up too.
 */
package com.branelor.media.notifications;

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
 * The notifications module's mapper: the notifications screen and its rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The values 1 and 2 are the switch cases below. SparseIntArray.get returns 0 for a missing key,
   * so the indexes must start at 1, and 0 means the layout belongs to another mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

  static {
    layoutIds.put(R.layout.notifications_fragment, 1);
    layoutIds.put(R.layout.notifications_list_item, 2);
    tagToLayoutId.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
    tagToLayoutId.put("layout/notifications_list_item_0", R.layout.notifications_list_item);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, gives 0, skips the block
    // and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only the root of a layout inflated through data binding carries this tag, so a missing tag
      // means the view did not come from one of these layouts.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case 1:
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new app.feed.databinding.NotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      case 2:
        if ("layout/notifications_list_item_0".equals(tag)) {
          return new app.feed.databinding.DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_list_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * None of these layouts has several roots, so this overload returns null for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
