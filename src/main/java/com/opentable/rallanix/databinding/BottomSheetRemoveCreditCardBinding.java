/*
 * Gives typed access to the cancel and remove buttons of the remove-credit-card sheet. Each
 * inflate path hands the new root to bind, which requires both buttons among the root's children
 * and a LinearLayout root before it builds the binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for bottom_sheet_remove_credit_card.
 */
public final class BottomSheetRemoveCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRemoveCreditCard;

  private BottomSheetRemoveCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnRemoveCreditCard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveCreditCard = btnRemoveCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static BottomSheetRemoveCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoveCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; layout params come from parent when one is given, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_remove_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the button just searched, so if btn_cancel is found but
    // btn_remove_credit_card is not, the message names btn_remove_credit_card.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove_credit_card;
      Button btnRemoveCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCreditCard == null) {
        break missingId;
      }

      // Reached only when both buttons were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new BottomSheetRemoveCreditCardBinding((LinearLayout) rootView, btnCancel,
          btnRemoveCreditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
