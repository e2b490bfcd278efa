/*
 * Holds typed references to the views of fragment_immersion_mode_layout, including two sections
 * that are each wrapped in their own binding object. inflate builds the layout and hands it to
 * bind. bind walks the required ids in a fixed order, turns the two included sections into nested
 * bindings as it reaches them, and throws on the first absent view. The resulting object is fixed
 * after construction. Callers reach the nested sections' views through recordCapturePromptLayout
 * and titleLayout, not through this class.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.MicProgressBar;
import com.torrelia.hubiotmodule.databinding.VideoPlayTitleLayoutBinding;

public final class FragmentImmersionModeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Bound from id device_light_mode; the field name carries a Btn suffix that the id lacks.
   */
  @NonNull
  public final AppCompatImageButton deviceLightModeBtn;

  /**
   * Bound from id duplexing_device_intercomb_prompt, a longer name than the field.
   */
  @NonNull
  public final AppCompatTextView duplexingIntercombPrompt;

  @NonNull
  public final ImageView electronicZoomIcon;

  /**
   * A ConstraintLayout Group, so its visibility setting is applied to all the views it references.
   */
  @NonNull
  public final Group immCallGroup;

  @NonNull
  public final View immCallRoot;

  @NonNull
  public final TextView immCallTimerTv;

  @NonNull
  public final ImageView immMicCallBtn;

  @NonNull
  public final ImageView immVideoCallBtn;

  @NonNull
  public final AppCompatImageButton intercomIcon;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageButton playDeviceSoundIcon;

  @NonNull
  public final MicProgressBar progressHorizontal;

  /**
   * Not a view but the binding for the section with id record_capture_prompt_layout; that
   * section's root view is reached through this binding rather than stored here.
   */
  @NonNull
  public final RecordOrCapturePromptLiveLayoutBinding recordCapturePromptLayout;

  @NonNull
  public final AppCompatImageButton screenshotsIcon;

  /**
   * A binding class from the com.torrelia.hubiotmodule package, built from the view with id
   * title_layout; this class depends on that module for it.
   */
  @NonNull
  public final VideoPlayTitleLayoutBinding titleLayout;

  @NonNull
  public final AppCompatImageButton videoIcon;

  @NonNull
  public final TextView zoomText;

  /**
   * Stores what it is given without checks; bind is the only caller shown, and it passes only
   * fully resolved views and nested bindings.
   */
  public FragmentImmersionModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageButton deviceLightModeBtn,
      @NonNull AppCompatTextView duplexingIntercombPrompt, @NonNull ImageView electronicZoomIcon,
      @NonNull Group immCallGroup, @NonNull View immCallRoot, @NonNull TextView immCallTimerTv,
      @NonNull ImageView immMicCallBtn, @NonNull ImageView immVideoCallBtn,
      @NonNull AppCompatImageButton intercomIcon, @NonNull View line,
      @NonNull AppCompatImageButton playDeviceSoundIcon, @NonNull MicProgressBar progressHorizontal,
      @NonNull RecordOrCapturePromptLiveLayoutBinding recordCapturePromptLayout,
      @NonNull AppCompatImageButton screenshotsIcon,
      @NonNull VideoPlayTitleLayoutBinding titleLayout, @NonNull AppCompatImageButton videoIcon,
      @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceLightModeBtn = deviceLightModeBtn;
    this.duplexingIntercombPrompt = duplexingIntercombPrompt;
    this.electronicZoomIcon = electronicZoomIcon;
    this.immCallGroup = immCallGroup;
    this.immCallRoot = immCallRoot;
    this.immCallTimerTv = immCallTimerTv;
    this.immMicCallBtn = immMicCallBtn;
    this.immVideoCallBtn = immVideoCallBtn;
    this.intercomIcon = intercomIcon;
    this.line = line;
    this.playDeviceSoundIcon = playDeviceSoundIcon;
    this.progressHorizontal = progressHorizontal;
    this.recordCapturePromptLayout = recordCapturePromptLayout;
    this.screenshotsIcon = screenshotsIcon;
    this.titleLayout = titleLayout;
    this.videoIcon = videoIcon;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImmersionModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImmersionModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it. addView
    // attaches it only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_immersion_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView, or throws a NullPointerException naming the first
   * missing id in lookup order. If content_layout and zoom_text were both absent, only
   * content_layout would be reported, because the block is left on the first failure.
   */
  @NonNull
  public static FragmentImmersionModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed check breaks out of this block with id still holding the id that failed, which
    // the code after the block uses for its message.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.device_light_mode;
      AppCompatImageButton deviceLightModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceLightModeBtn == null) {
        break missingId;
      }

      id = R.id.duplexing_device_intercomb_prompt;
      AppCompatTextView duplexingIntercombPrompt = ViewBindings.findChildViewById(rootView, id);
      if (duplexingIntercombPrompt == null) {
        break missingId;
      }

      id = R.id.electronic_zoom_icon;
      ImageView electronicZoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (electronicZoomIcon == null) {
        break missingId;
      }

      id = R.id.immCallGroup;
      Group immCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (immCallGroup == null) {
        break missingId;
      }

      id = R.id.immCallRoot;
      View immCallRoot = ViewBindings.findChildViewById(rootView, id);
      if (immCallRoot == null) {
        break missingId;
      }

      id = R.id.immCallTimerTv;
      TextView immCallTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (immCallTimerTv == null) {
        break missingId;
      }

      id = R.id.immMicCallBtn;
      ImageView immMicCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (immMicCallBtn == null) {
        break missingId;
      }

      id = R.id.immVideoCallBtn;
      ImageView immVideoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (immVideoCallBtn == null) {
        break missingId;
      }

      id = R.id.intercom_icon;
      AppCompatImageButton intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_device_sound_icon;
      AppCompatImageButton playDeviceSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (playDeviceSoundIcon == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MicProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.record_capture_prompt_layout;
      // Found as a plain View because the included section is typed by its own binding; here only
      // its presence is checked.
      View recordCapturePromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCapturePromptLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining lookups. Anything it throws
      // surfaces ahead of a missing screenshots_icon, title_layout, video_icon or zoom_text.
      RecordOrCapturePromptLiveLayoutBinding binding_recordCapturePromptLayout = RecordOrCapturePromptLiveLayoutBinding.bind(recordCapturePromptLayout);

      id = R.id.screenshots_icon;
      AppCompatImageButton screenshotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Same pattern for the title section: the found view becomes a VideoPlayTitleLayoutBinding
      // before the lookup moves on to video_icon.
      VideoPlayTitleLayoutBinding binding_titleLayout = VideoPlayTitleLayoutBinding.bind(titleLayout);

      id = R.id.video_icon;
      AppCompatImageButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.zoom_text;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the views they were built from, in the
      // recordCapturePromptLayout and titleLayout positions. The cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentImmersionModeLayoutBinding((ConstraintLayout) rootView, contentLayout,
          deviceLightModeBtn, duplexingIntercombPrompt, electronicZoomIcon, immCallGroup,
          immCallRoot, immCallTimerTv, immMicCallBtn, immVideoCallBtn, intercomIcon, line,
          playDeviceSoundIcon, progressHorizontal, binding_recordCapturePromptLayout, screenshotsIcon,
          binding_titleLayout, videoIcon, zoomText);
    }
    // Reached only when a lookup failed; id still holds the value that failed, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
