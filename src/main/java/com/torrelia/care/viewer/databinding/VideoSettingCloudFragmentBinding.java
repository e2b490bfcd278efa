/*
 * Holds final references to twenty-two child views of the video_setting_cloud_fragment layout and
 * to its FrameLayout root. Callers enter through either inflate overload or through bind on an
 * existing view. inflate only produces the tree and hands it to bind, which looks up the children
 * in the same order as the constructor parameters and stops at the first one not found. Both
 * cloudStorageNotOpenLayout and cloudStorageOpenLayout are looked up unconditionally, so the
 * layout must contain both for bind to succeed. Views nested inside those containers are found
 * too, because the search covers all descendants.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class VideoSettingCloudFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View cloudLine1;

  @NonNull
  public final View cloudLine2;

  @NonNull
  public final ImageView cloudStorageDescIv;

  @NonNull
  public final TextView cloudStorageDescTv;

  /**
   * Declared as TextView, so a Button under this id also satisfies bind, because Button extends
   * TextView. A plain View under the id would not.
   */
  @NonNull
  public final TextView cloudStorageEnableBtn;

  @NonNull
  public final ImageView cloudStorageIv;

  /**
   * Declared as ScrollView, while cloudStorageOpenLayout is a ConstraintLayout. bind resolves both
   * regardless of which is visible, since a hidden or gone view is still found by id.
   */
  @NonNull
  public final ScrollView cloudStorageNotOpenLayout;

  @NonNull
  public final ConstraintLayout cloudStorageOpenLayout;

  @NonNull
  public final TextView cloudStorageTv;

  @NonNull
  public final ImageView dayCloudIv;

  @NonNull
  public final TextView dayCloudOpenedDesc;

  @NonNull
  public final TextView dayCloudOpenedTv;

  @NonNull
  public final TextView dayCloudTitleTv;

  @NonNull
  public final TextView dayCloudUnOpenedTv;

  @NonNull
  public final ImageView eventCloudIv;

  @NonNull
  public final TextView eventCloudOpenedDesc;

  @NonNull
  public final TextView eventCloudOpenedTv;

  @NonNull
  public final TextView eventCloudTitleTv;

  @NonNull
  public final TextView eventCloudUnOpenedTv;

  /**
   * The three videoResolution fields use the same id constants as VideoSettingCardFragmentBinding.
   * Each bind searches only below its own root, so the two layouts never resolve each other's
   * views.
   */
  @NonNull
  public final ImageView videoResolutionIv;

  @NonNull
  public final TextView videoResolutionTitle;

  @NonNull
  public final TextView videoResolutionValue;

  /**
   * Parameter order matches the lookup order in bind. Adding a view means inserting it in the
   * field list, here, among bind's lookups and in the final constructor call.
   */
  public VideoSettingCloudFragmentBinding(@NonNull FrameLayout rootView, @NonNull View cloudLine1,
      @NonNull View cloudLine2, @NonNull ImageView cloudStorageDescIv,
      @NonNull TextView cloudStorageDescTv, @NonNull TextView cloudStorageEnableBtn,
      @NonNull ImageView cloudStorageIv, @NonNull ScrollView cloudStorageNotOpenLayout,
      @NonNull ConstraintLayout cloudStorageOpenLayout, @NonNull TextView cloudStorageTv,
      @NonNull ImageView dayCloudIv, @NonNull TextView dayCloudOpenedDesc,
      @NonNull TextView dayCloudOpenedTv, @NonNull TextView dayCloudTitleTv,
      @NonNull TextView dayCloudUnOpenedTv, @NonNull ImageView eventCloudIv,
      @NonNull TextView eventCloudOpenedDesc, @NonNull TextView eventCloudOpenedTv,
      @NonNull TextView eventCloudTitleTv, @NonNull TextView eventCloudUnOpenedTv,
      @NonNull ImageView videoResolutionIv, @NonNull TextView videoResolutionTitle,
      @NonNull TextView videoResolutionValue) {
    this.rootView = rootView;
    this.cloudLine1 = cloudLine1;
    this.cloudLine2 = cloudLine2;
    this.cloudStorageDescIv = cloudStorageDescIv;
    this.cloudStorageDescTv = cloudStorageDescTv;
    this.cloudStorageEnableBtn = cloudStorageEnableBtn;
    this.cloudStorageIv = cloudStorageIv;
    this.cloudStorageNotOpenLayout = cloudStorageNotOpenLayout;
    this.cloudStorageOpenLayout = cloudStorageOpenLayout;
    this.cloudStorageTv = cloudStorageTv;
    this.dayCloudIv = dayCloudIv;
    this.dayCloudOpenedDesc = dayCloudOpenedDesc;
    this.dayCloudOpenedTv = dayCloudOpenedTv;
    this.dayCloudTitleTv = dayCloudTitleTv;
    this.dayCloudUnOpenedTv = dayCloudUnOpenedTv;
    this.eventCloudIv = eventCloudIv;
    this.eventCloudOpenedDesc = eventCloudOpenedDesc;
    this.eventCloudOpenedTv = eventCloudOpenedTv;
    this.eventCloudTitleTv = eventCloudTitleTv;
    this.eventCloudUnOpenedTv = eventCloudUnOpenedTv;
    this.videoResolutionIv = videoResolutionIv;
    this.videoResolutionTitle = videoResolutionTitle;
    this.videoResolutionValue = videoResolutionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root with its FrameLayout type kept, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build layout params for the root.
    // The returned root carries none until some container adds it and supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent shape the layout params
    // without inflate returning the parent itself.
    View root = inflater.inflate(R.layout.video_setting_cloud_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent must come with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingCloudFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view
    int id;
    missingId: {
      id = R.id.cloudLine1;
      // Each step first stores the constant in id, then searches. ViewBindings.findChildViewById
      // checks the root's children and their descendants, not the root view itself.
      View cloudLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine1 == null) {
        break missingId;
      }

      id = R.id.cloudLine2;
      View cloudLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine2 == null) {
        break missingId;
      }

      id = R.id.cloudStorageDescIv;
      ImageView cloudStorageDescIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageDescIv == null) {
        break missingId;
      }

      id = R.id.cloudStorageDescTv;
      TextView cloudStorageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageDescTv == null) {
        break missingId;
      }

      id = R.id.cloudStorageEnableBtn;
      TextView cloudStorageEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageEnableBtn == null) {
        break missingId;
      }

      id = R.id.cloudStorageIv;
      ImageView cloudStorageIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageIv == null) {
        break missingId;
      }

      id = R.id.cloudStorageNotOpenLayout;
      ScrollView cloudStorageNotOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageNotOpenLayout == null) {
        break missingId;
      }

      id = R.id.cloudStorageOpenLayout;
      // A container found here is just another descendant, so the text and image views nested
      // inside it are located by the same search that found it.
      ConstraintLayout cloudStorageOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageOpenLayout == null) {
        break missingId;
      }

      id = R.id.cloudStorageTv;
      TextView cloudStorageTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageTv == null) {
        break missingId;
      }

      id = R.id.dayCloudIv;
      ImageView dayCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (dayCloudIv == null) {
        break missingId;
      }

      id = R.id.dayCloudOpenedDesc;
      TextView dayCloudOpenedDesc = ViewBindings.findChildViewById(rootView, id);
      if (dayCloudOpenedDesc == null) {
        break missingId;
      }

      id = R.id.dayCloudOpenedTv;
      TextView dayCloudOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCloudOpenedTv == null) {
        break missingId;
      }

      id = R.id.dayCloudTitleTv;
      TextView dayCloudTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.dayCloudUnOpenedTv;
      TextView dayCloudUnOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCloudUnOpenedTv == null) {
        break missingId;
      }

      id = R.id.eventCloudIv;
      ImageView eventCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudIv == null) {
        break missingId;
      }

      id = R.id.eventCloudOpenedDesc;
      TextView eventCloudOpenedDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudOpenedDesc == null) {
        break missingId;
      }

      id = R.id.eventCloudOpenedTv;
      TextView eventCloudOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudOpenedTv == null) {
        break missingId;
      }

      id = R.id.eventCloudTitleTv;
      TextView eventCloudTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudTitleTv == null) {
        break missingId;
      }

      id = R.id.eventCloudUnOpenedTv;
      TextView eventCloudUnOpenedTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudUnOpenedTv == null) {
        break missingId;
      }

      id = R.id.videoResolutionIv;
      ImageView videoResolutionIv = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionIv == null) {
        break missingId;
      }

      id = R.id.videoResolutionTitle;
      TextView videoResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionTitle == null) {
        break missingId;
      }

      id = R.id.videoResolutionValue;
      TextView videoResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionValue == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups returned non-null. If the root is not a
      // FrameLayout, the cast here throws ClassCastException even though every child was present.
      return new VideoSettingCloudFragmentBinding((FrameLayout) rootView, cloudLine1, cloudLine2,
          cloudStorageDescIv, cloudStorageDescTv, cloudStorageEnableBtn, cloudStorageIv,
          cloudStorageNotOpenLayout, cloudStorageOpenLayout, cloudStorageTv, dayCloudIv,
          dayCloudOpenedDesc, dayCloudOpenedTv, dayCloudTitleTv, dayCloudUnOpenedTv, eventCloudIv,
          eventCloudOpenedDesc, eventCloudOpenedTv, eventCloudTitleTv, eventCloudUnOpenedTv,
          videoResolutionIv, videoResolutionTitle, videoResolutionValue);
    }
    // id names the failing lookup. A layout lacking only dayCloudOpenedTv passes the eleven
    // lookups before it, leaves id at R.id.dayCloudOpenedTv, and the exception message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
