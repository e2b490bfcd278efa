/*
 * Keeps typed references to every view of the save_energy_device_config_main layout. Its root is a
 * RelativeLayout holding switches, a seek bar, text and image views, plain View children, a
 * ConstraintLayout Group and one nested layout with its own binding class. Both inflate overloads
 * create the layout and pass the root to bind. bind looks up thirty required children in a fixed
 * order, wraps the nested one in DevicePositionSelectLayoutBinding and hands everything to the
 * constructor. Callers reach the nested layout's views through devicePositionSelectLayout rather
 * than through fields here. The fields are final and set once, so an instance always matches the
 * tree it was bound from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.DevicePositionSelectLayoutBinding;

public final class SaveEnergyDeviceConfigMainBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind only builds an instance when the inflated
   * root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final SwitchCompat audioSwitch;

  /**
   * Typed only as View, like the other plain View fields, so callers get only View methods here
   * unless they cast.
   */
  @NonNull
  public final View devicePositionSelectBg;

  /**
   * A binding object rather than a view. It wraps the child found under
   * device_position_select_layout, and its own fields give the views inside that child.
   */
  @NonNull
  public final DevicePositionSelectLayoutBinding devicePositionSelectLayout;

  @NonNull
  public final TextView devicePositionTv;

  @NonNull
  public final View devicePositionView;

  /**
   * A ConstraintLayout Group helper. Setting its visibility applies that visibility to the views
   * it references, which can override visibility set on those views one by one.
   */
  @NonNull
  public final Group doorbellRingGroup;

  @NonNull
  public final SwitchCompat doorbellRingSwitch;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView infraredLightTv;

  @NonNull
  public final View infraredLightView;

  @NonNull
  public final TextView scanFrequencyTv;

  @NonNull
  public final View scanFrequencyView;

  @NonNull
  public final SwitchCompat statusLightSwitch;

  @NonNull
  public final SeekBar talkVolumeSeekBar;

  @NonNull
  public final TextView talkVolumeTv;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final SwitchCompat ultraSaveEnergySwitch;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view23;

  /**
   * Assigns the thirty-one arguments as given, without checks. Many share a type: nine View, eight
   * TextView, six ImageView and four SwitchCompat. The argument order in bind must therefore match
   * this list exactly, or views would be swapped with no compile error.
   */
  public SaveEnergyDeviceConfigMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView arrowIv2, @NonNull ImageView arrowIv3,
      @NonNull SwitchCompat audioSwitch, @NonNull View devicePositionSelectBg,
      @NonNull DevicePositionSelectLayoutBinding devicePositionSelectLayout,
      @NonNull TextView devicePositionTv, @NonNull View devicePositionView,
      @NonNull Group doorbellRingGroup, @NonNull SwitchCompat doorbellRingSwitch,
      @NonNull ImageView imageView24, @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull TextView infraredLightTv, @NonNull View infraredLightView,
      @NonNull TextView scanFrequencyTv, @NonNull View scanFrequencyView,
      @NonNull SwitchCompat statusLightSwitch, @NonNull SeekBar talkVolumeSeekBar,
      @NonNull TextView talkVolumeTv, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textView50, @NonNull TextView textView54,
      @NonNull SwitchCompat ultraSaveEnergySwitch, @NonNull View view17, @NonNull View view18,
      @NonNull View view19, @NonNull View view20, @NonNull View view23) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.audioSwitch = audioSwitch;
    this.devicePositionSelectBg = devicePositionSelectBg;
    this.devicePositionSelectLayout = devicePositionSelectLayout;
    this.devicePositionTv = devicePositionTv;
    this.devicePositionView = devicePositionView;
    this.doorbellRingGroup = doorbellRingGroup;
    this.doorbellRingSwitch = doorbellRingSwitch;
    this.imageView24 = imageView24;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.infraredLightTv = infraredLightTv;
    this.infraredLightView = infraredLightView;
    this.scanFrequencyTv = scanFrequencyTv;
    this.scanFrequencyView = scanFrequencyView;
    this.statusLightSwitch = statusLightSwitch;
    this.talkVolumeSeekBar = talkVolumeSeekBar;
    this.talkVolumeTv = talkVolumeTv;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView54 = textView54;
    this.ultraSaveEnergySwitch = ultraSaveEnergySwitch;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view23 = view23;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent, while
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.save_energy_device_config_main, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are absent, the error names only the
      // first of them in this sequence.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_iv2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.arrow_iv3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.audio_switch;
      SwitchCompat audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.device_position_select_bg;
      View devicePositionSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectBg == null) {
        break missingId;
      }

      // Looked up as a plain View, because what is needed is the nested layout's root, which is
      // then bound separately.
      id = R.id.device_position_select_layout;
      View devicePositionSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectLayout == null) {
        break missingId;
      }
      // The nested binding is built straight away, before device_position_tv and the later views
      // are checked. Any work or error inside DevicePositionSelectLayoutBinding.bind therefore
      // happens ahead of those lookups.
      DevicePositionSelectLayoutBinding binding_devicePositionSelectLayout = DevicePositionSelectLayoutBinding.bind(devicePositionSelectLayout);

      id = R.id.device_position_tv;
      TextView devicePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionTv == null) {
        break missingId;
      }

      id = R.id.device_position_view;
      View devicePositionView = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionView == null) {
        break missingId;
      }

      // A Group is found by id the same way as ordinary views, so its id must be present in the
      // tree for bind to succeed.
      id = R.id.doorbell_ring_group;
      Group doorbellRingGroup = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingGroup == null) {
        break missingId;
      }

      id = R.id.doorbell_ring_switch;
      SwitchCompat doorbellRingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingSwitch == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.infrared_light_tv;
      TextView infraredLightTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightTv == null) {
        break missingId;
      }

      id = R.id.infrared_light_view;
      View infraredLightView = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightView == null) {
        break missingId;
      }

      id = R.id.scan_frequency_tv;
      TextView scanFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyTv == null) {
        break missingId;
      }

      id = R.id.scan_frequency_view;
      View scanFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyView == null) {
        break missingId;
      }

      id = R.id.status_light_switch;
      SwitchCompat statusLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusLightSwitch == null) {
        break missingId;
      }

      // The SeekBar is only looked up here; its range and progress are not set anywhere in this
      // class.
      id = R.id.talk_volume_seekBar;
      SeekBar talkVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.talk_volume_tv;
      TextView talkVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeTv == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.ultra_save_energy_switch;
      SwitchCompat ultraSaveEnergySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ultraSaveEnergySwitch == null) {
        break missingId;
      }

      // The remaining five plain View children are required like the rest, so a missing one still
      // aborts the whole bind.
      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all thirty lookups and the nested bind
      // succeed. The long argument list must follow the constructor's parameter order one for one.
      return new SaveEnergyDeviceConfigMainBinding((RelativeLayout) rootView, arrowIv, arrowIv2,
          arrowIv3, audioSwitch, devicePositionSelectBg, binding_devicePositionSelectLayout,
          devicePositionTv, devicePositionView, doorbellRingGroup, doorbellRingSwitch, imageView24,
          imageView28, imageView29, infraredLightTv, infraredLightView, scanFrequencyTv,
          scanFrequencyView, statusLightSwitch, talkVolumeSeekBar, talkVolumeTv, textView47,
          textView48, textView50, textView54, ultraSaveEnergySwitch, view17, view18, view19, view20,
          view23);
    }
    // Example: if only view23 is absent, all twenty-nine earlier lookups and the nested bind
    // succeed, id holds R.id.view23 at the break, and the exception message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
