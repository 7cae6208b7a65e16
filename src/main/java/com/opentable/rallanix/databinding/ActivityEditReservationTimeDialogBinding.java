/*
 * Binds the activity_edit_reservation_time_dialog layout, including an included error window that
 * is wrapped in its own ErrorWindowBinding. inflate creates the tree and hands the root to bind.
 * bind looks up six children by id in a fixed order and also casts the root as a seventh
 * reference. It builds the binding only when every step succeeds; a missing id ends the lookups
 * and throws with that id's resource name.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityEditReservationTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dateSelectorFragmentLayout;

  /**
   * Nested binding over the included layout, made by ErrorWindowBinding.bind from the view found
   * under error_include.
   */
  @NonNull
  public final ErrorWindowBinding errorInclude;

  @NonNull
  public final FrameLayout itemsFragmentLayout;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * The same view as rootView, taken from the root cast rather than by id.
   */
  @NonNull
  public final LinearLayout reservationActivityRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoShiftsToday;

  private ActivityEditReservationTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dateSelectorFragmentLayout, @NonNull ErrorWindowBinding errorInclude,
      @NonNull FrameLayout itemsFragmentLayout, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout reservationActivityRoot, @NonNull Toolbar toolbar,
      @NonNull TextView txtNoShiftsToday) {
    this.rootView = rootView;
    this.dateSelectorFragmentLayout = dateSelectorFragmentLayout;
    this.errorInclude = errorInclude;
    this.itemsFragmentLayout = itemsFragmentLayout;
    this.progressbar = progressbar;
    this.reservationActivityRoot = reservationActivityRoot;
    this.toolbar = toolbar;
    this.txtNoShiftsToday = txtNoShiftsToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating, so the new root, not the parent, is what bind
    // receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_reservation_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationTimeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_selector_fragment_layout;
      FrameLayout dateSelectorFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorFragmentLayout == null) {
        break missingId;
      }

      id = R.id.error_include;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // bound by ErrorWindowBinding.bind below.
      View errorInclude = ViewBindings.findChildViewById(rootView, id);
      if (errorInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws surfaces even if a later
      // view such as toolbar is also missing.
      ErrorWindowBinding binding_errorInclude = ErrorWindowBinding.bind(errorInclude);

      id = R.id.items_fragment_layout;
      FrameLayout itemsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout throws ClassCastException
      // here, but only after the first four ids were found.
      LinearLayout reservationActivityRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_no_shifts_today;
      TextView txtNoShiftsToday = ViewBindings.findChildViewById(rootView, id);
      if (txtNoShiftsToday == null) {
        break missingId;
      }

      return new ActivityEditReservationTimeDialogBinding((LinearLayout) rootView,
          dateSelectorFragmentLayout, binding_errorInclude, itemsFragmentLayout, progressbar,
          reservationActivityRoot, toolbar, txtNoShiftsToday);
    }
    // Example: if only txt_no_shifts_today is absent, all earlier steps pass, id holds
    // R.id.txt_no_shifts_today, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
