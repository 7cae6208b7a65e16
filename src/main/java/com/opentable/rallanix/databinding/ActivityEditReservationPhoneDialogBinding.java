/*
 * Binds activity_edit_reservation_phone_dialog, whose FrameLayout root contains a LinearLayout
 * with id reservation_activity_root, a remove-number button, a phone info row and a toolbar.
 * inflate creates the tree without attaching it, adds it to the parent only on request, then calls
 * bind, which finds the four children by id in a fixed order. The first absent one ends binding
 * with a NullPointerException naming its resource; otherwise the binding holds all four plus the
 * root.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.PhoneInfoRow;

public final class ActivityEditReservationPhoneDialogBinding implements ViewBinding {
  /**
   * Unlike reservationActivityRoot, the root itself is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRemoveNumber;

  @NonNull
  public final PhoneInfoRow phoneInfoRow;

  @NonNull
  public final LinearLayout reservationActivityRoot;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditReservationPhoneDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRemoveNumber, @NonNull PhoneInfoRow phoneInfoRow,
      @NonNull LinearLayout reservationActivityRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRemoveNumber = btnRemoveNumber;
    this.phoneInfoRow = phoneInfoRow;
    this.reservationActivityRoot = reservationActivityRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationPhoneDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationPhoneDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_reservation_phone_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_remove_number;
      Button btnRemoveNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveNumber == null) {
        break missingId;
      }

      id = R.id.phone_info_row;
      PhoneInfoRow phoneInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoRow == null) {
        break missingId;
      }

      // This LinearLayout is located by id like any other child and is not the root, which is cast
      // to FrameLayout below.
      id = R.id.reservation_activity_root;
      LinearLayout reservationActivityRoot = ViewBindings.findChildViewById(rootView, id);
      if (reservationActivityRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout, or
      // ClassCastException is thrown.
      return new ActivityEditReservationPhoneDialogBinding((FrameLayout) rootView, btnRemoveNumber,
          phoneInfoRow, reservationActivityRoot, toolbar);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
