/*
 * Abstract data binding for the added_group_image3_layout resource. It exposes the two bound views
 * as public final fields and holds one bindable DeviceVideoStatus, which a subclass turns into
 * view state. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind methods wrap a view that has already been inflated, so callers always get a concrete
 * subclass typed as this class.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public abstract class AddedGroupImage3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AddedImagView addedImageView;

  /**
   * The subclass setter stores the value here and also schedules a rebind. Assigning the field
   * directly skips that, so the views would not refresh.
   */
  @Bindable
  protected DeviceVideoStatus mDeviceVideoStatus;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive in the
   * subclass's slot order and are stored under their own names.
   */
  protected AddedGroupImage3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout statusLayout, AddedImagView addedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.addedImageView = addedImageView;
  }

  public abstract void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus);

  @Nullable
  public DeviceVideoStatus getDeviceVideoStatus() {
    return mDeviceVideoStatus;
  }

  @NonNull
  public static AddedGroupImage3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no root, so the layout is inflated detached, the same as the null, false path
    // further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddedGroupImage3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // layout is also added to root.
    return ViewDataBinding.<AddedGroupImage3LayoutBinding>inflateInternal(inflater, R.layout.added_group_image3_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddedGroupImage3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddedGroupImage3LayoutBinding>inflateInternal(inflater, R.layout.added_group_image3_layout, null, false, component);
  }

  public static AddedGroupImage3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedGroupImage3LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from added_group_image3_layout, because the lookup is
    // keyed on that layout id.
    return (AddedGroupImage3LayoutBinding)bind(component, view, R.layout.added_group_image3_layout);
  }
}
