/*
 * Gives non-null, typed references to the four views with ids in activity_ap_reconnect_layout: two
 * text views, an image view and a button. The inflate overloads inflate that layout by its id,
 * with or without a parent, and use the default component unless one is given. The bind overloads
 * wrap a view that has already been inflated. No bindable variables are declared, so the binding
 * only gives access to views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class ActivityApReconnectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView apSsidName;

  @NonNull
  public final AppCompatImageView apSsidNameImgBg;

  @NonNull
  public final AppCompatTextView deviceApTv;

  @NonNull
  public final Button gotoLinkAp;

  /**
   * The views arrive already found and cast; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityApReconnectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView apSsidName, AppCompatImageView apSsidNameImgBg,
      AppCompatTextView deviceApTv, Button gotoLinkAp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apSsidName = apSsidName;
    this.apSsidNameImgBg = apSsidNameImgBg;
    this.deviceApTv = deviceApTv;
    this.gotoLinkAp = gotoLinkAp;
  }

  @NonNull
  public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; otherwise root, if given, only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApReconnectLayoutBinding>inflateInternal(inflater, R.layout.activity_ap_reconnect_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApReconnectLayoutBinding>inflateInternal(inflater, R.layout.activity_ap_reconnect_layout, null, false, component);
  }

  /**
   * view must be the root of a view inflated from activity_ap_reconnect_layout.
   */
  public static ActivityApReconnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApReconnectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding class is looked up by that layout id.
    return (ActivityApReconnectLayoutBinding)bind(component, view, R.layout.activity_ap_reconnect_layout);
  }
}
