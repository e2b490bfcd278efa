/*
 * Binds nvr_subdevice_timer_selector_layout: three WheelView columns for hour, minute and seconds,
 * OK and cancel text views, and a RelativeLayout title bar, all under a ConstraintLayout root.
 * bind finds each child by ID in a fixed order and throws on the first one absent, so a caller
 * holding an instance can rely on every wheel and control being present. The binding sets no wheel
 * ranges or values; it only exposes the views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.threeDWheel.WheelView;
import com.torrelia.hubiotmodule.R;

public final class NvrSubdeviceTimerSelectorLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final WheelView hour;

  /**
   * The field named minute is bound from the ID min, so searching the layout for minute will not
   * find it.
   */
  @NonNull
  public final WheelView minute;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final WheelView seconds;

  @NonNull
  public final RelativeLayout titleLayout;

  public NvrSubdeviceTimerSelectorLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull WheelView hour, @NonNull WheelView minute,
      @NonNull AppCompatTextView okBtn, @NonNull WheelView seconds,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hour = hour;
    this.minute = minute;
    this.okBtn = okBtn;
    this.seconds = seconds;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.nvr_subdevice_timer_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrSubdeviceTimerSelectorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Six lookups in order: cancel_btn, hour, min, ok_btn, seconds, title_layout; if seconds alone
    // is absent, four have passed and id holds R.id.seconds when the break lands below.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seconds;
      WheelView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all six lookups succeed.
      return new NvrSubdeviceTimerSelectorLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cancelBtn, hour, minute, okBtn, seconds, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
