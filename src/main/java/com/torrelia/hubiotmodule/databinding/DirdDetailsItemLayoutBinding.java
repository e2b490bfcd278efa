/*
 * Gives typed access to the views of the dird details item layout, including two ConstraintLayout
 * Group helpers, and offers static factories that inflate or bind that layout. The constructor
 * stores views found by a concrete subclass, and the single bindable variable, a DirdDetailsData,
 * is kept in mDirdDetails, which only the subclass writes through setDirdDetails. Every inflate
 * overload ends in inflateInternal with R.layout.dird_details_item_layout, with the default
 * component used when the caller gives none.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

import dirddetails.DirdDetailsData;

/**
 * Callers hold this abstract type; the data binding runtime returns the concrete binding for this
 * layout.
 */
public abstract class DirdDetailsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView dirdName;

  @NonNull
  public final AppCompatTextView errorCorrection;

  /**
   * A Group changes the visibility of all the views it references together, so showing or hiding
   * itemGroup or warningGroup affects several views at once.
   */
  @NonNull
  public final Group itemGroup;

  @NonNull
  public final AppCompatTextView similarityTv;

  @NonNull
  public final Group warningGroup;

  @NonNull
  public final AppCompatImageView warningIm;

  /**
   * Backing field for the dirdDetails layout variable; it is null until setDirdDetails is called.
   */
  @Bindable
  protected DirdDetailsData mDirdDetails;

  /**
   * The parameters are positional and the three AppCompatTextView ones share a type, so a change
   * in order would still compile but swap which text view each field refers to.
   */
  protected DirdDetailsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView detailsTv, AppCompatTextView dirdName, AppCompatTextView errorCorrection,
      Group itemGroup, AppCompatTextView similarityTv, Group warningGroup,
      AppCompatImageView warningIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTv = detailsTv;
    this.dirdName = dirdName;
    this.errorCorrection = errorCorrection;
    this.itemGroup = itemGroup;
    this.similarityTv = similarityTv;
    this.warningGroup = warningGroup;
    this.warningIm = warningIm;
  }

  /**
   * Abstract so the concrete binding decides whether storing the data also schedules a rebind.
   */
  public abstract void setDirdDetails(@Nullable DirdDetailsData dirdDetails);

  @Nullable
  public DirdDetailsData getDirdDetails() {
    return mDirdDetails;
  }

  /**
   * The root view is created with no parent and must be attached by the caller.
   */
  @NonNull
  public static DirdDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DirdDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the parent does not supply layout parameters.
    return ViewDataBinding.<DirdDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.dird_details_item_layout, null, false, component);
  }

  /**
   * Preferred in adapters: give the parent with false so layout parameters are resolved while
   * attaching is left to the caller.
   */
  @NonNull
  public static DirdDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DirdDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirdDetailsItemLayoutBinding>inflateInternal(inflater, R.layout.dird_details_item_layout, root, attachToRoot, component);
  }

  /**
   * Use on a view already inflated from dird_details_item_layout.
   */
  public static DirdDetailsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DirdDetailsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so it is cast here; a view from another layout makes
    // this fail.
    return (DirdDetailsItemLayoutBinding)bind(component, view, R.layout.dird_details_item_layout);
  }
}
