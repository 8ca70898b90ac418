/*
 * Builds the news module's bindings: news_fragment becomes NewsListBindingImpl, news_list_item
 * becomes NewsItemBindingImpl and news_detail_dialog_fragment becomes NewsDetailItemBindingImpl.
 * getDataBinder maps the R.layout id to one of the three local constants through layoutIds, then
 * checks the root's tag and constructs the binding. getLayoutId maps tags back to layouts through
 * NewsTags, and collectDependencies adds the base adapters mapper.
 */
package com.branelor.media.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.databinding.NewsDetailItemBindingImpl;
import app.news.databinding.NewsItemBindingImpl;
import app.news.databinding.NewsListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The news module's mapper: the news list, its rows and the news item sheet.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 3, leaving 0 free because SparseIntArray.get returns it for absent
   * keys.
   */
  private static final int LAYOUT_NEWSFRAGMENT = 1;
  private static final int LAYOUT_NEWSLISTITEM = 2;
  private static final int LAYOUT_NEWSDETAILDIALOGFRAGMENT = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.branelor.granbyma.R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
    layoutIds.put(com.branelor.granbyma.R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    layoutIds.put(com.branelor.granbyma.R.layout.news_detail_dialog_fragment, LAYOUT_NEWSDETAILDIALOGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, news_list_item maps to 2 and goes on to the tag check, while a layout of
    // another module maps to 0 and gets null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a binding on a matching tag and otherwise throws with the layout's name.
      // A tag from another layout, such as layout/news_fragment_0 on a news_list_item root,
      // therefore fails with an exception rather than binding the wrong class.
      switch (localizedLayoutId) {
        case LAYOUT_NEWSFRAGMENT: {
          if ("layout/news_fragment_0".equals(tag)) {
            return new NewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_NEWSLISTITEM: {
          if ("layout/news_list_item_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_NEWSDETAILDIALOGFRAGMENT: {
          if ("layout/news_detail_dialog_fragment_0".equals(tag)) {
            return new NewsDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root bindings are not built here; the answer is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NewsTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag table lives in a nested class, so it is built on the first use of NewsTags, which
   * getLayoutId triggers.
   */
  public static class NewsTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/news_fragment_0", com.branelor.granbyma.R.layout.news_fragment);
      tagToLayoutId.put("layout/news_list_item_0", com.branelor.granbyma.R.layout.news_list_item);
      tagToLayoutId.put("layout/news_detail_dialog_fragment_0", com.branelor.granbyma.R.layout.news_detail_dialog_fragment);
    }
  }
}
