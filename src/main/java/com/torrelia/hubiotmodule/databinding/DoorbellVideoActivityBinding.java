/*
 * Binds the doorbell_video_activity layout. Plain views, such as the render view, the icon
 * buttons, the MicProgressBar and the text views, become typed fields, and four included layouts
 * become nested binding objects. bind walks the required ids in a fixed order. For each included
 * layout it first finds the include's root and then calls that layout's own bind, so a nested
 * binding is built only from a view already found in this tree. The first lookup that fails, at
 * either level, ends the call with a NullPointerException naming the missing id; otherwise every
 * field is set once and never changes.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.hubiotmodule.R;

public final class DoorbellVideoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackBg;

  @NonNull
  public final View bottomMenuLayout;

  @NonNull
  public final TextView callReminderTv;

  @NonNull
  public final TextView clarityHdTv;

  /**
   * Holds the binding of the included title layout rather than its root view; the included root is
   * reachable through that binding's getRoot.
   */
  @NonNull
  public final DoorbellTitleLayoutBinding doorbellTitleLayout;

  @NonNull
  public final DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout;

  @NonNull
  public final LinearLayout fastReplyLayout;

  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final ImageButton intercomIcon;

  @NonNull
  public final LinearLayout openStartAlarm;

  @NonNull
  public final MicProgressBar progressHorizontal;

  @NonNull
  public final SaveVideoAndImagePromptLayoutBinding saveVideoAndImagePrompt;

  @NonNull
  public final ImageButton shearImgIcon;

  @NonNull
  public final ImageView speakIconIv;

  @NonNull
  public final ImageButton videoIcon;

  @NonNull
  public final VideoTimeingLayoutBinding videoTimingLayout;

  @NonNull
  public final ImageButton voiceIcon;

  /**
   * Takes nested bindings that are already built, not raw views, for the four included layouts; in
   * the shown code only bind creates them.
   */
  public DoorbellVideoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View blackBg,
      @NonNull View bottomMenuLayout, @NonNull TextView callReminderTv,
      @NonNull TextView clarityHdTv, @NonNull DoorbellTitleLayoutBinding doorbellTitleLayout,
      @NonNull DoorbellVideoPlayStatusLayoutBinding doorbellVideoPlayStatusLayout,
      @NonNull LinearLayout fastReplyLayout, @NonNull ZJMediaRenderView hmMediaRenderView,
      @NonNull ImageButton intercomIcon, @NonNull LinearLayout openStartAlarm,
      @NonNull MicProgressBar progressHorizontal,
      @NonNull SaveVideoAndImagePromptLayoutBinding saveVideoAndImagePrompt,
      @NonNull ImageButton shearImgIcon, @NonNull ImageView speakIconIv,
      @NonNull ImageButton videoIcon, @NonNull VideoTimeingLayoutBinding videoTimingLayout,
      @NonNull ImageButton voiceIcon) {
    this.rootView = rootView;
    this.blackBg = blackBg;
    this.bottomMenuLayout = bottomMenuLayout;
    this.callReminderTv = callReminderTv;
    this.clarityHdTv = clarityHdTv;
    this.doorbellTitleLayout = doorbellTitleLayout;
    this.doorbellVideoPlayStatusLayout = doorbellVideoPlayStatusLayout;
    this.fastReplyLayout = fastReplyLayout;
    this.hmMediaRenderView = hmMediaRenderView;
    this.intercomIcon = intercomIcon;
    this.openStartAlarm = openStartAlarm;
    this.progressHorizontal = progressHorizontal;
    this.saveVideoAndImagePrompt = saveVideoAndImagePrompt;
    this.shearImgIcon = shearImgIcon;
    this.speakIconIv = speakIconIv;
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
  public static DoorbellVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.doorbell_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the single throw below, with id still set to
    // the lookup that failed. The ids are checked in this order, so the first missing one is the
    // one reported.
    missingId: {
      id = R.id.black_bg;
      View blackBg = ViewBindings.findChildViewById(rootView, id);
      if (blackBg == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      View bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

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

      id = R.id.doorbell_title_layout;
      View doorbellTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the include's root is found and before the later lookups.
      // A child missing inside the title layout therefore throws its own NullPointerException
      // before any outer id further down is checked.
      DoorbellTitleLayoutBinding binding_doorbellTitleLayout = DoorbellTitleLayoutBinding.bind(doorbellTitleLayout);

      id = R.id.doorbell_video_play_status_layout;
      View doorbellVideoPlayStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVideoPlayStatusLayout == null) {
        break missingId;
      }
      // Same pattern as the title layout: the found view goes to the play-status binding, which
      // checks its own five children.
      DoorbellVideoPlayStatusLayoutBinding binding_doorbellVideoPlayStatusLayout = DoorbellVideoPlayStatusLayoutBinding.bind(doorbellVideoPlayStatusLayout);

      id = R.id.fast_reply_layout;
      LinearLayout fastReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastReplyLayout == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // of another class fails with ClassCastException, not with a null.
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.intercom_icon;
      ImageButton intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.open_start_alarm;
      LinearLayout openStartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (openStartAlarm == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MicProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.save_video_and_image_prompt;
      View saveVideoAndImagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAndImagePrompt == null) {
        break missingId;
      }
      // SaveVideoAndImagePromptLayoutBinding.bind checks the children of the included prompt
      // layout; this method does not check them.
      SaveVideoAndImagePromptLayoutBinding binding_saveVideoAndImagePrompt = SaveVideoAndImagePromptLayoutBinding.bind(saveVideoAndImagePrompt);

      id = R.id.shear_img_icon;
      ImageButton shearImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (shearImgIcon == null) {
        break missingId;
      }

      id = R.id.speak_icon_iv;
      ImageView speakIconIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIconIv == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_timing_layout;
      View videoTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingLayout == null) {
        break missingId;
      }
      // VideoTimeingLayoutBinding binds the included video_timing_layout view the same way.
      VideoTimeingLayoutBinding binding_videoTimingLayout = VideoTimeingLayoutBinding.bind(videoTimingLayout);

      id = R.id.voice_icon;
      ImageButton voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups and the four nested binds succeeded. The root must
      // be a ConstraintLayout, or the cast throws.
      return new DoorbellVideoActivityBinding((ConstraintLayout) rootView, blackBg,
          bottomMenuLayout, callReminderTv, clarityHdTv, binding_doorbellTitleLayout,
          binding_doorbellVideoPlayStatusLayout, fastReplyLayout, hmMediaRenderView, intercomIcon,
          openStartAlarm, progressHorizontal, binding_saveVideoAndImagePrompt, shearImgIcon,
          speakIconIv, videoIcon, binding_videoTimingLayout, voiceIcon);
    }
    // Resolves id to its full resource name for the message. For instance, a layout with no
    // voice_icon ends here with that id's name, after every earlier check passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
