/*
 * Binds the share_account_dialog tree: a ConstraintLayout root with mobile and nickname text
 * views, a share button and a close RelativeLayout. Both inflate overloads end in bind, which
 * looks up the four children. It returns a binding only if all of them exist, and otherwise
 * throws, naming the first missing id. No listeners or text are set here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareAccountDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RelativeLayout shareCloseRl;

  /**
   * Takes the views as given. bind is what ensures they are non-null and all come from one
   * rootView.
   */
  public ShareAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mobileTv, @NonNull TextView nicknameTv, @NonNull Button shareBtn,
      @NonNull RelativeLayout shareCloseRl) {
    this.rootView = rootView;
    this.mobileTv = mobileTv;
    this.nicknameTv = nicknameTv;
    this.shareBtn = shareBtn;
    this.shareCloseRl = shareCloseRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. Attaching happens through addView when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ShareAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAccountDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order is mobile_tv, nickname_tv, share_btn, share_close_rl, and id is updated
    // first each time. So if share_btn were missing, the message would name share_btn and
    // share_close_rl would go unchecked.
    missingId: {
      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_close_rl;
      RelativeLayout shareCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseRl == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ShareAccountDialogBinding((ConstraintLayout) rootView, mobileTv, nicknameTv,
          shareBtn, shareCloseRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
