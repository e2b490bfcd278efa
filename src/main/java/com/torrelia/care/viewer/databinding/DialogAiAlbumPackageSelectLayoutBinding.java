/*
 * Maps the dialog_ai_album_package_select_layout view tree to typed fields whose root is a
 * RelativeLayout. An inflate overload creates the root and passes it to bind, which looks up six
 * required children in order. bind returns a fully populated instance, or throws with the name of
 * the first missing ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogAiAlbumPackageSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dsContentCl;

  @NonNull
  public final LinearLayout dsContentLl;

  /**
   * Held as AppCompatImageView, so AppCompat-specific methods are usable without a cast.
   */
  @NonNull
  public final AppCompatImageView dsbCloseIv;

  /**
   * The binding sets no adapter or layout manager on this list. Items appear only after the caller
   * sets both.
   */
  @NonNull
  public final RecyclerView dsbPackageListRv;

  @NonNull
  public final TextView dsbSureTv;

  @NonNull
  public final TextView dsbTitleTv;

  /**
   * Stores the references unchecked. Only bind guarantees that they are non-null.
   */
  public DialogAiAlbumPackageSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dsContentCl, @NonNull LinearLayout dsContentLl,
      @NonNull AppCompatImageView dsbCloseIv, @NonNull RecyclerView dsbPackageListRv,
      @NonNull TextView dsbSureTv, @NonNull TextView dsbTitleTv) {
    this.rootView = rootView;
    this.dsContentCl = dsContentCl;
    this.dsContentLl = dsContentLl;
    this.dsbCloseIv = dsbCloseIv;
    this.dsbPackageListRv = dsbPackageListRv;
    this.dsbSureTv = dsbSureTv;
    this.dsbTitleTv = dsbTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAlbumPackageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAlbumPackageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters, and
    // bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_album_package_select_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAlbumPackageSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was not found.
    missingId: {
      // The lookup is scoped to the children of rootView. An ID name that also appears in other
      // layouts still resolves only within the tree that is passed in.
      id = R.id.ds_content_cl;
      ConstraintLayout dsContentCl = ViewBindings.findChildViewById(rootView, id);
      if (dsContentCl == null) {
        break missingId;
      }

      id = R.id.ds_content_ll;
      LinearLayout dsContentLl = ViewBindings.findChildViewById(rootView, id);
      if (dsContentLl == null) {
        break missingId;
      }

      id = R.id.dsb_close_iv;
      AppCompatImageView dsbCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsbCloseIv == null) {
        break missingId;
      }

      id = R.id.dsb_package_list_rv;
      RecyclerView dsbPackageListRv = ViewBindings.findChildViewById(rootView, id);
      if (dsbPackageListRv == null) {
        break missingId;
      }

      id = R.id.dsb_sure_tv;
      TextView dsbSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsbSureTv == null) {
        break missingId;
      }

      id = R.id.dsb_title_tv;
      TextView dsbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogAiAlbumPackageSelectLayoutBinding((RelativeLayout) rootView, dsContentCl,
          dsContentLl, dsbCloseIv, dsbPackageListRv, dsbSureTv, dsbTitleTv);
    }
    // Resolves the failed ID to its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
