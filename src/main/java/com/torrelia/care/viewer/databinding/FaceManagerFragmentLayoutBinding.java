/*
 * Binds a screen built from a title bar, a RelativeLayout row holding a switch, several text
 * views, a refresh layout, a nested scroll view with a RecyclerView, a prompt container and two
 * divider views. bind looks up twelve children in a fixed order. It then wraps the view under
 * title_layout in its own BaseTitleLayoutBinding, so callers reach the title bar through that
 * nested object rather than as a plain view. An instance is constructed only after every lookup
 * succeeds. Any miss ends in a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BaseTitleLayoutBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FaceManagerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoInputLayout;

  @NonNull
  public final SwitchCompat autoInputSwitch;

  @NonNull
  public final NestedScrollView faceListLayout;

  @NonNull
  public final TextView faceListTv;

  @NonNull
  public final RecyclerView faceListView;

  @NonNull
  public final TextView faceManageInstructions;

  /**
   * line1 and line2 are typed as plain View, so the lookup accepts a view of any class under those
   * ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView manualInputTv;

  @NonNull
  public final LinearLayout notFaceprompt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only the binding built from the title_layout view is stored. The view itself is not kept as a
   * field of this class.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  public FaceManagerFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoInputLayout, @NonNull SwitchCompat autoInputSwitch,
      @NonNull NestedScrollView faceListLayout, @NonNull TextView faceListTv,
      @NonNull RecyclerView faceListView, @NonNull TextView faceManageInstructions,
      @NonNull View line1, @NonNull View line2, @NonNull TextView manualInputTv,
      @NonNull LinearLayout notFaceprompt, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.autoInputLayout = autoInputLayout;
    this.autoInputSwitch = autoInputSwitch;
    this.faceListLayout = faceListLayout;
    this.faceListTv = faceListTv;
    this.faceListView = faceListView;
    this.faceManageInstructions = faceManageInstructions;
    this.line1 = line1;
    this.line2 = line2;
    this.manualInputTv = manualInputTv;
    // notFaceprompt is filled from the id not_face_parompt. The spellings differ, so trace the
    // layout by the id rather than by the field name.
    this.notFaceprompt = notFaceprompt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching is done by hand below. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.face_manager_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceManagerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that was not found.
    int id;
    // The lookups run in the declared order. For example, if line2 and title_layout are both
    // absent, the message names line2, since the block is left before title_layout is tried.
    missingId: {
      id = R.id.auto_input_rl;
      RelativeLayout autoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoInputLayout == null) {
        break missingId;
      }

      id = R.id.auto_input_switch;
      SwitchCompat autoInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoInputSwitch == null) {
        break missingId;
      }

      id = R.id.face_list_layout;
      NestedScrollView faceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceListLayout == null) {
        break missingId;
      }

      id = R.id.face_list_tv;
      TextView faceListTv = ViewBindings.findChildViewById(rootView, id);
      if (faceListTv == null) {
        break missingId;
      }

      id = R.id.face_list_view;
      RecyclerView faceListView = ViewBindings.findChildViewById(rootView, id);
      if (faceListView == null) {
        break missingId;
      }

      id = R.id.face_manage_instructions;
      TextView faceManageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (faceManageInstructions == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.manual_input_tv;
      TextView manualInputTv = ViewBindings.findChildViewById(rootView, id);
      if (manualInputTv == null) {
        break missingId;
      }

      id = R.id.not_face_parompt;
      LinearLayout notFaceprompt = ViewBindings.findChildViewById(rootView, id);
      if (notFaceprompt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after every other child was found. If it throws, no
      // FaceManagerFragmentLayoutBinding is built.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The root is cast rather than searched for, so it must be a LinearLayout or a
      // ClassCastException follows.
      return new FaceManagerFragmentLayoutBinding((LinearLayout) rootView, autoInputLayout,
          autoInputSwitch, faceListLayout, faceListTv, faceListView, faceManageInstructions, line1,
          line2, manualInputTv, notFaceprompt, smartRefreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
