/*
 * Binds one recent_invited_item view: a RelativeLayout root with a nickname container, two
 * TextViews, an invite Button and a share ImageView. inflate builds the view and hands its root to
 * bind, which resolves all five children. Only when every child is found does bind build the
 * object, so no field of a binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RecentInvitedItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nicknameLl;

  @NonNull
  public final TextView recentDidTv;

  @NonNull
  public final Button recentInviteBtn;

  @NonNull
  public final TextView recentNicknameTv;

  @NonNull
  public final ImageView shareInvitedIv;

  public RecentInvitedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nicknameLl, @NonNull TextView recentDidTv,
      @NonNull Button recentInviteBtn, @NonNull TextView recentNicknameTv,
      @NonNull ImageView shareInvitedIv) {
    this.rootView = rootView;
    this.nicknameLl = nicknameLl;
    this.recentDidTv = recentDidTv;
    this.recentInviteBtn = recentInviteBtn;
    this.recentNicknameTv = recentNicknameTv;
    // Stores the references unchecked; bind is what guarantees they are present.
    this.shareInvitedIv = shareInvitedIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has neither a parent nor layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentInvitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false yields layout params that suit parent. The inflated
    // root is returned, not parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.recent_invited_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentInvitedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break carries the failed id out of the block to the throw. Completing every lookup reaches
    // the return and skips it.
    missingId: {
      id = R.id.nickname_ll;
      LinearLayout nicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLl == null) {
        break missingId;
      }

      id = R.id.recent_did_tv;
      TextView recentDidTv = ViewBindings.findChildViewById(rootView, id);
      if (recentDidTv == null) {
        break missingId;
      }

      id = R.id.recent_invite_btn;
      Button recentInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentInviteBtn == null) {
        break missingId;
      }

      id = R.id.recent_nickname_tv;
      TextView recentNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (recentNicknameTv == null) {
        break missingId;
      }

      id = R.id.share_invited_iv;
      ImageView shareInvitedIv = ViewBindings.findChildViewById(rootView, id);
      if (shareInvitedIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new RecentInvitedItemBinding((RelativeLayout) rootView, nicknameLl, recentDidTv,
          recentInviteBtn, recentNicknameTv, shareInvitedIv);
    }
    // For example, if nickname_ll exists but recent_did_tv does not, the lookups stop there, and
    // the remaining three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
