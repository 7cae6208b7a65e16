/*
 * Holds typed references to the five child views of the pending_footer_list_item layout (divider,
 * not-paid label, spacer, total label and transaction amount) under a ConstraintLayout root. It
 * has the same shape as the plain footer binding, but the not_paid_label view takes the place of
 * the refund disclaimer. inflate feeds the new layout to bind, which validates every child before
 * constructing the binding.
 */
package com.opentable.rallanix.features.deposit_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.deposit_details.R;

public final class PendingFooterListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextView notPaidLabel;

    public final Space spacer;

    public final TextView totalLabel;

    public final TextView transactionAmount;

    private PendingFooterListItemBinding(ConstraintLayout rootView, View divider,
            TextView notPaidLabel, Space spacer, TextView totalLabel, TextView transactionAmount) {
      this.rootView = rootView;
      this.divider = divider;
      this.notPaidLabel = notPaidLabel;
      this.spacer = spacer;
      this.totalLabel = totalLabel;
      this.transactionAmount = transactionAmount;
    }

    @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

    public static PendingFooterListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static PendingFooterListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
      // The parent lends layout params to the inflated root but is never attached by the inflater.
      // Only the explicit addView attaches it, so attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.pending_footer_list_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    public static PendingFooterListItemBinding bind(View rootView) {
      int id;
    // A labeled block lets any failed lookup jump straight to the error path. Since id is set
    // right before each search, it names the first absent view, for example not_paid_label if only
    // that one is missing.
    missingId: {
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
          break missingId;
        }

    id = R.id.not_paid_label;
    TextView notPaidLabel = ViewBindings.findChildViewById(rootView, id);
    if (notPaidLabel == null) {
          break missingId;
        }

    id = R.id.spacer;
    Space spacer = ViewBindings.findChildViewById(rootView, id);
    if (spacer == null) {
          break missingId;
        }

    id = R.id.total_label;
    TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
    if (totalLabel == null) {
          break missingId;
        }

    id = R.id.transaction_amount;
    TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
    if (transactionAmount == null) {
          break missingId;
        }

    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here instead of producing a binding.
    return new PendingFooterListItemBinding((ConstraintLayout) rootView, divider, notPaidLabel,
          spacer, totalLabel, transactionAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
