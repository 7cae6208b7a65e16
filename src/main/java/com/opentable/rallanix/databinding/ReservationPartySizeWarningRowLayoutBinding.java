/*
 * Binds the party-size warning row: a FrameLayout root that also serves as rowLayout, plus five
 * TextViews found by id. inflate builds the tree from reservation_party_size_warning_row_layout
 * and passes it to bind, which resolves the ids in order and throws naming the first missing one.
 * The constructor runs only after every lookup succeeds, and its final fields tie the binding to
 * the one tree it was built from.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ReservationPartySizeWarningRowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView guestCountTxtWarning;

  @NonNull
  public final TextView guestCountTxtWarningDescription;

  @NonNull
  public final TextView parties;

  /**
   * Same object as the private root, so callers can reach the root through this field as well as
   * through getRoot.
   */
  @NonNull
  public final FrameLayout rowLayout;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView warningText;

  private ReservationPartySizeWarningRowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView guestCountTxtWarning, @NonNull TextView guestCountTxtWarningDescription,
      @NonNull TextView parties, @NonNull FrameLayout rowLayout, @NonNull TextView seats,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.guestCountTxtWarning = guestCountTxtWarning;
    this.guestCountTxtWarningDescription = guestCountTxtWarningDescription;
    this.parties = parties;
    this.rowLayout = rowLayout;
    this.seats = seats;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationPartySizeWarningRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it after inflating without attaching.
   */
  @NonNull
  public static ReservationPartySizeWarningRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_party_size_warning_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationPartySizeWarningRowLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If seats is missing, the three lookups before it succeed, rowLayout is taken from the root,
    // id becomes R.id.seats, the check breaks out, and the exception names seats.
    missingId: {
      id = R.id.guest_count_txt_warning;
      TextView guestCountTxtWarning = ViewBindings.findChildViewById(rootView, id);
      if (guestCountTxtWarning == null) {
        break missingId;
      }

      id = R.id.guest_count_txt_warning_description;
      TextView guestCountTxtWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (guestCountTxtWarningDescription == null) {
        break missingId;
      }

      id = R.id.parties;
      TextView parties = ViewBindings.findChildViewById(rootView, id);
      if (parties == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than looked up; the child lookup
      // searches only below the root. A ViewGroup root of another type fails here with
      // ClassCastException before seats and warning_text are checked.
      FrameLayout rowLayout = (FrameLayout) rootView;

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new ReservationPartySizeWarningRowLayoutBinding((FrameLayout) rootView,
          guestCountTxtWarning, guestCountTxtWarningDescription, parties, rowLayout, seats,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
