/*
 * Declares typed access to the fourteen views of two_video_layout and to two bindable variables, a
 * VideoUIHelp and a VideoStatus. Instances come from the static inflate overloads, which create
 * the view tree, or from bind, which wraps a view already inflated from that layout. The overloads
 * without a component fall back to DataBindingUtil's default component. The setters are left to a
 * concrete subclass, and the getters return the stored references, which are null before the first
 * set.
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

public abstract class TwoVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftActionLayout;

  /**
   * This is a RelativeLayout, unlike the LinearLayout of the same name in ThreeVideoLayoutBinding,
   * so code that handles both bindings cannot treat the two fields alike.
   */
  @NonNull
  public final RelativeLayout rightActionLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView onlineImageBg;

  /**
   * Also a RelativeLayout, which differs from recordingLayout in ThreeVideoLayoutBinding.
   */
  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final ImageView recordingRedIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar signalBar;

  @NonNull
  public final ImageView videoBgImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Protected so that the subclass setter can assign it; getUiHelper returns it as stored.
   */
  @Bindable
  protected VideoUIHelp mUiHelper;

  /**
   * Written only by the subclass's setStatus; getStatus returns it as stored.
   */
  @Bindable
  protected VideoStatus mStatus;

  /**
   * Views are stored in parameter order. Several share a type, so a subclass that passed them in
   * the wrong order would still compile but would wire the wrong views.
   */
  protected TwoVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftActionLayout, RelativeLayout rightActionLayout, ImageView actionImage,
      TextView titleText, ProgressBar loadingBar, ImageView onlineImageBg,
      RelativeLayout recordingLayout, LinearLayout offlineLayout, ImageView recordingRedIcon,
      RelativeLayout bottomLayout, TextView statusText, ProgressBar signalBar,
      ImageView videoBgImage, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftActionLayout = leftActionLayout;
    this.rightActionLayout = rightActionLayout;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.onlineImageBg = onlineImageBg;
    this.recordingLayout = recordingLayout;
    this.offlineLayout = offlineLayout;
    this.recordingRedIcon = recordingRedIcon;
    this.bottomLayout = bottomLayout;
    this.statusText = statusText;
    this.signalBar = signalBar;
    this.videoBgImage = videoBgImage;
    this.contentLayout = contentLayout;
  }

  public abstract void setUiHelper(@Nullable VideoUIHelp UiHelper);

  @Nullable
  public VideoUIHelp getUiHelper() {
    return mUiHelper;
  }

  public abstract void setStatus(@Nullable VideoStatus Status);

  @Nullable
  public VideoStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached for the caller to add.
    return ViewDataBinding.<TwoVideoLayoutBinding>inflateInternal(inflater, R.layout.two_video_layout, null, false, component);
  }

  @NonNull
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoVideoLayoutBinding>inflateInternal(inflater, R.layout.two_video_layout, root, attachToRoot, component);
  }

  public static TwoVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from two_video_layout, because the result is cast to this type.
    return (TwoVideoLayoutBinding)bind(component, view, R.layout.two_video_layout);
  }
}
