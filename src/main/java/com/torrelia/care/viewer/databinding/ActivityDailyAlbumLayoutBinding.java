/*
 * Gives typed access to the views of activity_daily_album_layout through view binding, with no
 * data expressions. inflate always inflates the layout detached, attaches it by hand when asked,
 * and then calls bind. bind looks up every required child by id. It either builds the binding from
 * all of them or throws an exception naming the first id it could not find. An instance only
 * stores the references and returns the root from getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDailyAlbumLayoutBinding implements ViewBinding {
  /**
   * The layout's own root view, which bind casts to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout dailyAlbumRefresh;

  @NonNull
  public final ConstraintLayout dayAlbumDeleteCl;

  @NonNull
  public final AppCompatImageView dayAlbumDeleteIv;

  @NonNull
  public final TextView dayAlbumDeleteTv;

  @NonNull
  public final ConstraintLayout dayAlbumDownloadCl;

  @NonNull
  public final AppCompatImageView dayAlbumDownloadIv;

  @NonNull
  public final TextView dayAlbumDownloadTv;

  @NonNull
  public final ConstraintLayout dayAlbumEditCl;

  @NonNull
  public final RecyclerView dayAlbumListRv;

  @NonNull
  public final ConstraintLayout dayAlbumShareCl;

  @NonNull
  public final AppCompatImageView dayAlbumShareIv;

  @NonNull
  public final TextView dayAlbumShareTv;

  /**
   * Only stores references and performs no lookup or null check. Callers other than bind must pass
   * views that have already been found.
   */
  public ActivityDailyAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout dailyAlbumRefresh, @NonNull ConstraintLayout dayAlbumDeleteCl,
      @NonNull AppCompatImageView dayAlbumDeleteIv, @NonNull TextView dayAlbumDeleteTv,
      @NonNull ConstraintLayout dayAlbumDownloadCl, @NonNull AppCompatImageView dayAlbumDownloadIv,
      @NonNull TextView dayAlbumDownloadTv, @NonNull ConstraintLayout dayAlbumEditCl,
      @NonNull RecyclerView dayAlbumListRv, @NonNull ConstraintLayout dayAlbumShareCl,
      @NonNull AppCompatImageView dayAlbumShareIv, @NonNull TextView dayAlbumShareTv) {
    this.rootView = rootView;
    this.dailyAlbumRefresh = dailyAlbumRefresh;
    this.dayAlbumDeleteCl = dayAlbumDeleteCl;
    this.dayAlbumDeleteIv = dayAlbumDeleteIv;
    this.dayAlbumDeleteTv = dayAlbumDeleteTv;
    this.dayAlbumDownloadCl = dayAlbumDownloadCl;
    this.dayAlbumDownloadIv = dayAlbumDownloadIv;
    this.dayAlbumDownloadTv = dayAlbumDownloadTv;
    this.dayAlbumEditCl = dayAlbumEditCl;
    this.dayAlbumListRv = dayAlbumListRv;
    this.dayAlbumShareCl = dayAlbumShareCl;
    this.dayAlbumShareIv = dayAlbumShareIv;
    this.dayAlbumShareTv = dayAlbumShareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, so it is the inflated layout root and never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's root rather than the parent, which
    // bind needs for its cast. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_daily_album_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // Worked case: if day_album_delete_iv is absent, the refresh-layout and delete-container
    // checks pass. id is then set to day_album_delete_iv, the break skips the constructor, and the
    // exception below names that id.
    missingId: {
      id = R.id.daily_album_smart_refresh_layout;
      SmartRefreshLayout dailyAlbumRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dailyAlbumRefresh == null) {
        break missingId;
      }

      id = R.id.day_album_delete_cl;
      ConstraintLayout dayAlbumDeleteCl = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteCl == null) {
        break missingId;
      }

      id = R.id.day_album_delete_iv;
      AppCompatImageView dayAlbumDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteIv == null) {
        break missingId;
      }

      id = R.id.day_album_delete_tv;
      TextView dayAlbumDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteTv == null) {
        break missingId;
      }

      id = R.id.day_album_download_cl;
      ConstraintLayout dayAlbumDownloadCl = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadCl == null) {
        break missingId;
      }

      id = R.id.day_album_download_iv;
      AppCompatImageView dayAlbumDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadIv == null) {
        break missingId;
      }

      id = R.id.day_album_download_tv;
      TextView dayAlbumDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadTv == null) {
        break missingId;
      }

      id = R.id.day_album_edit_cl;
      ConstraintLayout dayAlbumEditCl = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumEditCl == null) {
        break missingId;
      }

      id = R.id.day_album_list_rv;
      RecyclerView dayAlbumListRv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumListRv == null) {
        break missingId;
      }

      id = R.id.day_album_share_cl;
      ConstraintLayout dayAlbumShareCl = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareCl == null) {
        break missingId;
      }

      id = R.id.day_album_share_iv;
      AppCompatImageView dayAlbumShareIv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareIv == null) {
        break missingId;
      }

      id = R.id.day_album_share_tv;
      TextView dayAlbumShareTv = ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. If rootView is not a ConstraintLayout, the
      // cast throws a ClassCastException.
      return new ActivityDailyAlbumLayoutBinding((ConstraintLayout) rootView, dailyAlbumRefresh,
          dayAlbumDeleteCl, dayAlbumDeleteIv, dayAlbumDeleteTv, dayAlbumDownloadCl,
          dayAlbumDownloadIv, dayAlbumDownloadTv, dayAlbumEditCl, dayAlbumListRv, dayAlbumShareCl,
          dayAlbumShareIv, dayAlbumShareTv);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
