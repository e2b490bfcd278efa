/*
 * Binds the seventeen required child views of the scene_mode_setting_layout layout, whose root is
 * a RelativeLayout, to typed public fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every child by id in a fixed order, then either calls the
 * constructor or throws an exception that names the first id it could not find. Callers read views
 * through the final fields and put getRoot() on screen. The object holds nothing but these
 * references, and they never change after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SceneModeSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addExternalSensorIntroTv;

  @NonNull
  public final ImageView addExternalSensorIv;

  @NonNull
  public final TextView addSensorTv;

  @NonNull
  public final TextView alarmStatusTv;

  @NonNull
  public final ImageView awayIconIv;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final RelativeLayout dacListRl;

  @NonNull
  public final ListView dacListView;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final RelativeLayout modeAwayRl;

  @NonNull
  public final TextView modeDescriptionTv;

  @NonNull
  public final RelativeLayout modeHomeRl;

  @NonNull
  public final RelativeLayout modeSelectRl;

  @NonNull
  public final SwitchCompat modeSwitch;

  @NonNull
  public final Button restoreFactoryBtn;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Stores the references without checking them. Only bind guarantees that every argument came
   * from the same inflated tree.
   */
  public SceneModeSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addExternalSensorIntroTv, @NonNull ImageView addExternalSensorIv,
      @NonNull TextView addSensorTv, @NonNull TextView alarmStatusTv,
      @NonNull ImageView awayIconIv, @NonNull View centerPoint, @NonNull RelativeLayout dacListRl,
      @NonNull ListView dacListView, @NonNull ImageView deviceStatusIv,
      @NonNull ImageView homeIconIv, @NonNull RelativeLayout modeAwayRl,
      @NonNull TextView modeDescriptionTv, @NonNull RelativeLayout modeHomeRl,
      @NonNull RelativeLayout modeSelectRl, @NonNull SwitchCompat modeSwitch,
      @NonNull Button restoreFactoryBtn, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.addExternalSensorIntroTv = addExternalSensorIntroTv;
    this.addExternalSensorIv = addExternalSensorIv;
    this.addSensorTv = addSensorTv;
    this.alarmStatusTv = alarmStatusTv;
    this.awayIconIv = awayIconIv;
    this.centerPoint = centerPoint;
    this.dacListRl = dacListRl;
    this.dacListView = dacListView;
    this.deviceStatusIv = deviceStatusIv;
    this.homeIconIv = homeIconIv;
    this.modeAwayRl = modeAwayRl;
    this.modeDescriptionTv = modeDescriptionTv;
    this.modeHomeRl = modeHomeRl;
    this.modeSelectRl = modeSelectRl;
    this.modeSwitch = modeSwitch;
    this.restoreFactoryBtn = restoreFactoryBtn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as the rootView field, which is the view that bind received.
    return rootView;
  }

  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the new root rather than the parent. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.scene_mode_setting_layout, parent, false);
    // Attaching happens here instead. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a view is missing, the exception is thrown with
    // the root already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view. The root must be a RelativeLayout, or the cast in the constructor call
   * throws ClassCastException. Lookups search rootView's descendants.
   */
  @NonNull
  public static SceneModeSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break, id still holds the id that
      // failed. The order of the steps decides which id is reported: if both mode_switch and
      // top_layout are absent, the message names mode_switch.
      id = R.id.add_external_sensor_intro_tv;
      TextView addExternalSensorIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIntroTv == null) {
        break missingId;
      }

      id = R.id.add_external_sensor_iv;
      ImageView addExternalSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSensorIv == null) {
        break missingId;
      }

      id = R.id.add_sensor_tv;
      TextView addSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorTv == null) {
        break missingId;
      }

      id = R.id.alarm_status_tv;
      TextView alarmStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusTv == null) {
        break missingId;
      }

      id = R.id.away_icon_iv;
      ImageView awayIconIv = ViewBindings.findChildViewById(rootView, id);
      if (awayIconIv == null) {
        break missingId;
      }

      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.dac_list_rl;
      RelativeLayout dacListRl = ViewBindings.findChildViewById(rootView, id);
      if (dacListRl == null) {
        break missingId;
      }

      id = R.id.dac_list_view;
      ListView dacListView = ViewBindings.findChildViewById(rootView, id);
      if (dacListView == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.home_icon_iv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.mode_away_rl;
      RelativeLayout modeAwayRl = ViewBindings.findChildViewById(rootView, id);
      if (modeAwayRl == null) {
        break missingId;
      }

      id = R.id.mode_description_tv;
      TextView modeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.mode_home_rl;
      RelativeLayout modeHomeRl = ViewBindings.findChildViewById(rootView, id);
      if (modeHomeRl == null) {
        break missingId;
      }

      id = R.id.mode_select_rl;
      RelativeLayout modeSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectRl == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      SwitchCompat modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.restore_factory_btn;
      Button restoreFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreFactoryBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, so the constructor never
      // receives null from this path.
      return new SceneModeSettingLayoutBinding((RelativeLayout) rootView, addExternalSensorIntroTv,
          addExternalSensorIv, addSensorTv, alarmStatusTv, awayIconIv, centerPoint, dacListRl,
          dacListView, deviceStatusIv, homeIconIv, modeAwayRl, modeDescriptionTv, modeHomeRl,
          modeSelectRl, modeSwitch, restoreFactoryBtn, topLayout);
    }
    // getResourceName turns the numeric id into its full name, so the message reads like "Missing
    // required view with ID: <package>:id/top_layout". An id with no resource entry would make
    // this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned. The exception propagates to the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
