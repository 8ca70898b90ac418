/*
 * Pairs the image editor's four layouts with their binding classes: the editor screen, the image
 * and thumbnail list items, and the photo source picker. getDataBinder maps an R.layout id to a
 * local number from 1 to 4 through LAYOUT_IDS, checks the root view's tag and builds the binding.
 * The array variant reuses it for the first view, and getLayoutId maps tags back with a string
 * switch.
 */
package com.branelor.image_editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.AttachmentEditBindingImpl;
import app.ui.databinding.CardPickerBindingImpl;
import app.ui.databinding.ImageItemBindingImpl;
import app.ui.databinding.ThumbnailItemBindingImpl;
import com.branelor.granbyma.R;

/** The image editor module's layouts and their bindings (the editor, its two list items, the source picker). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.activity_image_editor, 1);
        LAYOUT_IDS.put(R.layout.image_item, 2);
        LAYOUT_IDS.put(R.layout.thumbnail_item, 3);
        LAYOUT_IDS.put(R.layout.fragment_choose_input_photo, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int local = LAYOUT_IDS.get(layoutId);
        // 0 is SparseIntArray's answer for an absent key, so layouts of other modules get null and
        // the view's tag is never read.
        if (local == 0) return null;
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        switch (local) {
            case 1:
                if ("layout/activity_image_editor_0".equals(tag)) return new AttachmentEditBindingImpl(component, view);
                break;
            case 2:
                if ("layout/image_item_0".equals(tag)) return new ImageItemBindingImpl(component, view);
                break;
            case 3:
                if ("layout/thumbnail_item_0".equals(tag)) return new ThumbnailItemBindingImpl(component, view);
                break;
            case 4:
                if ("layout/fragment_choose_input_photo_0".equals(tag)) return new CardPickerBindingImpl(component, view);
                break;
        }
        // Reached only when the tag did not match the expected string for the layout; the message
        // carries the numeric layoutId, not the layout's file name.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null; otherwise only views[0] is bound, and any later views
        // are ignored.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is replaced before the switch because switching on a null String throws
        // NullPointerException; the replacement matches no case, so null yields 0.
        switch (tag == null ? "" : tag) {
            case "layout/activity_image_editor_0": return R.layout.activity_image_editor;
            case "layout/image_item_0": return R.layout.image_item;
            case "layout/thumbnail_item_0": return R.layout.thumbnail_item;
            case "layout/fragment_choose_input_photo_0": return R.layout.fragment_choose_input_photo;
            default: return 0;
        }
    }
}
