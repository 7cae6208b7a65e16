/*
 * Gives typed access to the calendar, its progress bar, the no-shifts text and the shift row
 * container of the calendar shift picker. bind checks the four views in a fixed order, stopping at
 * the first one missing and throwing with its resource name; only when all four are present does
 * it cast the root and build the binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binding for calendar_shift_picker: the calendar and the shift rows below it, included by
 * activity_main.
 */
public final class CalendarShiftPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarNoShiftsToday;

  @NonNull
  public final ProgressBar calendarShiftPickerProgress;

  /**
   * The month calendar widget from the materialcalendarview library; the lookup is typed, so a
   * view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout shiftSelector;

  private CalendarShiftPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarNoShiftsToday, @NonNull ProgressBar calendarShiftPickerProgress,
      @NonNull MaterialCalendarView calendarView, @NonNull LinearLayout shiftSelector) {
    this.rootView = rootView;
    this.calendarNoShiftsToday = calendarNoShiftsToday;
    this.calendarShiftPickerProgress = calendarShiftPickerProgress;
    this.calendarView = calendarView;
    this.shiftSelector = shiftSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarShiftPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarShiftPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching, when asked, is done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.calendar_shift_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarShiftPickerBinding bind(@NonNull View rootView) {
    int id;
    // id records each id before its search, so after a break it names the view that failed: with
    // the progress bar absent, id is R.id.calendar_shift_picker_progress and the calendar and
    // shift selector are never searched.
    missingId: {
      id = R.id.calendar_no_shifts_today;
      TextView calendarNoShiftsToday = ViewBindings.findChildViewById(rootView, id);
      if (calendarNoShiftsToday == null) {
        break missingId;
      }

      id = R.id.calendar_shift_picker_progress;
      ProgressBar calendarShiftPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (calendarShiftPickerProgress == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.shift_selector;
      LinearLayout shiftSelector = ViewBindings.findChildViewById(rootView, id);
      if (shiftSelector == null) {
        break missingId;
      }

      return new CalendarShiftPickerBinding((LinearLayout) rootView, calendarNoShiftsToday,
          calendarShiftPickerProgress, calendarView, shiftSelector);
    }
    // getResourceName expands that int id into the full resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
