/*
 * Exposes the views of the activity_area_setting layout as typed public final fields, so callers
 * reach them without looking views up by id. The static inflateView and inflateViewWithParent
 * methods inflate R.layout.activity_area_setting, and bindView wraps a view that is already
 * inflated. The one-argument forms only pass DataBindingUtil's default component on to the
 * deprecated forms, which do the work. ActivityAreaSettingBindingImpl picks each view out of the
 * inflated tree and hands it to the protected constructor, after which none of the fields can
 * change.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public abstract class ActivityAreaSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addArea;

  /**
   * Typed only as View, so a caller that needs a more specific class must cast it.
   */
  @NonNull
  public final View areaSettingPromptLayout;

  @NonNull
  public final LinearLayoutCompat backLayout;

  @NonNull
  public final AppCompatImageView deleteArea;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final ImageView landLeftControlDownPressedIv;

  @NonNull
  public final ImageView landLeftControlLeftPressedIv;

  @NonNull
  public final ImageView landLeftControlRightPressedIv;

  @NonNull
  public final ImageView landLeftControlUpPressedIv;

  @NonNull
  public final RockerView landLeftRocker;

  @NonNull
  public final RelativeLayout landLeftRockerRl;

  @NonNull
  public final AppCompatImageView ptzViewSwitch;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Arguments are positional: each must be the view for the field of the same name, because the
   * subclass chooses them from an index-based array. _localFieldCount is the number of observable
   * fields the binding watches, and it is 0 for this layout.
   */
  protected ActivityAreaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addArea, View areaSettingPromptLayout, LinearLayoutCompat backLayout,
      AppCompatImageView deleteArea, AppCompatTextView deviceNameTv,
      ImageView landLeftControlDownPressedIv, ImageView landLeftControlLeftPressedIv,
      ImageView landLeftControlRightPressedIv, ImageView landLeftControlUpPressedIv,
      RockerView landLeftRocker, RelativeLayout landLeftRockerRl,
      AppCompatImageView ptzViewSwitch, AppCompatTextView saveTv, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addArea = addArea;
    this.areaSettingPromptLayout = areaSettingPromptLayout;
    this.backLayout = backLayout;
    this.deleteArea = deleteArea;
    this.deviceNameTv = deviceNameTv;
    this.landLeftControlDownPressedIv = landLeftControlDownPressedIv;
    this.landLeftControlLeftPressedIv = landLeftControlLeftPressedIv;
    this.landLeftControlRightPressedIv = landLeftControlRightPressedIv;
    this.landLeftControlUpPressedIv = landLeftControlUpPressedIv;
    this.landLeftRocker = landLeftRocker;
    this.landLeftRockerRl = landLeftRockerRl;
    this.ptzViewSwitch = ptzViewSwitch;
    this.saveTv = saveTv;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityAreaSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null unless the app installed a default component, and the
    // layout binds without one in that case.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaSettingBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true, the inflated tree is added to root, but the returned binding still
    // describes the layout's own root view.
    return inflateViewWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means that layout parameters written on the XML root are not applied until the
    // view is added to some parent.
    return (ActivityAreaSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_setting, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAreaSettingBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // A non-null root lets the XML root's layout parameters be resolved against that parent even
    // when attachToParent is false.
    return (ActivityAreaSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_area_setting, root, attachToParent, bindingComponent);
  }

  public static ActivityAreaSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaSettingBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because the binding is chosen from the layout id
    // together with the tag the view received at inflation.
    return (ActivityAreaSettingBinding)bind(bindingComponent, view, R.layout.activity_area_setting);
  }
}
