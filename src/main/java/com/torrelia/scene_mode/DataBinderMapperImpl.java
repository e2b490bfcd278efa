/*
 * Links this module's seven data-binding layouts to their generated binding classes. getDataBinder
 * translates a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP and checks
 * the root view's tag before building the binding. getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString maps binding variable ids to their names. collectDependencies names the
 * mappers of the libraries whose bindings this module also uses.
 */
package com.torrelia.scene_mode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.databinding.AKeyProtectionActivityBindingImpl;
import com.torrelia.scene_mode.databinding.EditHubiotActivityBindingImpl;
import com.torrelia.scene_mode.databinding.HubiotListItemLayoutBindingImpl;
import com.torrelia.scene_mode.databinding.ProtectionActivityBindingImpl;
import com.torrelia.scene_mode.databinding.ProtectionAlarmItemLayoutBindingImpl;
import com.torrelia.scene_mode.databinding.ProtectionInitButtonBindingImpl;
import com.torrelia.scene_mode.databinding.ProtectionItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_AKEYPROTECTIONACTIVITY = 1;

  private static final int LAYOUT_EDITHUBIOTACTIVITY = 2;

  private static final int LAYOUT_HUBIOTLISTITEM = 3;

  private static final int LAYOUT_PROTECTIONACTIVITY = 4;

  private static final int LAYOUT_PROTECTIONALARMITEMLAYOUT = 5;

  private static final int LAYOUT_PROTECTIONINITBUTTON = 6;

  private static final int LAYOUT_PROTECTIONITEMLAYOUT = 7;

  /**
   * Its capacity of 7 matches the seven layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_key_protection_activity, LAYOUT_AKEYPROTECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_hubiot_activity, LAYOUT_EDITHUBIOTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hubiot_list_item_layout, LAYOUT_HUBIOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_activity, LAYOUT_PROTECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_alarm_item_layout, LAYOUT_PROTECTIONALARMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_init_button, LAYOUT_PROTECTIONINITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.protection_item_layout, LAYOUT_PROTECTIONITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws at once, before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AKEYPROTECTIONACTIVITY: {
          // The tag must equal the expected string exactly; any other tag on a known layout raises
          // IllegalArgumentException that names the tag received.
          if ("layout/a_key_protection_activity_0".equals(tag)) {
            return new AKeyProtectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_key_protection_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITHUBIOTACTIVITY: {
          if ("layout/edit_hubiot_activity_0".equals(tag)) {
            return new EditHubiotActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_hubiot_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HUBIOTLISTITEM: {
          if ("layout/hubiot_list_item_layout_0".equals(tag)) {
            return new HubiotListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hubiot_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTECTIONACTIVITY: {
          if ("layout/protection_activity_0".equals(tag)) {
            return new ProtectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protection_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTECTIONALARMITEMLAYOUT: {
          if ("layout/protection_alarm_item_layout_0".equals(tag)) {
            return new ProtectionAlarmItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protection_alarm_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTECTIONINITBUTTON: {
          if ("layout/protection_init_button_0".equals(tag)) {
            return new ProtectionInitButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protection_init_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PROTECTIONITEMLAYOUT: {
          if ("layout/protection_item_layout_0".equals(tag)) {
            return new ProtectionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for protection_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null immediately.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout owned here, the first view's tag is still checked, but the method always
    // returns null because none of the seven layouts is built from an array of root views.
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
    if (tag == null) {
      return 0;
    }
    // A tag that is not registered gives 0. For example, "layout/protection_activity_0" returns
    // R.layout.protection_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 11, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three library mappers are listed so that their layouts can be resolved alongside this
    // module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all", and ids 1 to 11 follow the variable names in character order, with uppercase
   * before lowercase.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UI");
      sKeys.put(2, "addedHubIot");
      sKeys.put(3, "baseView");
      sKeys.put(4, "button");
      sKeys.put(5, "callBack");
      sKeys.put(6, "dialogBean");
      sKeys.put(7, "helper");
      sKeys.put(8, "model");
      sKeys.put(9, "rightTextColor");
      sKeys.put(10, "title");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Keyed by the same tags that getDataBinder checks. As a nested holder class, its map is built
   * the first time getLayoutId uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/a_key_protection_activity_0", R.layout.a_key_protection_activity);
      sKeys.put("layout/edit_hubiot_activity_0", R.layout.edit_hubiot_activity);
      sKeys.put("layout/hubiot_list_item_layout_0", R.layout.hubiot_list_item_layout);
      sKeys.put("layout/protection_activity_0", R.layout.protection_activity);
      sKeys.put("layout/protection_alarm_item_layout_0", R.layout.protection_alarm_item_layout);
      sKeys.put("layout/protection_init_button_0", R.layout.protection_init_button);
      sKeys.put("layout/protection_item_layout_0", R.layout.protection_item_layout);
    }
  }
}
