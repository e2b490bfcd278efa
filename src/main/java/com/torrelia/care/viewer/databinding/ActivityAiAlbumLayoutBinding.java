/*
 * Declares the abstract data-binding class for the activity_ai_album_layout layout. It holds final
 * references to 28 views, covering the device header, album title bar, tag list, description row,
 * empty and not-opened states, a SmartRefreshLayout and the album RecyclerView. It declares no
 * bindable variables, so it only exposes the views and provides inflate and bind factories. Those
 * factories resolve to the generated subclass through ViewDataBinding's inflateInternal or bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAiAlbumLayoutBinding extends ViewDataBinding {
  /**
   * Each field refers to a view in the inflated layout. Once the constructor has run, all of them
   * are final.
   */
  @NonNull
  public final AppCompatImageView calendarImg;

  @NonNull
  public final TextView decText;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final AppCompatImageView editImg;

  /**
   * This RecyclerView is the album list. tagRv, further down, is a separate RecyclerView from
   * another array slot.
   */
  @NonNull
  public final RecyclerView albumListRv;

  @NonNull
  public final ConstraintLayout listTitleLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * noAlbumLayout, noDataLayout and noOpenLayout are three distinct ConstraintLayouts taken from
   * different slots. Code that toggles their visibility must pick the right field.
   */
  @NonNull
  public final ConstraintLayout noAlbumLayout;

  @NonNull
  public final AppCompatImageView noDataBgImg;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final AppCompatTextView noDataTxt;

  @NonNull
  public final ConstraintLayout noOpenLayout;

  @NonNull
  public final AppCompatTextView noOpenTxt;

  @NonNull
  public final AppCompatTextView packageNameTxt;

  @NonNull
  public final AppCompatImageView petsBgImg;

  @NonNull
  public final AppCompatTextView petsDescTxt;

  @NonNull
  public final TextView serviceStatusTxt;

  @NonNull
  public final TextView serviceTimeTxt;

  @NonNull
  public final AppCompatImageView setImg;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ConstraintLayout decLayout;

  @NonNull
  public final AppCompatImageView decImg;

  @NonNull
  public final ConstraintLayout headerLeftLayout;

  /**
   * This view comes from the scwang SmartRefresh library, not from AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView deviceIcImg;

  /**
   * refreshBottomTxt is filled from the last array slot, 28.
   */
  @NonNull
  public final TextView refreshBottomTxt;

  /**
   * The 28 view arguments must come in exactly this order. Several share a type, such as
   * ConstraintLayout, TextView or AppCompatImageView, so a swapped argument compiles but binds the
   * wrong view.
   */
  public ActivityAiAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView calendarImg, TextView decText,
      ConstraintLayout deviceInfoLayout, TextView deviceNameTxt, AppCompatImageView editImg,
      RecyclerView albumListRv, ConstraintLayout listTitleLayout, ConstraintLayout nameLayout,
      ConstraintLayout noAlbumLayout, AppCompatImageView noDataBgImg,
      ConstraintLayout noDataLayout, AppCompatTextView noDataTxt, ConstraintLayout noOpenLayout,
      AppCompatTextView noOpenTxt, AppCompatTextView packageNameTxt, AppCompatImageView petsBgImg,
      AppCompatTextView petsDescTxt, TextView serviceStatusTxt, TextView serviceTimeTxt,
      AppCompatImageView setImg, RecyclerView tagRv, TextView titleTxt,
      ConstraintLayout decLayout, AppCompatImageView decImg, ConstraintLayout headerLeftLayout,
      SmartRefreshLayout smartRefreshLayout, AppCompatImageView deviceIcImg,
      TextView refreshBottomTxt) {
    // Passes the binding component, root view and observable-field count to ViewDataBinding. The
    // subclass supplies 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarImg = calendarImg;
    this.decText = decText;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameTxt = deviceNameTxt;
    this.editImg = editImg;
    this.albumListRv = albumListRv;
    this.listTitleLayout = listTitleLayout;
    this.nameLayout = nameLayout;
    this.noAlbumLayout = noAlbumLayout;
    this.noDataBgImg = noDataBgImg;
    this.noDataLayout = noDataLayout;
    this.noDataTxt = noDataTxt;
    this.noOpenLayout = noOpenLayout;
    this.noOpenTxt = noOpenTxt;
    this.packageNameTxt = packageNameTxt;
    this.petsBgImg = petsBgImg;
    this.petsDescTxt = petsDescTxt;
    this.serviceStatusTxt = serviceStatusTxt;
    this.serviceTimeTxt = serviceTimeTxt;
    this.setImg = setImg;
    this.tagRv = tagRv;
    this.titleTxt = titleTxt;
    this.decLayout = decLayout;
    this.decImg = decImg;
    this.headerLeftLayout = headerLeftLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.deviceIcImg = deviceIcImg;
    this.refreshBottomTxt = refreshBottomTxt;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, root receives the inflated view. With root null, the layout's
   * parameters cannot be resolved against a parent.
   */
  @NonNull
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, at inflateInternal for this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_ai_album_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_ai_album_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_ai_album_layout layout. Otherwise the cast
   * in the overload below fails.
   */
  public static ActivityAiAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiAlbumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns ViewDataBinding, so the cast to this type is needed.
    return (ActivityAiAlbumLayoutBinding)bind(component, view, R.layout.activity_ai_album_layout);
  }
}
