/*
 * Binds the reservation time selection layout to typed fields. inflate builds the view tree from
 * the layout resource, can add it to a parent, and always passes the root to bind. bind looks up
 * the warning card, the no-shifts message, three spinners and the time-slot list by id. It either
 * returns a binding that holds all of them plus the LinearLayout root, or throws with the name of
 * the first id it could not find, so callers never get a partly filled binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.otkit.databinding.WarningCardBinding;

public final class ReservationTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included warning card wrapped in its own binding, which bind builds before it looks
   * for the other views.
   */
  @NonNull
  public final WarningCardBinding layoutWarning;

  @NonNull
  public final TextView noShiftsAvailableMessage;

  @NonNull
  public final Spinner spinnerDiningAreas;

  @NonNull
  public final Spinner spinnerExperiences;

  @NonNull
  public final Spinner spinnerTableTypes;

  @NonNull
  public final RecyclerView timeSlotsRecyclerView;

  private ReservationTimeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull WarningCardBinding layoutWarning, @NonNull TextView noShiftsAvailableMessage,
      @NonNull Spinner spinnerDiningAreas, @NonNull Spinner spinnerExperiences,
      @NonNull Spinner spinnerTableTypes, @NonNull RecyclerView timeSlotsRecyclerView) {
    this.rootView = rootView;
    this.layoutWarning = layoutWarning;
    this.noShiftsAvailableMessage = noShiftsAvailableMessage;
    this.spinnerDiningAreas = spinnerDiningAreas;
    this.spinnerExperiences = spinnerExperiences;
    this.spinnerTableTypes = spinnerTableTypes;
    this.timeSlotsRecyclerView = timeSlotsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes take effect only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params and
    // the inflater returns the root itself. Attaching is done by the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationTimeSelectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_warning;
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      WarningCardBinding binding_layoutWarning = WarningCardBinding.bind(layoutWarning);

      id = R.id.no_shifts_available_message;
      TextView noShiftsAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsAvailableMessage == null) {
        break missingId;
      }

      id = R.id.spinner_dining_areas;
      Spinner spinnerDiningAreas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiningAreas == null) {
        break missingId;
      }

      id = R.id.spinner_experiences;
      Spinner spinnerExperiences = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExperiences == null) {
        break missingId;
      }

      id = R.id.spinner_table_types;
      Spinner spinnerTableTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTableTypes == null) {
        break missingId;
      }

      id = R.id.time_slots_recycler_view;
      RecyclerView timeSlotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout for
      // this cast to succeed.
      return new ReservationTimeSelectionBinding((LinearLayout) rootView, binding_layoutWarning,
          noShiftsAvailableMessage, spinnerDiningAreas, spinnerExperiences, spinnerTableTypes,
          timeSlotsRecyclerView);
    }
    // Example: if spinner_experiences is absent, the first three lookups succeed and id still
    // holds R.id.spinner_experiences. The message then ends with that name in
    // package:id/spinner_experiences form. Only the first missing view in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
