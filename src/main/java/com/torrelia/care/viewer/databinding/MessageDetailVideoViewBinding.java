/*
 * Gives typed, direct access to every id-tagged view of the message_detail_video_view layout,
 * twenty-one of them plus the root, so callers need no repeated lookups. Creation runs one way:
 * inflate builds the view tree and passes its root to bind. bind resolves each required id in a
 * fixed order and calls the constructor only when all of them are found, so an instance never
 * holds a missing view. The fields are final and set once, the binding keeps no other state, and
 * the views stay owned by the hierarchy under rootView.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.msg.view.MessageStatusView;

public final class MessageDetailVideoViewBinding implements ViewBinding {
  /**
   * The top of the layout, also returned by getRoot; bind gets it only by casting the view it is
   * given, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View bottomTitleRoot;

  @NonNull
  public final TextView currTimeTv;

  @NonNull
  public final TextView durationTimeTv;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ZJMediaRenderView mediaRenderView;

  @NonNull
  public final ImageView messageDeleteBtn;

  @NonNull
  public final ImageView messageDownloadBtn;

  @NonNull
  public final ImageView messageShareBtn;

  @NonNull
  public final ImageView playBtn;

  /**
   * A ConstraintLayout Group is itself a view, and changing its visibility applies to every view
   * it references in the same ConstraintLayout.
   */
  @NonNull
  public final Group playVideoGroup;

  @NonNull
  public final ImageView screenBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final MessageStatusView statusView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topTitleRoot;

  @NonNull
  public final ConstraintLayout videoPortLayout;

  @NonNull
  public final FrameLayout videoRenderRoot;

  @NonNull
  public final ImageView videoThumbIv;

  /**
   * Stores the resolved views as given and checks nothing, since the NonNull annotations are not
   * enforced; code that skips bind must pass non-null views from this layout itself.
   */
  public MessageDetailVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View bottomTitleRoot, @NonNull TextView currTimeTv,
      @NonNull TextView durationTimeTv, @NonNull FrameLayout loadingLayout,
      @NonNull ProgressBar loadingView, @NonNull ZJMediaRenderView mediaRenderView,
      @NonNull ImageView messageDeleteBtn, @NonNull ImageView messageDownloadBtn,
      @NonNull ImageView messageShareBtn, @NonNull ImageView playBtn,
      @NonNull Group playVideoGroup, @NonNull ImageView screenBtn, @NonNull SeekBar seekBar,
      @NonNull ImageView soundBtn, @NonNull MessageStatusView statusView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topTitleRoot,
      @NonNull ConstraintLayout videoPortLayout, @NonNull FrameLayout videoRenderRoot,
      @NonNull ImageView videoThumbIv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomTitleRoot = bottomTitleRoot;
    this.currTimeTv = currTimeTv;
    this.durationTimeTv = durationTimeTv;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.mediaRenderView = mediaRenderView;
    this.messageDeleteBtn = messageDeleteBtn;
    this.messageDownloadBtn = messageDownloadBtn;
    this.messageShareBtn = messageShareBtn;
    this.playBtn = playBtn;
    this.playVideoGroup = playVideoGroup;
    this.screenBtn = screenBtn;
    this.seekBar = seekBar;
    this.soundBtn = soundBtn;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.topTitleRoot = topTitleRoot;
    this.videoPortLayout = videoPortLayout;
    this.videoRenderRoot = videoRenderRoot;
    this.videoThumbIv = videoThumbIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, typed as ConstraintLayout instead of the
    // interface's plain View.
    return rootView;
  }

  @NonNull
  public static MessageDetailVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root and not the parent; the parent is still passed so the root's layout params
    // fit that container.
    View root = inflater.inflate(R.layout.message_detail_video_view, parent, false);
    // Attaching needs a non-null parent: attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path after it; reaching the return
    // inside means all twenty-one views were found.
    missingId: {
      // id is set before each lookup, so when a view is absent the break leaves id pointing at
      // exactly that view; checks run in this order and only the first missing id is reported.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomTitleRoot;
      View bottomTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleRoot == null) {
        break missingId;
      }

      id = R.id.currTimeTv;
      TextView currTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currTimeTv == null) {
        break missingId;
      }

      id = R.id.durationTimeTv;
      TextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mediaRenderView;
      ZJMediaRenderView mediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRenderView == null) {
        break missingId;
      }

      id = R.id.messageDeleteBtn;
      ImageView messageDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.messageDownloadBtn;
      ImageView messageDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageDownloadBtn == null) {
        break missingId;
      }

      id = R.id.messageShareBtn;
      ImageView messageShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageShareBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_video_group;
      Group playVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (playVideoGroup == null) {
        break missingId;
      }

      id = R.id.screenBtn;
      ImageView screenBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.soundBtn;
      ImageView soundBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundBtn == null) {
        break missingId;
      }

      id = R.id.statusView;
      MessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topTitleRoot;
      ConstraintLayout topTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (topTitleRoot == null) {
        break missingId;
      }

      id = R.id.videoPortLayout;
      ConstraintLayout videoPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPortLayout == null) {
        break missingId;
      }

      id = R.id.videoRenderRoot;
      FrameLayout videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderRoot == null) {
        break missingId;
      }

      id = R.id.videoThumbIv;
      ImageView videoThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbIv == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout whose views are all present
      // but whose top element is not a ConstraintLayout fails here with a ClassCastException.
      return new MessageDetailVideoViewBinding((ConstraintLayout) rootView, backBtn,
          bottomTitleRoot, currTimeTv, durationTimeTv, loadingLayout, loadingView, mediaRenderView,
          messageDeleteBtn, messageDownloadBtn, messageShareBtn, playBtn, playVideoGroup, screenBtn,
          seekBar, soundBtn, statusView, titleTv, topTitleRoot, videoPortLayout, videoRenderRoot,
          videoThumbIv);
    }
    // Example: if backBtn and bottomTitleRoot resolve but currTimeTv does not, id still holds
    // R.id.currTimeTv, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers get no
    // compile-time prompt to handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
