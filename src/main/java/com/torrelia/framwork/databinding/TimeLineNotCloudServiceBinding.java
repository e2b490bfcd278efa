/*
 * Binds the time_line_not_cloud_service layout, whose ScrollView root holds sixteen required
 * children: text views, icons, a button, a MyBannerView, a RoundRectLayout and a plain View.
 * Callers get a binding from an inflate overload, which inflates the layout and delegates to bind,
 * or by calling bind on a tree they already inflated. bind resolves every child by id in
 * declaration order and builds the binding only when all of them are present. As a result, each
 * public field stays non-null for the binding's lifetime.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;
import com.torrelia.framwork.view.banner.MyBannerView;

public final class TimeLineNotCloudServiceBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so the views below sit deeper in the tree, and the
   * lookups in bind search all descendants rather than only direct children.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView cloudAdvantage;

  @NonNull
  public final Button cloudOpeningButton;

  /**
   * The lookup result is assigned to a MyBannerView, so the view declared at cloud_sign_in must be
   * that class or a subclass; any other widget type there throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final MyBannerView cloudSignIn;

  @NonNull
  public final RoundRectLayout cloudSignInLayout;

  @NonNull
  public final ImageView cloudSpace;

  @NonNull
  public final TextView cloudSpaceText;

  @NonNull
  public final TextView cloudVideoText;

  @NonNull
  public final TextView notOpenCloudService;

  @NonNull
  public final TextView notOpenCloudServicePrompt;

  @NonNull
  public final ImageView policePushIcon;

  @NonNull
  public final TextView policePushText;

  /**
   * Filled from the view with id record_all_day3; the field name and the id differ, so search by
   * the id when editing the layout.
   */
  @NonNull
  public final ImageView recordAllDay;

  @NonNull
  public final ImageView safeIcon;

  @NonNull
  public final TextView safeIconText;

  @NonNull
  public final TextView shippedSavePrompt;

  /**
   * Declared as View, so any widget at video_view satisfies bind; behaviour of a subclass needs an
   * explicit cast.
   */
  @NonNull
  public final View videoView;

  public TimeLineNotCloudServiceBinding(@NonNull ScrollView rootView,
      @NonNull TextView cloudAdvantage, @NonNull Button cloudOpeningButton,
      @NonNull MyBannerView cloudSignIn, @NonNull RoundRectLayout cloudSignInLayout,
      @NonNull ImageView cloudSpace, @NonNull TextView cloudSpaceText,
      @NonNull TextView cloudVideoText, @NonNull TextView notOpenCloudService,
      @NonNull TextView notOpenCloudServicePrompt, @NonNull ImageView policePushIcon,
      @NonNull TextView policePushText, @NonNull ImageView recordAllDay,
      @NonNull ImageView safeIcon, @NonNull TextView safeIconText,
      @NonNull TextView shippedSavePrompt, @NonNull View videoView) {
    this.rootView = rootView;
    this.cloudAdvantage = cloudAdvantage;
    this.cloudOpeningButton = cloudOpeningButton;
    this.cloudSignIn = cloudSignIn;
    this.cloudSignInLayout = cloudSignInLayout;
    this.cloudSpace = cloudSpace;
    this.cloudSpaceText = cloudSpaceText;
    this.cloudVideoText = cloudVideoText;
    this.notOpenCloudService = notOpenCloudService;
    this.notOpenCloudServicePrompt = notOpenCloudServicePrompt;
    this.policePushIcon = policePushIcon;
    this.policePushText = policePushText;
    this.recordAllDay = recordAllDay;
    this.safeIcon = safeIcon;
    this.safeIconText = safeIconText;
    this.shippedSavePrompt = shippedSavePrompt;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the ScrollView root; passing parent
    // anyway lets it create layout params that match that container before addView places the root
    // inside it.
    View root = inflater.inflate(R.layout.time_line_not_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineNotCloudServiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup stores its id first so the throw after the block can report it; with sixteen
      // lookups, only the first missing view in this order is named, even when later ones are also
      // absent.
      id = R.id.cloud_advantage;
      TextView cloudAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (cloudAdvantage == null) {
        break missingId;
      }

      id = R.id.cloud_opening;
      Button cloudOpeningButton = ViewBindings.findChildViewById(rootView, id);
      if (cloudOpeningButton == null) {
        break missingId;
      }

      id = R.id.cloud_sign_in;
      MyBannerView cloudSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cloudSignIn == null) {
        break missingId;
      }

      id = R.id.cloud_sign_in_layout;
      RoundRectLayout cloudSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudSignInLayout == null) {
        break missingId;
      }

      id = R.id.cloud_space;
      ImageView cloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpace == null) {
        break missingId;
      }

      id = R.id.cloud_space_tv;
      TextView cloudSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpaceText == null) {
        break missingId;
      }

      id = R.id.cloud_video_tv;
      TextView cloudVideoText = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoText == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_service;
      TextView notOpenCloudService = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudService == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_service_prompt;
      TextView notOpenCloudServicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudServicePrompt == null) {
        break missingId;
      }

      id = R.id.police_push_icon;
      ImageView policePushIcon = ViewBindings.findChildViewById(rootView, id);
      if (policePushIcon == null) {
        break missingId;
      }

      id = R.id.police_push_tv;
      TextView policePushText = ViewBindings.findChildViewById(rootView, id);
      if (policePushText == null) {
        break missingId;
      }

      id = R.id.record_all_day3;
      ImageView recordAllDay = ViewBindings.findChildViewById(rootView, id);
      if (recordAllDay == null) {
        break missingId;
      }

      id = R.id.safe_icon;
      ImageView safeIcon = ViewBindings.findChildViewById(rootView, id);
      if (safeIcon == null) {
        break missingId;
      }

      id = R.id.safe_icon_tv;
      TextView safeIconText = ViewBindings.findChildViewById(rootView, id);
      if (safeIconText == null) {
        break missingId;
      }

      id = R.id.shipped_save_prompt;
      TextView shippedSavePrompt = ViewBindings.findChildViewById(rootView, id);
      if (shippedSavePrompt == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; a root that is not a ScrollView
      // still throws ClassCastException at this cast.
      return new TimeLineNotCloudServiceBinding((ScrollView) rootView, cloudAdvantage,
          cloudOpeningButton, cloudSignIn, cloudSignInLayout, cloudSpace, cloudSpaceText,
          cloudVideoText, notOpenCloudService, notOpenCloudServicePrompt, policePushIcon,
          policePushText, recordAllDay, safeIcon, safeIconText, shippedSavePrompt, videoView);
    }
    // Turns the failed id into its full resource name, of the form package:id/entry, so the
    // message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
