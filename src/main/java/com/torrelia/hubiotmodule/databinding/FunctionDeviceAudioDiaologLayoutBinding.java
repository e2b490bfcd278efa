/*
 * Binds the views of the function_device_audio_diaolog_layout layout resource to typed final
 * fields, so callers reach the microphone and speaker volume controls, their icons and prompts
 * without repeated id lookups. Both inflate methods end in bind, and bind can also be called on a
 * view tree that was already inflated. bind resolves every required child id in a fixed order and
 * either returns a fully populated instance or throws, so a binding it returns never holds a null
 * field. The instance keeps no other state, and its fields never change after construction.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class FunctionDeviceAudioDiaologLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout only after all
   * children are found, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint-layout Group, so visibility set on it is applied to every view it references
   * rather than to a single widget.
   */
  @NonNull
  public final Group audioMicGroup;

  @NonNull
  public final AppCompatTextView audioMicPromptText;

  @NonNull
  public final ConstraintLayout audioMicVolumeLayout;

  @NonNull
  public final Group audioSpeakerGroup;

  @NonNull
  public final AppCompatTextView audioSpeakerPromptText;

  @NonNull
  public final ConstraintLayout audioSpeakerVolumeLayout;

  /**
   * Looked up by the id close_picture_flip_dialog, the same id the picture-flip dialog binding
   * uses for its closeIcon.
   */
  @NonNull
  public final AppCompatImageView closePictureFlipIcon;

  @NonNull
  public final SeekBar deviceMicVolumeSeekBar;

  @NonNull
  public final AppCompatImageView deviceSpeakerVolumeMutedIcon;

  @NonNull
  public final SeekBar deviceSpeakerVolumeSeekBar;

  @NonNull
  public final AppCompatImageView deviceSpeakerVolumeSoundIcon;

  @NonNull
  public final AppCompatImageView deviceVolumeMutedIcon;

  @NonNull
  public final TextView deviceVolumeSaveText;

  @NonNull
  public final AppCompatImageView deviceVolumeSoundIcon;

  @NonNull
  public final AppCompatTextView pictureFlipText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleLine;

  /**
   * Only stores the given views and does no lookup or null check of its own. The non-null
   * guarantee comes from bind, so a direct caller must supply non-null views itself.
   */
  public FunctionDeviceAudioDiaologLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group audioMicGroup, @NonNull AppCompatTextView audioMicPromptText,
      @NonNull ConstraintLayout audioMicVolumeLayout, @NonNull Group audioSpeakerGroup,
      @NonNull AppCompatTextView audioSpeakerPromptText,
      @NonNull ConstraintLayout audioSpeakerVolumeLayout,
      @NonNull AppCompatImageView closePictureFlipIcon, @NonNull SeekBar deviceMicVolumeSeekBar,
      @NonNull AppCompatImageView deviceSpeakerVolumeMutedIcon,
      @NonNull SeekBar deviceSpeakerVolumeSeekBar,
      @NonNull AppCompatImageView deviceSpeakerVolumeSoundIcon,
      @NonNull AppCompatImageView deviceVolumeMutedIcon, @NonNull TextView deviceVolumeSaveText,
      @NonNull AppCompatImageView deviceVolumeSoundIcon,
      @NonNull AppCompatTextView pictureFlipText, @NonNull View titleLine) {
    this.rootView = rootView;
    this.audioMicGroup = audioMicGroup;
    this.audioMicPromptText = audioMicPromptText;
    this.audioMicVolumeLayout = audioMicVolumeLayout;
    this.audioSpeakerGroup = audioSpeakerGroup;
    this.audioSpeakerPromptText = audioSpeakerPromptText;
    this.audioSpeakerVolumeLayout = audioSpeakerVolumeLayout;
    this.closePictureFlipIcon = closePictureFlipIcon;
    this.deviceMicVolumeSeekBar = deviceMicVolumeSeekBar;
    this.deviceSpeakerVolumeMutedIcon = deviceSpeakerVolumeMutedIcon;
    this.deviceSpeakerVolumeSeekBar = deviceSpeakerVolumeSeekBar;
    this.deviceSpeakerVolumeSoundIcon = deviceSpeakerVolumeSoundIcon;
    this.deviceVolumeMutedIcon = deviceVolumeMutedIcon;
    this.deviceVolumeSaveText = deviceVolumeSaveText;
    this.deviceVolumeSoundIcon = deviceVolumeSoundIcon;
    this.pictureFlipText = pictureFlipText;
    this.titleLine = titleLine;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the ConstraintLayout type, so callers
   * need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the returned view is detached.
   */
  @NonNull
  public static FunctionDeviceAudioDiaologLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true; the view is therefore added at most once. With
   * attachToParent true, a null parent reaches parent.addView and throws NullPointerException, so
   * a parent is required in that case.
   */
  @NonNull
  public static FunctionDeviceAudioDiaologLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.function_device_audio_diaolog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required. Lookups run in the order shown and the first null ends the block,
   * so when several views are missing only the first in this order is reported. For example, if
   * both audio_mic_gp and title_line are absent, the exception names audio_mic_gp and the later
   * lookups never run.
   */
  @NonNull
  public static FunctionDeviceAudioDiaologLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.audio_mic_gp;
      Group audioMicGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioMicGroup == null) {
        break missingId;
      }

      id = R.id.audio_mic_prompt_tv;
      AppCompatTextView audioMicPromptText = ViewBindings.findChildViewById(rootView, id);
      if (audioMicPromptText == null) {
        break missingId;
      }

      id = R.id.audio_mic_volume_cl;
      ConstraintLayout audioMicVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioMicVolumeLayout == null) {
        break missingId;
      }

      id = R.id.audio_speaker_gp;
      Group audioSpeakerGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeakerGroup == null) {
        break missingId;
      }

      id = R.id.audio_speaker_prompt_tv;
      AppCompatTextView audioSpeakerPromptText = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeakerPromptText == null) {
        break missingId;
      }

      id = R.id.audio_speaker_volume_cl;
      ConstraintLayout audioSpeakerVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeakerVolumeLayout == null) {
        break missingId;
      }

      id = R.id.close_picture_flip_dialog;
      AppCompatImageView closePictureFlipIcon = ViewBindings.findChildViewById(rootView, id);
      if (closePictureFlipIcon == null) {
        break missingId;
      }

      id = R.id.device_mic_volume_seekbar;
      SeekBar deviceMicVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMicVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.device_speaker_volume_muted_iv;
      AppCompatImageView deviceSpeakerVolumeMutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakerVolumeMutedIcon == null) {
        break missingId;
      }

      id = R.id.device_speaker_volume_seekbar;
      SeekBar deviceSpeakerVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakerVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.device_speaker_volume_sound_iv;
      AppCompatImageView deviceSpeakerVolumeSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeakerVolumeSoundIcon == null) {
        break missingId;
      }

      id = R.id.device_volume_muted_iv;
      AppCompatImageView deviceVolumeMutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceVolumeMutedIcon == null) {
        break missingId;
      }

      id = R.id.device_volume_save_tv;
      TextView deviceVolumeSaveText = ViewBindings.findChildViewById(rootView, id);
      if (deviceVolumeSaveText == null) {
        break missingId;
      }

      id = R.id.device_volume_sound_iv;
      AppCompatImageView deviceVolumeSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceVolumeSoundIcon == null) {
        break missingId;
      }

      id = R.id.picture_flip_tv;
      AppCompatTextView pictureFlipText = ViewBindings.findChildViewById(rootView, id);
      if (pictureFlipText == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. Arguments must stay in constructor
      // order; several share a type, so a swap would compile but bind the wrong view.
      return new FunctionDeviceAudioDiaologLayoutBinding((ConstraintLayout) rootView, audioMicGroup,
          audioMicPromptText, audioMicVolumeLayout, audioSpeakerGroup, audioSpeakerPromptText,
          audioSpeakerVolumeLayout, closePictureFlipIcon, deviceMicVolumeSeekBar,
          deviceSpeakerVolumeMutedIcon, deviceSpeakerVolumeSeekBar, deviceSpeakerVolumeSoundIcon,
          deviceVolumeMutedIcon, deviceVolumeSaveText, deviceVolumeSoundIcon, pictureFlipText,
          titleLine);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its full package:type/entry name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a layout mismatch fails
    // at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
