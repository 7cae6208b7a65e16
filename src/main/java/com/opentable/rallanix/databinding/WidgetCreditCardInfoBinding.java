/*
 * Gives typed access to the credit card entry widget: a clear-all button, a card icon, a warning
 * text, and card number, expiry, CVC, name and ZIP fields built on the card library's edit texts.
 * inflate adds the layout's content directly to a required parent and binds that parent, so the
 * parent is the root. bind can also be called alone on a view that already holds these children.
 * Binding looks each child up by ID in a fixed order and throws a NullPointerException naming the
 * first one missing, so it never returns a partly filled binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

@SuppressWarnings("unused")
public final class WidgetCreditCardInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnClearAll;

  @NonNull
  public final StripeEditText edtCreditCardCvc;

  @NonNull
  public final ExpiryDateEditText edtCreditCardExpiration;

  @NonNull
  public final StripeEditText edtCreditCardName;

  @NonNull
  public final CardNumberEditText edtCreditCardNumber;

  @NonNull
  public final StripeEditText edtCreditCardZipCode;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final AppCompatTextView txtCreditCardWarning;

  private WidgetCreditCardInfoBinding(@NonNull View rootView, @NonNull AppCompatButton btnClearAll,
      @NonNull StripeEditText edtCreditCardCvc, @NonNull ExpiryDateEditText edtCreditCardExpiration,
      @NonNull StripeEditText edtCreditCardName, @NonNull CardNumberEditText edtCreditCardNumber,
      @NonNull StripeEditText edtCreditCardZipCode, @NonNull ImageView imgCardIcon,
      @NonNull AppCompatTextView txtCreditCardWarning) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.edtCreditCardCvc = edtCreditCardCvc;
    this.edtCreditCardExpiration = edtCreditCardExpiration;
    this.edtCreditCardName = edtCreditCardName;
    this.edtCreditCardNumber = edtCreditCardNumber;
    this.edtCreditCardZipCode = edtCreditCardZipCode;
    this.imgCardIcon = imgCardIcon;
    this.txtCreditCardWarning = txtCreditCardWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout content is added to it and the parent itself is passed
   * to bind, so the returned binding's root is that parent.
   */
  @NonNull
  public static WidgetCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null from Java code fails with the message "parent" before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_credit_card_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCreditCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block it names the view not
    // found. For example, if edt_credit_card_number is missing, the button and the CVC, expiry and
    // name fields were already found, the ZIP field, icon and warning are never looked up, and the
    // error names edt_credit_card_number.
    missingId: {
      id = R.id.btn_clear_all;
      AppCompatButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_cvc;
      StripeEditText edtCreditCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardCvc == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_expiration;
      ExpiryDateEditText edtCreditCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardExpiration == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_name;
      StripeEditText edtCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardName == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_number;
      // The lookup is generic, so the result is typed as CardNumberEditText with no cast. A view
      // of another class under this ID would fail here with ClassCastException.
      CardNumberEditText edtCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_zip_code;
      StripeEditText edtCreditCardZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardZipCode == null) {
        break missingId;
      }

      id = R.id.img_card_icon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.txt_credit_card_warning;
      AppCompatTextView txtCreditCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCardWarning == null) {
        break missingId;
      }

      return new WidgetCreditCardInfoBinding(rootView, btnClearAll, edtCreditCardCvc, edtCreditCardExpiration,
          edtCreditCardName, edtCreditCardNumber, edtCreditCardZipCode, imgCardIcon, txtCreditCardWarning);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
