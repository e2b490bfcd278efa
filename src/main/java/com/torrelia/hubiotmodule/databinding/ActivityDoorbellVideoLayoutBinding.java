/*
 * Gives typed, final references to the views of the doorbell video screen, each looked up by id
 * once rather than on every use. inflate builds the view tree from the layout resource, attaches
 * it to a parent only when asked, and always hands the root to bind. bind looks up every required
 * child in a fixed order and wraps each included sub-layout in its own binding object. It then
 * either builds the instance or throws naming the first id it could not find. The references never
 * change after construction, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.hubiotmodule.R;

/**
 * ViewBinding for {@code activity_doorbell_video_layout.xml}, loaded as R.layout.activity_doorbell_video_layout.
 * <p>
 * The top-level node for this file is ConstraintLayout.
 */
public final class ActivityDoorbellVideoLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged, so it is the
   * view callers place in a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callReminderTv;

  @NonNull
  public final TextView clarityHdTv;

  @NonNull
  public final AppCompatTextView doorbellOfflineWeakPromptTv;

  /**
   * Holds a nested binding built from the included view, not the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final DoorbellVideoTitleLayoutBinding doorbellTitleLayout;

  @NonNull
  public final DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout;

  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final AppCompatImageView intercomIcon;

  @NonNull
  public final MicProgressBar progressHorizontal;

  @NonNull
  public final SaveVideoAndImagePromptLayoutBinding saveVideoAndImagePromptLayout;

  @NonNull
  public final AppCompatImageView shearImgIcon;

  @NonNull
  public final AppCompatImageView speakIconIv;

  @NonNull
  public final RelativeLayout videoBgRl;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final VideoTimeingLayoutBinding videoTimingLayout;

  @NonNull
  public final AppCompatImageView voiceIcon;

  /**
   * Only stores the arguments, with no lookup or null check, so the non-null guarantee comes from
   * bind; code calling this directly must supply every view itself.
   */
  public ActivityDoorbellVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callReminderTv, @NonNull TextView clarityHdTv,
      @NonNull AppCompatTextView doorbellOfflineWeakPromptTv,
      @NonNull DoorbellVideoTitleLayoutBinding doorbellTitleLayout,
      @NonNull DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout,
      @NonNull ZJMediaRenderView hmMediaRenderView, @NonNull AppCompatImageView intercomIcon,
      @NonNull MicProgressBar progressHorizontal,
      @NonNull SaveVideoAndImagePromptLayoutBinding saveVideoAndImagePromptLayout,
      @NonNull AppCompatImageView shearImgIcon, @NonNull AppCompatImageView speakIconIv,
      @NonNull RelativeLayout videoBgRl, @NonNull AppCompatImageView videoIcon,
      @NonNull VideoTimeingLayoutBinding videoTimingLayout,
      @NonNull AppCompatImageView voiceIcon) {
    this.rootView = rootView;
    this.callReminderTv = callReminderTv;
    this.clarityHdTv = clarityHdTv;
    this.doorbellOfflineWeakPromptTv = doorbellOfflineWeakPromptTv;
    this.doorbellTitleLayout = doorbellTitleLayout;
    this.doorbellVideoPlayStatusLayout = doorbellVideoPlayStatusLayout;
    this.hmMediaRenderView = hmMediaRenderView;
    this.intercomIcon = intercomIcon;
    this.progressHorizontal = progressHorizontal;
    this.saveVideoAndImagePromptLayout = saveVideoAndImagePromptLayout;
    this.shearImgIcon = shearImgIcon;
    this.speakIconIv = speakIconIv;
    this.videoBgRl = videoBgRl;
    this.videoIcon = videoIcon;
    this.videoTimingLayout = videoTimingLayout;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout attributes on the layout's root element are
    // not turned into layout parameters until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the parent only supplies matching layout
    // parameters and the attach is done separately below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_doorbell_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is already in the parent, so if a child is missing the exception is
    // thrown with the view still attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellVideoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and id still holds the id
    // of the view just tried. For example, if call_reminder_tv is found but clarity_HD_tv is not,
    // the block stops at the second check, no later lookups run, and the message names
    // clarity_HD_tv.
    missingId: {
      id = R.id.call_reminder_tv;
      TextView callReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (callReminderTv == null) {
        break missingId;
      }

      id = R.id.clarity_HD_tv;
      TextView clarityHdTv = ViewBindings.findChildViewById(rootView, id);
      if (clarityHdTv == null) {
        break missingId;
      }

      id = R.id.doorbell_offline_waek_prompt_tv;
      AppCompatTextView doorbellOfflineWeakPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (doorbellOfflineWeakPromptTv == null) {
        break missingId;
      }

      id = R.id.doorbell_title_layout;
      View doorbellTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellTitleLayout == null) {
        break missingId;
      }
      // The included view is bound right after its own null check, so its binding exists before
      // any later lookup; if a later view turns out missing, this work is discarded.
      DoorbellVideoTitleLayoutBinding binding_doorbellTitleLayout = DoorbellVideoTitleLayoutBinding.bind(doorbellTitleLayout);

      id = R.id.doorbell_video_play_status_layout;
      View doorbellVideoPlayStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVideoPlayStatusLayout == null) {
        break missingId;
      }
      DoorbellVideoPlayStatusLayoutBinding binding_doorbellVideoPlayStatusLayout = DoorbellVideoPlayStatusLayoutBinding.bind(doorbellVideoPlayStatusLayout);

      id = R.id.hmMediaRenderView;
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.intercom_icon;
      AppCompatImageView intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MicProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.save_video_and_image_prompt;
      View saveVideoAndImagePromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAndImagePromptLayout == null) {
        break missingId;
      }
      SaveVideoAndImagePromptLayoutBinding binding_saveVideoAndImagePromptLayout = SaveVideoAndImagePromptLayoutBinding.bind(saveVideoAndImagePromptLayout);

      id = R.id.shear_img_icon;
      AppCompatImageView shearImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (shearImgIcon == null) {
        break missingId;
      }

      id = R.id.speak_icon_iv;
      AppCompatImageView speakIconIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIconIv == null) {
        break missingId;
      }

      id = R.id.video_bg_rl;
      RelativeLayout videoBgRl = ViewBindings.findChildViewById(rootView, id);
      if (videoBgRl == null) {
        break missingId;
      }

      id = R.id.video_icon;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_timing_layout;
      View videoTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingLayout == null) {
        break missingId;
      }
      VideoTimeingLayoutBinding binding_videoTimingLayout = VideoTimeingLayoutBinding.bind(videoTimingLayout);

      id = R.id.voice_icon;
      AppCompatImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here, after every lookup
      // has already succeeded.
      return new ActivityDoorbellVideoLayoutBinding((ConstraintLayout) rootView, callReminderTv,
          clarityHdTv, doorbellOfflineWeakPromptTv, binding_doorbellTitleLayout,
          binding_doorbellVideoPlayStatusLayout, hmMediaRenderView, intercomIcon,
          progressHorizontal, binding_saveVideoAndImagePromptLayout, shearImgIcon, speakIconIv,
          videoBgRl, videoIcon, binding_videoTimingLayout, voiceIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
