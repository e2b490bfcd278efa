/*
 * Gives typed access to the views of the item_ai_album_layout row, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * looks up every required child by id and creates the object only once all of them are found. bind
 * can also be called directly on a row that was inflated elsewhere. The fields are final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundImageView;

public final class ItemAiAlbumLayoutBinding implements ViewBinding {
  /**
   * When bind builds the object, this is the same LinearLayout as rootLayout, so getRoot() and
   * rootLayout name one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView aiAlbumVideoImg;

  @NonNull
  public final AppCompatImageView aiAlbumVideoStopImg;

  @NonNull
  public final TextView aiAlbumVideoTimeTxt;

  @NonNull
  public final TextView iaDayTv;

  @NonNull
  public final ConstraintLayout iaHSplitLayout;

  @NonNull
  public final ConstraintLayout iaLeftLayout;

  @NonNull
  public final TextView iaMonthTv;

  @NonNull
  public final LinearLayout iaPicLayout;

  @NonNull
  public final RoundImageView iaPicMoreImage;

  @NonNull
  public final AppCompatImageView iaPicMoreNextImage;

  @NonNull
  public final RoundImageView iaPicOneImage;

  @NonNull
  public final RoundImageView iaPicTwoImage;

  @NonNull
  public final View iaSplitLineView;

  @NonNull
  public final View iaSplitTagView;

  @NonNull
  public final RelativeLayout iaVideoLayout;

  /**
   * Stores each reference without checking it. The non-null promise comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  public ItemAiAlbumLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView aiAlbumVideoImg, @NonNull AppCompatImageView aiAlbumVideoStopImg,
      @NonNull TextView aiAlbumVideoTimeTxt, @NonNull TextView iaDayTv,
      @NonNull ConstraintLayout iaHSplitLayout, @NonNull ConstraintLayout iaLeftLayout,
      @NonNull TextView iaMonthTv, @NonNull LinearLayout iaPicLayout,
      @NonNull RoundImageView iaPicMoreImage, @NonNull AppCompatImageView iaPicMoreNextImage,
      @NonNull RoundImageView iaPicOneImage, @NonNull RoundImageView iaPicTwoImage,
      @NonNull View iaSplitLineView, @NonNull View iaSplitTagView,
      @NonNull RelativeLayout iaVideoLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.aiAlbumVideoImg = aiAlbumVideoImg;
    this.aiAlbumVideoStopImg = aiAlbumVideoStopImg;
    this.aiAlbumVideoTimeTxt = aiAlbumVideoTimeTxt;
    this.iaDayTv = iaDayTv;
    this.iaHSplitLayout = iaHSplitLayout;
    this.iaLeftLayout = iaLeftLayout;
    this.iaMonthTv = iaMonthTv;
    this.iaPicLayout = iaPicLayout;
    this.iaPicMoreImage = iaPicMoreImage;
    this.iaPicMoreNextImage = iaPicMoreNextImage;
    this.iaPicOneImage = iaPicOneImage;
    this.iaPicTwoImage = iaPicTwoImage;
    this.iaSplitLineView = iaSplitLineView;
    this.iaSplitTagView = iaSplitTagView;
    this.iaVideoLayout = iaVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false and the row is attached by hand, so bind receives the row
   * itself rather than the parent that inflate would otherwise return. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_album_layout, parent, false);
    // Attaching happens before bind runs, so a row with a missing child is already inside parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // Each step sets id before it searches, so a break out of this labeled block skips the
    // constructor and leaves id naming the view that was not found. The lookups run in the written
    // order, and only the first missing one is reported.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when none has the id. The same check repeats for all fifteen views.
      id = R.id.ai_album_video_img;
      AppCompatImageView aiAlbumVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoImg == null) {
        break missingId;
      }

      id = R.id.ai_album_video_stop_img;
      AppCompatImageView aiAlbumVideoStopImg = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoStopImg == null) {
        break missingId;
      }

      id = R.id.ai_album_video_time_txt;
      TextView aiAlbumVideoTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoTimeTxt == null) {
        break missingId;
      }

      id = R.id.ia_day_tv;
      TextView iaDayTv = ViewBindings.findChildViewById(rootView, id);
      if (iaDayTv == null) {
        break missingId;
      }

      id = R.id.ia_h_split_cl;
      ConstraintLayout iaHSplitLayout = ViewBindings.findChildViewById(rootView, id);
      if (iaHSplitLayout == null) {
        break missingId;
      }

      id = R.id.ia_left_cl;
      ConstraintLayout iaLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (iaLeftLayout == null) {
        break missingId;
      }

      id = R.id.ia_month_tv;
      TextView iaMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (iaMonthTv == null) {
        break missingId;
      }

      id = R.id.ia_pic_cl;
      LinearLayout iaPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (iaPicLayout == null) {
        break missingId;
      }

      id = R.id.ia_pic_more_iv;
      RoundImageView iaPicMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (iaPicMoreImage == null) {
        break missingId;
      }

      id = R.id.ia_pic_more_next_iv;
      AppCompatImageView iaPicMoreNextImage = ViewBindings.findChildViewById(rootView, id);
      if (iaPicMoreNextImage == null) {
        break missingId;
      }

      id = R.id.ia_pic_one_iv;
      RoundImageView iaPicOneImage = ViewBindings.findChildViewById(rootView, id);
      if (iaPicOneImage == null) {
        break missingId;
      }

      id = R.id.ia_pic_two_iv;
      RoundImageView iaPicTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (iaPicTwoImage == null) {
        break missingId;
      }

      id = R.id.ia_split_line_v;
      View iaSplitLineView = ViewBindings.findChildViewById(rootView, id);
      if (iaSplitLineView == null) {
        break missingId;
      }

      id = R.id.ia_split_tag_v;
      View iaSplitTagView = ViewBindings.findChildViewById(rootView, id);
      if (iaSplitTagView == null) {
        break missingId;
      }

      id = R.id.ia_video_cl;
      RelativeLayout iaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (iaVideoLayout == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found a view. Casting rootView again cannot
      // fail, because the same cast already succeeded above.
      return new ItemAiAlbumLayoutBinding((LinearLayout) rootView, rootLayout, aiAlbumVideoImg,
          aiAlbumVideoStopImg, aiAlbumVideoTimeTxt, iaDayTv, iaHSplitLayout, iaLeftLayout,
          iaMonthTv, iaPicLayout, iaPicMoreImage, iaPicMoreNextImage, iaPicOneImage, iaPicTwoImage,
          iaSplitLineView, iaSplitTagView, iaVideoLayout);
    }
    // Worked case: if only ia_month_tv is absent, the six lookups before it succeed and id ends as
    // R.id.ia_month_tv. getResourceName then gives the package:id/ia_month_tv form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
