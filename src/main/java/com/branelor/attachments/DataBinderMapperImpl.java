/*
 * Maps four layouts of this module to binding objects and lists three dependency mappers for the
 * rest. Both getDataBinder methods follow the same path. LAYOUT_IDS turns the resource id into an
 * index from 1 to 4, the tag of the view (or of the first view) must equal the expected string,
 * and only then is a binding built. A wrong or missing tag throws. getLayoutId answers the reverse
 * question, from tag to resource id, through TAG_LAYOUT_IDS.
 */
package com.branelor.attachments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.documents.binding.ButtonsBindingImpl;
import app.documents.binding.RecyclerBindingImpl;
import app.documents.binding.ItemDocumentBindingImpl;
import app.documents.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps four layouts to their binding classes; expandable_attachment_list is the only one also
 * handled by the multi-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    // Local indices run from 1 to 4. The value 0 is left free because SparseIntArray.get returns
    // it for absent keys, and getDataBinder reads 0 as a layout not owned here.
    LAYOUT_IDS.put(R.layout.attachment_dialog_fragment, 1);
    LAYOUT_IDS.put(R.layout.attachment_viewer_fragment, 2);
    LAYOUT_IDS.put(R.layout.expandable_attachment_list, 3);
    LAYOUT_IDS.put(R.layout.expandable_attachment_list_item, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and a new list is built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // SparseIntArray.get yields 0 for an id that is not registered above, which skips the tag
    // check and ends in return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          // Each case returns when the tag matches and throws otherwise, so no case can fall
          // through into the next one.
          case  1: {
            if ("layout/attachment_dialog_fragment_0".equals(tag)) {
              return new ButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for attachment_dialog_fragment is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/attachment_viewer_fragment_0".equals(tag)) {
              return new WebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for attachment_viewer_fragment is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/expandable_attachment_list_0".equals(tag)) {
              // This binding takes an array of views, so the single view is wrapped in a
              // one-element array to reuse the same constructor as the multi-view getDataBinder.
              return new RecyclerBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for expandable_attachment_list is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/expandable_attachment_list_item_0".equals(tag)) {
              return new ItemDocumentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for expandable_attachment_list_item is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array, including the remaining views, is
      // passed to the binding as it is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          // Example: R.layout.attachment_dialog_fragment maps to index 1, which has no case here.
          // The switch therefore ends and this method returns null, even though the single-view
          // method builds a binding for that layout.
          case  3: {
            if ("layout/expandable_attachment_list_0".equals(tag)) {
              return new RecyclerBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for expandable_attachment_list is invalid. Received: " + tag);
          }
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
    Integer tmpVal = AttachmentsLayoutIds.TAG_LAYOUT_IDS.get(tag);
    // The conditional avoids unboxing a null Integer, so an unknown tag returns 0, the same value
    // as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class AttachmentsLayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(4);

    static {
      TAG_LAYOUT_IDS.put("layout/attachment_dialog_fragment_0", R.layout.attachment_dialog_fragment);
      TAG_LAYOUT_IDS.put("layout/attachment_viewer_fragment_0", R.layout.attachment_viewer_fragment);
      TAG_LAYOUT_IDS.put("layout/expandable_attachment_list_0", R.layout.expandable_attachment_list);
      TAG_LAYOUT_IDS.put("layout/expandable_attachment_list_item_0", R.layout.expandable_attachment_list_item);
    }
  }
}
