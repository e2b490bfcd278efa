/*
 * Binds the activity_collect_info layout: a ConstraintLayout root holding a query-time icon and
 * label, a tip area and a RecyclerView. inflate creates the tree and calls bind. bind finds each
 * of the seven children by ID and throws on the first one absent, so every field of a returned
 * binding refers to a view in the tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityCollectInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView queryTimeIv;

  @NonNull
  public final TextView queryTimeTv;

  /**
   * Plain View type, so the layout can use any widget for this ID without changing the lookup.
   * tipView below works the same way.
   */
  @NonNull
  public final View tipBottomView;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final View tipView;

  @NonNull
  public final RecyclerView userInfoCollectRv;

  public ActivityCollectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView queryTimeIv, @NonNull TextView queryTimeTv, @NonNull View tipBottomView,
      @NonNull TextView tipDesc, @NonNull ImageView tipIv, @NonNull View tipView,
      @NonNull RecyclerView userInfoCollectRv) {
    this.rootView = rootView;
    this.queryTimeIv = queryTimeIv;
    this.queryTimeTv = queryTimeTv;
    this.tipBottomView = tipBottomView;
    this.tipDesc = tipDesc;
    this.tipIv = tipIv;
    this.tipView = tipView;
    this.userInfoCollectRv = userInfoCollectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens afterward and
    // only on request.
    View root = inflater.inflate(R.layout.activity_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a failed lookup can report it. If queryTimeIv and
      // queryTimeTv exist but tipBottomView does not, the break leaves id at
      // R.id.tipBottomView.
      id = R.id.queryTimeIv;
      ImageView queryTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeIv == null) {
        break missingId;
      }

      id = R.id.queryTimeTv;
      TextView queryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeTv == null) {
        break missingId;
      }

      id = R.id.tipBottomView;
      View tipBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomView == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tipView;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.userInfoCollectRv;
      RecyclerView userInfoCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectRv == null) {
        break missingId;
      }

      // All seven views were found at this point. Casting the root throws if the layout's top
      // element is not a ConstraintLayout.
      return new ActivityCollectInfoBinding((ConstraintLayout) rootView, queryTimeIv, queryTimeTv,
          tipBottomView, tipDesc, tipIv, tipView, userInfoCollectRv);
    }
    // The message uses the resource name of the first missing ID rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
