/*
 * Declares the data binding type for fragment_my_photo_album, exposing five child views: a
 * LinearLayout, two ImageViews, a RecyclerView and a TextView. The concrete subclass resolves
 * those views and passes them to the constructor, so every instance carries all five references.
 * Each inflate and bind overload supplies either the default binding component or a given one. All
 * of them end in a ViewDataBinding call that produces the concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

public abstract class FragmentMyPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumSwitching;

  @NonNull
  public final ImageView photoAlbumArraw;

  @NonNull
  public final RecyclerView photoAlbumList;

  @NonNull
  public final TextView photoAlbumType;

  @NonNull
  public final ImageView selectImgIv;

  /**
   * Views arrive already resolved by the subclass from its bindings array; _localFieldCount, the
   * number of observed fields, is passed to ViewDataBinding unchanged.
   */
  public FragmentMyPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumSwitching, ImageView photoAlbumArraw, RecyclerView photoAlbumList,
      TextView photoAlbumType, ImageView selectImgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSwitching = albumSwitching;
    this.photoAlbumArraw = photoAlbumArraw;
    this.photoAlbumList = photoAlbumList;
    this.photoAlbumType = photoAlbumType;
    this.selectImgIv = selectImgIv;
  }

  @NonNull
  public static FragmentMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no default component has been set through DataBindingUtil, the component passed on is
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and builds the binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMyPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root stays detached and has no
    // container layout params.
    return ViewDataBinding.<FragmentMyPhotoAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_photo_album, null, false, component);
  }

  public static FragmentMyPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding ViewDataBinding returns for view under this layout id is cast to this type.
    return (FragmentMyPhotoAlbumBinding)bind(component, view, R.layout.fragment_my_photo_album);
  }
}
