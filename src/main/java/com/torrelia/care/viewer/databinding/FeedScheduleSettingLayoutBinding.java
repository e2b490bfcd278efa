/*
 * Binds a settings form under a LinearLayout root: three RelativeLayout rows, each with a TextView
 * filled from its own id, two title TextViews and three ImageViews. inflate builds the tree and
 * always ends in bind. bind resolves all eleven children in a fixed order before calling the
 * constructor. The first missing id stops the search and is reported by resource name in a
 * NullPointerException, so a returned instance never has a null field.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class FeedScheduleSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView dateArrow1;

  @NonNull
  public final TextView endTimeTitleTv;

  /**
   * Each RelativeLayout row field has a TextView partner found by a separate id, such as
   * feedStartTimeRl and feedStartTimeTv. bind resolves the two independently and does not require
   * one to sit inside the other.
   */
  @NonNull
  public final RelativeLayout feedStartTimeRl;

  @NonNull
  public final TextView feedStartTimeTv;

  @NonNull
  public final RelativeLayout feedVolumeLayout;

  @NonNull
  public final TextView feedVolumeValueTv;

  @NonNull
  public final RelativeLayout feedWeekRl;

  @NonNull
  public final TextView feedWeekTv;

  @NonNull
  public final TextView startTimeTitleTv;

  public FeedScheduleSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView dateArrow1,
      @NonNull TextView endTimeTitleTv, @NonNull RelativeLayout feedStartTimeRl,
      @NonNull TextView feedStartTimeTv, @NonNull RelativeLayout feedVolumeLayout,
      @NonNull TextView feedVolumeValueTv, @NonNull RelativeLayout feedWeekRl,
      @NonNull TextView feedWeekTv, @NonNull TextView startTimeTitleTv) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.dateArrow1 = dateArrow1;
    this.endTimeTitleTv = endTimeTitleTv;
    this.feedStartTimeRl = feedStartTimeRl;
    this.feedStartTimeTv = feedStartTimeTv;
    this.feedVolumeLayout = feedVolumeLayout;
    this.feedVolumeValueTv = feedVolumeValueTv;
    this.feedWeekRl = feedWeekRl;
    this.feedWeekTv = feedWeekTv;
    this.startTimeTitleTv = startTimeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can produce matching layout parameters. Attaching happens
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_schedule_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedScheduleSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that was not found.
    int id;
    // Eleven lookups run in the order written. For example, if feedWeekTv and startTimeTitleTv are
    // both absent, the exception names feedWeekTv.
    missingId: {
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      // The id date_arrow_1 feeds the field dateArrow1. The two spellings differ, so search by the
      // id when tracing the layout.
      id = R.id.date_arrow_1;
      ImageView dateArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow1 == null) {
        break missingId;
      }

      // From here the ids are camel case, unlike arrow1 and date_arrow_1 above. They must match
      // the layout exactly or the lookup returns null and the method throws.
      id = R.id.endTimeTitleTv;
      TextView endTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.feedStartTimeRl;
      RelativeLayout feedStartTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (feedStartTimeRl == null) {
        break missingId;
      }

      id = R.id.feedStartTimeTv;
      TextView feedStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedStartTimeTv == null) {
        break missingId;
      }

      id = R.id.feedVolumeLayout;
      RelativeLayout feedVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedVolumeLayout == null) {
        break missingId;
      }

      id = R.id.feedVolumeValueTv;
      TextView feedVolumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (feedVolumeValueTv == null) {
        break missingId;
      }

      id = R.id.feedWeekRl;
      RelativeLayout feedWeekRl = ViewBindings.findChildViewById(rootView, id);
      if (feedWeekRl == null) {
        break missingId;
      }

      id = R.id.feedWeekTv;
      TextView feedWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (feedWeekTv == null) {
        break missingId;
      }

      id = R.id.startTimeTitleTv;
      TextView startTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException after all eleven children were found.
      return new FeedScheduleSettingLayoutBinding((LinearLayout) rootView, arrow1, arrow2,
          dateArrow1, endTimeTitleTv, feedStartTimeRl, feedStartTimeTv, feedVolumeLayout,
          feedVolumeValueTv, feedWeekRl, feedWeekTv, startTimeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
