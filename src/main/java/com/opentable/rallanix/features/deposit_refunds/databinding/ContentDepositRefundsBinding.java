/*
 * Holds direct references to the views of the refund form layout: guest balance labels, the amount
 * input and its layout, a warning card and a nested progress button binding. inflate builds the
 * layout and passes its root to bind. bind searches the root for eleven required children in a
 * fixed order. It builds the binding only when all of them are found, and otherwise throws with
 * the first missing id.
 */
package com.opentable.rallanix.features.deposit_refunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.opentable.rallanix.features.deposit_refunds.R;
import com.opentable.rallanix.otkit.databinding.ProgressButtonBinding;

public final class ContentDepositRefundsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; reachable only through getRoot, not as a public field.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout inputForm;

  public final TextView labelEnterAmount;

  public final TextView labelGuestBalance;

  public final TextView labelReturnTimeframe;

  public final TextView labelWarning;

  public final MaterialCardView layoutWarning;

  public final LinearLayout linearLayout;

  /**
   * A binding for an included layout rather than a plain view, so the button's own views are
   * reached through it.
   */
  public final ProgressButtonBinding progressButtonIssueRefund;

  public final TextInputEditText refundAmountEditText;

  public final TextInputLayout refundInputLayout;

  public final TextView valueGuestBalance;

  private ContentDepositRefundsBinding(ConstraintLayout rootView,
      LinearLayout inputForm, TextView labelEnterAmount,
      TextView labelGuestBalance, TextView labelReturnTimeframe,
      TextView labelWarning, MaterialCardView layoutWarning,
      LinearLayout linearLayout,
      ProgressButtonBinding progressButtonIssueRefund,
      TextInputEditText refundAmountEditText, TextInputLayout refundInputLayout,
      TextView valueGuestBalance) {
    this.rootView = rootView;
    this.inputForm = inputForm;
    this.labelEnterAmount = labelEnterAmount;
    this.labelGuestBalance = labelGuestBalance;
    this.labelReturnTimeframe = labelReturnTimeframe;
    this.labelWarning = labelWarning;
    this.layoutWarning = layoutWarning;
    this.linearLayout = linearLayout;
    this.progressButtonIssueRefund = progressButtonIssueRefund;
    this.refundAmountEditText = refundAmountEditText;
    this.refundInputLayout = refundInputLayout;
    this.valueGuestBalance = valueGuestBalance;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentDepositRefundsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentDepositRefundsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attachToParent true it is
    // added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_deposit_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentDepositRefundsBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; reaching the return inside the block means all eleven lookups succeeded.
    missingId: {
      id = R.id.input_form;
      // findChildViewById searches inside rootView; a null result means the layout has no view
      // with this id, and the remaining lookups are skipped.
      LinearLayout inputForm = ViewBindings.findChildViewById(rootView, id);
      if (inputForm == null) {
        break missingId;
      }

      id = R.id.label_enter_amount;
      TextView labelEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelEnterAmount == null) {
        break missingId;
      }

      id = R.id.label_guest_balance;
      TextView labelGuestBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelGuestBalance == null) {
        break missingId;
      }

      id = R.id.label_return_timeframe;
      TextView labelReturnTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (labelReturnTimeframe == null) {
        break missingId;
      }

      id = R.id.label_warning;
      TextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      MaterialCardView layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_button_issue_refund;
      // Fetched as a plain View because it is the root of an included layout.
      // ProgressButtonBinding.bind wraps it and can throw for its own missing children before the
      // ids below are checked.
      View progressButtonIssueRefund = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonIssueRefund == null) {
        break missingId;
      }
      ProgressButtonBinding binding_progressButtonIssueRefund = ProgressButtonBinding.bind(progressButtonIssueRefund);

      id = R.id.refund_amount_edit_text;
      TextInputEditText refundAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountEditText == null) {
        break missingId;
      }

      id = R.id.refund_input_layout;
      TextInputLayout refundInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundInputLayout == null) {
        break missingId;
      }

      id = R.id.value_guest_balance;
      TextView valueGuestBalance = ViewBindings.findChildViewById(rootView, id);
      if (valueGuestBalance == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContentDepositRefundsBinding((ConstraintLayout) rootView, inputForm,
          labelEnterAmount, labelGuestBalance, labelReturnTimeframe, labelWarning, layoutWarning,
          linearLayout, binding_progressButtonIssueRefund, refundAmountEditText, refundInputLayout,
          valueGuestBalance);
    }
    // Example: if every view up to layout_warning is present but linearLayout is absent, id is
    // R.id.linearLayout, and the message is the fixed prefix joined with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
