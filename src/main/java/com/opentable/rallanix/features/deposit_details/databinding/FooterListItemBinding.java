/*
 * Holds typed references to the five child views of the footer_list_item layout (divider, refund
 * disclaimer, spacer, total label and transaction amount) under a ConstraintLayout root. inflate
 * creates the layout and passes it to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind requires all five children and throws otherwise, so each public field of a
 * constructed binding is non-null.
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

public final class FooterListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextView refundDisclaimer;

    public final Space spacer;

    public final TextView totalLabel;

    public final TextView transactionAmount;

    private FooterListItemBinding(ConstraintLayout rootView, View divider,
            TextView refundDisclaimer, Space spacer, TextView totalLabel,
            TextView transactionAmount) {
      this.rootView = rootView;
      this.divider = divider;
      this.refundDisclaimer = refundDisclaimer;
      this.spacer = spacer;
      this.totalLabel = totalLabel;
      this.transactionAmount = transactionAmount;
    }

    @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

    public static FooterListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static FooterListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
      // attachToParent is never handed to the inflater; the parent only supplies layout params,
      // and addView does the attaching. Passing true with a null parent therefore throws.
      View view = inflater.inflate(R.layout.footer_list_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    public static FooterListItemBinding bind(View rootView) {
      int id;
    // The lookups run in field order. Each one stores its ID in id first, so a failed lookup
    // breaks out with id naming exactly the view that was missing, and later lookups are skipped.
    missingId: {
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
          break missingId;
        }

    id = R.id.refund_disclaimer;
    TextView refundDisclaimer = ViewBindings.findChildViewById(rootView, id);
    if (refundDisclaimer == null) {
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

    return new FooterListItemBinding((ConstraintLayout) rootView, divider, refundDisclaimer,
          spacer, totalLabel, transactionAmount);
    }
    // getResourceName turns the numeric ID into its resource name for the message. A missing view
    // therefore surfaces as a NullPointerException at bind time, never as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
