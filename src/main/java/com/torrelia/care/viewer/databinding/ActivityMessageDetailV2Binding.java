/*
 * Binds the activity_message_detail_v2 layout, exposing its ad banner, event count text, event
 * list, date row and video view as typed fields. Inflation and binding of an existing root both go
 * through bind, which looks up each child by id in a fixed order and either builds the instance
 * from all six views or throws on the first one it cannot find. The root returned by getRoot is
 * the view passed to bind, cast to ConstraintLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.msg.view.MessageDetailVideoView;
import com.youth.banner.Banner;

public final class ActivityMessageDetailV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final TextView eventCountText;

  @NonNull
  public final RecyclerView eventRecycler;

  @NonNull
  public final ConstraintLayout msgDateLayout;

  @NonNull
  public final TextView msgDateText;

  @NonNull
  public final MessageDetailVideoView videoRoot;

  /**
   * Keeps each view exactly as passed; nothing here checks for null, so the non-null guarantee
   * comes only from bind.
   */
  public ActivityMessageDetailV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull Banner adBanner, @NonNull TextView eventCountText,
      @NonNull RecyclerView eventRecycler, @NonNull ConstraintLayout msgDateLayout,
      @NonNull TextView msgDateText, @NonNull MessageDetailVideoView videoRoot) {
    this.rootLayout = rootLayout;
    this.adBanner = adBanner;
    this.eventCountText = eventCountText;
    this.eventRecycler = eventRecycler;
    this.msgDateLayout = msgDateLayout;
    this.msgDateText = msgDateText;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMessageDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by addView below, so bind sees the same
    // root whether or not it is attached. A true attachToParent with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id always holds the id of
    // the lookup in progress, so after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.adBanner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountText = ViewBindings.findChildViewById(rootView, id);
      if (eventCountText == null) {
        break missingId;
      }

      id = R.id.eventRv;
      RecyclerView eventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventRecycler == null) {
        break missingId;
      }

      // Both the date container and the date text inside the layout are bound, so callers can hide
      // the whole row or just change its text.
      id = R.id.msgDateRoot;
      ConstraintLayout msgDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgDateLayout == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateText = ViewBindings.findChildViewById(rootView, id);
      if (msgDateText == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      MessageDetailVideoView videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      // Views found before a failure are dropped; an instance is built only when all six lookups
      // succeed, and the cast requires the root to be a ConstraintLayout.
      return new ActivityMessageDetailV2Binding((ConstraintLayout) rootView, adBanner,
          eventCountText, eventRecycler, msgDateLayout, msgDateText, videoRoot);
    }
    // For example, if adBanner and eventCountTv are found but eventRv is not, id still holds
    // eventRv and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
