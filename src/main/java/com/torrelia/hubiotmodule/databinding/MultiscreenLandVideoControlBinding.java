/*
 * Typed binding for the landscape multiscreen video control layout. It holds public references to
 * the top and bottom function bars, back icon, camera name, quality and fluxion readouts, and the
 * capture, record, sound and mic controls. It also holds the binding of an included save-prompt
 * layout and a bindable Context. Callers reach the included layout through videoSavePromptBinding
 * rather than through a view. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the overload that builds the subclass for
 * R.layout.multiscreen_land_video_control. setContext is abstract; the concrete class stores the
 * value and pushes it into the included binding on the next pass.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class MultiscreenLandVideoControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RelativeLayout bottomFunLayout;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass-specific methods.
   */
  @NonNull
  public final View fluxionLayout;

  @NonNull
  public final AppCompatTextView landCameraName;

  @NonNull
  public final TextView landCurrentFluxionTv;

  /**
   * Also a plain View; the LinearLayout with the related id is landCurrentQualityLayoutLl.
   */
  @NonNull
  public final View landCurrentQualityLayout;

  @NonNull
  public final LinearLayout landCurrentQualityLayoutLl;

  @NonNull
  public final TextView landCurrentQualityTv;

  /**
   * The root ConstraintLayout, exposed as a public field instead of being held privately by the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout landScapeContainer;

  @NonNull
  public final AppCompatImageView landscapeCapImg;

  @NonNull
  public final AppCompatImageView landscapeMicImage;

  @NonNull
  public final CheckBox landscapeRecordVideo;

  @NonNull
  public final AppCompatImageView landscapeSoundImage;

  @NonNull
  public final RelativeLayout topFunLayout;

  /**
   * A child binding for the included save-prompt layout, not a view; its root view comes from its
   * own getRoot.
   */
  @NonNull
  public final VideoSavePromptLayoutBinding videoSavePromptBinding;

  /**
   * Its BR.context id is what setVariable matches and what setContext reports through
   * notifyPropertyChanged.
   */
  @Bindable
  protected Context mContext;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 1 for the included
   * binding it observes.
   */
  protected MultiscreenLandVideoControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIconIv, RelativeLayout bottomFunLayout,
      View fluxionLayout, AppCompatTextView landCameraName, TextView landCurrentFluxionTv,
      View landCurrentQualityLayout, LinearLayout landCurrentQualityLayoutLl,
      TextView landCurrentQualityTv, ConstraintLayout landScapeContainer,
      AppCompatImageView landscapeCapImg, AppCompatImageView landscapeMicImage,
      CheckBox landscapeRecordVideo, AppCompatImageView landscapeSoundImage,
      RelativeLayout topFunLayout, VideoSavePromptLayoutBinding videoSavePromptBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconIv = backIconIv;
    this.bottomFunLayout = bottomFunLayout;
    this.fluxionLayout = fluxionLayout;
    this.landCameraName = landCameraName;
    this.landCurrentFluxionTv = landCurrentFluxionTv;
    this.landCurrentQualityLayout = landCurrentQualityLayout;
    this.landCurrentQualityLayoutLl = landCurrentQualityLayoutLl;
    this.landCurrentQualityTv = landCurrentQualityTv;
    this.landScapeContainer = landScapeContainer;
    this.landscapeCapImg = landscapeCapImg;
    this.landscapeMicImage = landscapeMicImage;
    this.landscapeRecordVideo = landscapeRecordVideo;
    this.landscapeSoundImage = landscapeSoundImage;
    this.topFunLayout = topFunLayout;
    this.videoSavePromptBinding = videoSavePromptBinding;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // Null until setContext has been called.
    return mContext;
  }

  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<MultiscreenLandVideoControlBinding>inflateInternal(inflater, R.layout.multiscreen_land_video_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiscreenLandVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiscreenLandVideoControlBinding>inflateInternal(inflater, R.layout.multiscreen_land_video_control, null, false, component);
  }

  public static MultiscreenLandVideoControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiscreenLandVideoControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first to match ViewDataBinding.bind's parameter order, and the result is
    // narrowed to this type.
    return (MultiscreenLandVideoControlBinding)bind(component, view, R.layout.multiscreen_land_video_control);
  }
}
