/*
 * Gives typed access to the views of the video play title bar layout. inflate always inflates
 * without attaching and adds the root to the parent itself when asked. It then calls bind, which
 * finds six required children by id in order. It throws NullPointerException naming the first one
 * absent. The root doubles as titleLayout, so the binding keeps two references to one object.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Implements ViewBinding, so getRoot hands callers the RelativeLayout they attach or set as
 * content.
 */
public final class VideoPlayTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final ImageView liveSettingIcon;

  @NonNull
  public final ImageView playModeSelect;

  @NonNull
  public final RelativeLayout settingLayout;

  // The root view itself, exposed as a named layout.
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Takes references as given; rootView and titleLayout are the same object whenever bind built
   * this instance.
   */
  public VideoPlayTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout backLayout, @NonNull TextView cameraName,
      @NonNull ImageView liveSettingIcon, @NonNull ImageView playModeSelect,
      @NonNull RelativeLayout settingLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.cameraName = cameraName;
    this.liveSettingIcon = liveSettingIcon;
    this.playModeSelect = playModeSelect;
    this.settingLayout = settingLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: nothing to attach to, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from its layout attributes
    // without adding it yet.
    View root = inflater.inflate(R.layout.video_play_title_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    // id always holds the view being sought, so breaking out leaves the exception below with the
    // right resource to name.
    missingId: {
      id = R.id.back_icon_iv;
      // A view found under this id but not an ImageView surfaces as ClassCastException at this
      // assignment, not as a missing view.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.camera_name;
      TextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.live_video_setting_iv;
      ImageView liveSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveSettingIcon == null) {
        break missingId;
      }

      id = R.id.play_mode_select;
      ImageView playModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (playModeSelect == null) {
        break missingId;
      }

      id = R.id.setting_rl;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      // Needs no lookup, so it can never take the missing-id path; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new VideoPlayTitleLayoutBinding((RelativeLayout) rootView, backIcon, backLayout,
          cameraName, liveSettingIcon, playModeSelect, settingLayout, titleLayout);
    }
    // Reached only by a break, so id is the first required view that findChildViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
