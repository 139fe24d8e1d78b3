/*
 * Maps data-binding ids for this module. It lists the binder mappers of the libraries and modules
 * it depends on, translates BR ids to property names through a fixed table, and resolves layout
 * tags to ids. Its own layout tables hold no entries, so tag lookup returns 0 and both
 * getDataBinder overloads return null, leaving actual binding to the dependency mappers.
 */
package com.garrilix.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven dependency mappers, matching the initial capacity.
    ArrayList<DataBinderMapper> list = new ArrayList<>(7);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.example.library_mvvm.DataBinderMapperImpl());
    list.add(new com.garrilix.common.DataBinderMapperImpl());
    list.add(new com.garrilix.splash.DataBinderMapperImpl());
    list.add(new com.brivalio.weather.ygtq.DataBinderMapperImpl());
    list.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids missing from the table give null from SparseArray.get.
    return BrLookup.keys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check applies only to layout ids registered in LAYOUT_IDS with a positive value; an
    // unregistered id reads as 0 and skips it.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    // A null tag and an unknown tag both give 0, meaning no layout.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-root layouts only the first view's tag is checked; a null or empty array skips the
    // check.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  private static class BrLookup {
    /**
     * Index 0 is "_all"; ids 1 to 13 are the bindable property names in alphabetical order.
     */
    static final SparseArray<String> keys = new SparseArray<>(14);

    static {
      keys.put(0, "_all");
      keys.put(1, "activity");
      keys.put(2, "callback");
      keys.put(3, "click");
      keys.put(4, "controller");
      keys.put(5, "errorCode");
      keys.put(6, "errorDes");
      keys.put(7, "errorDescription");
      keys.put(8, "isToday");
      keys.put(9, "item");
      keys.put(10, "parent");
      keys.put(11, "resource");
      keys.put(12, "type");
      keys.put(13, "vm");
    }
  }
}
