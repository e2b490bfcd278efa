/*
 * Binds the custom_title_bar_main layout, whose RelativeLayout root holds back and option controls
 * and a title. inflate builds the tree and always routes through bind. bind resolves seven
 * required children in a fixed order and fails on the first one missing. Once built, the binding's
 * fields are final, so it always points at the same views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CustomTitleBarMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView title;

  /**
   * Performs no lookups; it trusts its caller, normally bind, to pass views taken from one tree in
   * the declared parameter order.
   */
  public CustomTitleBarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull ImageView optionIv,
      @NonNull LinearLayout optionLayout, @NonNull TextView optionTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.optionIv = optionIv;
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. The parent, if
    // given, is used only for layout parameters.
    View root = inflater.inflate(R.layout.custom_title_bar_main, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Seven lookups run in order, from back_iv to title. For example, if option_layout is missing,
    // the first four succeed, id is set to R.id.option_layout, and the break skips option_tv and
    // title.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.option_iv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // Found beneath rootView like the others. A view with this id that is not a TextView gives
      // ClassCastException at this assignment.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout for the cast
      // to succeed.
      return new CustomTitleBarMainBinding((RelativeLayout) rootView, backIv, backLayout, backTv,
          optionIv, optionLayout, optionTv, title);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
