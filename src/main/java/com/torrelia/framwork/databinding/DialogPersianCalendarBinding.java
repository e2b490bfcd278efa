/*
 * Binds the dialog_persian_calendar layout: a ScrollView root containing a ViewPager, a title
 * RelativeLayout, a month-year text view and prev and next image views. inflate creates the tree,
 * and bind casts the root, resolves the five children by ID and builds a holder whose fields never
 * change. The root is stored twice, as rootView and as scrollView.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.framwork.R;

public final class DialogPersianCalendarBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ViewPager calendarPager;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatTextView pcMonthYearTextview;

  @NonNull
  public final RelativeLayout pcTitleView;

  @NonNull
  public final AppCompatImageView prev;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * scrollView is the second parameter although it is declared last among the fields, so callers
   * must follow this parameter order rather than the field order.
   */
  public DialogPersianCalendarBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull ViewPager calendarPager,
      @NonNull AppCompatImageView next, @NonNull AppCompatTextView pcMonthYearTextview,
      @NonNull RelativeLayout pcTitleView, @NonNull AppCompatImageView prev) {
    this.rootView = rootView;
    this.calendarPager = calendarPager;
    this.next = next;
    this.pcMonthYearTextview = pcMonthYearTextview;
    this.pcTitleView = pcTitleView;
    this.prev = prev;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersianCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersianCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.dialog_persian_calendar, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersianCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ScrollView scrollView = (ScrollView) rootView;
    int id;
    missingId: {
      id = R.id.calendar_pager;
      // The ViewPager must be found below the root, and a view of another class with this ID
      // throws ClassCastException during assignment.
      ViewPager calendarPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pc_month_year_textview;
      AppCompatTextView pcMonthYearTextview = ViewBindings.findChildViewById(rootView, id);
      if (pcMonthYearTextview == null) {
        break missingId;
      }

      id = R.id.pc_title_view;
      RelativeLayout pcTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pcTitleView == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The root is passed twice on purpose, filling both rootView and scrollView with one
      // instance.
      return new DialogPersianCalendarBinding((ScrollView) rootView, scrollView, calendarPager,
          next, pcMonthYearTextview, pcTitleView, prev);
    }
    // id holds the lookup that failed. For example, if only prev is missing, four lookups succeed
    // first and the message ends in id/prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
