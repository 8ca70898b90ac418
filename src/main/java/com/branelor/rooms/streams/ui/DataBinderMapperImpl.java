/*
 * Gives the data binding library the bindings for the stream screen and its list row. The
 * layoutIds table, filled at class load, turns a layout resource id into index 1 or 2, and
 * getDataBinder builds the binding once the root view's tag matches. The reverse lookup from tag
 * to resource id lives in the nested InnerLayoutIdLookup. The JVM initializes that class on first
 * use, so its map is filled only when getLayoutId is first called. The base adapters mapper is
 * listed as a dependency.
 */
package com.branelor.rooms.streams.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.binding.AttachmentItemBindingImpl;
import app.chat.ui.binding.StreamsBindingImpl;

import com.branelor.granbyma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the class stream's layouts (the screen and its post card) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A missing id reads back as 0, so the indexes start at 1 and 0 means another mapper owns the
   * layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.streams_fragment, 1);
    layoutIds.put(R.layout.streams_list_item, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout id that matches but a view with no tag means the view was not inflated through
      // data binding, which is reported as an error.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/streams_fragment_0".equals(tag)) {
            return new StreamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for streams_fragment is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/streams_list_item_0".equals(tag)) {
            return new AttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for streams_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has multiple roots, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here triggers InnerLayoutIdLookup's static block, so the map is complete
    // before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag strings must stay equal to the ones compared in getDataBinder's cases.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/streams_fragment_0", R.layout.streams_fragment);
      sKeys.put("layout/streams_list_item_0", R.layout.streams_list_item);
    }
  }
}
