/*
 * Gives typed, final references to the twenty children of the device_list_more_select layout,
 * which sit under a ConstraintLayout root. inflate builds the tree and always delegates to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up each child by ID in a fixed
 * order and stops at the first absent one. It calls the constructor only after that, so a returned
 * binding never holds a null field.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DeviceListMoreSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with ID card_cloud_playback must be that class or
   * a subclass; a plain ImageView there fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView cardCloudPlayback;

  /**
   * Several entries, like this one, are typed only as View, so only View methods such as listeners
   * and visibility can be used without a cast.
   */
  @NonNull
  public final View cardCloudPlaybackBut;

  @NonNull
  public final TextView cardCloudPlaybackTv;

  /**
   * One of three Group helpers here, along with cloudoGroup and shareButGroup; a Group's
   * visibility is applied to every view it references.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final View cloudBut;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final Group cloudoGroup;

  @NonNull
  public final TextView coloseBut;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView sdCardIv;

  @NonNull
  public final TextView sdCardText;

  @NonNull
  public final View sdcardBut;

  @NonNull
  public final View settingBut;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final View shareBut;

  @NonNull
  public final Group shareButGroup;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareText;

  /**
   * Arguments are positional and many share a type (View, TextView, ImageView), so swapping two of
   * them compiles without error; bind must pass them in exactly this order.
   */
  public DeviceListMoreSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardCloudPlayback, @NonNull View cardCloudPlaybackBut,
      @NonNull TextView cardCloudPlaybackTv, @NonNull Group cardGroup, @NonNull View cloudBut,
      @NonNull ImageView cloudIv, @NonNull TextView cloudText, @NonNull Group cloudoGroup,
      @NonNull TextView coloseBut, @NonNull View line, @NonNull ImageView sdCardIv,
      @NonNull TextView sdCardText, @NonNull View sdcardBut, @NonNull View settingBut,
      @NonNull ImageView settingIv, @NonNull TextView settingText, @NonNull View shareBut,
      @NonNull Group shareButGroup, @NonNull ImageView shareIv, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.cardCloudPlayback = cardCloudPlayback;
    this.cardCloudPlaybackBut = cardCloudPlaybackBut;
    this.cardCloudPlaybackTv = cardCloudPlaybackTv;
    this.cardGroup = cardGroup;
    this.cloudBut = cloudBut;
    this.cloudIv = cloudIv;
    this.cloudText = cloudText;
    this.cloudoGroup = cloudoGroup;
    this.coloseBut = coloseBut;
    this.line = line;
    this.sdCardIv = sdCardIv;
    this.sdCardText = sdCardText;
    this.sdcardBut = sdcardBut;
    this.settingBut = settingBut;
    this.settingIv = settingIv;
    this.settingText = settingText;
    this.shareBut = shareBut;
    this.shareButGroup = shareButGroup;
    this.shareIv = shareIv;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.device_list_more_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListMoreSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card_cloud_playback;
      // The lookup covers descendants of rootView only, and the assigned type is checked when the
      // value is assigned, so a wrong widget class fails with ClassCastException.
      AppCompatImageView cardCloudPlayback = ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlayback == null) {
        break missingId;
      }

      id = R.id.card_cloud_playback_but;
      View cardCloudPlaybackBut = ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlaybackBut == null) {
        break missingId;
      }

      id = R.id.card_cloud_playback_tv;
      TextView cardCloudPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCloudPlaybackTv == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.cloud_but;
      View cloudBut = ViewBindings.findChildViewById(rootView, id);
      if (cloudBut == null) {
        break missingId;
      }

      id = R.id.cloud_iv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.cloud_text;
      TextView cloudText = ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
        break missingId;
      }

      // The ID looked up is cloug_group while the field is cloudoGroup; renaming either side must
      // keep this line pairing them.
      id = R.id.cloug_group;
      Group cloudoGroup = ViewBindings.findChildViewById(rootView, id);
      if (cloudoGroup == null) {
        break missingId;
      }

      id = R.id.colose_but;
      TextView coloseBut = ViewBindings.findChildViewById(rootView, id);
      if (coloseBut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sd_card_iv;
      ImageView sdCardIv = ViewBindings.findChildViewById(rootView, id);
      if (sdCardIv == null) {
        break missingId;
      }

      id = R.id.sd_card_text;
      TextView sdCardText = ViewBindings.findChildViewById(rootView, id);
      if (sdCardText == null) {
        break missingId;
      }

      id = R.id.sdcard_but;
      View sdcardBut = ViewBindings.findChildViewById(rootView, id);
      if (sdcardBut == null) {
        break missingId;
      }

      id = R.id.setting_but;
      View settingBut = ViewBindings.findChildViewById(rootView, id);
      if (settingBut == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.share_but;
      View shareBut = ViewBindings.findChildViewById(rootView, id);
      if (shareBut == null) {
        break missingId;
      }

      id = R.id.share_but_group;
      Group shareButGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareButGroup == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // rootView is cast only once every child has been found, so a root of another class surfaces
      // as ClassCastException after all the lookups.
      return new DeviceListMoreSelectBinding((ConstraintLayout) rootView, cardCloudPlayback,
          cardCloudPlaybackBut, cardCloudPlaybackTv, cardGroup, cloudBut, cloudIv, cloudText,
          cloudoGroup, coloseBut, line, sdCardIv, sdCardText, sdcardBut, settingBut, settingIv,
          settingText, shareBut, shareButGroup, shareIv, shareText);
    }
    // id still holds the failed lookup. For example, if only share_text is absent, all nineteen
    // earlier checks pass and the message names share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
