/*
 * Binds the activity_edit_reservation_status_dialog layout: its root LinearLayout, a RecyclerView
 * and a Toolbar. inflate creates the tree and passes the root to bind, which either returns a new
 * binding holding the references or fails with the first missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityEditReservationStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind fills it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout reservationActivityRoot;

  @NonNull
  public final RecyclerView statusListRV;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditReservationStatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reservationActivityRoot, @NonNull RecyclerView statusListRV,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reservationActivityRoot = reservationActivityRoot;
    this.statusListRV = statusListRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationStatusDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so the returned root is the new view and not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_reservation_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationStatusDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // even if both children exist. It needs no null check because it is the argument itself.
      LinearLayout reservationActivityRoot = (LinearLayout) rootView;

      id = R.id.status_list_RV;
      RecyclerView statusListRV = ViewBindings.findChildViewById(rootView, id);
      if (statusListRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both casts of rootView point at the one root view.
      return new ActivityEditReservationStatusDialogBinding((LinearLayout) rootView,
          reservationActivityRoot, statusListRV, toolbar);
    }
    // id still holds status_list_RV or toolbar, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
