/*
 * Holds typed references to the views of the cloud_video_fragment layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child below that root, wraps three included sub-layouts in their own binding
 * objects, and passes everything to the constructor. All fields are final and set once, so an
 * instance always reflects the tree it was bound to.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class CloudVideoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding made by binding the view with ID not_cloud_layout, giving typed access to the
   * children of that included layout.
   */
  @NonNull
  public final TimeLineNotCloudServiceBinding notCloudLayout;

  /**
   * ConstraintLayout Group helper: its visibility setting is applied to every view it references.
   */
  @NonNull
  public final Group notCloudLayoutGroup;

  @NonNull
  public final NotTfcardLayoutBinding notTfcardLayout;

  @NonNull
  public final Group notTfcardLayoutGroup;

  @NonNull
  public final RelativeLayout timeLineContant;

  @NonNull
  public final TimeLineOfflineDeviceLayoutBinding timeLineOfflineDeviceLayout;

  @NonNull
  public final Group timeLineOfflineDeviceLayoutGroup;

  @NonNull
  public final View videoView;

  /**
   * Stores the references without any checks; bind is the path that makes each one non-null and
   * taken from the same tree.
   */
  public CloudVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeLineNotCloudServiceBinding notCloudLayout, @NonNull Group notCloudLayoutGroup,
      @NonNull NotTfcardLayoutBinding notTfcardLayout, @NonNull Group notTfcardLayoutGroup,
      @NonNull RelativeLayout timeLineContant,
      @NonNull TimeLineOfflineDeviceLayoutBinding timeLineOfflineDeviceLayout,
      @NonNull Group timeLineOfflineDeviceLayoutGroup, @NonNull View videoView) {
    this.rootView = rootView;
    this.notCloudLayout = notCloudLayout;
    this.notCloudLayoutGroup = notCloudLayoutGroup;
    this.notTfcardLayout = notTfcardLayout;
    this.notTfcardLayoutGroup = notTfcardLayoutGroup;
    this.timeLineContant = timeLineContant;
    this.timeLineOfflineDeviceLayout = timeLineOfflineDeviceLayout;
    this.timeLineOfflineDeviceLayoutGroup = timeLineOfflineDeviceLayoutGroup;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater takes layout parameters from parent but
    // returns the inflated root rather than parent; attaching is done separately below so that
    // bind receives the new root.
    View root = inflater.inflate(R.layout.cloud_video_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.not_cloud_layout;
      // findChildViewById searches only the descendants of rootView. The result type comes from
      // the assignment, so a view with this ID but of another class throws ClassCastException
      // rather than the missing-ID error.
      View notCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCloudLayout == null) {
        break missingId;
      }
      // Binding the included layout at this point means a missing child inside it fails now,
      // before the later IDs are checked.
      TimeLineNotCloudServiceBinding binding_notCloudLayout = TimeLineNotCloudServiceBinding.bind(notCloudLayout);

      id = R.id.not_cloud_layout_group;
      Group notCloudLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (notCloudLayoutGroup == null) {
        break missingId;
      }

      id = R.id.not_tfcard_layout;
      View notTfcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (notTfcardLayout == null) {
        break missingId;
      }
      NotTfcardLayoutBinding binding_notTfcardLayout = NotTfcardLayoutBinding.bind(notTfcardLayout);

      id = R.id.not_tfcard_layout_group;
      Group notTfcardLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (notTfcardLayoutGroup == null) {
        break missingId;
      }

      id = R.id.time_line_contant;
      RelativeLayout timeLineContant = ViewBindings.findChildViewById(rootView, id);
      if (timeLineContant == null) {
        break missingId;
      }

      id = R.id.time_line_offline_device_layout;
      View timeLineOfflineDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLineOfflineDeviceLayout == null) {
        break missingId;
      }
      TimeLineOfflineDeviceLayoutBinding binding_timeLineOfflineDeviceLayout = TimeLineOfflineDeviceLayoutBinding.bind(timeLineOfflineDeviceLayout);

      id = R.id.time_line_offline_device_layout_group;
      Group timeLineOfflineDeviceLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeLineOfflineDeviceLayoutGroup == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not with a missing-ID message.
      return new CloudVideoFragmentBinding((ConstraintLayout) rootView, binding_notCloudLayout,
          notCloudLayoutGroup, binding_notTfcardLayout, notTfcardLayoutGroup, timeLineContant,
          binding_timeLineOfflineDeviceLayout, timeLineOfflineDeviceLayoutGroup, videoView);
    }
    // Reached only through break, so id holds the last ID tried. If video_view alone is absent,
    // all seven earlier lookups succeed and the message ends in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
