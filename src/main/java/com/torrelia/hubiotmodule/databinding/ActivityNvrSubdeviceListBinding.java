/*
 * Exposes typed, final references to the thirteen views of activity_nvr_subdevice_list, among them
 * a pull-to-refresh container, a RecyclerView and a ConstraintLayout Group, plus static inflate
 * and bind factories for that layout. The class declares no variable or setter, so a binding
 * serves only as a set of ready view lookups. The subclass supplies each view through the
 * protected constructor in parameter order.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNvrSubdeviceListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addSubdeviceButton;

  @NonNull
  public final AppCompatImageView addSubdeviceIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayoutCompat notSubdeviceLayout;

  @NonNull
  public final LinearLayoutCompat nvrIcMorePreviewLayout;

  @NonNull
  public final LinearLayoutCompat nvrMoreLookBack;

  @NonNull
  public final AppCompatTextView nvrNameTv;

  @NonNull
  public final LinearLayoutCompat nvrOfflinePromptLayout;

  @NonNull
  public final AppCompatImageView nvrSettingIcon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides the whole subdevice section at once.
   */
  @NonNull
  public final Group nvrSubdeviceLayotuGroup;

  @NonNull
  public final RecyclerView nvrSubdeviceList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The arguments are stored unchanged. Two parameters of the same type, such as the six
   * LinearLayoutCompat or ImageView ones, would compile if swapped but would bind the wrong views.
   */
  protected ActivityNvrSubdeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addSubdeviceButton,
      AppCompatImageView addSubdeviceIcon, AppCompatImageView backIcon,
      LinearLayoutCompat notSubdeviceLayout, LinearLayoutCompat nvrIcMorePreviewLayout,
      LinearLayoutCompat nvrMoreLookBack, AppCompatTextView nvrNameTv,
      LinearLayoutCompat nvrOfflinePromptLayout, AppCompatImageView nvrSettingIcon,
      Group nvrSubdeviceLayotuGroup, RecyclerView nvrSubdeviceList,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout titleLayout) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubdeviceButton = addSubdeviceButton;
    this.addSubdeviceIcon = addSubdeviceIcon;
    this.backIcon = backIcon;
    this.notSubdeviceLayout = notSubdeviceLayout;
    this.nvrIcMorePreviewLayout = nvrIcMorePreviewLayout;
    this.nvrMoreLookBack = nvrMoreLookBack;
    this.nvrNameTv = nvrNameTv;
    this.nvrOfflinePromptLayout = nvrOfflinePromptLayout;
    this.nvrSettingIcon = nvrSettingIcon;
    this.nvrSubdeviceLayotuGroup = nvrSubdeviceLayotuGroup;
    this.nvrSubdeviceList = nvrSubdeviceList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no layout params from a container until it is added to one.
    return (ActivityNvrSubdeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_subdevice_list, null, false, component);
  }

  @NonNull
  public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNvrSubdeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The returned object is the binding created for R.layout.activity_nvr_subdevice_list, cast to
    // this type.
    return (ActivityNvrSubdeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nvr_subdevice_list, root, attachToRoot, component);
  }

  public static ActivityNvrSubdeviceListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNvrSubdeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_nvr_subdevice_list, since the lookup is made by that layout
    // id.
    return (ActivityNvrSubdeviceListBinding)ViewDataBinding.bind(component, view, R.layout.activity_nvr_subdevice_list);
  }
}
