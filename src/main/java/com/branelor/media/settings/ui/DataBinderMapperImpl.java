package com.branelor.media.settings.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.settings.binding.SettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so it cannot collide with the 0 that SparseIntArray returns for absent keys.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.branelor.granbyma.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four slots for the four mappers added below; order follows the list as written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  // Binding for a layout inflated into a single view.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the id is not registered here, so the method returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only one case exists; a registered id with no matching case would fall out of the switch
      // and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSFRAGMENT: {
          // The literal must stay in step with the key in SettingsUiTags; a mismatch makes a valid
          // layout throw here.
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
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
    // No multi-root layouts are mapped, so after the tag check this always returns null.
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
    Integer tmpVal = SettingsUiTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SettingsUiTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      // The only tag known to getLayoutId(); it resolves to the same resource id registered in
      // layoutIds.
      tagToLayoutId.put("layout/settings_fragment_0", com.branelor.granbyma.R.layout.settings_fragment);
    }
  }
}
