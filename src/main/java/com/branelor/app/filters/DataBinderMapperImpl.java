/*
 * Maps this module's three data-bound layouts to their binding classes for the androidx data
 * binding runtime. A global R.layout id is first turned into a small local index through
 * layoutIds. The root view's tag is then checked against the expected "layout/<name>_0" string,
 * and only a match builds the binding. getLayoutId goes the other way, from tag back to R.layout
 * id, through FiltersLayoutTags.
 */
package com.branelor.app.filters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.modules.screens.filters.dialog.FiltersDialogBinding2;
import app.modules.screens.filters.dialog.FiltersDialogDoneButtonBinding2;
import app.modules.screens.filters.dialog.FiltersDialogItemBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not handled here.
   */
  private static final int LAYOUT_FILTERSDIALOG = 1;

  private static final int LAYOUT_FILTERSDIALOGDONEBUTTON = 2;

  private static final int LAYOUT_FILTERSDIALOGITEM = 3;

  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(3);
    layoutIds.put(R.layout.filters_dialog, LAYOUT_FILTERSDIALOG);
    layoutIds.put(R.layout.filters_dialog_done_button, LAYOUT_FILTERSDIALOGDONEBUTTON);
    layoutIds.put(R.layout.filters_dialog_item, LAYOUT_FILTERSDIALOGITEM);
  }

  /**
   * Lists the mappers of other modules, so layouts not in this table can still be resolved through
   * them; the capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.filters_dialog_item gives 3 and reaches the third case, while an id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERSDIALOG: {
          // A known id with the wrong tag is an error, not a miss: a filters_dialog id paired with
          // "layout/filters_dialog_item_0" throws IllegalArgumentException.
          if("layout/filters_dialog_0".equals(tag)) {
            return new FiltersDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSDIALOGDONEBUTTON: {
          if("layout/filters_dialog_done_button_0".equals(tag)) {
            return new FiltersDialogDoneButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_dialog_done_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSDIALOGITEM: {
          if("layout/filters_dialog_item_0".equals(tag)) {
            return new FiltersDialogItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_dialog_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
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
    // Null and unknown tags both give 0, the same not-found value that layoutIds uses.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = FiltersLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class FiltersLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(3);

      tagToLayoutId.put("layout/filters_dialog_0", R.layout.filters_dialog);

      tagToLayoutId.put("layout/filters_dialog_done_button_0", R.layout.filters_dialog_done_button);

      tagToLayoutId.put("layout/filters_dialog_item_0", R.layout.filters_dialog_item);

    }
  }
}
