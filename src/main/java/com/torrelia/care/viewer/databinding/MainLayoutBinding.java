/*
 * Binds the views of the main_layout resource to typed public fields, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws naming the first id it could not find. The root must be a RelativeLayout, and it
 * serves both as rootView and as mainLayout. Instances hold no other state and never refresh their
 * fields, so a binding only reflects the hierarchy it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Every field is public, final and set once in the constructor. Adding a view means changing the
 * field list, the constructor and bind together, with the argument order kept in step.
 */
public final class MainLayoutBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns this same object, and bind fills it by casting the View
   * passed in.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final RelativeLayout intelligentService;

  @NonNull
  public final ImageView intelligentServiceImg;

  @NonNull
  public final TextView intelligentServiceTxt;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by searching the
   * children for it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final ImageView playbackImg;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final TextView playbackTxt;

  @NonNull
  public final ImageView profilePhotoIv;

  @NonNull
  public final LinearLayout tabbarLayout;

  @NonNull
  public final ImageView tabbarLine;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userTxt;

  public MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView deviceIv, @NonNull RelativeLayout deviceLayout,
      @NonNull SwitchCompat deviceSwitch, @NonNull TextView deviceTv,
      @NonNull RelativeLayout intelligentService, @NonNull ImageView intelligentServiceImg,
      @NonNull TextView intelligentServiceTxt, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView messageImg, @NonNull RelativeLayout messageLayout,
      @NonNull TextView messageTxt, @NonNull ImageView playbackImg,
      @NonNull RelativeLayout playbackLayout, @NonNull TextView playbackTxt,
      @NonNull ImageView profilePhotoIv, @NonNull LinearLayout tabbarLayout,
      @NonNull ImageView tabbarLine, @NonNull RelativeLayout userLayout, @NonNull TextView userTxt) {
    // Stores the arguments as given. The NonNull annotations are not checked at run time, so a
    // direct caller passing null gets a binding with a null field; bind never passes null.
    this.rootView = rootView;
    this.content = content;
    this.deviceIv = deviceIv;
    this.deviceLayout = deviceLayout;
    this.deviceSwitch = deviceSwitch;
    this.deviceTv = deviceTv;
    this.intelligentService = intelligentService;
    this.intelligentServiceImg = intelligentServiceImg;
    this.intelligentServiceTxt = intelligentServiceTxt;
    this.mainLayout = mainLayout;
    this.messageImg = messageImg;
    this.messageLayout = messageLayout;
    this.messageTxt = messageTxt;
    this.playbackImg = playbackImg;
    this.playbackLayout = playbackLayout;
    this.playbackTxt = playbackTxt;
    this.profilePhotoIv = profilePhotoIv;
    this.tabbarLayout = tabbarLayout;
    this.tabbarLine = tabbarLine;
    this.userLayout = userLayout;
    this.userTxt = userTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to generate layout parameters for the root, so
    // the root's layout_ attributes from the XML are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. The parent only
    // supplies layout parameters here, and the returned value stays the layout's own root, which
    // bind needs. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // failed. Reordering the steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_iv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.device_layout;
      RelativeLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.intelligent_service;
      RelativeLayout intelligentService = ViewBindings.findChildViewById(rootView, id);
      if (intelligentService == null) {
        break missingId;
      }

      id = R.id.intelligent_service_img;
      ImageView intelligentServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (intelligentServiceImg == null) {
        break missingId;
      }

      id = R.id.intelligent_service_txt;
      TextView intelligentServiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (intelligentServiceTxt == null) {
        break missingId;
      }

      // A cast, not a lookup, so there is no null check. It throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.message_img;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.playback_img;
      ImageView playbackImg = ViewBindings.findChildViewById(rootView, id);
      if (playbackImg == null) {
        break missingId;
      }

      id = R.id.playback_layout;
      RelativeLayout playbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.playback_txt;
      TextView playbackTxt = ViewBindings.findChildViewById(rootView, id);
      if (playbackTxt == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      ImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.tabbar_layout;
      LinearLayout tabbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLayout == null) {
        break missingId;
      }

      id = R.id.tabbar_line;
      ImageView tabbarLine = ViewBindings.findChildViewById(rootView, id);
      if (tabbarLine == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_txt;
      TextView userTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTxt == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded. The cast of rootView repeats the
      // one used for mainLayout.
      return new MainLayoutBinding((RelativeLayout) rootView, content, deviceIv, deviceLayout,
          deviceSwitch, deviceTv, intelligentService, intelligentServiceImg, intelligentServiceTxt,
          mainLayout, messageImg, messageLayout, messageTxt, playbackImg, playbackLayout,
          playbackTxt, profilePhotoIv, tabbarLayout, tabbarLine, userLayout, userTxt);
    }
    // For example, if both device_iv and user_txt are absent, the break at the device_iv step
    // fires first. This line then resolves that id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
