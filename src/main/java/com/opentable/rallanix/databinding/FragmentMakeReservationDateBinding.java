/*
 * Binds a layout made of a calendar, an included error window and a progress bar under a
 * FrameLayout root. inflate builds fragment_make_reservation_date and hands its root to bind. bind
 * looks up the three views in order, wraps the error window in its own binding, and throws naming
 * the first id it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentMakeReservationDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Nested binding built from the view with id error_window rather than that view itself.
   */
  @NonNull
  public final ErrorWindowBinding errorWindow;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentMakeReservationDateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ErrorWindowBinding errorWindow,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.errorWindow = errorWindow;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeReservationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeReservationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so bind always receives the layout root, never the
    // parent; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_reservation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeReservationDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run calendar_view, error_window, progressbar, and id tracks the current one: if the
    // calendar is present but the error window is not, the message names error_window and
    // progressbar is never checked.
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.error_window;
      View errorWindow = ViewBindings.findChildViewById(rootView, id);
      if (errorWindow == null) {
        break missingId;
      }
      ErrorWindowBinding binding_errorWindow = ErrorWindowBinding.bind(errorWindow);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout and throws ClassCastException otherwise.
      return new FragmentMakeReservationDateBinding((FrameLayout) rootView, calendarView,
          binding_errorWindow, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
