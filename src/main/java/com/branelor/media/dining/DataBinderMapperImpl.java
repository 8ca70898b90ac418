/*
 * Builds the dining module's bindings: dining_fragment becomes DiningBindingImpl and
 * dining_list_item becomes ItemBindingImpl. getDataBinder turns the R.layout id into
 * LAYOUT_DININGFRAGMENT or LAYOUT_DININGLISTITEM through layoutIds and checks the root view's tag
 * before constructing. getLayoutId reverses tag to layout through DiningTags, and
 * collectDependencies adds the base adapters mapper.
 */
package com.branelor.media.dining;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.binding.DiningBindingImpl;
import screen.binding.ItemBindingImpl;

/**
 * The dining module's mapper: the dining screen and its day cards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray returns 0 for missing keys, and getDataBinder
   * treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_DININGFRAGMENT = 1;

  private static final int LAYOUT_DININGLISTITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.branelor.granbyma.R.layout.dining_fragment, LAYOUT_DININGFRAGMENT);
    layoutIds.put(com.branelor.granbyma.R.layout.dining_list_item, LAYOUT_DININGLISTITEM);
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
      if (tag == null) {
        // A root without a tag fails here, before any case is chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DININGFRAGMENT: {
          if ("layout/dining_fragment_0".equals(tag)) {
            return new DiningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dining_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_DININGLISTITEM: {
          if ("layout/dining_list_item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dining_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the map gives 0, just as a null tag does above.
    Integer tmpVal = DiningTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the tag map in a nested class defers building it until getLayoutId first touches
   * DiningTags.
   */
  public static class DiningTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/dining_fragment_0", com.branelor.granbyma.R.layout.dining_fragment);
      tagToLayoutId.put("layout/dining_list_item_0", com.branelor.granbyma.R.layout.dining_list_item);
    }
  }
}
