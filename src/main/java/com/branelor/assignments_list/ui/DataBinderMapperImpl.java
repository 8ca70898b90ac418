/*
 * Turns the two layouts of this module into their binding objects and names seven other mappers
 * for everything else. LAYOUT_IDS first converts a layout resource id into a local index of 1 or
 * 2. The view's tag is then compared with the expected tag string, and the binding is built only
 * on a match. A known layout with a missing or different tag throws instead of returning null.
 * getLayoutId works in the reverse direction, from tag string to resource id, through
 * TAG_LAYOUT_IDS.
 */
package com.branelor.assignments_list.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.submissions.bindings.AssignmentSubmissionBindingImpl;
import app.submissions.bindings.AssignmentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Resolves the two layouts of this module to their binding classes; any other layout id gets null
 * from both getDataBinder methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats anything not above 0 as a layout this mapper does not own.
    LAYOUT_IDS.put(R.layout.assignment_list_item, 1);
    LAYOUT_IDS.put(R.layout.assignments_list_fragment, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.app.submit_assignment.DataBinderMapperImpl());
    result.add(new com.branelor.assignments_list.provider.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.velnorix.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in LAYOUT_IDS gives 0, so getDataBinder returns null without reading the view
    // tag.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout this mapper owns must carry its tag, so a null tag is an error here rather than
        // a reason to fall through to null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Example: R.layout.assignment_list_item maps to index 1, so only the tag
            // "layout/assignment_list_item_0" yields an AssignmentSubmissionBindingImpl; any other
            // tag throws and never reaches case 2.
            if ("layout/assignment_list_item_0".equals(tag)) {
              return new AssignmentSubmissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for assignment_list_item is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/assignments_list_fragment_0".equals(tag)) {
              return new AssignmentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for assignments_list_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither local index has a multi-view case, so after this check the method returns null
    // unless the first view's tag is null for an owned layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AssignmentsListUiLayoutIds.TAG_LAYOUT_IDS.get(tag);
    // Unboxing a null Integer would throw, so a tag that is not in the map becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class AssignmentsListUiLayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(2);

    static {
      // Keys must match the tag strings checked in getDataBinder, or getLayoutId and getDataBinder
      // disagree about the same layout.
      TAG_LAYOUT_IDS.put("layout/assignment_list_item_0", R.layout.assignment_list_item);
      TAG_LAYOUT_IDS.put("layout/assignments_list_fragment_0", R.layout.assignments_list_fragment);
    }
  }
}
