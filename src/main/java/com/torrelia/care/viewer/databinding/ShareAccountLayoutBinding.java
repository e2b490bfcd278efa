/*
 * Holds typed references to the views of the share_account_layout resource so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the instance only
 * when all of them are found. The share_confirm_layout child is wrapped by
 * ShareAccountDialogBinding.bind, so its inner views are reached through that nested binding. If
 * any required child is absent, bind throws NullPointerException naming the first missing
 * resource.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareAccountLayoutBinding implements ViewBinding {
  /**
   * The bound root, cast to RelativeLayout in bind; getRoot returns this same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  /**
   * Looked up by the get_accountInfo_btn ID, so the field name and the resource ID name differ.
   */
  @NonNull
  public final Button accountInfoBtn;

  @NonNull
  public final ImageView shareCloudIv;

  @NonNull
  public final RelativeLayout shareConfirmBg;

  /**
   * A nested binding rather than a view, created by ShareAccountDialogBinding.bind on the child
   * found under share_confirm_layout.
   */
  @NonNull
  public final ShareAccountDialogBinding shareConfirmLayout;

  @NonNull
  public final TextView shareTipsTv;

  public ShareAccountLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText accountEt,
      @NonNull RelativeLayout accountRl, @NonNull LinearLayout areaCedeLayout,
      @NonNull TextView areaCedeTv, @NonNull Button accountInfoBtn, @NonNull ImageView shareCloudIv,
      @NonNull RelativeLayout shareConfirmBg, @NonNull ShareAccountDialogBinding shareConfirmLayout,
      @NonNull TextView shareTipsTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountRl = accountRl;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.accountInfoBtn = accountInfoBtn;
    this.shareCloudIv = shareCloudIv;
    this.shareConfirmBg = shareConfirmBg;
    this.shareConfirmLayout = shareConfirmLayout;
    this.shareTipsTv = shareTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below so that bind
    // always receives the inflated root itself. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.share_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAccountLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed,
    // which the code after the block turns into an error message.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.get_accountInfo_btn;
      Button accountInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoBtn == null) {
        break missingId;
      }

      id = R.id.share_cloud_iv;
      ImageView shareCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCloudIv == null) {
        break missingId;
      }

      id = R.id.share_confirm_bg;
      RelativeLayout shareConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmBg == null) {
        break missingId;
      }

      id = R.id.share_confirm_layout;
      View shareConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareConfirmLayout == null) {
        break missingId;
      }
      // The nested bind runs before share_tips_tv is checked, so a problem inside the included
      // layout is reported by the nested binding's own exception first.
      ShareAccountDialogBinding binding_shareConfirmLayout = ShareAccountDialogBinding.bind(shareConfirmLayout);

      id = R.id.share_tips_tv;
      TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child is present.
      return new ShareAccountLayoutBinding((RelativeLayout) rootView, accountEt, accountRl,
          areaCedeLayout, areaCedeTv, accountInfoBtn, shareCloudIv, shareConfirmBg,
          binding_shareConfirmLayout, shareTipsTv);
    }
    // Reached only through a break; id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
