/*
 * Gives typed access to the views of activity_delay_setting, a linear layout with two containers,
 * three wheel pickers and two labels. inflate inflates the layout detached, adds it to the parent
 * only when asked, and always finishes with bind. bind resolves seven required children in a fixed
 * order and builds the binding only when every one is found. If one is absent, it throws an
 * exception naming that child's resource. The instance keeps the references and hands out the root
 * through getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.torrelia.care.viewer.R;

public final class ActivityDelaySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under id lin_interval_picker. Field names here differ from their ids (photoLayout is
   * lin_photo, delayPicker is picker_delay), so search by id when editing the layout.
   */
  @NonNull
  public final LinearLayoutCompat intervalPickerLayout;

  @NonNull
  public final LinearLayoutCompat photoLayout;

  @NonNull
  public final OptionWheelLayout delayPicker;

  @NonNull
  public final NumberWheelLayout photoCountPicker;

  @NonNull
  public final OptionWheelLayout photoIntervalPicker;

  @NonNull
  public final AppCompatTextView intervalPickerName;

  @NonNull
  public final AppCompatTextView photoPickerName;

  /**
   * Stores the views exactly as given. bind is the only path shown that guarantees they were all
   * found.
   */
  public ActivityDelaySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat intervalPickerLayout, @NonNull LinearLayoutCompat photoLayout,
      @NonNull OptionWheelLayout delayPicker, @NonNull NumberWheelLayout photoCountPicker,
      @NonNull OptionWheelLayout photoIntervalPicker, @NonNull AppCompatTextView intervalPickerName,
      @NonNull AppCompatTextView photoPickerName) {
    this.rootView = rootView;
    this.intervalPickerLayout = intervalPickerLayout;
    this.photoLayout = photoLayout;
    this.delayPicker = delayPicker;
    this.photoCountPicker = photoCountPicker;
    this.photoIntervalPicker = photoIntervalPicker;
    this.intervalPickerName = intervalPickerName;
    this.photoPickerName = photoPickerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own LinearLayoutCompat root rather than the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_delay_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelaySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // Worked case: if tv_photo_picker_name is absent, the first six lookups succeed and id is left
    // at tv_photo_picker_name. The break then skips the constructor, and the exception names that
    // id.
    missingId: {
      id = R.id.lin_interval_picker;
      LinearLayoutCompat intervalPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalPickerLayout == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayoutCompat photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.picker_delay;
      OptionWheelLayout delayPicker = ViewBindings.findChildViewById(rootView, id);
      if (delayPicker == null) {
        break missingId;
      }

      id = R.id.picker_photo_count;
      NumberWheelLayout photoCountPicker = ViewBindings.findChildViewById(rootView, id);
      if (photoCountPicker == null) {
        break missingId;
      }

      id = R.id.picker_photo_interval;
      OptionWheelLayout photoIntervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (photoIntervalPicker == null) {
        break missingId;
      }

      id = R.id.tv_interval_picker_name;
      AppCompatTextView intervalPickerName = ViewBindings.findChildViewById(rootView, id);
      if (intervalPickerName == null) {
        break missingId;
      }

      id = R.id.tv_photo_picker_name;
      AppCompatTextView photoPickerName = ViewBindings.findChildViewById(rootView, id);
      if (photoPickerName == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast requires the root to be a
      // LinearLayoutCompat, or it throws a ClassCastException.
      return new ActivityDelaySettingBinding((LinearLayoutCompat) rootView, intervalPickerLayout,
          photoLayout, delayPicker, photoCountPicker, photoIntervalPicker, intervalPickerName,
          photoPickerName);
    }
    // id still holds the failed lookup; getResourceName resolves it to the package:type/entry
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
