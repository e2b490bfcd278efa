/*
 * Wraps the qr_add_connect_wifi resource in typed fields: a ConstraintLayout root plus twelve
 * children including an EditText, an ImageButton, a Button, three ImageViews, two untyped Views
 * and several TextViews. inflate produces the tree and passes the root to bind, which resolves
 * every child by id in a fixed order and either returns a fully populated binding or throws naming
 * the first id it could not find.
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

public final class QrAddConnectWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changeWifiTv;

  /**
   * Named by position rather than by its layout id, imageView15; secondImage and thirdImage
   * likewise differ from their ids, as the lookups in bind show.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageButton pwdImgBtn;

  @NonNull
  public final TextView textView22;

  /**
   * view and view6 are typed only as View, so bind accepts whatever widget carries those ids and
   * callers get only View methods from them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view6;

  @NonNull
  public final EditText wifiPwdEt;

  @NonNull
  public final TextView wifiRequirementTv;

  @NonNull
  public final TextView wifiSsidTv;

  public QrAddConnectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeWifiTv, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull Button nextBtn, @NonNull ImageButton pwdImgBtn,
      @NonNull TextView textView22, @NonNull View view, @NonNull View view6,
      @NonNull EditText wifiPwdEt, @NonNull TextView wifiRequirementTv,
      @NonNull TextView wifiSsidTv) {
    this.rootView = rootView;
    this.changeWifiTv = changeWifiTv;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.nextBtn = nextBtn;
    this.pwdImgBtn = pwdImgBtn;
    this.textView22 = textView22;
    this.view = view;
    this.view6 = view6;
    this.wifiPwdEt = wifiPwdEt;
    this.wifiRequirementTv = wifiRequirementTv;
    this.wifiSsidTv = wifiSsidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrAddConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the new root, which bind needs;
    // when attachToParent is true it is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qr_add_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrAddConnectWifiBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Twelve lookups share one exit: each failure breaks here with id set, while success returns
    // from inside the block, so the code after it is failure-only.
    missingId: {
      id = R.id.change_wifi_tv;
      TextView changeWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiTv == null) {
        break missingId;
      }

      // The three ImageView lookups use ids imageView15, imageView18 and imageView19 in that
      // order; a missing one is reported under that id, not under firstImage, secondImage or
      // thirdImage.
      id = R.id.imageView15;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pwd_imgBtn;
      ImageButton pwdImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdImgBtn == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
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

      id = R.id.wifi_ssid_tv;
      TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with every
      // child found.
      return new QrAddConnectWifiBinding((ConstraintLayout) rootView, changeWifiTv, firstImage,
          secondImage, thirdImage, nextBtn, pwdImgBtn, textView22, view, view6, wifiPwdEt,
          wifiRequirementTv, wifiSsidTv);
    }
    // getResourceName gives the full package:type/entry name of the first absent id, e.g. the
    // entry wifi_pwd_et when only that EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
