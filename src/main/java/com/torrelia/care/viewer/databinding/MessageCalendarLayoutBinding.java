/*
 * Binds the message_calendar_layout resource, a LinearLayout root, to typed fields. These are two
 * arrow ImageButtons, month, year and separator TextViews, and a CalendarView from the
 * com.haibin.calendarview library. inflate builds the hierarchy and passes its root to bind. bind
 * requires all six children, checks them in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.torrelia.care.viewer.databinding;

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
import com.torrelia.care.viewer.R;

public final class MessageCalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowLeftBtn;

  @NonNull
  public final ImageButton arrowRightBtn;

  @NonNull
  public final TextView calendarMonthText;

  /**
   * This is the imported com.haibin CalendarView, not android.widget.CalendarView; the import
   * decides which class the calendar_view id must resolve to.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calendarYearText;

  @NonNull
  public final TextView separatorTv;

  public MessageCalendarLayoutBinding(@NonNull LinearLayout rootView,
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
  public static MessageCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view stays the LinearLayout root that bind
    // casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.message_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_left_btn;
      // Lookups search beneath the root. A view whose id matches is returned as the declared type,
      // and a view of another type fails with ClassCastException at the assignment.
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

      // Only reached when all six lookups succeeded. It throws ClassCastException if the root is
      // not a LinearLayout.
      return new MessageCalendarLayoutBinding((LinearLayout) rootView, arrowLeftBtn, arrowRightBtn,
          calendarMonthText, calendarView, calendarYearText, separatorTv);
    }
    // Example: if separator_tv alone is missing, the first five checks pass and the last one
    // breaks, so id resolves to the separator_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
