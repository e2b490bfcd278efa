/*
 * Binds the serach_bluetooth_device_layout tree: a ConstraintLayout root and eleven children,
 * mixing AppCompat image and text views, plain ImageViews and RelativeLayouts. Both inflate
 * overloads produce the view tree and delegate to bind, which also accepts a view inflated
 * elsewhere. bind performs eleven child lookups in a fixed order. It either returns a binding with
 * every field set or throws, naming the first absent id. The binding holds references only, and
 * changing these views is left to whoever holds it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SerachBluetoothDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final RelativeLayout automaticSearchDeviceLayout;

  @NonNull
  public final AppCompatTextView automaticSearchDeviceTv;

  @NonNull
  public final AppCompatImageView bigLoadSearchGifIv;

  /**
   * line and line2 are typed ImageView, so the children with those ids must be ImageViews. A child
   * of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final AppCompatTextView openBluetoothOrWifiPrompt;

  @NonNull
  public final RelativeLayout openWifiAlarmLayout;

  @NonNull
  public final AppCompatTextView pleasePhonePossibleDeviceTv;

  @NonNull
  public final AppCompatTextView research;

  @NonNull
  public final AppCompatImageView smallLoadingGifImgIv;

  /**
   * Parameters follow the field order. With eleven views of only a few distinct types, a swapped
   * pair still compiles, so any call outside bind must keep this order.
   */
  public SerachBluetoothDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull RelativeLayout automaticSearchDeviceLayout,
      @NonNull AppCompatTextView automaticSearchDeviceTv,
      @NonNull AppCompatImageView bigLoadSearchGifIv, @NonNull ImageView line,
      @NonNull ImageView line2, @NonNull AppCompatTextView openBluetoothOrWifiPrompt,
      @NonNull RelativeLayout openWifiAlarmLayout,
      @NonNull AppCompatTextView pleasePhonePossibleDeviceTv, @NonNull AppCompatTextView research,
      @NonNull AppCompatImageView smallLoadingGifImgIv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.automaticSearchDeviceLayout = automaticSearchDeviceLayout;
    this.automaticSearchDeviceTv = automaticSearchDeviceTv;
    this.bigLoadSearchGifIv = bigLoadSearchGifIv;
    this.line = line;
    this.line2 = line2;
    this.openBluetoothOrWifiPrompt = openBluetoothOrWifiPrompt;
    this.openWifiAlarmLayout = openWifiAlarmLayout;
    this.pleasePhonePossibleDeviceTv = pleasePhonePossibleDeviceTv;
    this.research = research;
    this.smallLoadingGifImgIv = smallLoadingGifImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, with no parent to supply layout params.
   */
  @NonNull
  public static SerachBluetoothDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so attaching stays under this method's control. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static SerachBluetoothDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.serach_bluetooth_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachBluetoothDeviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so the value left in id at a break is the one
    // that failed. Example: if the first six children resolve but open_bluetooth_or_wifi_prompt
    // does not, the message names it and the remaining four ids are never checked.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.automatic_search_device_layout;
      RelativeLayout automaticSearchDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticSearchDeviceLayout == null) {
        break missingId;
      }

      id = R.id.automatic_search_device_tv;
      AppCompatTextView automaticSearchDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (automaticSearchDeviceTv == null) {
        break missingId;
      }

      // The id keeps the serach spelling while the local variable and field use Search. A search
      // by either spelling alone will miss the other.
      id = R.id.big_load_serach_gif_iv;
      AppCompatImageView bigLoadSearchGifIv = ViewBindings.findChildViewById(rootView, id);
      if (bigLoadSearchGifIv == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.open_bluetooth_or_wifi_prompt;
      AppCompatTextView openBluetoothOrWifiPrompt = ViewBindings.findChildViewById(rootView, id);
      if (openBluetoothOrWifiPrompt == null) {
        break missingId;
      }

      id = R.id.open_wifi_alarm_layout;
      RelativeLayout openWifiAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWifiAlarmLayout == null) {
        break missingId;
      }

      id = R.id.please_phone_possible_device_tv;
      AppCompatTextView pleasePhonePossibleDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (pleasePhonePossibleDeviceTv == null) {
        break missingId;
      }

      id = R.id.research;
      AppCompatTextView research = ViewBindings.findChildViewById(rootView, id);
      if (research == null) {
        break missingId;
      }

      id = R.id.small_loading_gif_img_iv;
      AppCompatImageView smallLoadingGifImgIv = ViewBindings.findChildViewById(rootView, id);
      if (smallLoadingGifImgIv == null) {
        break missingId;
      }

      // Reached only after eleven non-null lookups. The root must be a ConstraintLayout or the
      // cast throws.
      return new SerachBluetoothDeviceLayoutBinding((ConstraintLayout) rootView, arrowImg,
          automaticSearchDeviceLayout, automaticSearchDeviceTv, bigLoadSearchGifIv, line, line2,
          openBluetoothOrWifiPrompt, openWifiAlarmLayout, pleasePhonePossibleDeviceTv, research,
          smallLoadingGifImgIv);
    }
    // Turns the numeric id back into a package:id/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
