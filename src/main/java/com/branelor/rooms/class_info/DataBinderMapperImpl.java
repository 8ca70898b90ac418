/*
 * Serves the class info screen's two layouts to the data binding library. LAYOUT_IDS turns a
 * layout resource id into a private index from 1 to 2. getDataBinder uses that index to pick a
 * case, requires the root view's tag to equal that layout's "layout/<name>_0" string, and
 * constructs the binding. TAG_LAYOUT_IDS answers getLayoutId with the resource id for a tag. Any
 * new layout needs an entry in both static tables and a switch case. The base adapters mapper is
 * returned as the only dependency.
 */
package com.branelor.rooms.class_info;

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
 * Maps the class info layouts (the screen and its teacher rows) to their bindings.
 * Layouts not listed here return null so the other mappers can be tried.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The values are 1-based because a missing key reads back as 0, which getDataBinder treats as a
   * layout this mapper does not handle.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  /**
   * Keys match the tag strings checked in getDataBinder; both must change together if a layout is
   * renamed.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(2);

  static {
    LAYOUT_IDS.put(R.layout.class_info_fragment, 1);
    LAYOUT_IDS.put(R.layout.teacher_list_item, 2);
    TAG_LAYOUT_IDS.put("layout/class_info_fragment_0", R.layout.class_info_fragment);
    TAG_LAYOUT_IDS.put("layout/teacher_list_item_0", R.layout.teacher_list_item);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // A matching index with no tag throws rather than returning null, since the id claims the
      // layout is one of these two.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case 1:
        if ("layout/class_info_fragment_0".equals(tag)) {
          return new app.classinfo.ui.TeacherListBinding(component, view);
        }
        // The id matched but the tag did not, for example a view inflated from a different layout
        // passed with this id; this is reported as an error instead of falling through to null.
        throw new IllegalArgumentException("The tag for class_info_fragment is invalid. Received: " + tag);
      case 2:
        if ("layout/teacher_list_item_0".equals(tag)) {
          return new app.classinfo.ui.ClassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_list_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has multiple roots, so this overload always gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits before the map lookup, and both null and an unknown tag end as 0.
    Integer id = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }
}
