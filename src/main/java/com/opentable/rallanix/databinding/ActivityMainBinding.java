/*
 * Binds the activity_main layout: toolbar and app bar views, the shift picker, the fragment
 * container, bottom navigation, swipe refresh, progress and error views, plus two included layouts
 * wrapped in their own bindings. inflate builds the tree and passes the root to bind. bind looks
 * up sixteen children by id in a fixed order and reuses the root as the container field. A binding
 * is made only when every lookup succeeds; the first missing id stops the search and is named in
 * the thrown exception.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opentable.rallanix.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addReservationButton;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The same view as rootView; bind fills it from the root cast.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding for the included shift picker layout, created by
   * CalendarShiftPickerBinding.bind on the view found under layout_calendar_shift_picker.
   */
  @NonNull
  public final CalendarShiftPickerBinding layoutCalendarShiftPicker;

  /**
   * Nested binding for the included error window; mainErrorWindowContainer is a separate view with
   * its own id.
   */
  @NonNull
  public final ErrorWindowBinding mainErrorWindow;

  @NonNull
  public final ConstraintLayout mainErrorWindowContainer;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final TextView noShiftsToday;

  /**
   * Typed as FrameLayout; the assignment in bind throws ClassCastException if the view under
   * progress_bar is not one.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView shiftDate;

  @NonNull
  public final TextView shiftName;

  @NonNull
  public final LinearLayout shiftPickerButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; instances come only from bind, which passes each view in field order after checking
   * it for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addReservationButton, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout container, @NonNull ImageView dropdownArrow,
      @NonNull FrameLayout fragmentContainer,
      @NonNull CalendarShiftPickerBinding layoutCalendarShiftPicker,
      @NonNull ErrorWindowBinding mainErrorWindow,
      @NonNull ConstraintLayout mainErrorWindowContainer, @NonNull BottomNavigationView navigation,
      @NonNull TextView noShiftsToday, @NonNull FrameLayout progressBar,
      @NonNull TextView shiftDate, @NonNull TextView shiftName,
      @NonNull LinearLayout shiftPickerButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addReservationButton = addReservationButton;
    this.appbar = appbar;
    this.container = container;
    this.dropdownArrow = dropdownArrow;
    this.fragmentContainer = fragmentContainer;
    this.layoutCalendarShiftPicker = layoutCalendarShiftPicker;
    this.mainErrorWindow = mainErrorWindow;
    this.mainErrorWindowContainer = mainErrorWindowContainer;
    this.navigation = navigation;
    this.noShiftsToday = noShiftsToday;
    this.progressBar = progressBar;
    this.shiftDate = shiftDate;
    this.shiftName = shiftName;
    this.shiftPickerButton = shiftPickerButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so bind receives the new root and not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the sixteen lookups, so after a break it names the one that
    // failed. The lookups stop at the first failure, so only one missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.add_reservation_button;
      FloatingActionButton addReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (addReservationButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast comes after two lookups: a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_calendar_shift_picker;
      // Found as a plain View and checked for null before its own binding is made.
      View layoutCalendarShiftPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarShiftPicker == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, so any exception from it comes before
      // the later ids are checked.
      CalendarShiftPickerBinding binding_layoutCalendarShiftPicker = CalendarShiftPickerBinding.bind(layoutCalendarShiftPicker);

      id = R.id.main_error_window;
      View mainErrorWindow = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorWindow == null) {
        break missingId;
      }
      ErrorWindowBinding binding_mainErrorWindow = ErrorWindowBinding.bind(mainErrorWindow);

      id = R.id.main_error_window_container;
      ConstraintLayout mainErrorWindowContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorWindowContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_shifts_today;
      TextView noShiftsToday = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsToday == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shift_date;
      TextView shiftDate = ViewBindings.findChildViewById(rootView, id);
      if (shiftDate == null) {
        break missingId;
      }

      id = R.id.shift_name;
      TextView shiftName = ViewBindings.findChildViewById(rootView, id);
      if (shiftName == null) {
        break missingId;
      }

      id = R.id.shift_picker_button;
      LinearLayout shiftPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftPickerButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is cast again and passed as both
      // rootView and container.
      return new ActivityMainBinding((LinearLayout) rootView, addReservationButton, appbar,
          container, dropdownArrow, fragmentContainer, binding_layoutCalendarShiftPicker,
          binding_mainErrorWindow, mainErrorWindowContainer, navigation, noShiftsToday, progressBar,
          shiftDate, shiftName, shiftPickerButton, swipeRefresh, toolbar, toolbarTitle);
    }
    // Example: with every view present except swipe_refresh, thirteen lookups pass, id is
    // R.id.swipe_refresh, and toolbar and toolbar_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
