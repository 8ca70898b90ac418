/*
 * Builds the gallery's bindings from inflated root views: gallery_activity becomes
 * GalleryBindingImpl and gallery_item becomes ZoomBindingImpl. getDataBinder turns the R.layout id
 * into a local constant through layoutIds, then requires the root's tag to match that layout,
 * throwing if the tag is missing or differs. getLayoutId maps a tag back to its layout through
 * GalleryTags.
 */
package com.branelor.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.imageeditor.binding.GalleryBindingImpl;
import app.imageeditor.binding.ZoomBindingImpl;

/**
 * The gallery module's mapper: the full-screen gallery and its zoomable pages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GALLERYACTIVITY = 1;

  private static final int LAYOUT_GALLERYITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.branelor.granbyma.R.layout.gallery_activity, LAYOUT_GALLERYACTIVITY);
    layoutIds.put(com.branelor.granbyma.R.layout.gallery_item, LAYOUT_GALLERYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts of other modules are absent from layoutIds, so get returns 0 and the method falls
    // through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_GALLERYACTIVITY: {
          if ("layout/gallery_activity_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_activity is invalid. Received: " + tag);
        }
        case LAYOUT_GALLERYITEM: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new ZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the map gives 0, as a null tag does above.
    Integer tmpVal = GalleryTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag table sits in its own nested class, so it is built only when GalleryTags is first
   * used, which here is the first getLayoutId call.
   */
  public static class GalleryTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/gallery_activity_0", com.branelor.granbyma.R.layout.gallery_activity);
      tagToLayoutId.put("layout/gallery_item_0", com.branelor.granbyma.R.layout.gallery_item);
    }
  }
}
