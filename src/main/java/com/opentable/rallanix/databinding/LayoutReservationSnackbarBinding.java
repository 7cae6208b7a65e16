/*
 * Binds a layout whose root element is itself a ReservationSnackbarView, so there are no children
 * to look up. inflate inflates layout_reservation_snackbar and calls bind, which checks the view
 * for null, casts it, and stores it both as the root and as reservationSnackBar.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.R;
import com.opentable.rallanix.ui.customsnackbar.ReservationSnackbarView;

public final class LayoutReservationSnackbarBinding implements ViewBinding {
  @NonNull
  private final ReservationSnackbarView rootView;

  @NonNull
  public final ReservationSnackbarView reservationSnackBar;

  private LayoutReservationSnackbarBinding(@NonNull ReservationSnackbarView rootView,
      @NonNull ReservationSnackbarView reservationSnackBar) {
    this.rootView = rootView;
    this.reservationSnackBar = reservationSnackBar;
  }

  @Override
  @NonNull
  public ReservationSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reservation_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationSnackbarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this explicit check the binding would hold null in
    // both fields despite their @NonNull marks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException if the layout root is some
    // other view type.
    ReservationSnackbarView reservationSnackBar = (ReservationSnackbarView) rootView;

    return new LayoutReservationSnackbarBinding((ReservationSnackbarView) rootView, reservationSnackBar);
  }
}
