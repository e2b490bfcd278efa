/*
 * Holds typed references to the root LinearLayout of the localalbum_layout resource and to four
 * RelativeLayout children, each found by id. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view they already have. bind checks
 * every required id and builds the immutable instance only after all of them are found, so a
 * returned binding never carries a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LocalalbumLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout downloadCloudLayout;

  @NonNull
  public final RelativeLayout downloadRecordLayout;

  @NonNull
  public final RelativeLayout relayoutTimeLocalPic;

  @NonNull
  public final RelativeLayout relayoutTimeLocalVideo;

  public LocalalbumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout downloadCloudLayout, @NonNull RelativeLayout downloadRecordLayout,
      @NonNull RelativeLayout relayoutTimeLocalPic,
      @NonNull RelativeLayout relayoutTimeLocalVideo) {
    this.rootView = rootView;
    this.downloadCloudLayout = downloadCloudLayout;
    this.downloadRecordLayout = downloadRecordLayout;
    this.relayoutTimeLocalPic = relayoutTimeLocalPic;
    this.relayoutTimeLocalVideo = relayoutTimeLocalVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalalbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalalbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater uses parent only for layout
    // params and the view is added by hand below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.localalbum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalalbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id naming
    // the first view that was absent. Views after that one are never searched.
    missingId: {
      id = R.id.download_cloud_layout;
      RelativeLayout downloadCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCloudLayout == null) {
        break missingId;
      }

      id = R.id.download_record_layout;
      RelativeLayout downloadRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecordLayout == null) {
        break missingId;
      }

      id = R.id.relayout_time_loacal_pic;
      RelativeLayout relayoutTimeLocalPic = ViewBindings.findChildViewById(rootView, id);
      if (relayoutTimeLocalPic == null) {
        break missingId;
      }

      id = R.id.relayout_time_loacal_video;
      RelativeLayout relayoutTimeLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (relayoutTimeLocalVideo == null) {
        break missingId;
      }

      // The cast assumes the resource's root is a LinearLayout. Binding any other root type fails
      // here with ClassCastException, not with the missing-id error.
      return new LocalalbumLayoutBinding((LinearLayout) rootView, downloadCloudLayout,
          downloadRecordLayout, relayoutTimeLocalPic, relayoutTimeLocalVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
