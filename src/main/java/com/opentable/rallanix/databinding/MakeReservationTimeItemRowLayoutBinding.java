/*
 * Gives typed access to the views of one reservation time-slot row: time, parties, seats, ticket
 * price, the special-access icon, two warning texts and the root as rowLayout. bind finds the
 * children in a fixed order, stopping at the first missing one with an exception naming its id,
 * and builds the binding only when all seven are present.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for make_reservation_time_item_row_layout, one time slot. rowLayout is the root itself.
 */
public final class MakeReservationTimeItemRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parties;

  /**
   * Same object as rootView; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView seats;

  @NonNull
  public final ImageView specialAccessIcon;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView time;

  /**
   * tvWarning and warningText are two separate TextViews with distinct ids, and both are required.
   */
  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView warningText;

  private MakeReservationTimeItemRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parties, @NonNull LinearLayout rowLayout, @NonNull TextView seats,
      @NonNull ImageView specialAccessIcon, @NonNull TextView ticketPrice, @NonNull TextView time,
      @NonNull TextView tvWarning, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.parties = parties;
    this.rowLayout = rowLayout;
    this.seats = seats;
    this.specialAccessIcon = specialAccessIcon;
    this.ticketPrice = ticketPrice;
    this.time = time;
    this.tvWarning = tvWarning;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationTimeItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReservationTimeItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.make_reservation_time_item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationTimeItemRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup: if parties is found but seats is not, the block breaks with id at
    // R.id.seats and the five later ids are never searched.
    missingId: {
      id = R.id.parties;
      TextView parties = ViewBindings.findChildViewById(rootView, id);
      if (parties == null) {
        break missingId;
      }

      // Cast after the parties lookup: a root that is not a LinearLayout throws ClassCastException
      // here when parties exists, before seats is even checked.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.special_access_icon;
      ImageView specialAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialAccessIcon == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as rowLayout.
      return new MakeReservationTimeItemRowLayoutBinding((LinearLayout) rootView, parties,
          rowLayout, seats, specialAccessIcon, ticketPrice, time, tvWarning, warningText);
    }
    // getResourceName expands the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
