/*
 * Holds typed references to the five TextViews of the transaction_list_item layout (amount, card
 * details, date, ID and label) under a ConstraintLayout root. inflate produces the row view and
 * bind validates it, so callers can set each field's text without null checks. bind also accepts
 * an existing view, provided it has all five IDs below a ConstraintLayout root.
 */
package com.opentable.rallanix.features.deposit_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.deposit_details.R;

public final class TransactionListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView transactionAmount;

    public final TextView transactionCardDetails;

    public final TextView transactionDate;

    public final TextView transactionId;

    public final TextView transactionLabel;

    private TransactionListItemBinding(ConstraintLayout rootView, TextView transactionAmount,
            TextView transactionCardDetails, TextView transactionDate, TextView transactionId,
            TextView transactionLabel) {
      this.rootView = rootView;
      this.transactionAmount = transactionAmount;
      this.transactionCardDetails = transactionCardDetails;
      this.transactionDate = transactionDate;
      this.transactionId = transactionId;
      this.transactionLabel = transactionLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * This overload passes a null parent, so the inflater has no parent to derive layout params
     * from for the row's root, and the row is not attached.
     */
    public static TransactionListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static TransactionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
      View view = inflater.inflate(R.layout.transaction_list_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    public static TransactionListItemBinding bind(View rootView) {
      int id;
    // The five lookups run in field order and stop at the first miss. For example, if
    // transaction_date and transaction_id are both absent, the exception names transaction_date,
    // because the block exits with id still set to that value.
    missingId: {
    id = R.id.transaction_amount;
    TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
    if (transactionAmount == null) {
          break missingId;
        }

    id = R.id.transaction_card_details;
    TextView transactionCardDetails = ViewBindings.findChildViewById(rootView, id);
    if (transactionCardDetails == null) {
          break missingId;
        }

    id = R.id.transaction_date;
    TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
    if (transactionDate == null) {
          break missingId;
        }

    id = R.id.transaction_id;
    TextView transactionId = ViewBindings.findChildViewById(rootView, id);
    if (transactionId == null) {
          break missingId;
        }

    id = R.id.transaction_label;
    TextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
    if (transactionLabel == null) {
          break missingId;
        }

    // Reaching this return means every lookup succeeded. The root is cast to ConstraintLayout, so
    // another root type throws ClassCastException.
    return new TransactionListItemBinding((ConstraintLayout) rootView, transactionAmount,
          transactionCardDetails, transactionDate, transactionId, transactionLabel);
    }
    // The numeric ID is resolved to its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
