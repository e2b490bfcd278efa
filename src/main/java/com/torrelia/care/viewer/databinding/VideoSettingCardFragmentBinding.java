/*
 * Holds final references to fifteen child views of the video_setting_card_fragment layout and to
 * its ConstraintLayout root. Both inflate overloads funnel into bind, which looks up every child
 * by id in a fixed order and calls the constructor only when all are found, so a binding returned
 * by bind never has a missing view. The constructor merely stores what bind found, and nothing is
 * re-read from the tree later, so the fields keep pointing at the views that existed at bind time.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class VideoSettingCardFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardErrorTv;

  @NonNull
  public final TextView cardFormatBtn;

  @NonNull
  public final View cardLine1;

  @NonNull
  public final SeekBar cardRemainBar;

  @NonNull
  public final TextView cardRemainCapacityTv;

  @NonNull
  public final TextView cardRemainTipTv;

  @NonNull
  public final TextView cardStorageDescTv;

  @NonNull
  public final ImageView cardStorageIv;

  @NonNull
  public final TextView cardStorageTitleTv;

  @NonNull
  public final View videoResoluBottomLine;

  @NonNull
  public final ImageView videoResolutionArrowIv;

  @NonNull
  public final ImageView videoResolutionIv;

  @NonNull
  public final View videoResolutionRoot;

  @NonNull
  public final TextView videoResolutionTitle;

  @NonNull
  public final TextView videoResolutionValue;

  /**
   * Stores every argument as given, with no checks. The NonNull marks only guide tools, so a
   * direct caller passing null would keep that null, whereas bind never passes one.
   */
  public VideoSettingCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardErrorTv, @NonNull TextView cardFormatBtn, @NonNull View cardLine1,
      @NonNull SeekBar cardRemainBar, @NonNull TextView cardRemainCapacityTv,
      @NonNull TextView cardRemainTipTv, @NonNull TextView cardStorageDescTv,
      @NonNull ImageView cardStorageIv, @NonNull TextView cardStorageTitleTv,
      @NonNull View videoResoluBottomLine, @NonNull ImageView videoResolutionArrowIv,
      @NonNull ImageView videoResolutionIv, @NonNull View videoResolutionRoot,
      @NonNull TextView videoResolutionTitle, @NonNull TextView videoResolutionValue) {
    this.rootView = rootView;
    this.cardErrorTv = cardErrorTv;
    this.cardFormatBtn = cardFormatBtn;
    this.cardLine1 = cardLine1;
    this.cardRemainBar = cardRemainBar;
    this.cardRemainCapacityTv = cardRemainCapacityTv;
    this.cardRemainTipTv = cardRemainTipTv;
    this.cardStorageDescTv = cardStorageDescTv;
    this.cardStorageIv = cardStorageIv;
    this.cardStorageTitleTv = cardStorageTitleTv;
    this.videoResoluBottomLine = videoResoluBottomLine;
    this.videoResolutionArrowIv = videoResolutionArrowIv;
    this.videoResolutionIv = videoResolutionIv;
    this.videoResolutionRoot = videoResolutionRoot;
    this.videoResolutionTitle = videoResolutionTitle;
    this.videoResolutionValue = videoResolutionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets LayoutInflater build
    // layout params from the parent type. It also makes inflate return the layout's own root
    // rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.video_setting_card_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The single-argument inflate passes false,
      // so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingCardFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view
    int id;
    missingId: {
      id = R.id.cardErrorTv;
      // findChildViewById searches the descendants of rootView and gives null when no view carries
      // the id. The cast to TextView happens at this assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      TextView cardErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorTv == null) {
        break missingId;
      }

      id = R.id.cardFormatBtn;
      TextView cardFormatBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardFormatBtn == null) {
        break missingId;
      }

      id = R.id.cardLine1;
      // Typed as plain View, so any widget with this id passes; only its presence is checked.
      View cardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLine1 == null) {
        break missingId;
      }

      id = R.id.cardRemainBar;
      SeekBar cardRemainBar = ViewBindings.findChildViewById(rootView, id);
      if (cardRemainBar == null) {
        break missingId;
      }

      id = R.id.cardRemainCapacityTv;
      TextView cardRemainCapacityTv = ViewBindings.findChildViewById(rootView, id);
      if (cardRemainCapacityTv == null) {
        break missingId;
      }

      id = R.id.cardRemainTipTv;
      TextView cardRemainTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cardRemainTipTv == null) {
        break missingId;
      }

      id = R.id.cardStorageDescTv;
      TextView cardStorageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStorageDescTv == null) {
        break missingId;
      }

      id = R.id.cardStorageIv;
      ImageView cardStorageIv = ViewBindings.findChildViewById(rootView, id);
      if (cardStorageIv == null) {
        break missingId;
      }

      id = R.id.cardStorageTitleTv;
      TextView cardStorageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStorageTitleTv == null) {
        break missingId;
      }

      id = R.id.videoResoluBottomLine;
      View videoResoluBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (videoResoluBottomLine == null) {
        break missingId;
      }

      id = R.id.videoResolutionArrowIv;
      ImageView videoResolutionArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionArrowIv == null) {
        break missingId;
      }

      id = R.id.videoResolutionIv;
      ImageView videoResolutionIv = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionIv == null) {
        break missingId;
      }

      id = R.id.videoResolutionRoot;
      View videoResolutionRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionRoot == null) {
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

      return new VideoSettingCardFragmentBinding((ConstraintLayout) rootView, cardErrorTv,
          cardFormatBtn, cardLine1, cardRemainBar, cardRemainCapacityTv, cardRemainTipTv,
          cardStorageDescTv, cardStorageIv, cardStorageTitleTv, videoResoluBottomLine,
          videoResolutionArrowIv, videoResolutionIv, videoResolutionRoot, videoResolutionTitle,
          videoResolutionValue);
    }
    // id still holds the constant set just before the failed lookup. For example, if cardRemainBar
    // is absent, the lookups for cardErrorTv, cardFormatBtn and cardLine1 succeed, id equals
    // R.id.cardRemainBar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers either get a complete binding or an exception, never a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
