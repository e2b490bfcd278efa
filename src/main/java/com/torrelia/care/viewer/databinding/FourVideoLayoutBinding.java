/*
 * Gives typed access to the four_video_layout views: fourteen view references fixed at
 * construction, plus two bindable variables, a VideoUIHelp and a VideoStatus. Callers obtain an
 * instance from an inflate overload or from bind on a root that is already inflated. Every path
 * goes through ViewDataBinding with the four_video_layout id and casts the result to this type.
 * The variables are set only through abstract setters that the concrete binding implements, while
 * the getters return whatever value was last stored.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.VideoUIHelp;

public abstract class FourVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cellProgress1;

  @NonNull
  public final ImageView cellIcon1;

  @NonNull
  public final LinearLayout layoutCell1;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView cellTitle1;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout cellOverlay1;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout rootLayer;

  @NonNull
  public final ImageView cellImage1;

  @NonNull
  public final LinearLayout cellPanel;

  @NonNull
  public final ImageView videoBgIcon;

  @NonNull
  public final RelativeLayout recordingLayer;

  @NonNull
  public final LinearLayout layoutCell2;

  /**
   * Written only by the subclass's setUiHelp; getUiHelp returns it unchanged, so it reads null
   * until a value has been set.
   */
  @Bindable
  protected VideoUIHelp mUiHelp;

  @Bindable
  protected VideoStatus mStatus;

  /**
   * _localFieldCount is handed to ViewDataBinding so it can reserve that many slots for the
   * observable objects the subclass registers; each view argument must already be resolved from
   * the layout.
   */
  protected FourVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCell1, LinearLayout layoutCell2, ImageView cellIcon1,
      TextView cellTitle1, ProgressBar cellProgress1, ImageView cellImage1,
      RelativeLayout cellOverlay1, LinearLayout cellPanel, ImageView recordingIcon,
      RelativeLayout recordingLayer, TextView bottomText, ProgressBar loadingBar,
      ImageView videoBgIcon, RelativeLayout rootLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellProgress1 = cellProgress1;
    this.cellIcon1 = cellIcon1;
    this.layoutCell1 = layoutCell1;
    this.recordingIcon = recordingIcon;
    this.cellTitle1 = cellTitle1;
    this.loadingBar = loadingBar;
    this.cellOverlay1 = cellOverlay1;
    this.bottomText = bottomText;
    this.rootLayer = rootLayer;
    this.cellImage1 = cellImage1;
    this.cellPanel = cellPanel;
    this.videoBgIcon = videoBgIcon;
    this.recordingLayer = recordingLayer;
    this.layoutCell2 = layoutCell2;
  }

  /**
   * Abstract so the concrete binding can mark which views depend on the value and schedule a
   * rebind when it is stored; null is accepted.
   */
  public abstract void setUiHelp(@Nullable VideoUIHelp uiHelp);

  @Nullable
  public VideoUIHelp getUiHelp() {
    return mUiHelp;
  }

  public abstract void setStatus(@Nullable VideoStatus status);

  @Nullable
  public VideoStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so this overload and the deprecated one
    // produce the same binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // attributes are not resolved against any parent.
    return (FourVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return (FourVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.four_video_layout, root, attachToRoot, bindingComponent);
  }

  public static FourVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of views inflated from four_video_layout, because ViewDataBinding
    // binds against that layout id.
    return (FourVideoLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.four_video_layout);
  }
}
