/*
 * Binds the new_give_camera_name screen, whose root is a ScrollView holding the name input, its
 * hint texts, a next button, a RecyclerView, time zone views with their Group, and an included
 * title bar. bind walks twelve IDs in a fixed order, stops at the first one absent and reports it
 * by resource name. The title bar is not stored as a View but handed to
 * BasicTitleLayoutBinding.bind, so callers reach its children through a nested binding. Every
 * field is final and set once in the constructor.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;
import com.torrelia.hubiotmodule.R;

public final class NewGiveCameraNameBinding implements ViewBinding {
  @NonNull
  public final android.widget.ScrollView rootView;

  @NonNull
  public final AppCompatEditText cameraInput;

  @NonNull
  public final LinearLayout inputNameLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView namesCannotContainSpecial;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView pleaseNameYourDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeZone;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * the time zone views can be shown or hidden together.
   */
  @NonNull
  public final Group timeZoneGroup;

  @NonNull
  public final TextView timeZoneTitle;

  /**
   * Holds a binding, not a View: the included layout's children are reached as fields of
   * titleLayout, and its root through titleLayout.getRoot().
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  public NewGiveCameraNameBinding(@NonNull android.widget.ScrollView rootView,
      @NonNull AppCompatEditText cameraInput, @NonNull LinearLayout inputNameLayout,
      @NonNull View line, @NonNull View line1, @NonNull TextView namesCannotContainSpecial,
      @NonNull Button nextBtn, @NonNull TextView pleaseNameYourDevice,
      @NonNull RecyclerView recyclerView, @NonNull TextView timeZone,
      @NonNull Group timeZoneGroup, @NonNull TextView timeZoneTitle,
      @NonNull BasicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cameraInput = cameraInput;
    this.inputNameLayout = inputNameLayout;
    this.line = line;
    this.line1 = line1;
    this.namesCannotContainSpecial = namesCannotContainSpecial;
    this.nextBtn = nextBtn;
    this.pleaseNameYourDevice = pleaseNameYourDevice;
    this.recyclerView = recyclerView;
    this.timeZone = timeZone;
    this.timeZoneGroup = timeZoneGroup;
    this.timeZoneTitle = timeZoneTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGiveCameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGiveCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so parent only lends layout parameters;
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.new_give_camera_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGiveCameraNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed: if
    // time_zone_group is absent, the nine lookups before it have succeeded and the message names
    // that entry.
    missingId: {
      id = R.id.camera_input;
      AppCompatEditText cameraInput = ViewBindings.findChildViewById(rootView, id);
      if (cameraInput == null) {
        break missingId;
      }

      id = R.id.input_name_layout;
      LinearLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLayout == null) {
        break missingId;
      }

      // line and line1 are separate IDs and both are required; either one missing makes bind
      // throw.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.names_cannot_contain_special;
      TextView namesCannotContainSpecial = ViewBindings.findChildViewById(rootView, id);
      if (namesCannotContainSpecial == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.please_name_your_device;
      TextView pleaseNameYourDevice = ViewBindings.findChildViewById(rootView, id);
      if (pleaseNameYourDevice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_zone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.time_zone_group;
      Group timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneGroup == null) {
        break missingId;
      }

      id = R.id.time_zone_title;
      TextView timeZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTitle == null) {
        break missingId;
      }

      // The included layout is first found as a plain View so its absence is reported like any
      // other; only then is it bound as a nested binding.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      // The cast requires a ScrollView root; every other view is found beneath it.
      return new NewGiveCameraNameBinding((android.widget.ScrollView) rootView, cameraInput,
          inputNameLayout, line, line1, namesCannotContainSpecial, nextBtn, pleaseNameYourDevice,
          recyclerView, timeZone, timeZoneGroup, timeZoneTitle, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
