/*
 * Declares the views of the setting_intelligent_service_layout layout as public final fields and
 * offers static inflate and bind methods that return a binding for it. A subclass passes the views
 * in through the constructor. The inflate overloads without a component fill in DataBindingUtil's
 * default component and end in inflateInternal with this layout's id, while bind wraps a view tree
 * that has already been inflated.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;

public abstract class SettingIntelligentServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final Vp2IndicatorView indicator;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatImageView moveArrowIv;

  @NonNull
  public final AppCompatTextView moveService;

  @NonNull
  public final RelativeLayout openedServiceLayotu;

  @NonNull
  public final AppCompatTextView openedServiceNum;

  @NonNull
  public final AppCompatImageView setIcServiceIcon;

  protected SettingIntelligentServiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 bannerPager, Vp2IndicatorView indicator, View line3,
      AppCompatImageView moveArrowIv, AppCompatTextView moveService,
      RelativeLayout openedServiceLayotu, AppCompatTextView openedServiceNum,
      AppCompatImageView setIcServiceIcon) {
    // _localFieldCount tells the base class how many observable slots to keep; each view argument
    // is stored in its field unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.indicator = indicator;
    this.line3 = line3;
    this.moveArrowIv = moveArrowIv;
    this.moveService = moveService;
    this.openedServiceLayotu = openedServiceLayotu;
    this.openedServiceNum = openedServiceNum;
    this.setIcServiceIcon = setIcServiceIcon;
  }

  @NonNull
  public static SettingIntelligentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingIntelligentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingIntelligentServiceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id
    // R.layout.setting_intelligent_service_layout is fixed in these two places.
    return androidx.databinding.ViewDataBinding.<SettingIntelligentServiceLayoutBinding>inflateInternal(inflater, R.layout.setting_intelligent_service_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingIntelligentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from a container.
    return androidx.databinding.ViewDataBinding.<SettingIntelligentServiceLayoutBinding>inflateInternal(inflater, R.layout.setting_intelligent_service_layout, null, false, component);
  }

  public static SettingIntelligentServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingIntelligentServiceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from setting_intelligent_service_layout.
    return (SettingIntelligentServiceLayoutBinding)bind(component, view, R.layout.setting_intelligent_service_layout);
  }
}
