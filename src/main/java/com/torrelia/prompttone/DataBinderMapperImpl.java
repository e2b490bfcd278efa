/*
 * Links this module's four data-binding layouts to their generated binding classes, in the pattern of
 * the other modules' mappers: getDataBinder turns a layout id into a local index and checks the
 * root view's tag before building the binding; getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString maps binding variable ids to their names.
 */
package com.torrelia.prompttone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.prompttone.databinding.PromptToneSettingLayoutBindingImpl;
import com.torrelia.prompttone.databinding.PromptTontListMoreSettingBindingImpl;
import com.torrelia.prompttone.databinding.ToneSettingDefaultLayoutBindingImpl;
import com.torrelia.prompttone.databinding.ToneSettingItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means a
   * layout that isn't one of this module's.
   */
  private static final int LAYOUT_PROMPTTONESETTINGLAYOUT = 1;

  private static final int LAYOUT_PROMPTTONTLISTMORESETTING = 2;

  private static final int LAYOUT_TONESETTINGDEFAULTLAYOUT = 3;

  private static final int LAYOUT_TONESETTINGITEMLAYOUT = 4;

  /**
   * Maps the R.layout ids to the local indices above. It is filled once when the class loads and
   * read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt_tone_setting_layout, LAYOUT_PROMPTTONESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prompt_tont_list_more_setting, LAYOUT_PROMPTTONTLISTMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tone_setting_default_layout, LAYOUT_TONESETTINGDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tone_setting_item_layout, LAYOUT_TONESETTINGITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.tone_setting_item_layout yields 4 and reaches the last case. A layout
    // id from another module yields 0, skips the block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have its root tagged. A root with no tag stops here with a
      // RuntimeException instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROMPTTONESETTINGLAYOUT: {
          // The tag must match this exact string. Any other tag on a known layout raises
          // IllegalArgumentException and names the tag it received.
          if ("layout/prompt_tone_setting_layout_0".equals(tag)) {
            return new PromptToneSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_tone_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMPTTONTLISTMORESETTING: {
          if ("layout/prompt_tont_list_more_setting_0".equals(tag)) {
            return new PromptTontListMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prompt_tont_list_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TONESETTINGDEFAULTLAYOUT: {
          if ("layout/tone_setting_default_layout_0".equals(tag)) {
            return new ToneSettingDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tone_setting_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TONESETTINGITEMLAYOUT: {
          if ("layout/tone_setting_item_layout_0".equals(tag)) {
            return new ToneSettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tone_setting_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of this module's layouts is bound from several root views. A known layout still returns
   * null here after its tag check, and so does an empty or null array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag not in InnerLayoutIdLookup, gives 0.
    if (tag == null) {
      return 0;
    }
    // This reverses getDataBinder's tag check. For example, "layout/tone_setting_item_layout_0"
    // gives R.layout.tone_setting_item_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the eight in InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters library and of the framwork module, so their layouts
    // and binding ids can be resolved next to this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keyed by the BR ids. It must stay in step with BR when a bindable name is added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.hidden, "hidden");
      sKeys.put(BR.itemClick, "itemClick");
      sKeys.put(BR.recordingStatu, "recordingStatu");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.name, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the root tags that getDataBinder checks, one for each of the four layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/prompt_tone_setting_layout_0", R.layout.prompt_tone_setting_layout);
      sKeys.put("layout/prompt_tont_list_more_setting_0", R.layout.prompt_tont_list_more_setting);
      sKeys.put("layout/tone_setting_default_layout_0", R.layout.tone_setting_default_layout);
      sKeys.put("layout/tone_setting_item_layout_0", R.layout.tone_setting_item_layout);
    }
  }
}
