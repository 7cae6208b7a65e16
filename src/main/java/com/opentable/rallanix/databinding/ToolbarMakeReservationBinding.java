/*
 * Binds the toolbar_make_reservation layout, whose root is an AppCompat Toolbar containing a step
 * Spinner. The inflate overloads create the tree and pass its root to bind. bind looks up only the
 * spinner, and it exposes the root twice: through getRoot and as makeReservationToolbar.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ToolbarMakeReservationBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Spinner makeReservationStepSpinner;

  @NonNull
  public final Toolbar makeReservationToolbar;

  /**
   * Private; rootView and makeReservationToolbar receive the same object from bind.
   */
  private ToolbarMakeReservationBinding(@NonNull Toolbar rootView,
      @NonNull Spinner makeReservationStepSpinner, @NonNull Toolbar makeReservationToolbar) {
    this.rootView = rootView;
    this.makeReservationStepSpinner = makeReservationStepSpinner;
    this.makeReservationToolbar = makeReservationToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMakeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the toolbar detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent then calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_make_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMakeReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The spinner is the only lookup that can fail, so a thrown message always names
    // make_reservation_step_spinner.
    missingId: {
      id = R.id.make_reservation_step_spinner;
      Spinner makeReservationStepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (makeReservationStepSpinner == null) {
        break missingId;
      }

      // The toolbar is the root itself rather than a looked-up child, so it has no null check. A
      // root that is not a Toolbar fails here with ClassCastException.
      Toolbar makeReservationToolbar = (Toolbar) rootView;

      return new ToolbarMakeReservationBinding((Toolbar) rootView, makeReservationStepSpinner,
          makeReservationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
