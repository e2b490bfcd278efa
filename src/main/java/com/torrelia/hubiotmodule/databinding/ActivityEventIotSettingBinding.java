/*
 * Gives typed references to the seven child views of the event setting screen, whose root is a
 * ScrollView: text views, two RelativeLayouts, a SwitchCompat and an image. inflate creates the
 * tree from the layout resource, adds it to the parent only when asked, then calls bind. bind
 * finds the children by id in a fixed order and builds the instance, or throws naming the first id
 * that is missing. All fields are set once in the constructor, and getRoot returns the ScrollView
 * that was passed to bind.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * ViewBinding for {@code activity_event_iot_setting.xml}, loaded as R.layout.activity_event_iot_setting.
 * <p>
 * The top-level node for this file is ScrollView.
 */
public final class ActivityEventIotSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView eventTips;

  @NonNull
  public final RelativeLayout eventTypeLayout;

  @NonNull
  public final AppCompatTextView eventTypeName;

  @NonNull
  public final SwitchCompat eventTypeSwitch;

  @NonNull
  public final AppCompatImageView timePeriodArrow;

  @NonNull
  public final RelativeLayout timePeriodLayout;

  @NonNull
  public final AppCompatTextView timePeriodTv;

  /**
   * Stores the arguments as given with no checks; bind is the path that guarantees every one is
   * non-null.
   */
  public ActivityEventIotSettingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView eventTips, @NonNull RelativeLayout eventTypeLayout,
      @NonNull AppCompatTextView eventTypeName, @NonNull SwitchCompat eventTypeSwitch,
      @NonNull AppCompatImageView timePeriodArrow, @NonNull RelativeLayout timePeriodLayout,
      @NonNull AppCompatTextView timePeriodTv) {
    this.rootView = rootView;
    this.eventTips = eventTips;
    this.eventTypeLayout = eventTypeLayout;
    this.eventTypeName = eventTypeName;
    this.eventTypeSwitch = eventTypeSwitch;
    this.timePeriodArrow = timePeriodArrow;
    this.timePeriodLayout = timePeriodLayout;
    this.timePeriodTv = timePeriodTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventIotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached, and its layout attributes are
    // not applied until it gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventIotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters; when
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_event_iot_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventIotSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks to the throw below with id left at the id just tried. For example,
    // if event_tips and event_type_layout are found but event_type_name is not, the message names
    // event_type_name and the remaining lookups are skipped.
    missingId: {
      id = R.id.event_tips;
      AppCompatTextView eventTips = ViewBindings.findChildViewById(rootView, id);
      if (eventTips == null) {
        break missingId;
      }

      id = R.id.event_type_layout;
      RelativeLayout eventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeLayout == null) {
        break missingId;
      }

      id = R.id.event_type_name;
      AppCompatTextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.event_type_switch;
      SwitchCompat eventTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSwitch == null) {
        break missingId;
      }

      id = R.id.time_period_arrow;
      AppCompatImageView timePeriodArrow = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodArrow == null) {
        break missingId;
      }

      id = R.id.time_period_layout;
      RelativeLayout timePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodLayout == null) {
        break missingId;
      }

      id = R.id.time_period_tv;
      AppCompatTextView timePeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type fails here with
      // ClassCastException.
      return new ActivityEventIotSettingBinding((ScrollView) rootView, eventTips, eventTypeLayout,
          eventTypeName, eventTypeSwitch, timePeriodArrow, timePeriodLayout, timePeriodTv);
    }
    // Resolves the numeric id to its resource name for the message; a NullPointerException is
    // thrown so that no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
