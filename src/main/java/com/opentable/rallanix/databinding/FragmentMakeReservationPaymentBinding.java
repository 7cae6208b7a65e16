/*
 * Binds the fragment_make_reservation_payment layout: a linear-layout root plus seven required
 * child views, exposed as final public fields. Both inflate overloads funnel into bind, which is
 * also the entry point when a view tree already exists. bind checks the children in the order they
 * are declared and stops at the first one that is missing, so a layout lacking several of them
 * reports only the earliest. Success creates the object through the private constructor; failure
 * throws NullPointerException carrying the resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.CreditCardInfoView;

public final class FragmentMakeReservationPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chkCostWaived;

  @NonNull
  public final CreditCardInfoView creditCardInfo;

  @NonNull
  public final ImageView icWarn;

  @NonNull
  public final TextView layoutReviewDdccMessage;

  @NonNull
  public final ConstraintLayout layoutReviewDdccWarning;

  @NonNull
  public final LinearLayout selectedStaffLayout;

  @NonNull
  public final TextView txtCardWillBeCharged;

  private FragmentMakeReservationPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat chkCostWaived, @NonNull CreditCardInfoView creditCardInfo,
      @NonNull ImageView icWarn, @NonNull TextView layoutReviewDdccMessage,
      @NonNull ConstraintLayout layoutReviewDdccWarning, @NonNull LinearLayout selectedStaffLayout,
      @NonNull TextView txtCardWillBeCharged) {
    this.rootView = rootView;
    this.chkCostWaived = chkCostWaived;
    this.creditCardInfo = creditCardInfo;
    this.icWarn = icWarn;
    this.layoutReviewDdccMessage = layoutReviewDdccMessage;
    this.layoutReviewDdccWarning = layoutReviewDdccWarning;
    this.selectedStaffLayout = selectedStaffLayout;
    this.txtCardWillBeCharged = txtCardWillBeCharged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeReservationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeReservationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own and the parent only supplies layout params. Attaching
    // here would make inflate return the parent instead, so bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_make_reservation_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeReservationPaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // For example, if ic_warn is absent, the break leaves id at R.id.ic_warn and the four later
    // lookups never run.
    missingId: {
      id = R.id.chk_cost_waived;
      SwitchCompat chkCostWaived = ViewBindings.findChildViewById(rootView, id);
      if (chkCostWaived == null) {
        break missingId;
      }

      id = R.id.credit_card_info;
      CreditCardInfoView creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      id = R.id.ic_warn;
      ImageView icWarn = ViewBindings.findChildViewById(rootView, id);
      if (icWarn == null) {
        break missingId;
      }

      id = R.id.layout_review_ddcc_message;
      TextView layoutReviewDdccMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDdccMessage == null) {
        break missingId;
      }

      id = R.id.layout_review_ddcc_warning;
      ConstraintLayout layoutReviewDdccWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDdccWarning == null) {
        break missingId;
      }

      id = R.id.selected_staff_layout;
      LinearLayout selectedStaffLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedStaffLayout == null) {
        break missingId;
      }

      id = R.id.txt_card_will_be_charged;
      TextView txtCardWillBeCharged = ViewBindings.findChildViewById(rootView, id);
      if (txtCardWillBeCharged == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentMakeReservationPaymentBinding((LinearLayout) rootView, chkCostWaived,
          creditCardInfo, icWarn, layoutReviewDdccMessage, layoutReviewDdccWarning,
          selectedStaffLayout, txtCardWillBeCharged);
    }
    // Turns the failed int ID into its resource name, for example
    // "com.opentable.rallanix:id/ic_warn".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, because every missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
