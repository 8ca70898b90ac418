/*
 * Resolves Android data binding objects for the 22 layouts registered here and lists the other
 * mappers that handle layouts elsewhere. A request arrives with a layout resource id,
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a local index from 1 to 22, and the switch in
 * getDataBinder checks the root view's tag against one expected string before constructing the
 * matching binding class from the component and view. getLayoutId runs the other way, turning a
 * tag string into a resource id through InnerLayoutIdLookup.sKeys. Both tables are static and
 * filled by static initializers when their class loads. An id or tag missing from them gives null
 * or 0 rather than an error.
 */
package com.branelor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.databinding.CombineFeedBinding;
import app.databinding.ContainerBinding;
import app.databinding.DocumentItemBinding;
import app.databinding.DocumentItemBinding2;
import app.databinding.DownloadDialogBinding;
import app.databinding.EventItemBindingImpl;
import app.databinding.EventsCardBinding;
import app.databinding.FolderItemBinding;
import app.databinding.HomeFeedBindingImpl;
import app.databinding.ImageCarouselBinding;
import app.databinding.LiveFeedBinding;
import app.databinding.LiveFeedBindingImpl;
import app.databinding.MainFragmentBinding;
import app.databinding.MainMenuBinding;
import app.databinding.NewsArticleBindingImpl;
import app.databinding.SchoolCheckBinding;
import app.databinding.SchoolItemBinding;
import app.databinding.SchoolsMenuFragmentBinding;
import app.databinding.SectionItemBinding;
import app.databinding.SectionsMenuFragmentBinding;
import app.databinding.SubscribeBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * All state is static, so every instance of this mapper reads the same two tables, and the class
 * overrides four DataBinderMapper methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 as a layout this mapper does not handle. Each value must stay
   * unique and have its own switch case.
   */
  private static final int LAYOUT_COMBINEDFEEDFRAGMENT = 1;
  private static final int LAYOUT_DOCUMENTSDETAILFRAGMENT = 2;
  private static final int LAYOUT_DOCUMENTSDOWNLOADDIALOGFRAGMENT = 3;
  private static final int LAYOUT_DOCUMENTSFILEITEM = 4;
  private static final int LAYOUT_DOCUMENTSFOLDERITEM = 5;
  private static final int LAYOUT_DOCUMENTSFRAGMENT = 6;
  private static final int LAYOUT_DOCUMENTSINTERACTIONDIALOG = 7;
  private static final int LAYOUT_EMPTYFRAGMENT = 8;
  private static final int LAYOUT_EVENTSHOMEFEEDLISTITEM = 9;
  private static final int LAYOUT_EVENTSHOMEFEEDSEEALLITEM = 10;
  private static final int LAYOUT_HOMEFEEDLISTLIVEFEEDITEM = 11;
  private static final int LAYOUT_HOMEFEEDLISTNEWSITEM = 12;
  private static final int LAYOUT_HOMEFRAGMENT = 13;
  private static final int LAYOUT_LIVEFEEDFRAGMENT = 14;
  private static final int LAYOUT_LIVEFEEDLISTITEM = 15;
  private static final int LAYOUT_MAINACTIVITY = 16;
  private static final int LAYOUT_SCHOOLSMENUFRAGMENT = 17;
  private static final int LAYOUT_SCHOOLSMENUITEM = 18;
  private static final int LAYOUT_SCHOOLSMENUSUBSCRIBE = 19;
  private static final int LAYOUT_SCHOOLSMENUSUBSCRIBEITEM = 20;
  private static final int LAYOUT_SECTIONSMENUFRAGMENT = 21;
  private static final int LAYOUT_SECTIONSMENUITEM = 22;

  // Maps resource layout ids to the local index used by the binder switch.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one generated resource id with its local index. For example, looking up
    // R.layout.home_fragment returns 13, and the switch then takes the LAYOUT_HOMEFRAGMENT case. A
    // layout left out here is never bound by this mapper, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combined_feed_fragment, LAYOUT_COMBINEDFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_detail_fragment, LAYOUT_DOCUMENTSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_download_dialog_fragment, LAYOUT_DOCUMENTSDOWNLOADDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_file_item, LAYOUT_DOCUMENTSFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_folder_item, LAYOUT_DOCUMENTSFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_fragment, LAYOUT_DOCUMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents_interaction_dialog, LAYOUT_DOCUMENTSINTERACTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_fragment, LAYOUT_EMPTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_home_feed_list_item, LAYOUT_EVENTSHOMEFEEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_home_feed_see_all_item, LAYOUT_EVENTSHOMEFEEDSEEALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_feed_list_live_feed_item, LAYOUT_HOMEFEEDLISTLIVEFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_feed_list_news_item, LAYOUT_HOMEFEEDLISTNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_feed_fragment, LAYOUT_LIVEFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_feed_list_item, LAYOUT_LIVEFEEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schools_menu_fragment, LAYOUT_SCHOOLSMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schools_menu_item, LAYOUT_SCHOOLSMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schools_menu_subscribe, LAYOUT_SCHOOLSMENUSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schools_menu_subscribe_item, LAYOUT_SCHOOLSMENUSUBSCRIBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sections_menu_fragment, LAYOUT_SECTIONSMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sections_menu_item, LAYOUT_SECTIONSMENUITEM);
  }

  /**
   * Each call builds a new list with a fresh instance of every dependent mapper; nothing is kept
   * in a field between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The first entry is the base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This module's mapper is included here even though its own lookups are empty; it still lists
    // further mappers of its own through collectDependencies.
    result.add(new com.branelor.api.DataBinderMapperImpl());
    // The remaining entries are mappers from other com.branelor packages, each created with its
    // no-argument constructor and referenced directly, so every one must be present when this
    // class is compiled.
    result.add(new com.branelor.app.tallera.DataBinderMapperImpl());
    result.add(new com.branelor.app.filters.DataBinderMapperImpl());
    result.add(new com.branelor.app.submit_assignment.DataBinderMapperImpl());
    result.add(new com.branelor.assignments_list.provider.DataBinderMapperImpl());
    result.add(new com.branelor.assignments_list.ui.DataBinderMapperImpl());
    result.add(new com.branelor.attachments.DataBinderMapperImpl());
    result.add(new com.branelor.auth.login.DataBinderMapperImpl());
    result.add(new com.branelor.auth.provider.DataBinderMapperImpl());
    result.add(new com.branelor.db.DataBinderMapperImpl());
    result.add(new com.branelor.media.pages.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.pages.ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
    result.add(new com.branelor.media.staff.provider.DataBinderMapperImpl());
    result.add(new com.branelor.media.staff.ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.message_thread.ui.DataBinderMapperImpl());
    result.add(new com.branelor.rooms.messages.list.provider.DataBinderMapperImpl());
    result.add(new com.branelor.velnorix.DataBinderMapperImpl());
    result.add(new com.branelor.theme.DataBinderMapperImpl());
    return result;
  }
  /**
   * Single-view path: it resolves layoutId to a local index, requires the root view to carry a
   * tag, then lets the switch pick the binding class. For a known id it either returns a binding
   * or throws; it returns null only for an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here, which skips every check below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check sits before the switch so a view with no tag fails with one shared message
      // instead of a case's invalid-tag message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the lookup only stores values 1 to 22, and each has a case
      // below that ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_COMBINEDFEEDFRAGMENT: {
          // The literal's equals is called with the tag as its argument, so a tag that is not a
          // String compares false and reaches the throw below instead of failing on a cast.
          if ("layout/combined_feed_fragment_0".equals(tag)) {
            return new CombineFeedBinding(component, view);
          }
          // Reached when the tag is non-null but differs from the expected string, for example a
          // view inflated from another layout or a tag object that is not a String; the message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for combined_feed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSDETAILFRAGMENT: {
          if ("layout/documents_detail_fragment_0".equals(tag)) {
            // Binding class names do not always follow the layout name: documents_detail_fragment
            // is bound with WebViewBinding, so find a layout's class by reading its case.
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSDOWNLOADDIALOGFRAGMENT: {
          if ("layout/documents_download_dialog_fragment_0".equals(tag)) {
            return new DownloadDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_download_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSFILEITEM: {
          if ("layout/documents_file_item_0".equals(tag)) {
            return new DocumentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSFOLDERITEM: {
          if ("layout/documents_folder_item_0".equals(tag)) {
            return new FolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSFRAGMENT: {
          if ("layout/documents_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSINTERACTIONDIALOG: {
          if ("layout/documents_interaction_dialog_0".equals(tag)) {
            // documents_interaction_dialog gets DocumentItemBinding2, a different class from the
            // DocumentItemBinding used for documents_file_item.
            return new DocumentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for documents_interaction_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFRAGMENT: {
          if ("layout/empty_fragment_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSHOMEFEEDLISTITEM: {
          if ("layout/events_home_feed_list_item_0".equals(tag)) {
            // Some cases construct an Impl class directly, as here with EventItemBindingImpl,
            // while others construct a class without that suffix.
            return new EventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_home_feed_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSHOMEFEEDSEEALLITEM: {
          if ("layout/events_home_feed_see_all_item_0".equals(tag)) {
            return new EventsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for events_home_feed_see_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFEEDLISTLIVEFEEDITEM: {
          if ("layout/home_feed_list_live_feed_item_0".equals(tag)) {
            return new LiveFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_feed_list_live_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFEEDLISTNEWSITEM: {
          if ("layout/home_feed_list_news_item_0".equals(tag)) {
            return new NewsArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_feed_list_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFEEDFRAGMENT: {
          if ("layout/live_feed_fragment_0".equals(tag)) {
            // live_feed_fragment uses LiveFeedBinding, while home_feed_list_live_feed_item above
            // constructs LiveFeedBindingImpl; each layout gets its own class.
            return new LiveFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFEEDLISTITEM: {
          if ("layout/live_feed_list_item_0".equals(tag)) {
            return new ImageCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSMENUFRAGMENT: {
          if ("layout/schools_menu_fragment_0".equals(tag)) {
            return new SchoolsMenuFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schools_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSMENUITEM: {
          if ("layout/schools_menu_item_0".equals(tag)) {
            return new SchoolItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schools_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSMENUSUBSCRIBE: {
          if ("layout/schools_menu_subscribe_0".equals(tag)) {
            return new SubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schools_menu_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLSMENUSUBSCRIBEITEM: {
          if ("layout/schools_menu_subscribe_item_0".equals(tag)) {
            return new SchoolCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schools_menu_subscribe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSMENUFRAGMENT: {
          if ("layout/sections_menu_fragment_0".equals(tag)) {
            return new SectionsMenuFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sections_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSMENUITEM: {
          if ("layout/sections_menu_item_0".equals(tag)) {
            return new SectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sections_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId was 0, meaning the resource id belongs to no layout
    // registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }
  /**
   * Multi-view path: it guards against a null or empty array, resolves the index and checks the
   * first view's tag for a known layout, but has no switch, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return keeps views[0] below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the views after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null comes back for known and unknown layout ids alike; for a known id the only other
    // outcome is the RuntimeException above.
    return null;
  }
  /**
   * Reverse lookup from a tag string to a layout resource id, with 0 meaning unknown, the same
   * sentinel the int lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning tmpVal as an int would unbox it and throw
    // NullPointerException for an unknown tag. For example, "layout/home_fragment_0" returns
    // R.layout.home_fragment, while "layout/home_fragment_1" is not a key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested class whose static initializer fills sKeys the first time getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder. Adding a layout means updating the
     * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and this map together, or getLayoutId and
     * getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the exact tag tested in the matching switch case, and each value is the
      // R.layout id registered for it in INTERNAL_LAYOUT_ID_LOOKUP. With HashMap's default load
      // factor, a map created with capacity 22 gets a 32-slot table with a resize threshold of 24,
      // so these 22 entries fit without a resize.
      sKeys.put("layout/combined_feed_fragment_0", R.layout.combined_feed_fragment);
      sKeys.put("layout/documents_detail_fragment_0", R.layout.documents_detail_fragment);
      sKeys.put("layout/documents_download_dialog_fragment_0", R.layout.documents_download_dialog_fragment);
      sKeys.put("layout/documents_file_item_0", R.layout.documents_file_item);
      sKeys.put("layout/documents_folder_item_0", R.layout.documents_folder_item);
      sKeys.put("layout/documents_fragment_0", R.layout.documents_fragment);
      sKeys.put("layout/documents_interaction_dialog_0", R.layout.documents_interaction_dialog);
      sKeys.put("layout/empty_fragment_0", R.layout.empty_fragment);
      sKeys.put("layout/events_home_feed_list_item_0", R.layout.events_home_feed_list_item);
      sKeys.put("layout/events_home_feed_see_all_item_0", R.layout.events_home_feed_see_all_item);
      sKeys.put("layout/home_feed_list_live_feed_item_0", R.layout.home_feed_list_live_feed_item);
      sKeys.put("layout/home_feed_list_news_item_0", R.layout.home_feed_list_news_item);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/live_feed_fragment_0", R.layout.live_feed_fragment);
      sKeys.put("layout/live_feed_list_item_0", R.layout.live_feed_list_item);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/schools_menu_fragment_0", R.layout.schools_menu_fragment);
      sKeys.put("layout/schools_menu_item_0", R.layout.schools_menu_item);
      sKeys.put("layout/schools_menu_subscribe_0", R.layout.schools_menu_subscribe);
      sKeys.put("layout/schools_menu_subscribe_item_0", R.layout.schools_menu_subscribe_item);
      sKeys.put("layout/sections_menu_fragment_0", R.layout.sections_menu_fragment);
      sKeys.put("layout/sections_menu_item_0", R.layout.sections_menu_item);
    }
  }
}
