/*
 * Gives typed access to the sixteen id-tagged views of the message_details_layout layout and its
 * LinearLayout root. inflate builds the tree and hands the root to bind, which looks up each id
 * below it, stops at the first one missing, and builds the binding only when all are present. The
 * views fall into plain text and image fields, three LinearLayout rows each paired with a name
 * TextView and a RoundImageView, and one Button. The binding holds final references only and keeps
 * no state of its own.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundImageView;

public final class MessageDetailsLayoutBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the view it receives to LinearLayout, so the layout must
   * keep a LinearLayout at the top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final ImageView eventImageIv;

  @NonNull
  public final TextView eventTimeTitleTv;

  /**
   * All three row sets (item, item name, round image) are required, so a layout variant that shows
   * fewer rows must still contain all nine ids or bind will reject it.
   */
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final TextView item1Name;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final TextView item2Name;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final TextView item3Name;

  /**
   * Typed as RoundImageView from com.torrelia.framwork.view, so the view under this id must be of
   * that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundImageView roundImageView1;

  @NonNull
  public final RoundImageView roundImageView2;

  @NonNull
  public final RoundImageView roundImageView3;

  @NonNull
  public final Button viewEventBtn;

  /**
   * Assigns the views as given and checks nothing; a binding built here without bind is only as
   * complete as the views its caller passes.
   */
  public MessageDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceIdTv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceStatusIv, @NonNull TextView eventCreatetimeTv,
      @NonNull ImageView eventImageIv, @NonNull TextView eventTimeTitleTv,
      @NonNull LinearLayout item1, @NonNull TextView item1Name, @NonNull LinearLayout item2,
      @NonNull TextView item2Name, @NonNull LinearLayout item3, @NonNull TextView item3Name,
      @NonNull RoundImageView roundImageView1, @NonNull RoundImageView roundImageView2,
      @NonNull RoundImageView roundImageView3, @NonNull Button viewEventBtn) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceStatusIv = deviceStatusIv;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventImageIv = eventImageIv;
    this.eventTimeTitleTv = eventTimeTitleTv;
    this.item1 = item1;
    this.item1Name = item1Name;
    this.item2 = item2;
    this.item2Name = item2Name;
    this.item3 = item3;
    this.item3Name = item3Name;
    this.roundImageView1 = roundImageView1;
    this.roundImageView2 = roundImageView2;
    this.roundImageView3 = roundImageView3;
    this.viewEventBtn = viewEventBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; the parent only
    // supplies layout params, and the root is attached on the next lines when asked.
    View root = inflater.inflate(R.layout.message_details_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path; only a run in which all
    // sixteen lookups succeed reaches the return.
    missingId: {
      // Lookups run in alphabetical order of the ids, not in layout order, and id is set before
      // each one so the first absent view is the one named in the error.
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.event_createtime_tv;
      TextView eventCreatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.event_image_iv;
      ImageView eventImageIv = ViewBindings.findChildViewById(rootView, id);
      if (eventImageIv == null) {
        break missingId;
      }

      id = R.id.event_time_title_tv;
      TextView eventTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item1_name;
      TextView item1Name = ViewBindings.findChildViewById(rootView, id);
      if (item1Name == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item2_name;
      TextView item2Name = ViewBindings.findChildViewById(rootView, id);
      if (item2Name == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item3_name;
      TextView item3Name = ViewBindings.findChildViewById(rootView, id);
      if (item3Name == null) {
        break missingId;
      }

      id = R.id.round_image_view1;
      RoundImageView roundImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView1 == null) {
        break missingId;
      }

      id = R.id.round_image_view2;
      RoundImageView roundImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView2 == null) {
        break missingId;
      }

      id = R.id.round_image_view3;
      RoundImageView roundImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView3 == null) {
        break missingId;
      }

      id = R.id.view_event_btn;
      Button viewEventBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewEventBtn == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not as a missing-id error.
      return new MessageDetailsLayoutBinding((LinearLayout) rootView, deviceIdTv, deviceNameTv,
          deviceStatusIv, eventCreatetimeTv, eventImageIv, eventTimeTitleTv, item1, item1Name,
          item2, item2Name, item3, item3Name, roundImageView1, roundImageView2, roundImageView3,
          viewEventBtn);
    }
    // Example: if device_id_tv and device_name_tv resolve but device_status_iv is absent, id still
    // holds R.id.device_status_iv, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
