/*
 * Data-binding base for low_battery_setting_activity: the battery level text, the charging icon,
 * the battery gauge and the list of low-battery thresholds. The layout has no variables.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

/**
 * The view fields are final and set once, through the protected constructor, which the concrete
 * class calls with views from its slot array.
 */
public abstract class LowBatterySettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView electricityIconImage;

  @NonNull
  public final TextView electricityPercentage;

  @NonNull
  public final RecyclerView recyclerView;

  protected LowBatterySettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryView batteryView, ImageView electricityIconImage,
      TextView electricityPercentage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.electricityIconImage = electricityIconImage;
    this.electricityPercentage = electricityPercentage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LowBatterySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates low_battery_setting_activity with the default binding component and returns the
    // result typed as this class.
    return ViewDataBinding.<LowBatterySettingActivityBinding>inflateInternal(inflater, R.layout.low_battery_setting_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LowBatterySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is meant for setContentView or for adding
    // to a container by hand.
    return inflate(inflater, null, false);
  }

  public static LowBatterySettingActivityBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout. The cast expects the binding that
    // ViewDataBinding.bind creates for this layout id.
    return (LowBatterySettingActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.low_battery_setting_activity);
  }
}
