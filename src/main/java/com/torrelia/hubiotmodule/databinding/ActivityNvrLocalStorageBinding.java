/*
 * Declares typed, final references to the views of activity_nvr_local_storage and a @Bindable
 * NVRLocalStorageActivity variable. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass implements setActivity and fills the fields through the protected constructor, so a
 * caller inflates or binds through a factory and then calls setActivity to route clicks to the
 * activity.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity;

public abstract class ActivityNvrLocalStorageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView secondArrowIcon;

  @NonNull
  public final RelativeLayout emptyStoreLayout;

  @NonNull
  public final AppCompatImageView emptyStorequipIcon;

  @NonNull
  public final RelativeLayout storageDeviceLayout;

  @NonNull
  public final AppCompatTextView storageDeviceTypeText;

  @NonNull
  public final RecyclerView storageInfoList;

  @NonNull
  public final AppCompatTextView storageInfoText;

  @NonNull
  public final RelativeLayout storageTypeLayout;

  @NonNull
  public final AppCompatTextView storageTypeText;

  /**
   * Null until setActivity is called. getActivity returns it unchanged.
   */
  @Bindable
  protected NVRLocalStorageActivity mActivity;

  /**
   * The subclass passes each view in exactly this parameter order. Swapping two arguments of the
   * same type would compile but bind the wrong view to a field.
   */
  protected ActivityNvrLocalStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatImageView secondArrowIcon,
      RelativeLayout emptyStoreLayout, AppCompatImageView emptyStorequipIcon,
      RelativeLayout storageDeviceLayout, AppCompatTextView storageDeviceTypeText,
      RecyclerView storageInfoList, AppCompatTextView storageInfoText,
      RelativeLayout storageTypeLayout, AppCompatTextView storageTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.secondArrowIcon = secondArrowIcon;
    this.emptyStoreLayout = emptyStoreLayout;
    this.emptyStorequipIcon = emptyStorequipIcon;
    this.storageDeviceLayout = storageDeviceLayout;
    this.storageDeviceTypeText = storageDeviceTypeText;
    this.storageInfoList = storageInfoList;
    this.storageInfoText = storageInfoText;
    this.storageTypeLayout = storageTypeLayout;
    this.storageTypeText = storageTypeText;
  }

  /**
   * The subclass stores the activity, flags a rebind and notifies observers of the property.
   */
  public abstract void setActivity(@Nullable NVRLocalStorageActivity activity);

  @Nullable
  public NVRLocalStorageActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflater builds the tree without layout params
    // from a container. Use the overload that takes root when the container is known.
    return (ActivityNvrLocalStorageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_local_storage, null, false, component);
  }

  @NonNull
  public static ActivityNvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNvrLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityNvrLocalStorageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_local_storage, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from activity_nvr_local_storage, since bind looks up the
   * binding by that layout id.
   */
  public static ActivityNvrLocalStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNvrLocalStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding returned for this layout id is an
    // ActivityNvrLocalStorageBinding.
    return (ActivityNvrLocalStorageBinding)ViewDataBinding.bind(component, view, R.layout.activity_nvr_local_storage);
  }
}
