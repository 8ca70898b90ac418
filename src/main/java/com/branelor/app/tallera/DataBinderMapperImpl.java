/*
 * Binds four menu and ward-selection layouts to their binding classes for the androidx data
 * binding runtime. getDataBinder turns a global R.layout id into a local index through layoutIds,
 * checks the root view's tag, and builds the binding only on an exact tag match. getLayoutId uses
 * ClassesMenuLayoutTags for the reverse lookup from tag to id. Both tables are filled once in
 * static initializers.
 */
package com.branelor.app.tallera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.menu.binding.ItemBindingImpl;
import app.menu.binding.ListHeaderBindingImpl;
import app.menu.binding.MenuBindingImpl;
import app.menu.binding.RadioButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 4 only need to be distinct and nonzero, because SparseIntArray.get returns 0 for
   * an absent key.
   */
  private static final int LAYOUT_CLASSESMENUFRAGMENT = 1;

  private static final int LAYOUT_CLASSESMENUITEM = 2;

  private static final int LAYOUT_WARDLISTITEM = 3;

  private static final int LAYOUT_WARDSELECTORBOTTOMSHEETDIALOG = 4;

  public static final SparseIntArray layoutIds;

  static {
    // Keys are global R.layout ids and values are the local indices above; the initial capacity of
    // 4 fits the four entries.
    layoutIds = new SparseIntArray(4);
    layoutIds.put(R.layout.tallera_fragment, LAYOUT_CLASSESMENUFRAGMENT);
    layoutIds.put(R.layout.tallera_item, LAYOUT_CLASSESMENUITEM);
    layoutIds.put(R.layout.ward_list_item, LAYOUT_WARDLISTITEM);
    layoutIds.put(R.layout.ward_selector_bottom_sheet_dialog, LAYOUT_WARDSELECTORBOTTOMSHEETDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six other mappers, so layouts not listed here can still be resolved through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ward_list_item gives 3, so the tag "layout/ward_list_item_0" builds a
    // RadioButtonBindingImpl; the same id with any other tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be verified, so this fails hard instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLASSESMENUFRAGMENT: {
          if("layout/tallera_fragment_0".equals(tag)) {
            return new MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tallera_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSESMENUITEM: {
          if("layout/tallera_item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tallera_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARDLISTITEM: {
          if("layout/ward_list_item_0".equals(tag)) {
            return new RadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ward_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARDSELECTORBOTTOMSHEETDIALOG: {
          if("layout/ward_selector_bottom_sheet_dialog_0".equals(tag)) {
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ward_selector_bottom_sheet_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that layoutIds does not hold, since every index from 1 to 4 returns or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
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
    // Every id ends here: a handled id only has its first view's tag checked, and no binding is
    // built from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = ClassesMenuLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of layoutIds keyed by root tag; its values are global R.layout ids, not the local
   * indices used in getDataBinder.
   */
  public static class ClassesMenuLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(4);

      tagToLayoutId.put("layout/tallera_fragment_0", R.layout.tallera_fragment);

      tagToLayoutId.put("layout/tallera_item_0", R.layout.tallera_item);

      tagToLayoutId.put("layout/ward_list_item_0", R.layout.ward_list_item);

      tagToLayoutId.put("layout/ward_selector_bottom_sheet_dialog_0", R.layout.ward_selector_bottom_sheet_dialog);

    }
  }
}
