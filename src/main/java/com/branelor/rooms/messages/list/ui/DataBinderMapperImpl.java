/*
 * Binds the messages list's three layouts through the data binding library. layoutIds gives each
 * layout resource id an index from 1 to 3. getDataBinder switches on that index, requires the root
 * view's tag to be that layout's "layout/<name>_0" string, and constructs the matching binding
 * class. sKeys maps the same tags back to resource ids for getLayoutId. The static block fills
 * both tables once, and a new layout needs a line in each plus a switch case. There is no
 * collectDependencies override, so this mapper relies on the base class's dependencies.
 */
package com.branelor.rooms.messages.list.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import java.util.HashMap;

import app.chat.databinding.ChatItemBinding;
import app.chat.databinding.FragmentChatsBinding;
import app.chat.databinding.ItemMessageBindingImpl;

/**
 * The messages list screen's layouts: the screen, the one-to-one row and the group row.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes begin at 1 because SparseIntArray.get answers 0 for ids it does not hold.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

  static {
    layoutIds.put(R.layout.messages_list_fragment, 1);
    layoutIds.put(R.layout.messages_list_item, 2);
    layoutIds.put(R.layout.messages_list_group_item, 3);
    sKeys.put("layout/messages_list_fragment_0", R.layout.messages_list_fragment);
    sKeys.put("layout/messages_list_item_0", R.layout.messages_list_item);
    sKeys.put("layout/messages_list_group_item_0", R.layout.messages_list_group_item);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this module gives 0 here and falls through to null, so the caller can try
    // other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/messages_list_fragment_0".equals(tag)) {
            return new FragmentChatsBinding(component, view);
          }
          // A known id with a mismatched tag is treated as a caller error and not passed on, so
          // the wrong binding class is never built over the view.
          throw new IllegalArgumentException("The tag for messages_list_fragment is invalid. Received: " + tag);
        case 2:
          if ("layout/messages_list_item_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_list_item is invalid. Received: " + tag);
        case 3:
          if ("layout/messages_list_group_item_0".equals(tag)) {
            return new ChatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_list_group_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the three layouts has multiple roots, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
