/*
 * Holds typed references to the amount and label TextViews of the pending_transaction_list_item
 * layout under a ConstraintLayout root. inflate creates the row and bind looks up both children,
 * throwing if either is absent, so a returned binding always has both views.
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

public final class PendingTransactionListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView transactionAmount;

    public final TextView transactionLabel;

    private PendingTransactionListItemBinding(ConstraintLayout rootView,
            TextView transactionAmount, TextView transactionLabel) {
      this.rootView = rootView;
      this.transactionAmount = transactionAmount;
      this.transactionLabel = transactionLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

    public static PendingTransactionListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static PendingTransactionListItemBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
      // Inflation always passes false so the inflater never attaches the view itself. The parent
      // only provides layout params, and addView attaches the row when asked, which requires a
      // non-null parent.
      View view = inflater.inflate(R.layout.pending_transaction_list_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    public static PendingTransactionListItemBinding bind(View rootView) {
      int id;
    // transaction_amount is searched first, then transaction_label. If both are missing, the error
    // names transaction_amount, because the block exits on the first failure with id still set to
    // it.
    missingId: {
    id = R.id.transaction_amount;
    TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
    if (transactionAmount == null) {
          break missingId;
        }

    id = R.id.transaction_label;
    TextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
    if (transactionLabel == null) {
          break missingId;
        }

    return new PendingTransactionListItemBinding((ConstraintLayout) rootView, transactionAmount,
          transactionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
