/*
 * Typed holder for the hm_left_tv_right_switch_item row: a title and an optional subtitle on the
 * left and a switch on the right, inside item_layout, which takes the row's clicks. bind finds the
 * four children by id and throws naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Made only through bind, directly or through inflate, which checks every view. The public
 * constructor takes its views as given and checks nothing.
 */
public final class HmLeftTvRightSwitchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView title;

  public HmLeftTvRightSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView subtitle,
      @NonNull SwitchCompat switchButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.subtitle = subtitle;
    this.switchButton = switchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies layout params. addView runs only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.hm_left_tv_right_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves the block on null, and reaching the return means all four views were
    // found. They are checked in the order item_layout, subtitle, switch_button, title. If
    // subtitle and title are both missing, the message names subtitle.
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Required like the others: the view must exist even when it shows no text.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new HmLeftTvRightSwitchItemBinding((LinearLayout) rootView, itemLayout, subtitle,
          switchButton, title);
    }
    // Gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
