/*
 * Resolves data-binding layout resource ids and view tags to the generated binding classes for
 * five layouts of this module. The layout id is first translated through layoutIds into a small
 * case number, and the view's tag must then equal the exact string expected for that layout before
 * the matching binding is constructed. getLayoutId goes the other way, turning such a tag back
 * into a layout id through InnerLayoutIdLookup. collectDependencies returns the mappers of other
 * modules so that their layouts can be resolved as well.
 */
package com.branelor.rooms.message_thread.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.rooms.ui.binding.MessageItemBindingImpl;
import app.rooms.ui.binding.NewThreadBinding;
import app.rooms.ui.binding.RecipientItemBindingImpl;
import app.rooms.ui.binding.ResendCardBinding;
import app.rooms.ui.binding.ThreadItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a case number from 1 to 5 used by the switch in getDataBinder;
   * SparseIntArray.get returns 0 for an id that was never put, which the callers treat as "not
   * ours".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.message_failed_bottom_sheet_dialog, 1);
    layoutIds.put(R.layout.message_thread_fragment, 2);
    layoutIds.put(R.layout.received_message_list_item, 3);
    layoutIds.put(R.layout.recipient_list_item, 4);
    layoutIds.put(R.layout.sent_message_list_item, 5);
  }

  /**
   * Returns the base adapters mapper plus three mappers from other packages, so layouts outside
   * this module are not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.app.submit_assignment.DataBinderMapperImpl());
    result.add(new com.branelor.velnorix.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.recipient_list_item yields 4, and a view tagged
    // "layout/recipient_list_item_0" then gets a RecipientItemBindingImpl; an unknown layout id
    // yields 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper knows but whose root view has no tag is treated as an error, not as a
      // miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/message_failed_bottom_sheet_dialog_0".equals(tag)) {
            return new ResendCardBinding(component, view);
          }
          // A known layout with a mismatched tag also throws rather than returning null, so only
          // unknown layout ids produce null.
          throw new IllegalArgumentException("The tag for message_failed_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/message_thread_fragment_0".equals(tag)) {
            return new NewThreadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_thread_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/received_message_list_item_0".equals(tag)) {
            return new ThreadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for received_message_list_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/recipient_list_item_0".equals(tag)) {
            return new RecipientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipient_list_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/sent_message_list_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sent_message_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first so that views[0] is never read from an empty array; for known
    // layouts this variant only checks that the first view has a tag and never builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag absent from sKeys give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout map in a nested class, so the map is filled only when sKeys is first
   * accessed, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys match the tags checked in getDataBinder, so every tag accepted there resolves back to
     * its layout id here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/message_failed_bottom_sheet_dialog_0", R.layout.message_failed_bottom_sheet_dialog);
      sKeys.put("layout/message_thread_fragment_0", R.layout.message_thread_fragment);
      sKeys.put("layout/received_message_list_item_0", R.layout.received_message_list_item);
      sKeys.put("layout/recipient_list_item_0", R.layout.recipient_list_item);
      sKeys.put("layout/sent_message_list_item_0", R.layout.sent_message_list_item);
    }
  }
}
