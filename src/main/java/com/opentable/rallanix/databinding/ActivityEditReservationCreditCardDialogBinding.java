/*
 * Binds the views of activity_edit_reservation_credit_card_dialog, a ConstraintLayout holding a
 * credit card info widget, a divider, a toolbar, and a progress overlay with its progress bar.
 * inflate creates the layout detached, attaches it by hand when asked, then lets bind resolve each
 * required child by id. A missing child aborts binding with a NullPointerException naming the
 * absent resource, so the layout and this class must keep the same ids.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.CreditCardInfoView;

public final class ActivityEditReservationCreditCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardInfoView creditCardInfo;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout editCreditCardRoot;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditReservationCreditCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardInfoView creditCardInfo, @NonNull View dividerLine,
      @NonNull ConstraintLayout editCreditCardRoot, @NonNull FrameLayout progressOverlay,
      @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.creditCardInfo = creditCardInfo;
    this.dividerLine = dividerLine;
    this.editCreditCardRoot = editCreditCardRoot;
    this.progressOverlay = progressOverlay;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationCreditCardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationCreditCardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachment is done
    // below so that bind receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_reservation_credit_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null parent with attachToParent true throws from addView above, before bind is reached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationCreditCardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credit_card_info;
      CreditCardInfoView creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // No lookup is done here: editCreditCardRoot is the root view itself, so it and rootView are
      // the same object and need no null check.
      ConstraintLayout editCreditCardRoot = (ConstraintLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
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

      // editCreditCardRoot and the cast rootView are stored as separate fields, though both refer
      // to one view.
      return new ActivityEditReservationCreditCardDialogBinding((ConstraintLayout) rootView,
          creditCardInfo, dividerLine, editCreditCardRoot, progressOverlay, progressbar, toolbar);
    }
    // Reached only through a break; id still holds the id of the lookup that failed, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
