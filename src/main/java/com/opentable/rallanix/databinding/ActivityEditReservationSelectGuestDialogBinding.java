/*
 * Binds the views of the activity_edit_reservation_select_guest_dialog layout to typed final
 * fields, so callers reach them without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up seven required children by id in a fixed order
 * and builds an instance only when all of them are found; otherwise it throws, naming the first
 * missing id. The binding holds only view references, and each call makes a fresh instance.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.GuestInfoRow;
import com.opentable.rallanix.widget.SearchAppBar;

public final class ActivityEditReservationSelectGuestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuestInfoRow guestFirstName;

  @NonNull
  public final LinearLayout guestInfoLayout;

  @NonNull
  public final GuestInfoRow guestLastName;

  @NonNull
  public final SearchAppBar guestSearchBar;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the static inflate and bind methods are the only way to get an instance; the
   * arguments are stored unchecked because bind has already rejected nulls.
   */
  private ActivityEditReservationSelectGuestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuestInfoRow guestFirstName, @NonNull LinearLayout guestInfoLayout,
      @NonNull GuestInfoRow guestLastName, @NonNull SearchAppBar guestSearchBar,
      @NonNull RecyclerView guestsList, @NonNull ProgressBar progressbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.guestFirstName = guestFirstName;
    this.guestInfoLayout = guestInfoLayout;
    this.guestLastName = guestLastName;
    this.guestSearchBar = guestSearchBar;
    this.guestsList = guestsList;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationSelectGuestDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is left detached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationSelectGuestDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without letting the inflater attach, because attaching makes
    // LayoutInflater return the parent instead of the new root; the parent still supplies layout
    // params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_reservation_select_guest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationSelectGuestDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Example: if
    // guest_first_name through guest_search_bar exist and guests_list does not, four lookups pass,
    // id is R.id.guests_list, and progressbar and toolbar are never searched.
    missingId: {
      id = R.id.guest_first_name;
      GuestInfoRow guestFirstName = ViewBindings.findChildViewById(rootView, id);
      if (guestFirstName == null) {
        break missingId;
      }

      id = R.id.guest_info_layout;
      LinearLayout guestInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestInfoLayout == null) {
        break missingId;
      }

      id = R.id.guest_last_name;
      GuestInfoRow guestLastName = ViewBindings.findChildViewById(rootView, id);
      if (guestLastName == null) {
        break missingId;
      }

      id = R.id.guest_search_bar;
      SearchAppBar guestSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (guestSearchBar == null) {
        break missingId;
      }

      id = R.id.guests_list;
      RecyclerView guestsList = ViewBindings.findChildViewById(rootView, id);
      if (guestsList == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEditReservationSelectGuestDialogBinding((ConstraintLayout) rootView,
          guestFirstName, guestInfoLayout, guestLastName, guestSearchBar, guestsList, progressbar,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/guests_list,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
