package com.branelor.media.forms;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import java.util.HashMap;

import app.client.feature.forms.list.databinding.FormsV2ListFragmentBindingImpl;
import app.client.feature.forms.list.databinding.FormsV2ListItemBinding2;
import app.forms.ui.databinding.FormsFragmentBindingImpl;

/**
 * The forms module's mapper: the layouts of forms v1 and of the forms v2 list, each made into its
 * binding when its root carries the tag {@code layout/<name>_0}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FORMSFRAGMENT = 1;
    private static final int LAYOUT_FORMSV2LISTFRAGMENT = 2;
    private static final int LAYOUT_FORMSV2LISTITEM = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    private static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_fragment, LAYOUT_FORMSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_v2_list_fragment, LAYOUT_FORMSV2LISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_v2_list_item, LAYOUT_FORMSV2LISTITEM);
        TAG_TO_LAYOUT_ID.put("layout/forms_fragment_0", R.layout.forms_fragment);
        TAG_TO_LAYOUT_ID.put("layout/forms_v2_list_fragment_0", R.layout.forms_v2_list_fragment);
        TAG_TO_LAYOUT_ID.put("layout/forms_v2_list_item_0", R.layout.forms_v2_list_item);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_FORMSFRAGMENT:
                if ("layout/forms_fragment_0".equals(tag)) {
                    return new FormsFragmentBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMSV2LISTFRAGMENT:
                if ("layout/forms_v2_list_fragment_0".equals(tag)) {
                    return new FormsV2ListFragmentBindingImpl(component, view);
                }
                break;
            case LAYOUT_FORMSV2LISTITEM:
                if ("layout/forms_v2_list_item_0".equals(tag)) {
                    return new FormsV2ListItemBinding2(component, view);
                }
                break;
        }
        throw new IllegalArgumentException("The tag for this forms layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : TAG_TO_LAYOUT_ID.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
