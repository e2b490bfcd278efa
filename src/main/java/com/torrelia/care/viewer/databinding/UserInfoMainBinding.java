/*
 * Holds typed references to the views of the user_info_main layout, so callers reach them without
 * their own lookups. Creation runs one way: an inflate overload builds the view tree from
 * R.layout.user_info_main. Then bind looks up each required id under the root and, only when every
 * one is present, calls the constructor, which just stores them in final fields. The object keeps
 * no other state, and getRoot hands back the tree's top ConstraintLayout for whatever displays it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundImageView;

/**
 * All fields are final and set once in the constructor and never reassigned, so a binding always
 * points at the views of the one tree it was built from.
 */
public final class UserInfoMainBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to this type, so a layout whose root is
   * another class fails with a ClassCastException at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat appDevSwitch;

  @NonNull
  public final Button bindEmailBtn;

  @NonNull
  public final RelativeLayout bindEmailLayout;

  @NonNull
  public final AppCompatTextView bindEmailTv;

  @NonNull
  public final Button bindPhoneBtn;

  /**
   * Held only as a plain View, so any layout-specific API on it needs a cast by the caller.
   */
  @NonNull
  public final View bindPhoneLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so setting it shows or hides that whole set at once.
   */
  @NonNull
  public final Group bindPhoneLayoutGroup;

  @NonNull
  public final TextView bindPhoneNumTv;

  @NonNull
  public final SwitchCompat channelSwitch;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final View channelView;

  @NonNull
  public final AppCompatTextView deleteAccount;

  @NonNull
  public final Button deleteAccountBtn;

  /**
   * Also a Group, so its visibility drives the views it references rather than a view of its own.
   */
  @NonNull
  public final Group devEnvironmentGroup;

  @NonNull
  public final TextView environmentTv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout nicknameTvLayout;

  @NonNull
  public final View nicknameView;

  @NonNull
  public final ImageView phoneNumberArrow;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final View privacyView;

  /**
   * Typed as RoundImageView, so the view under profile_photo_iv must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final View sdkDevEnvironmentView;

  @NonNull
  public final SwitchCompat sdkDevSwitch;

  @NonNull
  public final TextView sdkEnvironmentTv;

  @NonNull
  public final View switchDevEnvironment;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View thirdSdkManifest;

  @NonNull
  public final ImageView thirdSdkManifestIv;

  @NonNull
  public final TextView thirdSdkManifestTv;

  @NonNull
  public final View userAgreement;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * Another Group; changing its visibility changes that of every view it references.
   */
  @NonNull
  public final Group userCollectThirdGroup;

  @NonNull
  public final View userInfoCollect;

  @NonNull
  public final ImageView userInfoCollectIv;

  @NonNull
  public final TextView userInfoCollectTv;

  @NonNull
  public final View userPhotoLayout;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  public UserInfoMainBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat appDevSwitch,
      @NonNull Button bindEmailBtn, @NonNull RelativeLayout bindEmailLayout,
      @NonNull AppCompatTextView bindEmailTv,
      @NonNull Button bindPhoneBtn, @NonNull View bindPhoneLayout,
      @NonNull Group bindPhoneLayoutGroup, @NonNull TextView bindPhoneNumTv,
      @NonNull SwitchCompat channelSwitch, @NonNull TextView channelTv, @NonNull View channelView,
      @NonNull AppCompatTextView deleteAccount, @NonNull Button deleteAccountBtn,
      @NonNull Group devEnvironmentGroup, @NonNull TextView environmentTv,
      @NonNull ImageView imageView6, @NonNull TextView nicknameTv,
      @NonNull LinearLayout nicknameTvLayout, @NonNull View nicknameView,
      @NonNull ImageView phoneNumberArrow, @NonNull TextView phoneNumberTv,
      @NonNull ImageView privacyIv, @NonNull TextView privacyTv, @NonNull View privacyView,
      @NonNull RoundImageView profilePhotoIv, @NonNull View sdkDevEnvironmentView,
      @NonNull SwitchCompat sdkDevSwitch, @NonNull TextView sdkEnvironmentTv,
      @NonNull View switchDevEnvironment, @NonNull TextView textView13,
      @NonNull View thirdSdkManifest, @NonNull ImageView thirdSdkManifestIv,
      @NonNull TextView thirdSdkManifestTv, @NonNull View userAgreement,
      @NonNull TextView userAgreementTv, @NonNull Group userCollectThirdGroup,
      @NonNull View userInfoCollect, @NonNull ImageView userInfoCollectIv,
      @NonNull TextView userInfoCollectTv, @NonNull View userPhotoLayout, @NonNull View view4,
      @NonNull View view5, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.appDevSwitch = appDevSwitch;
    this.bindEmailBtn = bindEmailBtn;
    this.bindEmailLayout = bindEmailLayout;
    this.bindEmailTv = bindEmailTv;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneLayout = bindPhoneLayout;
    this.bindPhoneLayoutGroup = bindPhoneLayoutGroup;
    this.bindPhoneNumTv = bindPhoneNumTv;
    this.channelSwitch = channelSwitch;
    this.channelTv = channelTv;
    this.channelView = channelView;
    this.deleteAccount = deleteAccount;
    this.deleteAccountBtn = deleteAccountBtn;
    this.devEnvironmentGroup = devEnvironmentGroup;
    this.environmentTv = environmentTv;
    this.imageView6 = imageView6;
    this.nicknameTv = nicknameTv;
    this.nicknameTvLayout = nicknameTvLayout;
    this.nicknameView = nicknameView;
    this.phoneNumberArrow = phoneNumberArrow;
    this.phoneNumberTv = phoneNumberTv;
    this.privacyIv = privacyIv;
    this.privacyTv = privacyTv;
    this.privacyView = privacyView;
    this.profilePhotoIv = profilePhotoIv;
    this.sdkDevEnvironmentView = sdkDevEnvironmentView;
    this.sdkDevSwitch = sdkDevSwitch;
    this.sdkEnvironmentTv = sdkEnvironmentTv;
    this.switchDevEnvironment = switchDevEnvironment;
    this.textView13 = textView13;
    this.thirdSdkManifest = thirdSdkManifest;
    this.thirdSdkManifestIv = thirdSdkManifestIv;
    this.thirdSdkManifestTv = thirdSdkManifestTv;
    this.userAgreement = userAgreement;
    this.userAgreementTv = userAgreementTv;
    this.userCollectThirdGroup = userCollectThirdGroup;
    this.userInfoCollect = userInfoCollect;
    this.userInfoCollectIv = userInfoCollectIv;
    this.userInfoCollectTv = userInfoCollectTv;
    this.userPhotoLayout = userPhotoLayout;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the tree built by inflate can be
   * handed straight to whatever displays it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout holding all required ids.
   * It fetches each id in a fixed order and either returns a fully populated binding or throws,
   * never a partial one.
   */
  @NonNull
  public static UserInfoMainBinding bind(@NonNull View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return to the code after the block, with id still holding
    // the id just tried, so one throw site serves all forty-five lookups.
    missingId: {
      // The order of these checks decides which id is reported. If both bind_email_btn and view9
      // were absent, bind stops at bind_email_btn, the second check, and view9 is never looked up.
      id = R.id.app_dev_switch;
      // findChildViewById searches the views below view rather than view itself and returns null
      // when nothing matches; the declared variable type fixes the class expected.
      SwitchCompat appDevSwitch = ViewBindings.findChildViewById(view, id);
      if (appDevSwitch == null) {
        break missingId;
      }

      id = R.id.bind_email_btn;
      Button bindEmailBtn = ViewBindings.findChildViewById(view, id);
      if (bindEmailBtn == null) {
        break missingId;
      }

      id = R.id.bind_email_layout;
      RelativeLayout bindEmailLayout = ViewBindings.findChildViewById(view, id);
      if (bindEmailLayout == null) {
        break missingId;
      }

      id = R.id.bind_email_tv;
      AppCompatTextView bindEmailTv = ViewBindings.findChildViewById(view, id);
      if (bindEmailTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_btn;
      Button bindPhoneBtn = ViewBindings.findChildViewById(view, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout;
      View bindPhoneLayout = ViewBindings.findChildViewById(view, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout_group;
      Group bindPhoneLayoutGroup = ViewBindings.findChildViewById(view, id);
      if (bindPhoneLayoutGroup == null) {
        break missingId;
      }

      id = R.id.bind_phone_num_tv;
      TextView bindPhoneNumTv = ViewBindings.findChildViewById(view, id);
      if (bindPhoneNumTv == null) {
        break missingId;
      }

      id = R.id.channel_switch;
      SwitchCompat channelSwitch = ViewBindings.findChildViewById(view, id);
      if (channelSwitch == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = ViewBindings.findChildViewById(view, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.channel_view;
      View channelView = ViewBindings.findChildViewById(view, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.delete_account;
      AppCompatTextView deleteAccount = ViewBindings.findChildViewById(view, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(view, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.dev_environment_group;
      Group devEnvironmentGroup = ViewBindings.findChildViewById(view, id);
      if (devEnvironmentGroup == null) {
        break missingId;
      }

      id = R.id.environment_tv;
      TextView environmentTv = ViewBindings.findChildViewById(view, id);
      if (environmentTv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(view, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(view, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv_layout;
      LinearLayout nicknameTvLayout = ViewBindings.findChildViewById(view, id);
      if (nicknameTvLayout == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      View nicknameView = ViewBindings.findChildViewById(view, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.phone_number_arrow;
      ImageView phoneNumberArrow = ViewBindings.findChildViewById(view, id);
      if (phoneNumberArrow == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(view, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.privacy_iv;
      ImageView privacyIv = ViewBindings.findChildViewById(view, id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(view, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      View privacyView = ViewBindings.findChildViewById(view, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      // Assigning the generic result to RoundImageView casts it, so a different view class under
      // this id throws ClassCastException here instead of taking the missing-id path.
      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(view, id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.sdk_dev_environment_view;
      View sdkDevEnvironmentView = ViewBindings.findChildViewById(view, id);
      if (sdkDevEnvironmentView == null) {
        break missingId;
      }

      id = R.id.sdk_dev_switch;
      SwitchCompat sdkDevSwitch = ViewBindings.findChildViewById(view, id);
      if (sdkDevSwitch == null) {
        break missingId;
      }

      id = R.id.sdk_environment_tv;
      TextView sdkEnvironmentTv = ViewBindings.findChildViewById(view, id);
      if (sdkEnvironmentTv == null) {
        break missingId;
      }

      id = R.id.switch_dev_environment;
      View switchDevEnvironment = ViewBindings.findChildViewById(view, id);
      if (switchDevEnvironment == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(view, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest;
      View thirdSdkManifest = ViewBindings.findChildViewById(view, id);
      if (thirdSdkManifest == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest_iv;
      ImageView thirdSdkManifestIv = ViewBindings.findChildViewById(view, id);
      if (thirdSdkManifestIv == null) {
        break missingId;
      }

      id = R.id.third_sdk_manifest_tv;
      TextView thirdSdkManifestTv = ViewBindings.findChildViewById(view, id);
      if (thirdSdkManifestTv == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(view, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(view, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.user_collect_third_group;
      Group userCollectThirdGroup = ViewBindings.findChildViewById(view, id);
      if (userCollectThirdGroup == null) {
        break missingId;
      }

      id = R.id.user_info_collect;
      View userInfoCollect = ViewBindings.findChildViewById(view, id);
      if (userInfoCollect == null) {
        break missingId;
      }

      id = R.id.user_info_collect_iv;
      ImageView userInfoCollectIv = ViewBindings.findChildViewById(view, id);
      if (userInfoCollectIv == null) {
        break missingId;
      }

      id = R.id.user_info_collect_tv;
      TextView userInfoCollectTv = ViewBindings.findChildViewById(view, id);
      if (userInfoCollectTv == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      View userPhotoLayout = ViewBindings.findChildViewById(view, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(view, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(view, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(view, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(view, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(view, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of view to ConstraintLayout happens
      // here, after all children were found.
      return new UserInfoMainBinding((ConstraintLayout) view, appDevSwitch, bindEmailBtn,
          bindEmailLayout, bindEmailTv, bindPhoneBtn, bindPhoneLayout, bindPhoneLayoutGroup,
          bindPhoneNumTv, channelSwitch, channelTv, channelView, deleteAccount, deleteAccountBtn,
          devEnvironmentGroup, environmentTv, imageView6, nicknameTv, nicknameTvLayout,
          nicknameView, phoneNumberArrow, phoneNumberTv, privacyIv, privacyTv, privacyView,
          profilePhotoIv, sdkDevEnvironmentView, sdkDevSwitch, sdkEnvironmentTv, switchDevEnvironment, textView13, thirdSdkManifest, thirdSdkManifestIv, thirdSdkManifestTv, userAgreement, userAgreementTv, userCollectThirdGroup, userInfoCollect, userInfoCollectIv, userInfoCollectTv, userPhotoLayout, view4, view5, view7, view8, view9);
    }
    // Turns the numeric id into its full resource name, so the message names the view the layout
    // lacks rather than a bare integer.
    String missingId = view.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and the caller receives no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // done separately below, before bind runs.
    View view = inflater.inflate(R.layout.user_info_main, root, false);
    // When attachToRoot is true, root must be non-null or addView throws NullPointerException;
    // with false, root may be null.
    if (attachToRoot) {
      root.addView(view);
    }
    // bind runs after any addView, so a missing id throws with the view already attached to root.
    return bind(view);
  }
}
