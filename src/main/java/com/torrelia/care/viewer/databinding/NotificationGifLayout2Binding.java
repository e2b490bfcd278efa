/*
 * Holds direct references to the views of notification_gif_layout2: a ConstraintLayout root with a
 * GIF image view, a progress bar, push title, body, time, image, close and app button, and two
 * plain views. Callers either let inflate build the tree and delegate to bind, or hand an already
 * inflated root to bind directly. bind looks up each view by id once and builds the object, so
 * every field is non-null afterwards. If any id is absent it throws instead of returning a partial
 * binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NotificationGifLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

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
  public final RelativeLayout relativeGif;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Takes views that were already found and checks none of them, so bind is the path that
   * guarantees no field is null.
   */
  public NotificationGifLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifView, @NonNull ProgressBar progressBar, @NonNull Button pushAppBtn,
      @NonNull TextView pushBody, @NonNull ImageView pushClose, @NonNull ImageView pushImg,
      @NonNull TextView pushTime, @NonNull TextView pushTitle, @NonNull RelativeLayout relativeGif,
      @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
    this.pushAppBtn = pushAppBtn;
    this.pushBody = pushBody;
    this.pushClose = pushClose;
    this.pushImg = pushImg;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.relativeGif = relativeGif;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGifLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root pointing at the
    // layout itself, because LayoutInflater returns the parent when it attaches. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notification_gif_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGifLayout2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one so the error names the
      // view that failed. For example, if push_body is absent, gif_view, progressBar and
      // push_app_btn resolve first and the message names push_body.
      id = R.id.gif_view;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.relative_gif;
      RelativeLayout relativeGif = ViewBindings.findChildViewById(rootView, id);
      if (relativeGif == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new NotificationGifLayout2Binding((ConstraintLayout) rootView, gifView, progressBar,
          pushAppBtn, pushBody, pushClose, pushImg, pushTime, pushTitle, relativeGif, view10,
          view11);
    }
    // getResourceName returns the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
