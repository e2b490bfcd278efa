/*
 * Holds typed references to the twelve child views of the lansearch_add_device layout under a
 * ConstraintLayout root. These include three ConstraintLayout Group helpers, a ListView, a Button,
 * an ImageView and several TextViews. inflate creates the tree and passes it to bind, which
 * fetches each child by id in turn and throws on the first one missing. Only a complete set
 * reaches the constructor, so every field of a returned binding is non-null. Callers then read the
 * fields directly; the class holds no other state and adds no behaviour.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LansearchAddDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that refers to other views by id rather than containing
   * them. It is still found like any child, so it must carry this id in the layout or bind throws.
   */
  @NonNull
  public final Group addTipsView;

  @NonNull
  public final TextView deviceCountTv;

  @NonNull
  public final ListView deviceListView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lansearchDeviceTips;

  @NonNull
  public final Group listviewGroup;

  @NonNull
  public final TextView noCameraFound;

  @NonNull
  public final Group searchAddDeviceGroup;

  @NonNull
  public final Button searchDeviceBtn;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments must arrive in exactly this order. Several are TextViews, so swapping two of them
   * would still compile and would silently bind the wrong views.
   */
  public LansearchAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Group addTipsView,
      @NonNull TextView deviceCountTv, @NonNull ListView deviceListView,
      @NonNull ImageView imageView1, @NonNull TextView lansearchDeviceTips,
      @NonNull Group listviewGroup, @NonNull TextView noCameraFound,
      @NonNull Group searchAddDeviceGroup, @NonNull Button searchDeviceBtn,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addTipsView = addTipsView;
    this.deviceCountTv = deviceCountTv;
    this.deviceListView = deviceListView;
    this.imageView1 = imageView1;
    this.lansearchDeviceTips = lansearchDeviceTips;
    this.listviewGroup = listviewGroup;
    this.noCameraFound = noCameraFound;
    this.searchAddDeviceGroup = searchAddDeviceGroup;
    this.searchDeviceBtn = searchDeviceBtn;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LansearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LansearchAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attachment is a separate addView
    // step, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.lansearch_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LansearchAddDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      // Lookups run from add_tips_view through textView3. If only textView3 were absent, eleven
      // lookups would succeed before the throw reports textView3, and none of the views already
      // found is kept.
      id = R.id.add_tips_view;
      Group addTipsView = ViewBindings.findChildViewById(rootView, id);
      if (addTipsView == null) {
        break missingId;
      }

      id = R.id.device_count_tv;
      TextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling device_listView; that spelling, not the camel-case
      // field name, is what the lookup uses.
      id = R.id.device_listView;
      ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lansearch_device_tips;
      TextView lansearchDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (lansearchDeviceTips == null) {
        break missingId;
      }

      id = R.id.listview_group;
      Group listviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (listviewGroup == null) {
        break missingId;
      }

      id = R.id.no_camera_found;
      TextView noCameraFound = ViewBindings.findChildViewById(rootView, id);
      if (noCameraFound == null) {
        break missingId;
      }

      id = R.id.search_add_device_group;
      Group searchAddDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchAddDeviceGroup == null) {
        break missingId;
      }

      id = R.id.search_device_btn;
      Button searchDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceBtn == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LansearchAddDeviceBinding((ConstraintLayout) rootView, addTipsView, deviceCountTv,
          deviceListView, imageView1, lansearchDeviceTips, listviewGroup, noCameraFound,
          searchAddDeviceGroup, searchDeviceBtn, textView1, textView2, textView3);
    }
    // The labelled-block exit lets this single throw name whichever id failed, using its resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
