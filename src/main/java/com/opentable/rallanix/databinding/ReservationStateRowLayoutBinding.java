/*
 * Binds the reservation state row: a RelativeLayout root that also serves as stateRowCoreLayout,
 * plus an icon, a late-state icon, a text view and a LinearLayout found by id. inflate builds the
 * tree from reservation_state_row_layout and delegates to bind, which resolves the ids in a fixed
 * order, throws naming the first absent id, and calls the constructor only when all four lookups
 * succeed. Fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ReservationStateRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reservationStateRowLateIcon;

  @NonNull
  public final TextView reservationStateRowText;

  /**
   * Same object as the private root; bind casts the root rather than searching for this id.
   */
  @NonNull
  public final RelativeLayout stateRowCoreLayout;

  @NonNull
  public final ImageView stateRowIcon;

  @NonNull
  public final LinearLayout stateRowLateLayout;

  private ReservationStateRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reservationStateRowLateIcon, @NonNull TextView reservationStateRowText,
      @NonNull RelativeLayout stateRowCoreLayout, @NonNull ImageView stateRowIcon,
      @NonNull LinearLayout stateRowLateLayout) {
    this.rootView = rootView;
    this.reservationStateRowLateIcon = reservationStateRowLateIcon;
    this.reservationStateRowText = reservationStateRowText;
    this.stateRowCoreLayout = stateRowCoreLayout;
    this.stateRowIcon = stateRowIcon;
    this.stateRowLateLayout = stateRowLateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationStateRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * by addView; inflation itself never attaches.
   */
  @NonNull
  public static ReservationStateRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_state_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationStateRowLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If state_row_icon is absent, the two lookups before it succeed, the root is cast, id becomes
    // R.id.state_row_icon, and the exception names that id.
    missingId: {
      id = R.id.reservation_state_row_late_icon;
      ImageView reservationStateRowLateIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationStateRowLateIcon == null) {
        break missingId;
      }

      id = R.id.reservation_state_row_text;
      TextView reservationStateRowText = ViewBindings.findChildViewById(rootView, id);
      if (reservationStateRowText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a ViewGroup root that is not a RelativeLayout throws
      // ClassCastException here even when state_row_icon or state_row_late_layout is also missing;
      // those ids are then never reported.
      RelativeLayout stateRowCoreLayout = (RelativeLayout) rootView;

      id = R.id.state_row_icon;
      ImageView stateRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateRowIcon == null) {
        break missingId;
      }

      id = R.id.state_row_late_layout;
      LinearLayout stateRowLateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRowLateLayout == null) {
        break missingId;
      }

      return new ReservationStateRowLayoutBinding((RelativeLayout) rootView,
          reservationStateRowLateIcon, reservationStateRowText, stateRowCoreLayout, stateRowIcon,
          stateRowLateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
