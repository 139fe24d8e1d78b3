/*
 * Resolves this module's three layouts to their binding classes and supplies name tables for
 * layout tags and variable ids. A global layout id is first translated through layoutCodes into a
 * small local code. Only a positive code goes further, and the view's root tag must then equal the
 * tag string expected for that layout before the matching Impl is built. collectDependencies names
 * the base-adapters mapper and the jetpackmvvm mapper so lookups for other modules' layouts reach
 * them. All tables are static and filled once in class initializers.
 */
package com.example.library_mvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ActivityReplaceFragmentBindingImpl;
import com.example.library_mvvm.databinding.TitleBarBindingImpl;
import com.example.library_mvvm.databinding.TitleBarWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the three layouts below. Keys are R.layout ids and values are the local codes used
   * in the switch.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    // Local codes start at 1: SparseIntArray.get returns 0 for a layout of another module.
    layoutCodes.put(R.layout.activity_replace_fragment, 1);
    layoutCodes.put(R.layout.title_bar, 2);
    layoutCodes.put(R.layout.title_bar_white, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.title_bar gives 2, while an id from another module gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module inflated without its root tag cannot be bound, so this fails
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Any other string, even for the same layout id, raises the
          // exception below.
          if ("layout/activity_replace_fragment_0".equals(tag)) {
            return new ActivityReplaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/title_bar_white_0".equals(tag)) {
            return new TitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_white is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in layoutCodes, which leaves other mappers to try them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root to read a tag from, so nothing is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds from several root views.
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags map to 0, the same value returned for unknown tags.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/title_bar_0" yields R.layout.title_bar. Unboxing happens only after the
    // null check, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the variable ids 0 to 13 and values are their names. 0 maps to "_all", and the rest
     * run in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "callback");
      sKeys.put(3, "click");
      sKeys.put(4, "controller");
      sKeys.put(5, "errorCode");
      sKeys.put(6, "errorDes");
      sKeys.put(7, "errorDescription");
      sKeys.put(8, "isToday");
      sKeys.put(9, "item");
      sKeys.put(10, "parent");
      sKeys.put(11, "resource");
      sKeys.put(12, "type");
      sKeys.put(13, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These are the same three tag strings checked in getDataBinder, keyed to the global layout
     * ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_replace_fragment_0", R.layout.activity_replace_fragment);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/title_bar_white_0", R.layout.title_bar_white);
    }
  }
}
