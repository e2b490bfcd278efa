/*
 * Holds the child views of the activity_motion_detect_setting layout as final fields for a
 * data-binding object that extends ViewDataBinding. Because the class is abstract, a concrete
 * subclass supplies the views through the constructor, and ViewDataBinding keeps the binding
 * component, the root and the local field count. Callers never construct it directly; they use
 * inflate, which goes through inflateInternal with the layout id, or bind for a root that already
 * exists. The overloads without a component fill in DataBindingUtil's default component before
 * delegating to the deprecated ones that take it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public abstract class ActivityMotionDetectSettingBinding extends ViewDataBinding {
  /**
   * Fields are named only by position and kind, not by the ids of their views, so a field maps to
   * its view solely through its place in the constructor's parameter list.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final AppCompatTextView firstCompatText;

  @NonNull
  public final AppCompatTextView secondCompatText;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final TextView secondText;

  /**
   * The three divider fields are plain View rather than a widget subclass, so only View methods
   * such as visibility changes are available on them.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirteenthText;

  /**
   * Views arrive positionally after the three ViewDataBinding arguments, and each is stored in the
   * field of the same name. Reordering these parameters silently binds the wrong views whenever
   * neighbouring types match, as with the several TextView runs.
   */
  public ActivityMotionDetectSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout firstLayout, SwitchCompat firstSwitch,
      AppCompatTextView firstCompatText, AppCompatTextView secondCompatText,
      ConstraintLayout secondLayout, SwitchCompat secondSwitch, TextView firstText,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, TextView secondText,
      View firstDivider, ImageView firstIcon, TextView thirdText, TextView fourthText,
      ConstraintLayout fifthLayout, TextView fifthText, View secondDivider, ImageView secondIcon,
      TextView sixthText, TextView seventhText, ConstraintLayout sixthLayout, TextView eighthText,
      View thirdDivider, ImageView thirdIcon, TextView ninthText, TextView tenthText,
      ConstraintLayout seventhLayout, TextView eleventhText, ImageView fourthIcon,
      TextView twelfthText, TextView thirteenthText) {
    // ViewDataBinding must be set up with the component, the root and the local field count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstSwitch = firstSwitch;
    this.firstCompatText = firstCompatText;
    this.secondCompatText = secondCompatText;
    this.secondLayout = secondLayout;
    this.secondSwitch = secondSwitch;
    this.firstText = firstText;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.firstIcon = firstIcon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthLayout = fifthLayout;
    this.fifthText = fifthText;
    this.secondDivider = secondDivider;
    this.secondIcon = secondIcon;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.sixthLayout = sixthLayout;
    this.eighthText = eighthText;
    this.thirdDivider = thirdDivider;
    this.thirdIcon = thirdIcon;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.seventhLayout = seventhLayout;
    this.eleventhText = eleventhText;
    this.fourthIcon = fourthIcon;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
  }

  @NonNull
  public static ActivityMotionDetectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with a
    // null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMotionDetectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with DataBindingUtil's default component, so most callers
    // never handle a component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDetectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_motion_detect_setting layout with the given parent and
    // attach flag and returns the binding built for it, cast to this type through the explicit
    // type argument.
    return ViewDataBinding.<ActivityMotionDetectSettingBinding>inflateInternal(inflater, R.layout.activity_motion_detect_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDetectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachment to false, so the inflated root is detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityMotionDetectSettingBinding>inflateInternal(inflater, R.layout.activity_motion_detect_setting, null, false, component);
  }

  public static ActivityMotionDetectSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionDetectSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id along with the view to ViewDataBinding.bind and casts the result to
    // this type, so the view is expected to be the root of activity_motion_detect_setting.
    return (ActivityMotionDetectSettingBinding)bind(component, view, R.layout.activity_motion_detect_setting);
  }
}
