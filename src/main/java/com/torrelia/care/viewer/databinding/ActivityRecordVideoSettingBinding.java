/*
 * Holds the nine views of the record video setting layout along with its ConstraintLayout root.
 * inflate creates the tree from R.layout.activity_record_video_setting and hands it to bind. bind
 * checks the ids in field order, and the first id it cannot find ends the search with a
 * NullPointerException that names that id. The MagicIndicator and the ViewPager2 are only exposed
 * here; the binding does no wiring between them, and any pairing is up to the code that uses these
 * fields.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.care.viewer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRecordVideoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under R.id.indicatorLine passes the lookup. Only View
   * methods are available without a cast.
   */
  @NonNull
  public final View indicatorLine;

  @NonNull
  public final ImageView videoTimeArrow;

  /**
   * An indicator widget from the imported net.lucode.hackware library, found under
   * R.id.videoTimeIndicator.
   */
  @NonNull
  public final MagicIndicator videoTimeIndicator;

  /**
   * Like indicatorLine, this is a bare View, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View videoTimeIndicatorRoot;

  @NonNull
  public final ImageView videoTimeIv;

  /**
   * Also a bare View; bind checks only that it exists, never its class.
   */
  @NonNull
  public final View videoTimeRoot;

  @NonNull
  public final TextView videoTimeSwitchTv;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * The pager found under R.id.videoTimeVP; this binding sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 videoTimeVP;

  public ActivityRecordVideoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorLine, @NonNull ImageView videoTimeArrow,
      @NonNull MagicIndicator videoTimeIndicator, @NonNull View videoTimeIndicatorRoot,
      @NonNull ImageView videoTimeIv, @NonNull View videoTimeRoot, @NonNull TextView videoTimeSwitchTv,
      @NonNull TextView videoTimeTv, @NonNull ViewPager2 videoTimeVP) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.videoTimeArrow = videoTimeArrow;
    this.videoTimeIndicator = videoTimeIndicator;
    this.videoTimeIndicatorRoot = videoTimeIndicatorRoot;
    this.videoTimeIv = videoTimeIv;
    this.videoTimeRoot = videoTimeRoot;
    this.videoTimeSwitchTv = videoTimeSwitchTv;
    this.videoTimeTv = videoTimeTv;
    this.videoTimeVP = videoTimeVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose: the parent only resolves layout params, and the optional
    // attach follows below.
    View root = inflater.inflate(R.layout.activity_record_video_setting, parent, false);
    // When attachToParent is true a non-null parent is needed, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names the view that was missing.
      // For example, if only videoTimeIv is absent, the first four lookups succeed and the message
      // names videoTimeIv.
      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.videoTimeArrow;
      ImageView videoTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeArrow == null) {
        break missingId;
      }

      id = R.id.videoTimeIndicator;
      MagicIndicator videoTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIndicator == null) {
        break missingId;
      }

      id = R.id.videoTimeIndicatorRoot;
      View videoTimeIndicatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIndicatorRoot == null) {
        break missingId;
      }

      id = R.id.videoTimeIv;
      ImageView videoTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeIv == null) {
        break missingId;
      }

      id = R.id.videoTimeRoot;
      View videoTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeRoot == null) {
        break missingId;
      }

      id = R.id.videoTimeSwitchTv;
      TextView videoTimeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeSwitchTv == null) {
        break missingId;
      }

      id = R.id.videoTimeTv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.videoTimeVP;
      ViewPager2 videoTimeVP = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeVP == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order. The
      // root cast throws ClassCastException for a non-ConstraintLayout root.
      return new ActivityRecordVideoSettingBinding((ConstraintLayout) rootView, indicatorLine,
          videoTimeArrow, videoTimeIndicator, videoTimeIndicatorRoot, videoTimeIv, videoTimeRoot,
          videoTimeSwitchTv, videoTimeTv, videoTimeVP);
    }
    // Converts the failing numeric id to its resource name for the exception text; an id with no
    // resource throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
