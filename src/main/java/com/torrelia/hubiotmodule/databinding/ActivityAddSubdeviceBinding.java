/*
 * Gives typed, non-null references to the fourteen views with ids in the activity_add_subdevice
 * layout, together with static ways to create the binding. Every inflate overload ends in
 * inflateInternal with that layout id. The bind overloads wrap a view that has already been
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. No
 * bindable variables are declared, so the binding only exposes views and holds no data.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class ActivityAddSubdeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addSubDeviceMove;

  @NonNull
  public final TextView addSubDeviceSearching;

  @NonNull
  public final AppCompatTextView addSubdeviceFailureTips1;

  @NonNull
  public final AppCompatTextView addSubdeviceFailureTips2;

  @NonNull
  public final AppCompatTextView addSubdeviceFailureTips3;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final LinearLayout notNetwork;

  @NonNull
  public final AppCompatTextView notSubdeviceFoundTv;

  @NonNull
  public final ImageView radarView;

  @NonNull
  public final LinearLayout radarViewLayout;

  @NonNull
  public final AppCompatButton researchBtn;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies its visibility to each view
   * it references in the layout.
   */
  @NonNull
  public final Group searchFailureGroup;

  @NonNull
  public final ImageView searchRadarViewIcon;

  /**
   * This is also a Group, so setting its visibility changes every view it references.
   */
  @NonNull
  public final Group startSearchGroup;

  /**
   * The subclass passes each view in already found and cast; _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding.
   */
  protected ActivityAddSubdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addSubDeviceMove, TextView addSubDeviceSearching,
      AppCompatTextView addSubdeviceFailureTips1, AppCompatTextView addSubdeviceFailureTips2,
      AppCompatTextView addSubdeviceFailureTips3, TextView countdownTime, LinearLayout notNetwork,
      AppCompatTextView notSubdeviceFoundTv, ImageView radarView, LinearLayout radarViewLayout,
      AppCompatButton researchBtn, Group searchFailureGroup, ImageView searchRadarViewIcon,
      Group startSearchGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubDeviceMove = addSubDeviceMove;
    this.addSubDeviceSearching = addSubDeviceSearching;
    this.addSubdeviceFailureTips1 = addSubdeviceFailureTips1;
    this.addSubdeviceFailureTips2 = addSubdeviceFailureTips2;
    this.addSubdeviceFailureTips3 = addSubdeviceFailureTips3;
    this.countdownTime = countdownTime;
    this.notNetwork = notNetwork;
    this.notSubdeviceFoundTv = notSubdeviceFoundTv;
    this.radarView = radarView;
    this.radarViewLayout = radarViewLayout;
    this.researchBtn = researchBtn;
    this.searchFailureGroup = searchFailureGroup;
    this.searchRadarViewIcon = searchRadarViewIcon;
    this.startSearchGroup = startSearchGroup;
  }

  @NonNull
  public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
   * supplies layout params.
   */
  @NonNull
  public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets inflateInternal produce this layout's binding class for the new
    // view.
    return ViewDataBinding.<ActivityAddSubdeviceBinding>inflateInternal(inflater, R.layout.activity_add_subdevice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddSubdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSubdeviceBinding>inflateInternal(inflater, R.layout.activity_add_subdevice, null, false, component);
  }

  public static ActivityAddSubdeviceBinding bind(@NonNull View view) {
    // view must be the root of a view tree inflated from activity_add_subdevice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSubdeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind looks up the binding class by the layout id it is
    // given.
    return (ActivityAddSubdeviceBinding)bind(component, view, R.layout.activity_add_subdevice);
  }
}
