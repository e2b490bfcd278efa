/*
 * Holds typed references to the views of the nvr_video_calendar_layout layout: a LinearLayout root
 * with two ImageButtons, three TextViews and a CalendarView from the imported calendar library.
 * Both inflate overloads end in bind, which looks up every child by id and builds the holder only
 * when all six are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Every field is final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.torrelia.hubiotmodule.R;

public final class NvrVideoCalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowLeftBtn;

  @NonNull
  public final ImageButton arrowRightBtn;

  @NonNull
  public final TextView calendarMonthText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calendarYearText;

  @NonNull
  public final TextView separatorTv;

  /**
   * Stores the given views without checking them; bind is the path that first proves each one
   * exists.
   */
  public NvrVideoCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton arrowLeftBtn, @NonNull ImageButton arrowRightBtn,
      @NonNull TextView calendarMonthText, @NonNull CalendarView calendarView,
      @NonNull TextView calendarYearText, @NonNull TextView separatorTv) {
    this.rootView = rootView;
    this.arrowLeftBtn = arrowLeftBtn;
    this.arrowRightBtn = arrowRightBtn;
    this.calendarMonthText = calendarMonthText;
    this.calendarView = calendarView;
    this.calendarYearText = calendarYearText;
    this.separatorTv = separatorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrVideoCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrVideoCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new layout root. A given parent still supplies layout
    // params, and addView then attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nvr_video_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrVideoCalendarLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Lookups run in field order and each one sets id before searching. If both arrow buttons are
    // missing, the break happens at arrow_left_btn and only that id is reported.
    missingId: {
      id = R.id.arrow_left_btn;
      ImageButton arrowLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftBtn == null) {
        break missingId;
      }

      id = R.id.arrow_right_btn;
      ImageButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.calendar_month_text;
      TextView calendarMonthText = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_year_text;
      TextView calendarYearText = ViewBindings.findChildViewById(rootView, id);
      if (calendarYearText == null) {
        break missingId;
      }

      id = R.id.separator_tv;
      TextView separatorTv = ViewBindings.findChildViewById(rootView, id);
      if (separatorTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching getRoot; any other root
      // class throws ClassCastException.
      return new NvrVideoCalendarLayoutBinding((LinearLayout) rootView, arrowLeftBtn,
          arrowRightBtn, calendarMonthText, calendarView, calendarYearText, separatorTv);
    }
    // This point is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
