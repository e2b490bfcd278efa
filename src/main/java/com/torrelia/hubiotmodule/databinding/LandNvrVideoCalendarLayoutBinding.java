/*
 * Holds typed references to the views of R.layout.land_nvr_video_calendar_layout: two arrow
 * ImageButtons, month, year and separator labels, and a CalendarView. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every child and calls the constructor
 * only after all six are found, so every field of a returned binding is non-null. Callers normally
 * keep one binding and use getRoot as the view to show.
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

public final class LandNvrVideoCalendarLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final TextView calendarMonthText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calendarYearText;

  @NonNull
  public final TextView separatorText;

  public LandNvrVideoCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton arrowLeftButton, @NonNull ImageButton arrowRightButton,
      @NonNull TextView calendarMonthText, @NonNull CalendarView calendarView,
      @NonNull TextView calendarYearText, @NonNull TextView separatorText) {
    this.rootView = rootView;
    this.arrowLeftButton = arrowLeftButton;
    this.arrowRightButton = arrowRightButton;
    this.calendarMonthText = calendarMonthText;
    this.calendarView = calendarView;
    this.calendarYearText = calendarYearText;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandNvrVideoCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view stays detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandNvrVideoCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only resolves layout params. Attaching happens in
    // the explicit addView below, which keeps the value given to bind the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.land_nvr_video_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandNvrVideoCalendarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one, so the first absent
      // view decides the message. For example, if arrow_left_btn exists but arrow_right_btn does
      // not, the break leaves id at R.id.arrow_right_btn.
      id = R.id.arrow_left_btn;
      ImageButton arrowLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftButton == null) {
        break missingId;
      }

      id = R.id.arrow_right_btn;
      ImageButton arrowRightButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightButton == null) {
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
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LandNvrVideoCalendarLayoutBinding((LinearLayout) rootView, arrowLeftButton,
          arrowRightButton, calendarMonthText, calendarView, calendarYearText, separatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
