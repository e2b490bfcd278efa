/*
 * Declares the typed view holder for the light setting layout. Its public final fields expose the
 * option rows' background views and icons, labels, captions, six dividers, a cancel button, a
 * title and the root layout. One bindable variable holds the live-video activity; its setter is
 * abstract and implemented by the subclass, and getActivity returns null until the setter has run.
 * The static inflate and bind methods create or attach the binding for R.layout.light_setting, and
 * the forms without a component argument use the default component.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class LightSettingBinding extends ViewDataBinding {
  @NonNull
  public final View lightAutoBackground;

  @NonNull
  public final ImageView lightAutoIcon;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View lightIrBackground;

  @NonNull
  public final ImageView lightIrIcon;

  @NonNull
  public final View lightOpen1Background;

  @NonNull
  public final View lightOpen10Background;

  @NonNull
  public final ImageView lightOpen10Icon;

  @NonNull
  public final ImageView lightOpen1Icon;

  @NonNull
  public final View lightOpen3Background;

  @NonNull
  public final ImageView lightOpen3Icon;

  @NonNull
  public final View lightOpen6Background;

  @NonNull
  public final ImageView lightOpen6Icon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView openOneLabel;

  @NonNull
  public final TextView autoLabel;

  @NonNull
  public final TextView irLabel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView openThreeLabel;

  @NonNull
  public final TextView openSixLabel;

  @NonNull
  public final TextView openTenLabel;

  @NonNull
  public final TextView openOneCaption;

  @NonNull
  public final TextView openThreeCaption;

  @NonNull
  public final TextView openSixCaption;

  @NonNull
  public final TextView openTenCaption;

  @NonNull
  public final TextView irCaption;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  /**
   * Set only through the subclass setter and stays null until setActivity runs.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * The parameter order does not follow the visual grouping: for example, lightOpen10Background
   * and lightOpen10Icon sit between lightOpen1Background and lightOpen1Icon. Many neighbours also
   * share a type, so any reorder here must be mirrored exactly in the subclass call, or views land
   * in the wrong fields without a compile error.
   */
  protected LightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lightAutoBackground, ImageView lightAutoIcon, Button cancelButton,
      View lightIrBackground, ImageView lightIrIcon, View lightOpen1Background,
      View lightOpen10Background, ImageView lightOpen10Icon, ImageView lightOpen1Icon,
      View lightOpen3Background, ImageView lightOpen3Icon, View lightOpen6Background,
      ImageView lightOpen6Icon, RelativeLayout rootLayout, TextView titleText,
      TextView openOneLabel, TextView autoLabel, TextView irLabel, TextView cancelLabel,
      TextView openThreeLabel, TextView openSixLabel, TextView openTenLabel, TextView openOneCaption,
      TextView openThreeCaption, TextView openSixCaption, TextView openTenCaption,
      TextView irCaption, View dividerOne, View dividerTwo, View dividerThree, View dividerFour,
      View dividerFive, View dividerSix) {
    // Passes the component, root and observed-field count up to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lightAutoBackground = lightAutoBackground;
    this.lightAutoIcon = lightAutoIcon;
    this.cancelButton = cancelButton;
    this.lightIrBackground = lightIrBackground;
    this.lightIrIcon = lightIrIcon;
    this.lightOpen1Background = lightOpen1Background;
    this.lightOpen10Background = lightOpen10Background;
    this.lightOpen10Icon = lightOpen10Icon;
    this.lightOpen1Icon = lightOpen1Icon;
    this.lightOpen3Background = lightOpen3Background;
    this.lightOpen3Icon = lightOpen3Icon;
    this.lightOpen6Background = lightOpen6Background;
    this.lightOpen6Icon = lightOpen6Icon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.openOneLabel = openOneLabel;
    this.autoLabel = autoLabel;
    this.irLabel = irLabel;
    this.cancelLabel = cancelLabel;
    this.openThreeLabel = openThreeLabel;
    this.openSixLabel = openSixLabel;
    this.openTenLabel = openTenLabel;
    this.openOneCaption = openOneCaption;
    this.openThreeCaption = openThreeCaption;
    this.openSixCaption = openSixCaption;
    this.openTenCaption = openTenCaption;
    this.irCaption = irCaption;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  /**
   * Implemented by the subclass; the value is read back through getActivity.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 groupLiveVideoActivity1);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    // Returns the stored activity, or null if setActivity has not run.
    return mActivity;
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.light_setting and returns the binding created for its root; with
    // attachToRoot true, the root is also added to the parent.
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and attachToRoot false.
    return ViewDataBinding.<LightSettingBinding>inflateInternal(inflater, R.layout.light_setting, null, false, component);
  }

  public static LightSettingBinding bind(@NonNull View view) {
    // Wraps a root that was already inflated elsewhere instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root inflated from light_setting.
    return (LightSettingBinding)bind(component, view, R.layout.light_setting);
  }
}
