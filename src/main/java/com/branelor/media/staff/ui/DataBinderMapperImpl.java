package com.branelor.media.staff.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonLayoutBinding;
import app.ui.binding.StaffButtonsBindingImpl;
import app.ui.binding.StaffMemberItemBindingImpl;
import app.ui.binding.ToolbarListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 4 are the switch keys in getDataBinder(); 0 is reserved for "not registered"
   * because SparseIntArray.get defaults to it.
   */
  private static final int LAYOUT_STAFFDETAILBUTTON = 1;

  private static final int LAYOUT_STAFFDETAILELEMENT = 2;

  private static final int LAYOUT_STAFFFRAGMENT = 3;

  private static final int LAYOUT_STAFFLISTITEM = 4;

  /**
   * Four entries, one per layout below; adding a layout needs a new id, an entry here, a case in
   * getDataBinder() and a tag in StaffUiTags.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.branelor.granbyma.R.layout.staff_detail_button, LAYOUT_STAFFDETAILBUTTON);
    layoutIds.put(com.branelor.granbyma.R.layout.staff_detail_element, LAYOUT_STAFFDETAILELEMENT);
    layoutIds.put(com.branelor.granbyma.R.layout.staff_fragment, LAYOUT_STAFFFRAGMENT);
    layoutIds.put(com.branelor.granbyma.R.layout.staff_list_item, LAYOUT_STAFFLISTITEM);
  }

  // Mappers of the modules this one depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four slots for the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.media.staff.provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  // Binding for a layout inflated into a single view.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not registered here yield 0 and skip straight to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag; a registered layout with any other tag throws
      // IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_STAFFDETAILBUTTON: {
          if ("layout/staff_detail_button_0".equals(tag)) {
            // The binding class name differs from the layout name, so the pairing is fixed only by
            // this case.
            return new ButtonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFDETAILELEMENT: {
          if ("layout/staff_detail_element_0".equals(tag)) {
            // staff_detail_element is bound by StaffButtonsBindingImpl, not by a class named after
            // the layout.
            return new StaffButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_detail_element is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFFRAGMENT: {
          if ("layout/staff_fragment_0".equals(tag)) {
            // staff_fragment is bound by ToolbarListBindingImpl.
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STAFFLISTITEM: {
          if ("layout/staff_list_item_0".equals(tag)) {
            return new StaffMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for staff_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // Binding for a layout inflated into several root views.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null arrays return null before views[0] is touched.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // None of the four layouts is handled from several roots, so this returns null after the tag
    // check.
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
    // Unknown tags and null tags both give 0.
    Integer tmpVal = StaffUiTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class StaffUiTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      // Keys must match the literals tested in getDataBinder(); each maps back to the resource id
      // registered in layoutIds.
      tagToLayoutId.put("layout/staff_detail_button_0", com.branelor.granbyma.R.layout.staff_detail_button);
      tagToLayoutId.put("layout/staff_detail_element_0", com.branelor.granbyma.R.layout.staff_detail_element);
      tagToLayoutId.put("layout/staff_fragment_0", com.branelor.granbyma.R.layout.staff_fragment);
      tagToLayoutId.put("layout/staff_list_item_0", com.branelor.granbyma.R.layout.staff_list_item);
    }
  }
}
