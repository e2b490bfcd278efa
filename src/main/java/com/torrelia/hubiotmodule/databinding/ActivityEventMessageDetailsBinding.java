/*
 * Declares the typed view handle for the event message details screen. Each view the layout gives
 * an id is held in a final field, and a single bindable model variable is exposed through an
 * abstract setter and a plain getter. The static inflate methods build the view tree from the
 * layout and return this binding, while bindView wraps a view tree that is already inflated. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads that take one, so every path ends in inflateInternal or bind with the
 * same layout resource.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.message.EventmessageDetailsViewModel;
import com.torrelia.hubiotmodule.view.banner.TKBanner;
import com.torrelia.hubiotmodule.view.banner.indicator.CuteIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so the concrete subclass decides how model changes reach the views; code holding this
 * type sees only the view fields, the model accessors and the static factories.
 */
public abstract class ActivityEventMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TKBanner banner;

  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final RecyclerView birdDetails;

  @NonNull
  public final RecyclerView birdImage;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final AppCompatTextView eventCreateTimeTv;

  @NonNull
  public final RecyclerView faceImgList;

  @NonNull
  public final CuteIndicator indicator;

  @NonNull
  public final LinearLayoutCompat noIdentificationResultLayout;

  @NonNull
  public final AppCompatTextView sharedBtn;

  @NonNull
  public final RoundedImageView singleImgIv;

  @NonNull
  public final AppCompatTextView viewVideoBtn;

  /**
   * Holds the model last passed to setModel; it is null until one is set, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected EventmessageDetailsViewModel mModel;

  /**
   * Only stores the views that the subclass pulls from its mapped view array. Several parameters
   * share a type, so passing them in a different order would still compile but attach the wrong
   * view to a field.
   */
  protected ActivityEventMessageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TKBanner banner, RelativeLayout bannerView, RecyclerView birdDetails,
      RecyclerView birdImage, LinearLayoutCompat buttonLayout, AppCompatTextView deviceIdTv,
      AppCompatTextView deviceNameTv, AppCompatTextView eventCreateTimeTv, RecyclerView faceImgList,
      CuteIndicator indicator, LinearLayoutCompat noIdentificationResultLayout,
      AppCompatTextView sharedBtn, RoundedImageView singleImgIv, AppCompatTextView viewVideoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerView = bannerView;
    this.birdDetails = birdDetails;
    this.birdImage = birdImage;
    this.buttonLayout = buttonLayout;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.eventCreateTimeTv = eventCreateTimeTv;
    this.faceImgList = faceImgList;
    this.indicator = indicator;
    this.noIdentificationResultLayout = noIdentificationResultLayout;
    this.sharedBtn = sharedBtn;
    this.singleImgIv = singleImgIv;
    this.viewVideoBtn = viewVideoBtn;
  }

  /**
   * The subclass implements this, and its setVariable routes the model variable id here.
   */
  public abstract void setModel(@Nullable EventmessageDetailsViewModel model);

  @Nullable
  public EventmessageDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the views are not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_event_message_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy or set it as content.
    return ViewDataBinding.<ActivityEventMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_event_message_details, null, false, component);
  }

  public static ActivityEventMessageDetailsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventMessageDetailsBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (ActivityEventMessageDetailsBinding) bind(component, view, R.layout.activity_event_message_details);
  }
}
