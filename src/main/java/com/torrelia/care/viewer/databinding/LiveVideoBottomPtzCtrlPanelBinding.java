/*
 * Exposes the views of the bottom ptz control panel layout as typed final fields and holds one
 * bindable DeviceInfo, mPtzState, that a subclass applies to the views. The static inflate and
 * bind factories all pass the same layout resource to ViewDataBinding. The overloads without a
 * component argument delegate using DataBindingUtil's default component. The setter is abstract,
 * so recording the change and scheduling a rebind is left to the subclass. getPtzState returns the
 * stored field as it is, which may be null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.view.RockerView;

import ptz.DeviceInfo;

public abstract class LiveVideoBottomPtzCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView addedPresetText;

  @NonNull
  public final View cameraDoubleLine;

  /**
   * leftIcon, rightIcon, upIcon and downIcon are the views whose visibility the subclass derives
   * from mPtzState.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView upIcon;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final ImageView cutDoubleIcon;

  /**
   * The up and down image buttons are stored here only; the subclass's binding pass does not touch
   * them.
   */
  @NonNull
  public final ImageButton directionUpButton;

  @NonNull
  public final ImageButton directionDownButton;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references.
   */
  @NonNull
  public final Group doubleDeviceGroup;

  /**
   * Also a Group; setting its visibility shows or hides all the views it references together.
   */
  @NonNull
  public final Group fishZoomGroup;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final TextView lensButtonText;

  @NonNull
  public final TextView liveRecoveryText;

  @NonNull
  public final ImageView plusDoubleIcon;

  /**
   * The layout's root view, held with its concrete ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RockerView rockerView;

  /**
   * Read by the subclass's binding pass to choose the visibility of the four direction icons; when
   * it is null, all four icons are hidden.
   */
  @Bindable
  protected DeviceInfo mPtzState;

  /**
   * Views are taken by position, and the subclass picks which bindings slot feeds each parameter,
   * so reordering these parameters means reordering that call as well.
   */
  protected LiveVideoBottomPtzCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addedPresetText, View cameraDoubleLine, ImageView leftIcon,
      ImageView rightIcon, ImageView upIcon, ImageView downIcon, ImageView cutDoubleIcon,
      ImageButton directionUpButton, ImageButton directionDownButton, Group doubleDeviceGroup,
      Group fishZoomGroup, ImageView zoomIcon, TextView lensButtonText, TextView liveRecoveryText,
      ImageView plusDoubleIcon, ConstraintLayout rootLayout, RockerView rockerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedPresetText = addedPresetText;
    this.cameraDoubleLine = cameraDoubleLine;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.upIcon = upIcon;
    this.downIcon = downIcon;
    this.cutDoubleIcon = cutDoubleIcon;
    this.directionUpButton = directionUpButton;
    this.directionDownButton = directionDownButton;
    this.doubleDeviceGroup = doubleDeviceGroup;
    this.fishZoomGroup = fishZoomGroup;
    this.zoomIcon = zoomIcon;
    this.lensButtonText = lensButtonText;
    this.liveRecoveryText = liveRecoveryText;
    this.plusDoubleIcon = plusDoubleIcon;
    this.rootLayout = rootLayout;
    this.rockerView = rockerView;
  }

  /**
   * Implementations store the value, flag it and request a rebind; icon visibility changes only
   * when that rebind runs.
   */
  public abstract void setPtzState(@Nullable DeviceInfo ptzState);

  @Nullable
  public DeviceInfo getPtzState() {
    return mPtzState;
  }

  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal creates the binding registered for this layout
    // resource.
    return (LiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel, null, false, bindingComponent);
  }

  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This overload is deprecated; the non-deprecated overload reaches it by passing the default
    // component.
    return (LiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel, root, attachToRoot, bindingComponent);
  }

  public static LiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the same layout resource as inflate, so the view must come from that layout.
    return (LiveVideoBottomPtzCtrlPanelBinding)ViewDataBinding.bind(bindingComponent, view, com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel);
  }
}
