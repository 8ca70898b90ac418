/*
 * Builds the events screen's binding: its one layout, events_fragment, becomes
 * EventsFragmentBinding when its root carries the tag layout/events_fragment_0. getDataBinder maps
 * the R.layout id to local number 1 through layoutIds before checking the tag. getLayoutId looks
 * tags up in tagToLayoutId, and collectDependencies adds the base adapters mapper.
 */
package com.branelor.media.events;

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
 * The events module's mapper: the events screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

  static {
    layoutIds.put(R.layout.events_fragment, 1);
    tagToLayoutId.put("layout/events_fragment_0", R.layout.events_fragment);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every layout except events_fragment reads as 0 here and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case 1:
        if ("layout/events_fragment_0".equals(tag)) {
          return new app.core.media.events.ui.databinding.EventsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for events_fragment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings spread over several root views are not built here; the answer is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags, like null ones, give 0.
    Integer tmpVal = tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
