/*
 * Holds final references to the views of alarm_strong_activity, among them a video render view, a
 * battery view, a rounded snapshot image and three ConstraintLayout Groups. It also keeps a nested
 * DoorbellAlarmVideoPlayStatusLayoutBinding field for the play-status part. Static inflate and
 * bind factories resolve through ViewDataBinding with that layout id, and a subclass supplies the
 * views through the protected constructor in parameter order. No @Bindable variable is declared,
 * so callers drive these views directly.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.framwork.widget.RCImageView;
import com.torrelia.hubiotmodule.R;

public abstract class AlarmStrongActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final View shadeView;

  @NonNull
  public final TextView timeText;

  /**
   * The videoGroup, snapshotGroup and controlGroup fields are ConstraintLayout Groups, so setting
   * one's visibility shows or hides all the views it references together.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final RelativeLayout playStatusLayout;

  /**
   * Typed as a binding object rather than a View, so the play-status views are reached through
   * this object's own fields.
   */
  @NonNull
  public final DoorbellAlarmVideoPlayStatusLayoutBinding doorbellPlayStatus;

  @NonNull
  public final AppCompatTextView liveText;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView replayText;

  @NonNull
  public final RCImageView snapshotImage;

  @NonNull
  public final Group snapshotGroup;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ZJMediaRenderView renderView;

  @NonNull
  public final TextView hintText;

  /**
   * All 22 references are stored unchanged. Many share a type, such as View, TextView, ImageView
   * and Group, so a swapped argument compiles but binds the wrong view.
   */
  protected AlarmStrongActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmImage, View maskView, TextView nameText, BatteryView batteryView,
      ImageView pictureImage, View shadeView, TextView timeText, Group videoGroup,
      RelativeLayout playStatusLayout, DoorbellAlarmVideoPlayStatusLayoutBinding doorbellPlayStatus,
      AppCompatTextView liveText, LinearLayoutCompat bottomLayout, AppCompatTextView replayText,
      RCImageView snapshotImage, Group snapshotGroup, View loadingView, ImageView closeImage,
      TextView titleText, TextView subtitleText, Group controlGroup, ZJMediaRenderView renderView,
      TextView hintText) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmImage = alarmImage;
    this.maskView = maskView;
    this.nameText = nameText;
    this.batteryView = batteryView;
    this.pictureImage = pictureImage;
    this.shadeView = shadeView;
    this.timeText = timeText;
    this.videoGroup = videoGroup;
    this.playStatusLayout = playStatusLayout;
    this.doorbellPlayStatus = doorbellPlayStatus;
    this.liveText = liveText;
    this.bottomLayout = bottomLayout;
    this.replayText = replayText;
    this.snapshotImage = snapshotImage;
    this.snapshotGroup = snapshotGroup;
    this.loadingView = loadingView;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.controlGroup = controlGroup;
    this.renderView = renderView;
    this.hintText = hintText;
  }

  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until it is attached.
    return (AlarmStrongActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alarm_strong_activity, null, false, component);
  }

  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmStrongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the binding created for R.layout.alarm_strong_activity, cast to this
    // type.
    return (AlarmStrongActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alarm_strong_activity, root, attachToRoot, component);
  }

  public static AlarmStrongActivityBinding bind(@NonNull View view) {
    // For a view already inflated from alarm_strong_activity. Delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmStrongActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is made by the alarm_strong_activity layout id, so the view must come from that
    // layout.
    return (AlarmStrongActivityBinding)ViewDataBinding.bind(component, view, R.layout.alarm_strong_activity);
  }
}
