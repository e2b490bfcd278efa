/*
 * Gives typed access to the views of notification_gif_layout: a RelativeLayout root with a
 * GifImageView, push title, body, time, image, close button, app button, and two nested
 * RelativeLayouts. inflate builds the view tree and passes it to bind. bind finds each required
 * view by id and returns the binding only when all nine exist; otherwise it throws, naming the
 * first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

import pl.droidsonroids.gif.GifImageView;

public final class NotificationGifLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final Button pushAppBtn;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final ImageView pushClose;

  @NonNull
  public final ImageView pushImg;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout pushTitleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Stores the views without checking them; only bind proves that each one is present.
   */
  public NotificationGifLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView gifView, @NonNull Button pushAppBtn, @NonNull TextView pushBody,
      @NonNull ImageView pushClose, @NonNull ImageView pushImg, @NonNull TextView pushTime,
      @NonNull TextView pushTitle, @NonNull RelativeLayout pushTitleLayout,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.pushAppBtn = pushAppBtn;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImg = pushImg;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.pushTitleLayout = pushTitleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGifLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGifLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.notification_gif_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGifLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // The result is cast to GifImageView on assignment, so a plain ImageView carrying this id
      // would fail here rather than at first use.
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.push_app_btn;
      Button pushAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushAppBtn == null) {
        break missingId;
      }

      id = R.id.push_body;
      TextView pushBody = ViewBindings.findChildViewById(rootView, id);
      if (pushBody == null) {
        break missingId;
      }

      id = R.id.push_close;
      ImageView pushClose = ViewBindings.findChildViewById(rootView, id);
      if (pushClose == null) {
        break missingId;
      }

      id = R.id.push_img;
      ImageView pushImg = ViewBindings.findChildViewById(rootView, id);
      if (pushImg == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.push_title_layout;
      RelativeLayout pushTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new NotificationGifLayoutBinding((RelativeLayout) rootView, gifView, pushAppBtn,
          pushBody, pushClose, pushImg, pushTime, pushTitle, pushTitleLayout, topLayout);
    }
    // id still holds the lookup that failed, so the exception message names exactly that view, for
    // example the package:id/top_layout form when only top_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
