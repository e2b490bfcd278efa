/*
 * Binds the push_message_setting_activity layout: bind resolves nine child views under a
 * ConstraintLayout root and stores them in final fields. The inflate overloads inflate the layout
 * and pass the root to bind. A missing child stops the lookups at the first gap and raises a
 * NullPointerException naming that id. The binding only holds references and sets no listener,
 * check state or text.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PushMessageSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this field accepts whatever widget carries the custom_laout id.
   * throughoutDayLayout and firstLine are typed the same way.
   */
  @NonNull
  public final View customLayout;

  @NonNull
  public final RadioButton customLayoutRadioBtn;

  @NonNull
  public final TextView customText;

  @NonNull
  public final View firstLine;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final View throughoutDayLayout;

  @NonNull
  public final RadioButton throughoutDayRadioBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weekTv;

  public PushMessageSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View customLayout, @NonNull RadioButton customLayoutRadioBtn,
      @NonNull TextView customText, @NonNull View firstLine, @NonNull LinearLayout resultLayout,
      @NonNull View throughoutDayLayout, @NonNull RadioButton throughoutDayRadioBtn,
      @NonNull TextView timeTv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.customLayoutRadioBtn = customLayoutRadioBtn;
    this.customText = customText;
    this.firstLine = firstLine;
    this.resultLayout = resultLayout;
    this.throughoutDayLayout = throughoutDayLayout;
    this.throughoutDayRadioBtn = throughoutDayRadioBtn;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as calling the three-argument overload with a null parent and attachToParent
   * set to false. Nothing is added to any view tree.
   */
  @NonNull
  public static PushMessageSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it receives the inflated root
   * through addView.
   */
  @NonNull
  public static PushMessageSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, which lets the parent supply
    // layout params. This keeps the value passed to bind the layout's own root.
    View root = inflater.inflate(R.layout.push_message_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMessageSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before it searches. That way, whichever lookup fails, the break leaves
      // the id of that exact view behind for the error message.
      id = R.id.custom_laout;
      View customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_laout_radio_btn;
      RadioButton customLayoutRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutRadioBtn == null) {
        break missingId;
      }

      id = R.id.custom_text;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.line1;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.throughout_day_laout;
      View throughoutDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (throughoutDayLayout == null) {
        break missingId;
      }

      id = R.id.throughout_day_radio_btn;
      RadioButton throughoutDayRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (throughoutDayRadioBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new PushMessageSettingActivityBinding((ConstraintLayout) rootView, customLayout,
          customLayoutRadioBtn, customText, firstLine, resultLayout, throughoutDayLayout,
          throughoutDayRadioBtn, timeTv, weekTv);
    }
    // The message is the fixed prefix followed by the string Resources.getResourceName returns for
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
