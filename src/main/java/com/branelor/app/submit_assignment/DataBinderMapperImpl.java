/*
 * Resolves the two assignment-submission layouts to their binding classes for the androidx data
 * binding runtime. A global R.layout id is looked up in layoutIds to get a local index, the root
 * tag is verified, and then the matching binding is constructed. SubmitAssignmentLayoutTags backs
 * the reverse lookup from tag to layout id.
 */
package com.branelor.app.submit_assignment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.submit_assignment.databinding.AssignmentSubmissionBindingImpl;
import app.submit_assignment.databinding.AttachmentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, which marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ASSIGNMENTATTACHMENTLISTITEM = 1;

  private static final int LAYOUT_SUBMITASSIGNMENTFRAGMENT = 2;

  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.assignment_attachment_list_item, LAYOUT_ASSIGNMENTATTACHMENTLISTITEM);
    layoutIds.put(R.layout.submit_assignment_fragment, LAYOUT_SUBMITASSIGNMENTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added; each covers layouts of another module that
    // this table lacks.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.assignments_list.provider.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.velnorix.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.submit_assignment_fragment gives 2 and builds
    // AssignmentSubmissionBindingImpl when the tag matches, and
    // R.layout.assignment_attachment_list_item gives 1 and builds AttachmentItemBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its layout tag; without one the layout cannot be verified, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASSIGNMENTATTACHMENTLISTITEM: {
          // A known id with any other tag throws IllegalArgumentException rather than returning
          // null.
          if("layout/assignment_attachment_list_item_0".equals(tag)) {
            return new AttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assignment_attachment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITASSIGNMENTFRAGMENT: {
          if("layout/submit_assignment_fragment_0".equals(tag)) {
            return new AssignmentSubmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_assignment_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, since both nonzero indices return or throw
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-or-empty guard above guarantees views[0] exists here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the not-found value.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = SubmitAssignmentLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SubmitAssignmentLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(2);

      tagToLayoutId.put("layout/assignment_attachment_list_item_0", R.layout.assignment_attachment_list_item);

      tagToLayoutId.put("layout/submit_assignment_fragment_0", R.layout.submit_assignment_fragment);

    }
  }
}
