/*
 * Collects the eight required children of the device_list_notice_message_layout layout into final
 * typed fields on one object. The inflate overloads inflate without attaching, attach afterwards
 * only on request, and always finish in bind. bind checks every child in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws with the resource name of
 * the first one missing, and nothing is recomputed after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceListNoticeMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView apDirectDisconnect;

  /**
   * A ConstraintLayout nested inside a root that is also a ConstraintLayout. The two are separate
   * fields: this one is found by id and the root is obtained by a cast.
   */
  @NonNull
  public final ConstraintLayout networkInfoTitle;

  @NonNull
  public final TextView networkInfoTxt;

  @NonNull
  public final TextView noticeBody;

  @NonNull
  public final RelativeLayout noticeClose;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final RelativeLayout noticeRl;

  /**
   * Assigns each argument unchanged and does no lookup or null check, so bind is where the
   * presence of every view is established.
   */
  public DeviceListNoticeMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apDirectDisconnect, @NonNull ConstraintLayout networkInfoTitle,
      @NonNull TextView networkInfoTxt, @NonNull TextView noticeBody,
      @NonNull RelativeLayout noticeClose, @NonNull ImageView noticeIcon,
      @NonNull ImageView noticeIv, @NonNull RelativeLayout noticeRl) {
    this.rootView = rootView;
    this.apDirectDisconnect = apDirectDisconnect;
    this.networkInfoTitle = networkInfoTitle;
    this.networkInfoTxt = networkInfoTxt;
    this.noticeBody = noticeBody;
    this.noticeClose = noticeClose;
    this.noticeIcon = noticeIcon;
    this.noticeIv = noticeIv;
    this.noticeRl = noticeRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListNoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot give the root layout params from one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListNoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_list_notice_message_layout, parent, false);
    // parent must be non-null here, since a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListNoticeMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each if breaks out to the throw while id still names the failed lookup. notice_rl is checked
    // last, so it is reported only when all seven views before it were found.
    missingId: {
      id = R.id.ap_direct_disconnect;
      TextView apDirectDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (apDirectDisconnect == null) {
        break missingId;
      }

      id = R.id.network_info_title;
      ConstraintLayout networkInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoTitle == null) {
        break missingId;
      }

      id = R.id.network_info_txt;
      TextView networkInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (networkInfoTxt == null) {
        break missingId;
      }

      id = R.id.notice_body;
      TextView noticeBody = ViewBindings.findChildViewById(rootView, id);
      if (noticeBody == null) {
        break missingId;
      }

      id = R.id.notice_close;
      RelativeLayout noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      RelativeLayout noticeRl = ViewBindings.findChildViewById(rootView, id);
      if (noticeRl == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new DeviceListNoticeMessageLayoutBinding((ConstraintLayout) rootView,
          apDirectDisconnect, networkInfoTitle, networkInfoTxt, noticeBody, noticeClose, noticeIcon,
          noticeIv, noticeRl);
    }
    // getResourceName resolves the id to its full resource name, so the message reads like
    // package:id/notice_body when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
