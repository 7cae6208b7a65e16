/*
 * Wraps the experience purchase dialog layout and exposes four required child views, including a
 * fragment container. inflate creates the layout and passes its root to bind, which finds each
 * child by id and throws a NullPointerException naming the first missing one.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityReservationExperiencePurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the container view itself. The binding keeps no reference to any fragment shown inside
   * it.
   */
  @NonNull
  public final FragmentContainerView experienceBreakdownFragment;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReservationExperiencePurchaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView experienceBreakdownFragment,
      @NonNull TextView paymentDetails, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.experienceBreakdownFragment = experienceBreakdownFragment;
    this.paymentDetails = paymentDetails;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationExperiencePurchaseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationExperiencePurchaseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false, and the optional
    // parent only provides layout params. Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_experience_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationExperiencePurchaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so the break leaves id
    // pointing at the first absent view.
    missingId: {
      id = R.id.experience_breakdown_fragment;
      FragmentContainerView experienceBreakdownFragment = ViewBindings.findChildViewById(rootView, id);
      if (experienceBreakdownFragment == null) {
        break missingId;
      }

      id = R.id.payment_details;
      TextView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityReservationExperiencePurchaseDialogBinding((ConstraintLayout) rootView,
          experienceBreakdownFragment, paymentDetails, progressBar, toolbar);
    }
    // If only payment_details were absent, the block would exit at the second lookup and the
    // message would name payment_details, leaving progress_bar and toolbar unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
