/*
 * Binds the views of the new_qr_add_connect_wifi layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the tree with attachToRoot false,
 * adds the root to the parent itself when asked, then hands the root to bind. bind looks up each
 * child by id in a fixed order and wraps the title_layout child in its own
 * BasicTitleLayoutBinding. It calls the constructor only when every lookup succeeds; the first id
 * that finds nothing aborts with a NullPointerException naming it. The object holds no other
 * state, and its fields never change once built.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class NewQrAddConnectWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View cardPut;

  @NonNull
  public final TextView changeWifiTv;

  @NonNull
  public final View line2;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView notConnect5gNetwork;

  @NonNull
  public final ImageButton pwdImgBtn;

  /**
   * Holds the nested binding built from the title_layout child, not the raw View, so the title's
   * own views are reached through it.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @NonNull
  public final View wifiNameLayout;

  @NonNull
  public final View wifiPasswordLayout;

  @NonNull
  public final EditText wifiPwdEt;

  @NonNull
  public final TextView wifiRequirementTv;

  @NonNull
  public final ImageView wifiSelectImg;

  @NonNull
  public final TextView wifiSsidTv;

  /**
   * Stores each reference as given; within this class only bind calls it, and only with views it
   * found, so every field is non-null when built through bind or inflate.
   */
  public NewQrAddConnectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayout, @NonNull View cardPut, @NonNull TextView changeWifiTv,
      @NonNull View line2, @NonNull Button nextBtn, @NonNull TextView notConnect5gNetwork,
      @NonNull ImageButton pwdImgBtn, @NonNull BasicTitleLayoutBinding titleLayout,
      @NonNull View wifiNameLayout, @NonNull View wifiPasswordLayout, @NonNull EditText wifiPwdEt,
      @NonNull TextView wifiRequirementTv, @NonNull ImageView wifiSelectImg,
      @NonNull TextView wifiSsidTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardPut = cardPut;
    this.changeWifiTv = changeWifiTv;
    this.line2 = line2;
    this.nextBtn = nextBtn;
    this.notConnect5gNetwork = notConnect5gNetwork;
    this.pwdImgBtn = pwdImgBtn;
    this.titleLayout = titleLayout;
    this.wifiNameLayout = wifiNameLayout;
    this.wifiPasswordLayout = wifiPasswordLayout;
    this.wifiPwdEt = wifiPwdEt;
    this.wifiRequirementTv = wifiRequirementTv;
    this.wifiSelectImg = wifiSelectImg;
    this.wifiSsidTv = wifiSsidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewQrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewQrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout parameters for
    // the root, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.new_qr_add_connect_wifi, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewQrAddConnectWifiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each successful lookup falls through to the return at the end of this block, so the code
    // after the block runs only when a break fired.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_put;
      View cardPut = ViewBindings.findChildViewById(rootView, id);
      if (cardPut == null) {
        break missingId;
      }

      id = R.id.change_wifi_tv;
      TextView changeWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiTv == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.not_connect_5g_network;
      TextView notConnect5gNetwork = ViewBindings.findChildViewById(rootView, id);
      if (notConnect5gNetwork == null) {
        break missingId;
      }

      id = R.id.pwd_imgBtn;
      ImageButton pwdImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdImgBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // a bad title layout fails here even if a later id is also missing.
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      id = R.id.wifi_name_layout;
      View wifiNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLayout == null) {
        break missingId;
      }

      id = R.id.wifi_password_layout;
      View wifiPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLayout == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_et;
      EditText wifiPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwdEt == null) {
        break missingId;
      }

      id = R.id.wifi_requirement_tv;
      TextView wifiRequirementTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiRequirementTv == null) {
        break missingId;
      }

      id = R.id.wifi_select_img;
      ImageView wifiSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiSelectImg == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new NewQrAddConnectWifiBinding((ConstraintLayout) rootView, bottomLayout, cardPut,
          changeWifiTv, line2, nextBtn, notConnect5gNetwork, pwdImgBtn, binding_titleLayout,
          wifiNameLayout, wifiPasswordLayout, wifiPwdEt, wifiRequirementTv, wifiSelectImg,
          wifiSsidTv);
    }
    // id still holds the failed lookup: if both card_put and line2 are absent, the break fires at
    // card_put, so only that name is reported and line2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
