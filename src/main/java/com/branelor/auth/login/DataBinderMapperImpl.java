/*
 * Builds the binding for one layout of this module and names four other mappers that cover the
 * rest. getDataBinder converts the layout resource id to local index 1 through LAYOUT_IDS and
 * requires the view's tag to equal the expected string; a missing or different tag throws.
 * getLayoutId maps that same tag string back to the resource id through TAG_LAYOUT_IDS.
 */
package com.branelor.auth.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.login.databinding.LoginFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Resolves only login_fragment; bindings for all other layouts come from the dependency mappers
 * returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.login_fragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized 4 to match the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branelor.api.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // SparseIntArray.get returns 0 for an id that is not registered in LAYOUT_IDS, so only
    // login_fragment reaches the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Example: a view whose tag is "layout/login_fragment_0" gets a
            // LoginFragmentBindingImpl, while a tag such as "layout/login_fragment_1" throws
            // IllegalArgumentException instead.
            if ("layout/login_fragment_0".equals(tag)) {
              return new LoginFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check guards views[0]. With no multi-view case, this method returns null even for
    // login_fragment when its tag is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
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
    Integer tmpVal = AuthLoginLayoutIds.TAG_LAYOUT_IDS.get(tag);
    // Unboxing a null Integer would throw, so an unknown tag becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class AuthLoginLayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(1);

    static {
      TAG_LAYOUT_IDS.put("layout/login_fragment_0", R.layout.login_fragment);
    }
  }
}
