/*
 * Wraps doorbell_setting_activity, whose root is itself the only bound view, so binding needs no
 * child lookups.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.hubiotmodule.R;

public final class DoorbellSettingActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public DoorbellSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the only attach is the explicit addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.doorbell_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingActivityBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failure reported here is a null root, with the message
    // rootView. A root that is not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootFrame = (FrameLayout) rootView;

    return new DoorbellSettingActivityBinding((FrameLayout) rootView, rootFrame);
  }
}
