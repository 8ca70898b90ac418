package com.branelor.media.pages.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.WebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 means "not
   * this module's layout".
   */
  private static final int LAYOUT_PAGESFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Maps the resource id to the local id the switch in getDataBinder() dispatches on.
    layoutIds.put(com.branelor.granbyma.R.layout.pages_fragment, LAYOUT_PAGESFRAGMENT);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.media.pages.provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  // Binding for a layout inflated into a single view.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the layout belongs to another mapper, so null is returned for the caller
    // to try elsewhere.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAGESFRAGMENT: {
          // The tag must match exactly; only the "_0" variant is known, and any other tag on this
          // layout throws instead of returning null.
          if ("layout/pages_fragment_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pages_fragment is invalid. Received: " + tag);
        }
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // No layout here is handled from several roots, so this only enforces the tag rule and then
    // returns null.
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
    Integer tmpVal = PagesUiTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class PagesUiTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      // Tag key must equal the string checked in getDataBinder() so getLayoutId() and
      // getDataBinder() agree on the same layout.
      tagToLayoutId.put("layout/pages_fragment_0", com.branelor.granbyma.R.layout.pages_fragment);
    }
  }
}
